package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.room.entity.LocalOrder
import com.soltedor.fenvozo.room.repository.LocalOrderRepository as OrderRepository

private suspend fun insertOrderCoroutine(
    repository: OrderRepository,
    localOrder: LocalOrder,
    afterCreate: () -> Unit
) {
    // A stored record with the same trade id is deleted before the order is inserted again
    val queryOrder = repository.queryOrder(localOrder.tradeId)
    if (queryOrder != null) {
        repository.deleteOrder(localOrder)
    }
    // updateTime is stamped after any delete and before the insert, so the stored row always
    // carries the time of this insert.
    localOrder.apply {
        updateTime = System.currentTimeMillis()
    }
    // afterCreate runs only once the insert call returns, never when it throws.
    repository.insertOrder(localOrder)
    afterCreate.invoke()
}
