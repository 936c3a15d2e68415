/*
 * Applies a storyUnlock response to the reader. Code 0 with non-null data resets the current
 * page's block data, marks the loaded chapters as paid and notifies the activity. Any other
 * response hides loading instead. Both paths remove the book's unlockingMap entry.
 */
package com.soltedor.fenvozo.ui.reader.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.databinding.ActivityBookReaderBinding
import com.soltedor.fenvozo.ui.reader.model.data.BookApi
import com.soltedor.network.entity.EmptyEntity

fun handleStoryUnlockResult(
    result: ResponseResult<EmptyEntity>,
    requestMap: Map<String, Any>,
    viewBinding: ActivityBookReaderBinding,
    self: BaseReadActivity<*, *>
) {
    if (result.code == 0 && result.data != null) {
        val data = result.data!!
        val message = result.info
        BookApi.log("「storyUnlock success $requestMap」")
        viewBinding.readView.curPage.resetBlockDataAfterUnlockSuccess()
        // The neighbouring chapters may be null, so only chapters that are loaded are marked as
        // paid.
        viewBinding.readView.nextChapter?.pay = true
        viewBinding.readView.currentChapter?.pay = true
        viewBinding.readView.prevChapter?.pay = true
        self.onUnlockChapterSuccess()
        self.unlockingMap.remove(self.bookId)
    } else {
        val code = result.code
        val message = result.msg.ifEmpty { "data is null" }
        self.hideLoading()
        self.unlockingMap.remove(self.bookId)
    }
}
