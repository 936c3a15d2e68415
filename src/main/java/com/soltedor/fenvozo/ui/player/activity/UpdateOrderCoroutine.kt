package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.room.entity.LocalOrder
import repository.OrderRepository

private suspend fun updateOrderCoroutine(
    repository: OrderRepository,
    order: LocalOrder,
    afterUpdate: () -> Unit
) {
    repository.updateOrder(order)
    // afterUpdate runs only after updateOrder returns without throwing.
    afterUpdate.invoke()
}
