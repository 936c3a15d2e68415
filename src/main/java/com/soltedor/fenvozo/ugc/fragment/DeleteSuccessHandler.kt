/*
 * Reads a delete response. On success it removes the row at the given position and shows a success
 * toast; any other response shows a "code - message" toast. The loading state is cleared in both
 * cases.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.EmptyEntity

class DeleteSuccessHandler(
    private val response: ResponseResult<EmptyEntity>,
    private val fragment: DataListFragment,
    private val position: Int
) {
    
    fun handle() {
        // Success needs both code 0 and non-null data. An empty content string then tells the
        // branch below that the delete succeeded.
        val content = if (response.code == 0 && response.data != null) {
            response.info
            ""
        } else {
            val code = response.code
            val msgContent = response.msg
            // An empty msg is replaced, so code 5 with an empty msg shows "5 - data is null".
            val errorDetail = msgContent.takeIf { it.isNotEmpty() } ?: "data is null"
            "$code - $errorDetail"
        }
        
        fragment.dismissLoading()
        
        if (content.isNotEmpty()) {
            ToastUtils.show(content)
        } else {
            // Removes the row at the position captured when the dialog was confirmed, so this
            // expects the list not to have shifted since then.
            fragment.mAdapter.removeAt(position)
            ToastUtils.show(fragment.getStringContent(R.string.success_delete))
        }
    }
}
