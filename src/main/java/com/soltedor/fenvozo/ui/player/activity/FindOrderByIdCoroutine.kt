/*
 * Looks up a stored order by its order id. A found order is passed to afterQuery, and a null
 * result calls noResult instead, so at most one callback runs per call.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.room.repository.LocalOrderRepository as OrderRepository
import com.soltedor.fenvozo.room.entity.LocalOrder

internal class FindOrderByIdCoroutine(
    private val orderRepository: OrderRepository,
    private val orderId: String,
    private val afterQuery: (LocalOrder) -> Unit,
    private val noResult: () -> Unit
) {
    suspend fun invokeSuspend() {
        val order = orderRepository.findByOrderId(orderId)

        if (order != null) {
            afterQuery(order)
        } else {
            noResult()
        }
    }
}
