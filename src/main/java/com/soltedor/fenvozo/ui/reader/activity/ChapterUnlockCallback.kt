/*
 * Handles a successful chapter unlock by copying the fetched chapter count into the book and
 * ReadBook, then hiding the unlock overlay and the loading indicator.
 */
package com.soltedor.fenvozo.ui.reader.activity

import android.view.View
import com.soltedor.fenvozo.databinding.ActivityBookReaderBinding
import com.soltedor.fenvozo.ui.reader.model.ReadBook
import com.soltedor.fenvozo.ui.reader.model.data.Book
import com.soltedor.fenvozo.ui.reader.utils.ShortStoryUtils
import com.soltedor.network.entity.StoryChapterListEntity

internal class ChapterUnlockCallback(
    private val book: Book,
    private val binding: ActivityBookReaderBinding,
    private val activity: BaseReadActivity<*, *>
) : (StoryChapterListEntity) -> Unit {
    override fun invoke(it: StoryChapterListEntity) {
        // Counts netChapters rather than reading the entity, so that list must already include the
        // unlocked chapters.
        book.totalChapterNum = ShortStoryUtils.netChapters.size
        ReadBook.chapterSize = book.totalChapterNum
        ReadBook.simulatedChapterSize = book.totalChapterNum
        ShortStoryUtils.log("onUnlockChapterSuccess totalChapterNum{${book.totalChapterNum}}")
        binding.includeUnlockLayout.clParent.visibility = View.GONE
        activity.hideLoading()
    }
}
