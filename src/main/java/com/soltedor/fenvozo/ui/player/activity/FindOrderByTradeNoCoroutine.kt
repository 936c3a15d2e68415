/*
 * Looks up a stored order by its trade number and branches on the result. A found order goes to
 * afterQuery, and a null lookup calls noResult, so the caller gets one outcome or, if the query
 * throws, none.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.room.repository.LocalOrderRepository as OrderRepository
import com.soltedor.fenvozo.room.entity.LocalOrder

internal class FindOrderByTradeNoCoroutine(
    private val orderRepository: OrderRepository,
    private val tradeNo: String,
    private val afterQuery: (LocalOrder) -> Unit,
    private val noResult: () -> Unit
) {
    suspend fun invokeSuspend() {
        val order = orderRepository.findByTradeNo(tradeNo)

        if (order != null) {
            afterQuery(order)
        } else {
            noResult()
        }
    }
}
