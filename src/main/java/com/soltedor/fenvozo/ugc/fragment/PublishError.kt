/*
 * Turns an error thrown while publishing into a "code - message" line, closes the loading state,
 * then reports the line for the item's position.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.DataListItemStyle

internal fun handlePublishError(
    exception: Exception?,
    e: Throwable,
    fragment: DataListFragment,
    item: DataListItemStyle,
    position: Int
) {
    // A Throwable that is not an Exception arrives here as null and gets the code -999.
    val code = if (exception != null) BaseConstant.fetchCode(exception) else -999
    val errMsg = "$code - ${e.message ?: ""}"
    fragment.dismissLoading()
    DataListFragment.`onPublishResult$handleResult`(item, fragment, position, errMsg)
}
