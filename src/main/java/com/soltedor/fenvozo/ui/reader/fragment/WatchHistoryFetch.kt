/*
 * Requests the story watch-history page given by the fragment's curPageNo.
 */
package com.soltedor.fenvozo.ui.reader.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.BookShelfListEntity

suspend fun watchHistoryFetch(fragment: BookShelfItemFragment): ResponseResult<BookShelfListEntity> {
    // The page number is sent as a string, so curPageNo 3 goes as "3".
    val params = mapOf(
        "page_no" to fragment.curPageNo.toString()
    )

    val service = RetrofitClient.service
    return service.getStoryWatchHistory(params)
}
