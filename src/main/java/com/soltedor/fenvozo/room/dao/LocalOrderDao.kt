/*
 * Room data access for LocalOrder rows, which carry pay, consume and reward flags. The default
 * arguments make the flag queries pick out orders at each stage, such as paid but not consumed,
 * consumed but not rewarded, or already rewarded.
 */
package com.soltedor.fenvozo.room.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.soltedor.fenvozo.room.entity.LocalOrder

/**
 * Inserts replace any row with the same key, and the single-row lookups by order, product or trade
 * id return null when nothing matches. Calling queryAllRewardOrder with no argument returns the
 * rewarded orders. deleteOverTimeOrder keeps orders whose createOrderTime equals the limit, and
 * that limit must use the same time unit as createOrderTime.
 */
@Dao
interface LocalOrderDao {

    //查询所有订单信息
    @Query("select * from LocalOrder")
    suspend fun queryAllOrder(): List<LocalOrder>

    //更新订单信息
    @Update
    suspend fun updateOrder(order: LocalOrder): Int

    //按是否已发放权益查询订单
    @Query("select * from LocalOrder where isRewarded = :isRewarded")
    suspend fun queryAllRewardOrder(isRewarded: Boolean = true): List<LocalOrder>

    //获取已支付但未消耗且未发放权益的数据
    @Query("select * from LocalOrder where isPaySuccess = :isPaySuccess and isConsumeSuccess = :isConsumeSuccess and isRewarded = :isRewarded")
    suspend fun queryUnConsumeOrder(
        isPaySuccess: Boolean = true,
        isConsumeSuccess: Boolean = false, isRewarded: Boolean = false
    ): List<LocalOrder>

    //获取已消耗但未发放权益的数据
    @Query("select * from LocalOrder where isConsumeSuccess = :isConsumeSuccess and isRewarded = :isRewarded")
    suspend fun queryUnRewardOrder(
        isConsumeSuccess: Boolean = true,
        isRewarded: Boolean = false
    ): List<LocalOrder>

    //插入订单信息
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrder(order: LocalOrder): Long

    //删除订单信息
    @Delete
    suspend fun deleteOrder(order: LocalOrder): Int

    //根据订单id查询
    @Query("select * from LocalOrder where orderId = :orderId")
    suspend fun queryOrderByOrderId(orderId: String): LocalOrder?

    //根据商品id查询
    @Query("select * from LocalOrder where storeProductId = :storeProductId")
    suspend fun queryOrderByProductId(storeProductId: String): LocalOrder?

    //根据交易id查询
    @Query("select * from LocalOrder where tradeNo = :tradeNo")
    suspend fun queryOrderByTradeNo(tradeNo: String): LocalOrder?

    //删除创建时间早于指定时间的订单
    @Query("delete from LocalOrder where createOrderTime < :limitTime")
    suspend fun deleteOverTimeOrder(limitTime: Long)

}
