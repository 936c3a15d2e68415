/*
 * Reports an unpublish response to the fragment after closing its loading state. Success needs
 * code 0 and non-null data, and it sends an empty message. Any other response sends an error line.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.DataListItemStyle
import com.soltedor.network.entity.EmptyEntity

internal fun handleUnpublishResult(
    response: ResponseResult<EmptyEntity>,
    fragment: DataListFragment,
    item: DataListItemStyle,
    position: Int
) {
    if (response.code == 0 && response.data != null) {
        val data = response.data
        val info = response.info
        fragment.dismissLoading()
        DataListFragment.`onUnPublishResult$handleResult$22`(fragment,item, position, "")
    } else {
        val code = response.code
        val msg = response.msg
        // A blank msg becomes "data is null", for example "5 - data is null".
        val errMsg = "$code - ${msg.ifEmpty { "data is null" }}"
        fragment.dismissLoading()
        DataListFragment.`onUnPublishResult$handleResult$22`(fragment,item, position, errMsg)
    }
}
