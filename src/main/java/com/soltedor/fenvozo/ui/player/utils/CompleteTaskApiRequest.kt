/*
 * Posts a task-completion map to the service and routes the outcome to one of two callbacks. The
 * request runs on the IO dispatcher inside the owner's lifecycleScope, and the response is handled
 * on Main.
 */
package com.soltedor.fenvozo.ui.player.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.TaskCompleteEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun LifecycleOwner.completeTask(
    map:MutableMap<String, Any>,
    needShow: Boolean = true,
    errorFun: (TaskCompleteEntity?) -> Unit,
    successFun: (TaskCompleteEntity) -> Unit
){
    lifecycleScope.launch launch@{
        try {
            if (NetworkMonitor.hasNet) {
                val response =
                    withContext(Dispatchers.IO) {
                        return@withContext RetrofitClient.service.completeTask(map)
                    }
                withContext(Dispatchers.Main) {
                    if (response.code == 0 && response.data != null) {
                        val entity = response.data!!
                        // With needShow false, a successful response calls neither callback.
                        if(needShow){
                            successFun(entity)
                        }
                    } else {
                        errorFun(null)
                    }
                }

            }else{
                // Every failure path passes null, so the argument cannot tell no-network, a bad
                // response and a thrown error apart.
                errorFun(null)
            }
        } catch (e: Throwable) {
            val exception = e as? Exception
            withContext(Dispatchers.Main) {
                if (exception != null) {
                    // Only Exception subtypes reach fetchCode; other Throwables skip it but still
                    // call errorFun.
                    BaseConstant.fetchCode(exception)
                }
                errorFun(null)
            }
        }
    }
}
