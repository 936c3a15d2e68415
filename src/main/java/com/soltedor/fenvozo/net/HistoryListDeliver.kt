/*
 * Unwraps a history-list response into the caller's success callback.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.History
import com.soltedor.network.entity.HistoryListEntity

fun deliverHistoryList(response: ResponseResult<HistoryListEntity>, onSuccess: (List<History>) -> Unit) {
    // Only code 0 with non-null data calls onSuccess, and a null list then arrives as an empty
    // list; other responses never call it.
    if (response.code == 0 && response.data != null){
        val watchListById = response.data!!
        response.info
        if (watchListById.list != null){
            onSuccess.invoke(watchListById.list!!)
        }else{
            onSuccess.invoke(mutableListOf())
        }
    }
    else{
        response.code
        response.msg.isEmpty()
    }
}
