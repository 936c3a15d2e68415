/*
 * Runs create, read, update and delete operations on a single shared LocalOrderRepository and
 * reports each outcome through callbacks. Each call launches a coroutine on RechargeCoroutineScope
 * and does its database work inside Dispatchers.IO, so callbacks run on that IO context, not the
 * caller's thread. initDb must run first. Until then, after destroyDb, or while the scope getter
 * returns null, every call does nothing and no callback fires. Callers should not wait on a
 * callback that may never come.
 */
package com.soltedor.fenvozo.billing

import android.content.Context
import com.soltedor.fenvozo.room.entity.LocalOrder
import com.soltedor.fenvozo.room.repository.LocalOrderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class OrderDaoBloc {
    companion object {
        /**
         * Created on first access; Kotlin's default lazy mode synchronizes that creation, so all
         * callers share one instance and its repository reference.
         */
        val ins: OrderDaoBloc by lazy { OrderDaoBloc() }
    }

    private var mOrderRepository: LocalOrderRepository? = null
    /**
     * The getter reads RechargeCoroutineScope again on each access, so a scope that later becomes
     * null makes subsequent calls no-ops.
     */
    private val mCoroutineScope: CoroutineScope? get() = RechargeCoroutineScope.getScope()

    fun initDb(context: Context) {
        log("initDb")
        mOrderRepository = LocalOrderRepository.getInstance(context)
    }
    fun getDb(): LocalOrderRepository? {
        return mOrderRepository
    }
    fun destroyDb() {
        log("destroyDb")
        mOrderRepository = null
    }

    fun insertOrder2DB(order: LocalOrder, afterCreate: () -> Unit) {
        mOrderRepository?.let {
            mCoroutineScope?.launch {
                withContext(Dispatchers.IO) {
                    // When a row with the same orderId already exists, a delete is issued with the
                    // incoming order before the create, so the create replaces rather than
                    // duplicates.
                    it.queryByOrderId(order.orderId)?.let { old ->
                        log("insert deleteOrder{$old}")
                        it.deleteOrder(order)
                    }
                    // Stamped here on every insert, overwriting any value the caller set.
                    order.createOrderTime = System.currentTimeMillis()
                    log("insert createOrder$order")
                    it.createOrder(order)
                    // Fires only after createOrder returns, on the IO context.
                    afterCreate.invoke()
                }
            }
        }
    }

    fun updateOrder2DB(order: LocalOrder, afterUpdate: () -> Unit) {
        mOrderRepository?.let {
            mCoroutineScope?.launch {
                withContext(Dispatchers.IO) {
                    log("update order{$order}")
                    it.updateOrder(order)
                    afterUpdate.invoke()
                }
            }
        }
    }

    fun findOrderFromDbByOrderId(orderId: String,
                                 noResult: () -> Unit,
                                 afterQuery: (order: LocalOrder) -> Unit) {
        mOrderRepository?.let {
            mCoroutineScope?.launch {
                withContext(Dispatchers.IO) {
                    val order = it.queryByOrderId(orderId)
                    // The inner it shadows the repository; order is referenced by name to avoid
                    // confusion.
                    order?.let {
                        log("findOrderId order{$order}")
                        afterQuery.invoke(order)
                    } ?: run {
                        log("findOrderId noResult")
                        noResult.invoke()
                    }
                }
            }
        }
    }

    fun findOrderFromDbByProductId(productId: String,
                                   afterQuery: (order: LocalOrder) -> Unit) {
        mOrderRepository?.let {
            mCoroutineScope?.launch {
                withContext(Dispatchers.IO) {
                    val product = it.queryByProductId(productId)
                    product?.let {
                        log("findProductId product{$product}")
                        afterQuery.invoke(product)
                    } ?: run {
                        // Unlike the other finders, a miss only logs, so afterQuery never fires
                        // and the caller gets no signal.
                        log("findProductId noResult")
                    }
                }
            }
        }
    }

    fun findOrderFromDbByTradeNo(tradeNo: String?,
                                 noResult: () -> Unit,
                                 hasResult: (order: LocalOrder) -> Unit) {
        mOrderRepository?.let {
            mCoroutineScope?.launch {
                withContext(Dispatchers.IO) {
                    // A null or empty trade number skips the query and reports noResult
                    // immediately.
                    if (tradeNo.isNullOrEmpty()) {
                        noResult.invoke()
                        return@withContext
                    }
                    val order = it.queryByTradeNo(tradeNo)
                    order?.let {
                        log("findTradeNo order{$order}")
                        hasResult.invoke(order)
                    } ?: run {
                        log("findTradeNo noResult")
                        noResult.invoke()
                    }
                }
            }
        }
    }

    fun deleteOrder2DB(order: LocalOrder,
                       afterDelete: () -> Unit) {
        mOrderRepository?.let {
            mCoroutineScope?.launch {
                withContext(Dispatchers.IO) {
                    log("delete order{$order}")
                    it.deleteOrder(order)
                    afterDelete.invoke()
                }
            }
        }
    }

    fun deleteOverTimeOrder(afterDelete: () -> Unit) {
        mOrderRepository?.let {
            mCoroutineScope?.launch {
                withContext(Dispatchers.IO) {
                    log("deleteOverTimeOrder")
                    // Which orders count as overtime is decided entirely inside the repository.
                    it.deleteOverTimeOrder()
                    afterDelete.invoke()
                }
            }
        }
    }

    fun queryNeedRestoreOrder(needRestoreResult: (List<LocalOrder>, List<LocalOrder>) -> Unit) {
        mOrderRepository?.let {
            mCoroutineScope?.launch {
                withContext(Dispatchers.IO) {
                    // The two queries run one after the other. The callback receives the
                    // unconsumed list first and the unrewarded list second.
                    val unConsumed = it.queryUnConsumeOrder()
                    val unRewarded = it.queryUnRewardOrder()
                    needRestoreResult.invoke(unConsumed, unRewarded)
                }
            }
        }
    }

    fun log(string: String) = RechargeHelp.log(string)
}
