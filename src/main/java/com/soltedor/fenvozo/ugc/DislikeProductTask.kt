/*
 * Sends a dislike for one object, given by its id and type, through the UGC service, and does
 * nothing if the network monitor reports no connection. The request runs on the IO dispatcher, and
 * its response is checked on the main dispatcher, where code 0 with non-null data counts as
 * success. Any Exception is passed to BaseConstant.fetchCode on the main dispatcher, and run
 * returns nothing to its caller.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.UgcRetrofitClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DislikeProductTask(private val objId:Int, private val objType:Int) {

    suspend fun run() {
        try {
            // 网络检查
            if (!NetworkMonitor.hasNet) return
            
            // 使用 IO 调度器执行网络请求，避免阻塞主线程
            val response = withContext(Dispatchers.IO) {
                val map = HashMap<String, String>()
                map["obj_id"] = objId.toString()
                map["obj_type"] = objType.toString()
                UgcRetrofitClient.service.dislikeProduct(map)
            }


            // 将UI操作切换到主线程
            withContext(Dispatchers.Main) {
                if (response.code == 0 && response.data != null) {
                    val data = response.info
                } else {
                    "==> dislikeProduct error code=${response.code}, data: ${response.msg}".length
                }
            }
        } catch (e: Exception) {
            // 将异常处理也切换到主线程
            withContext(Dispatchers.Main) {
                BaseConstant.fetchCode(e)
                e.message
            }
        } catch (e: Throwable) {
            // 将异常处理也切换到主线程
            withContext(Dispatchers.Main) {
                e.message
            }
        }
    }
}
