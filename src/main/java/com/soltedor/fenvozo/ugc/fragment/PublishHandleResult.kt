/*
 * Reports a finished publish response to the fragment after closing its loading state. Only code 0
 * with non-null data counts as success, which reports an empty message.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.DataListItemStyle
import com.soltedor.network.entity.EmptyEntity

internal fun handlePublishResult(
    response: ResponseResult<EmptyEntity>,
    fragment: DataListFragment,
    item: DataListItemStyle,
    position: Int
) {
    if (response.code == 0 && response.data != null) {
        val data = response.data
        val info = response.info
        fragment.dismissLoading()
        DataListFragment.`onPublishResult$handleResult`(item, fragment, position, "")
    } else {
        val code = response.code
        val msg = response.msg
        // An empty msg falls back to a fixed text, so code 0 with null data reports "0 - data is
        // null".
        val errMsg = "$code - ${msg.ifEmpty { "data is null" }}"
        fragment.dismissLoading()
        DataListFragment.`onPublishResult$handleResult`(item, fragment, position, errMsg)
    }
}
