/*
 * Gives LocalOrderRepository the names the older order steps call. Each extension forwards
 * straight to one repository method, so findByOrderId and queryOrder run the same queryByOrderId
 * lookup. tradeId and updateTime store nothing themselves: they read and write orderId and
 * createOrderTime.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.room.entity.LocalOrder
import com.soltedor.fenvozo.room.repository.LocalOrderRepository

// The order store under the names the older play page's order steps use (as OrderDaoBloc uses it).

internal suspend fun LocalOrderRepository.delete(order: LocalOrder) = deleteOrder(order)

internal suspend fun LocalOrderRepository.findByOrderId(orderId: String) = queryByOrderId(orderId)

internal suspend fun LocalOrderRepository.findByTradeNo(tradeNo: String) = queryByTradeNo(tradeNo)

internal suspend fun LocalOrderRepository.queryOrder(orderId: String) = queryByOrderId(orderId)

internal suspend fun LocalOrderRepository.insertOrder(order: LocalOrder) = createOrder(order)

/** The order's key (its order id). */
internal val LocalOrder.tradeId: String
    get() = orderId

/** Set when the order is stored (its creation time in the store). */
internal var LocalOrder.updateTime: Long
    get() = createOrderTime
    set(value) {
        // Writing updateTime overwrites createOrderTime, so both names always read the same value.
        createOrderTime = value
    }
