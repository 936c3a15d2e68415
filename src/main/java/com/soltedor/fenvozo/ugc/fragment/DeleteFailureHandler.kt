/*
 * Turns a throwable from the delete flow into a "code - message" toast, after clearing the
 * fragment's loading state.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.ToastUtils

class DeleteFailureHandler(
    private val exception: Exception?,
    private val e: Throwable,
    private val fragment: DataListFragment,
    private val position: Int
) {
    
    fun handle() {
        // Only an Exception is passed to BaseConstant.fetchCode. An Error with message "x" arrives
        // here as null and shows "-999 - x".
        val code = exception?.let { BaseConstant.fetchCode(it) } ?: -999
        // A null message becomes empty, so the toast reads like "-999 - ".
        val msg = e.message ?: ""
        val content = "$code - $msg"
        
        fragment.dismissLoading()
        
        if (content.isNotEmpty()) {
            ToastUtils.show(content)
        } else {
            fragment.mAdapter.removeAt(position)
            ToastUtils.show(fragment.getStringContent(R.string.success_delete))
        }
    }
}
