/*
 * Builds a "code - message" line from an error thrown while unpublishing, closes the loading
 * state, then reports the line with the fragment passed before the item.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.constant.BaseConstant
import com.soltedor.network.entity.DataListItemStyle

internal fun handleUnpublishError(
    exception: Exception?,
    e: Throwable,
    fragment: DataListFragment,
    item: DataListItemStyle,
    position: Int
) {
    // Throwables that are not Exceptions arrive as null and get -999.
    val code = if (exception != null) BaseConstant.fetchCode(exception) else -999
    val errMsg = "$code - ${e.message ?: ""}"
    fragment.dismissLoading()
    DataListFragment.`onUnPublishResult$handleResult$22`(fragment,item, position, errMsg)
}
