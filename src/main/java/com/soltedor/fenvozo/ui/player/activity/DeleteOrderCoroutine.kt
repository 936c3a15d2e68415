/*
 * Deletes one stored order through the repository and then runs the caller's callback, which is
 * reached only if the suspending delete returns normally.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.room.repository.LocalOrderRepository as OrderRepository
import com.soltedor.fenvozo.room.entity.LocalOrder

internal class DeleteOrderCoroutine(
    private val orderRepository: OrderRepository,
    private val order: LocalOrder,
    private val afterDelete: () -> Unit
) {
    suspend fun invokeSuspend() {
        orderRepository.delete(order)
        afterDelete()
    }
}
