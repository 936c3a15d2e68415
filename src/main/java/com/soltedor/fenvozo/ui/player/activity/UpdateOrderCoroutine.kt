/*
 * Saves an order through the repository and runs afterUpdate only after that suspend call returns;
 * if updateOrder throws, afterUpdate is skipped.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.room.entity.LocalOrder
import com.soltedor.fenvozo.room.repository.LocalOrderRepository as OrderRepository

private suspend fun updateOrderCoroutine(
    repository: OrderRepository,
    order: LocalOrder,
    afterUpdate: () -> Unit
) {
    repository.updateOrder(order)
    afterUpdate.invoke()
}
