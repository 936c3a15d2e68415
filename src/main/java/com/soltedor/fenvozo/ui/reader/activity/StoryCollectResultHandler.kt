/*
 * Handles a storyCollect response. Code 0 with non-null data counts as success: it logs the first
 * map and posts bookshelf follow and viewed refresh events. Any other response logs the second map
 * with the code and message.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.event.RefreshBookshelfFollowEvent
import com.soltedor.fenvozo.event.RefreshBookshelfViewedEvent
import com.soltedor.fenvozo.ui.reader.model.data.BookApi
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.network.entity.HandleResultEntity

fun handleStoryCollectResult(
    result: ResponseResult<List<HandleResultEntity>>,
    requestMap: Map<String, Any>,
    requestMap2: Map<String, Any>
) {
    if (result.code == 0 && result.data != null) {
        val data = result.data!!
        val message = result.info
        BookApi.log("「storyCollect success $requestMap」")
        EventUtil.sendRefreshBookLibraryEvent(RefreshBookshelfFollowEvent())
        EventUtil.sendRefreshBookViewedEvent(RefreshBookshelfViewedEvent())
    } else {
        val code = result.code
        // An empty msg is logged as "data is null", as for code 0 with null data.
        val message = result.msg.ifEmpty { "data is null" }
        BookApi.log("「storyCollect failed $requestMap2」-> $code $message")
    }
}
