package com.soltedor.fenvozo.util

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.HomePagePopEntity
import com.soltedor.network.entity.SalesSchemeData
import com.soltedor.network.utils.GsonUtils
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.HashMap

object SalesSchemeUtils {

    suspend fun getPromotionProducts(){
        try {
            // Offline calls return before any request, leaving the cached value untouched.
            if (!NetworkMonitor.hasNet) return
            val dataResult = withContext(Dispatchers.IO) {
                RetrofitClient.service.getPromotionProducts()
            }
          withContext(Dispatchers.Main) {
              // A nonzero code or null data keeps the previously stored JSON, so readers may get
              // stale data rather than none.
              if (dataResult.code == 0 && dataResult.data != null) {
                  val data = dataResult.data!!
                  val jsonData = GsonUtils.ins.gson.toJson(data)
                    MMKVUtil.encode("sales_scheme_promotion_products_data",jsonData)
              }
          }
        } catch (throwable: Throwable) {
           // Only Exception subclasses reach fetchCode; other Throwables such as Errors are caught
           // and dropped, so callers never see a failure.
           withContext(Dispatchers.Main) {
               (throwable as? Exception)?.let { BaseConstant.fetchCode(it) }
           }
        }
    }

    suspend fun getPromotionRecommend(){
        try {
            if (!NetworkMonitor.hasNet) return
            val dataResult = withContext(Dispatchers.IO) {
                RetrofitClient.service.getPromotionRecommend()
            }
            withContext(Dispatchers.Main) {
                if (dataResult.code == 0 && dataResult.data != null) {
                    val data = dataResult.data!!
                    val jsonData = GsonUtils.ins.gson.toJson(data)
                    MMKVUtil.encode("sales_scheme_promotion_recommend_data",jsonData)
                }
            }
        } catch (throwable: Throwable) {
            withContext(Dispatchers.Main) {
                (throwable as? Exception)?.let { BaseConstant.fetchCode(it) }
            }
        }
    }
    /**
     * Subclassing TypeToken keeps the generic type at runtime, so Gson can rebuild the typed
     * object from stored JSON.
     */
    class SalesSchemeDataType: TypeToken<SalesSchemeData>()

    /**
     * Map keys are Int, so Gson converts JSON string keys back to Int.
     */
    class HomePagePopMapType : TypeToken<HashMap<Int, HomePagePopEntity>>()

}
