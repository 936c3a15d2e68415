/*
 * Wraps the order DAO so callers work with orders without touching the database directly. The
 * companion SingletonHolder builds the repository from a Context, and construction takes the DAO
 * from FlexDataBase once. Each suspend method forwards to one DAO call and returns its result
 * unchanged. Only the expiry cleanup adds logic of its own: it computes a cut-off time before
 * calling the DAO.
 */
package com.soltedor.fenvozo.room.repository

import android.content.Context
import com.soltedor.base.entity.SingletonHolder
import com.soltedor.fenvozo.room.FlexDataBase
import com.soltedor.fenvozo.room.dao.LocalOrderDao
import com.soltedor.fenvozo.room.entity.LocalOrder

/**
 * 本地订单存储
 */
class LocalOrderRepository private constructor(context: Context) {

    /**
     * Taken once at construction, so every call on this instance uses the same DAO.
     */
    private val orderDao: LocalOrderDao = FlexDataBase.getInstance(context).orderDao()

    suspend fun createOrder(order: LocalOrder): Long {
        return orderDao.insertOrder(order)
    }

    suspend fun updateOrder(order: LocalOrder): Int {
        return orderDao.updateOrder(order)
    }

    suspend fun deleteOrder(order: LocalOrder): Int {
        return orderDao.deleteOrder(order)
    }

    suspend fun queryByOrderId(orderId: String) = orderDao.queryOrderByOrderId(orderId)

    suspend fun queryByProductId(productId: String) = orderDao.queryOrderByProductId(productId)

    suspend fun queryByTradeNo(tradeNo: String) = orderDao.queryOrderByTradeNo(tradeNo)

    /**
     * Paid, not consumed and not rewarded.
     */
    suspend fun queryUnConsumeOrder() = orderDao.queryUnConsumeOrder()

    /**
     * Consumed but not rewarded.
     */
    suspend fun queryUnRewardOrder() = orderDao.queryUnRewardOrder()

    /**
     * Deletes orders created more than ORDER_KEEP_TIME ago.
     */
    suspend fun deleteOverTimeOrder() {
        // The cut-off is now minus thirty days: with now = 3,000,000,000,000 ms, the cut-off is
        // 3,000,000,000,000 − 2,592,000,000 = 2,997,408,000,000.
        orderDao.deleteOverTimeOrder(System.currentTimeMillis() - ORDER_KEEP_TIME)
    }

    companion object : SingletonHolder<LocalOrderRepository, Context>({
        LocalOrderRepository(it)
    }) {
        // 30 × 24 × 60 × 60 × 1000 = 2,592,000,000 ms; the L suffix keeps the product in Long,
        // since it exceeds the Int maximum.
        private const val ORDER_KEEP_TIME = 30L * 24 * 60 * 60 * 1000
    }
}
