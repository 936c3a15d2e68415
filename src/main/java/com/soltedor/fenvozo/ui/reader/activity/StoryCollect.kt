/*
 * Adds the current story to the user's collection through a network request and, on success,
 * updates reader state and refreshes the bookshelf views. The request runs on the IO dispatcher,
 * then result handling and logging switch to the Main dispatcher. Failures are written to the
 * BookApi log rather than shown to the user.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityBookReaderBinding
import com.soltedor.fenvozo.event.RefreshBookshelfFollowEvent
import com.soltedor.fenvozo.event.RefreshBookshelfViewedEvent
import com.soltedor.fenvozo.ui.reader.model.ReadBook
import com.soltedor.fenvozo.ui.reader.model.data.Book
import com.soltedor.fenvozo.ui.reader.model.data.BookApi
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.ToastUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun BaseReadActivity<*, *>.storyCollect(
    requestParams: Map<String, Any>,
    successParams: Map<String, Any>,
    failureParams: Map<String, Any>,
    binding: ActivityBookReaderBinding,
) {
    try {
        // With no connectivity it logs code -2 and returns before any request, so inBookshelf
        // stays unchanged.
        if (NetworkMonitor.hasNet.not()) {
            BookApi.log(
                "「storyCollect failed $failureParams」-> -2 net work failed to connect"
            )
            return
        }
        val responseResult = withContext(Dispatchers.IO) {
            BookApi.requestStoryCollect(requestParams)
        }
        withContext(Dispatchers.Main) {
            // Success needs both code 0 and non-null data, so code 0 with null data takes the
            // failure branch and logs "data is null" when msg is empty.
            if (responseResult.code == 0 && responseResult.data != null) {
                BookApi.log(
                    "「storyCollect success $successParams」"
                )
                ReadBook.inBookshelf = true
                ToastUtils.showByCustomView(getString(R.string.toast_add_story))
                EventUtil.apply {
                    sendRefreshBookLibraryEvent(RefreshBookshelfFollowEvent())
                    sendRefreshBookViewedEvent(RefreshBookshelfViewedEvent())
                }
                // Chapters are re-fetched only when book is non-null, and the unlock callback gets
                // the binding and this activity.
                book?.let {
                    fetchNetChapters(ChapterUnlockCallback(it, binding, this@storyCollect))
                }
            } else {
                BookApi.log(
                    "「storyCollect failed $failureParams」-> " +
                            responseResult.code.toString() + " " +
                            responseResult.msg.ifEmpty { "data is null" }
                )
            }
        }
    } catch (error: Throwable) {
        withContext(Dispatchers.Main) {
            // Exceptions are mapped through BaseConstant.fetchCode, while other throwables or a
            // null mapping log -999.
            val code = (error as? Exception)?.let { BaseConstant.fetchCode(it) } ?: -999
            BookApi.log(
                "「storyCollect failed $failureParams」-> $code ${error.message.orEmpty()}"
            )
        }
    }
}
