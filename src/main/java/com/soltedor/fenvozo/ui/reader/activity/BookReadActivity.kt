/*
 * Runs the book reader screen. It reads the book id, starting chapter and source from the launch
 * intent and fetches the story's chapter list from the network. From that list it builds a shared
 * chapter list with a title page at index 0, then hands the book to ReadBook to lay out and show.
 * The activity registers as ReadBook's callback in initData and unregisters in finish. Content,
 * animation and touch callbacks are forwarded to the readView in the binding. Reader config
 * changes arrive over LiveEventBus, and progress is saved through ReadBook whenever the screen
 * pauses.
 */
package com.soltedor.fenvozo.ui.reader.activity

import android.content.Context
import android.content.Intent
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityBookReaderBinding
import com.soltedor.fenvozo.event.ReadBookConfigEvent
import com.soltedor.fenvozo.event.RefreshBookshelfFollowEvent
import com.soltedor.fenvozo.event.RefreshBookshelfViewedEvent
import com.soltedor.fenvozo.event.appevent.ReaderEvent
import com.soltedor.fenvozo.ui.reader.config.ReadSPConfig
import com.soltedor.fenvozo.ui.reader.model.ReadBook
import com.soltedor.fenvozo.ui.reader.model.data.Book
import com.soltedor.fenvozo.ui.reader.model.data.BookApi
import com.soltedor.fenvozo.ui.reader.model.data.BookChapter
import com.soltedor.fenvozo.ui.reader.model.data.BookProgress
import com.soltedor.fenvozo.ui.reader.page.ContentTextView
import com.soltedor.fenvozo.ui.reader.page.ReadView
import com.soltedor.fenvozo.ui.reader.page.delegate.PageDelegate
import com.soltedor.fenvozo.ui.reader.page.provider.ChapterProvider
import com.soltedor.fenvozo.ui.reader.page.provider.TextPageFactory
import com.soltedor.fenvozo.ui.reader.utils.ShortStoryUtils
import com.soltedor.fenvozo.ui.reader.widget.ReadMenu
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.StoryChapterListEntity
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.math.min

class BookReadActivity: BaseReadActivity<ActivityBookReaderBinding, BaseViewModel>(),
    ReadBook.CallBack,
    ReadView.CallBack,
    ContentTextView.CallBack,
    ReadMenu.CallBack {

    companion object {
        private const val BOOK_ID = "book_id"
        private const val FROM = "from"
        private const val FROM_ID = "from_id"
        private const val CHAPTER_NO = "chapter_no"

        /**
         * A chapterNo of 0 or 1 does not request a specific chapter, because openBook only honours
         * values above 1.
         */
        fun jump(context: Context, bookId: Int, from: String, chapterNo: Int = 0, fromId: String = "") {
            val intent = Intent(context, BookReadActivity::class.java).apply {
                putExtra(BOOK_ID, bookId)
                putExtra(CHAPTER_NO,chapterNo)
                putExtra(FROM, from)
                putExtra(FROM_ID, fromId)
            }
            context.startActivity(intent)
        }

    }

    /**
     * Set true only after the chapter list arrives and content loading has started. It is exposed
     * as isInitFinish and gates the content reload for config code 5.
     */
    private var initFinish = false
    /**
     * Reset to false each time content is pushed to the read view.
     */
    private var loadStates = false
    var isShowingSearchResult = false
    /**
     * The setter stores true only while isShowingSearchResult is true. For example, assigning true
     * while no search result is showing stores false.
     */
    override var isSelectingSearchResult = false
        set(value) {
            field = value && isShowingSearchResult
        }
    /**
     * Stays null until openBook's coroutine assigns it. The book property returns it.
     */
    private var mBook: Book? = null

    override fun initBinding(): ActivityBookReaderBinding {
        return ActivityBookReaderBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // The intent fields must be assigned before super.initData and openBook, because openBook
        // and fetchNetChapters read bookId. Missing extras fall back to 0, 0, "home" and "".
        bookId = intent.getIntExtra(BOOK_ID, 0)
        chapterNo = intent.getIntExtra(CHAPTER_NO, 0)
        from = intent.getStringExtra(FROM) ?: "home"
        fromId = intent.getStringExtra(FROM_ID) ?: ""
        super.initData()
        // Registered before openBook so that ReadBook's content callbacks triggered by loading
        // reach this activity.
        ReadBook.register(this)
        openBook()

    }

    private fun openBook() {
        lifecycleScope.launch {
            // Comparing with true treats a null result as not stored. A stored id reuses the dao's
            // last read book; otherwise a new Book with default progress is read from the start.
            val isInDatabase = ShortStoryUtils.bookDao.has(bookId.toString()) == true
            mBook = if (isInDatabase) {
                ShortStoryUtils.bookDao.lastReadBook
            } else {
                Book()
            }
            mBook?.apply {
                // The callback runs only when the chapter request succeeds. On error the loading
                // view is hidden and the book is neither loaded nor saved.
                fetchNetChapters { entity ->
                    var isNeedResetChapter = false
                    /** 是否是指定章节播放 */
                    if (chapterNo > 1){
                        // 指定章节播放
                        this.durChapterIndex = chapterNo
                        // A requested chapterNo above 1 becomes the index directly, so 5 opens
                        // index 5. With no stored record, last_chapter_no is used the same way,
                        // and 0 or 1 maps to index 0, the title page.
                        this.durChapterPos = 0
                        // Forces the resetData branch below even when ReadBook already holds the
                        // same bookUrl.
                        isNeedResetChapter = true
                    } else if (!isInDatabase) {
                        // 没有保存记录
                        this.durChapterIndex = if(entity.last_chapter_no > 1) entity.last_chapter_no else 0
                        this.durChapterPos = 0
                        isNeedResetChapter = true
                    }
                    // netChapters has the title page at index 0, so chapter_no n sits at index n.
                    // The clamp below caps the index at lastChapterNo. For example, if the
                    // last chapter_no is 20, index 25 becomes 20. With an empty list this falls
                    // back to 0, giving a cap of 0.
                    val lastChapterNo = entity.list?.lastOrNull()?.chapter_no ?: 0
                    /** 取长度最小值  */
                    this.durChapterIndex = min(lastChapterNo, this.durChapterIndex)
                    // Counts the title page too, so a list of 20 chapters gives 21.
                    this.totalChapterNum = ShortStoryUtils.netChapters.size
                    ShortStoryUtils.log("章节数{${this.totalChapterNum}}、是否存在数据库{${isInDatabase}}")
                    // bookUrl was set to the bookId string in fetchNetChapters. For the same book
                    // with no reset, cached text chapters are dropped and ReadBook's book is
                    // updated in place. Otherwise ReadBook is reset to this book and content is
                    // loaded with true.
                    if ((ReadBook.book?.bookUrl == this.bookUrl) && !isNeedResetChapter) {
                        // 相同书籍
                        ReadBook.clearTextChapter()
                        ReadBook.upData(this)
                        ReadBook.loadOrUpContent()
                    } else {
                        // 不同书籍
                        ReadBook.resetData(this)
                        ReadBook.loadContent(true)
                    }
                    // Saving after the clamp persists the corrected index and chapter count.
                    initFinish = true
                    this.save()
                }
                // 开始阅读时间
                ReadBook.readStartTime = System.currentTimeMillis()
                // Runs as soon as fetchNetChapters returns, whether or not its success callback
                // has fired yet.
                ReaderEvent.storyContentShow(bookId.toString(), this@BookReadActivity.from, fromId)
            }
        }
    }

    override fun createObserver() {
        super.createObserver()
        mBinding?.apply {
            // The observer is tied to this activity's lifecycle. Each event carries a list of
            // codes, applied in list order.
            LiveEventBus
                .get("change_day_night_event", ReadBookConfigEvent::class.java)
                .observe(this@BookReadActivity) { event ->
                    // Apply each changed reader config code
                    for (op in event.configs) {
                        when (op) {
                            0 -> upSystemUiVisibility()
                            1 -> readView.upBg()
                            2 -> readView.upStyle()
                            3 -> readView.upBgAlpha()
                            4 -> readView.upPageSlopSquare()
                            // Reloads only after initialisation, since before that ReadBook has
                            // not been given this screen's book.
                            5 -> if (isInitFinish) ReadBook.loadContent(false)
                            // Redraws the content but keeps the current scroll page offset.
                            6 -> readView.upContent(
                                resetPageOffset = false
                            )
                            8 -> ChapterProvider.upStyle()
                            9 -> readView.invalidateTextPage()
                            10 -> ChapterProvider.upLayout()
                            11 -> readView.submitRenderTask()
                        }
                    }
                }
        }
    }

    override val book: Book?
        get() = mBook

    override fun upSystemUiVisibility() {

    }

    override fun isInitBar(): Boolean = false

    /**
     * The second initBar argument is the inverse of night mode. The vTop bar colour switches
     * between a dark colour and white.
     */
    override fun onDayOrNight() {
        mBinding?.apply {
            initBar(vTop, !ReadSPConfig.isNightTheme, false, if (ReadSPConfig.isNightTheme) R.color.C_1000F0F0F else R.color.white)
        }
    }

    override fun loadChapterList(book: Book) {
        // Only posts a message. The actual chapter list is fetched by fetchNetChapters.
        ReadBook.upMsg("Updating Chapters")
    }

    override fun upContent(
        relativePosition: Int,
        resetPageOffset: Boolean,
        success: (() -> Unit)?
    ) {
        // Runs on the main thread through lifecycleScope. The loading overlay is hidden only when
        // relativePosition is 1, so updates for other positions leave it as it is.
        lifecycleScope.launch {
            mBinding?.apply {
                readView.upContent(relativePosition, resetPageOffset)
                loadStates = false
                success?.invoke()
                if (relativePosition == 1) {
                    loadingView.root.visibility = View.GONE
                }
                ShortStoryUtils.log("upContent ->>> 相对位置{$relativePosition} 滚动阅读是是否重置位置{$resetPageOffset}")
            }
        }
    }

    override suspend fun upContentAwait(
        relativePosition: Int,
        resetPageOffset: Boolean,
        success: (() -> Unit)?
    ) {
        // Suspends the caller until the read view is updated on the main thread. It runs
        // immediately if the caller is already on the main thread.
        withContext(Dispatchers.Main.immediate) {
            mBinding?.readView?.upContent(relativePosition, resetPageOffset)
            loadStates = false
        }
    }

    override fun upPageAnim(upRecorder: Boolean) {
        lifecycleScope.launch {
            mBinding?.readView?.upPageAnim(upRecorder)
        }
    }

    override fun onUpPageAnim() {
        // Clearing the book's pageAnim before rebuilding the animation makes readView pick its
        // animation again. Content is then reloaded with false.
        ReadBook.book?.pageAnim = null
        lifecycleScope.launch {
            mBinding?.readView?.upPageAnim()
        }
        ReadBook.loadContent(false)
    }

    override fun pageChanged() {
        // Forwarded synchronously, unlike upContent, which posts to lifecycleScope.
        mBinding?.readView?.onPageChange()
    }

    override fun contentLoadFinish() {

    }

    override fun upMenuView() {

    }

    override fun autoPageStop() {

    }

    override val isInitFinish: Boolean
        get() = initFinish
    /**
     * Reports false while the binding is not available.
     */
    override val isScroll: Boolean
        get() = mBinding?.readView?.isScroll ?: false

    override fun upSelectedStart(x: Float, y: Float, top: Float) {

    }

    override fun upSelectedEnd(x: Float, y: Float) {

    }

    override fun cancelSelect() {

    }

    override fun onCancelSelect() {

    }

    override fun onImageLongPress(x: Float, y: Float, src: String) {

    }

    override fun screenOffTimerStart() {

    }

    /**
     * Gives 0 when there is no binding or current page.
     */
    override val headerHeight: Int
        get() = mBinding?.readView?.curPage?.headerHeight ?: 0

    override val pageFactory: TextPageFactory?
        get() = mBinding?.readView?.pageFactory

    override val pageDelegate: PageDelegate?
        get() = mBinding?.readView?.pageDelegate

    override fun onLongScreenshotTouchEvent(event: MotionEvent): Boolean {
        // Touches on the long screenshot are handled by readView's own touch handling.
        return mBinding?.readView?.onTouchEvent(event) ?: false
    }

    override fun onPause() {
        super.onPause()
        // Progress is saved on every pause, so it survives the activity being killed in the
        // background.
        ReadBook.saveRead()
    }

    /**
     * Does nothing while mBook is null. openBook calls it only inside mBook?.apply.
     */
    override fun fetchNetChapters(onSuccess: (StoryChapterListEntity) -> Unit) {
        mBook?.apply {
            val params = mapOf(
                "story_id" to bookId.toString()
            )
            // On success the method clears and refills ShortStoryUtils.netChapters and copies the
            // story metadata and collect state onto the book and ReadBook. Chapter titles are
            // zero-padded below 10, so 7 becomes "07". onSuccess is called only after the title
            // page is inserted.
            BookApi.getChapterList(params, onSuccess = { entity ->
                val chapterSize = entity.list?.size
                BookApi.log("「getChapterList success $params」-> chapterSize{$chapterSize}")
                ReadBook.apply {
                    // 更新价格
                    price = entity.price
                }
                ShortStoryUtils.netChapters.clear()
                this.bookUrl = bookId.toString()
                this.name = entity.story_name.orEmpty()
                this.author = entity.author.orEmpty()
                this.intro = entity.story_introductions
                ReadBook.inBookshelf = entity.is_collect == 1
                
                /** 是整剧收费(is_pay = 1 已付费   is_pay = 0 未付费) */
                val isChargeStory = entity.charge_type == 2
                // 收费起始索引 如果所有都为已经付费 就默认赋值为0
                this@BookReadActivity.needChargeChapterNo =
                    if (entity.is_pay == 1 || (entity.is_pay == 0 && isChargeStory)) 0 else entity.list?.size ?: 0
                
                ShortStoryUtils.log("fetchNetChapters 收费的chapterNo是：${if (this@BookReadActivity.needChargeChapterNo == 0) "不收费" else needChargeChapterNo.toString()}")

                entity.list?.forEachIndexed { index, chapter ->
                    val bookChapter = BookChapter(
                        chapterId = chapter.chapter_id,
                        index = index + 1,
                        title = if (chapter.chapter_no > 9) "${chapter.chapter_no}" else "0${chapter.chapter_no}",
                        url = chapter.url.orEmpty()
                    )
                    // A whole-story charge (charge_type 2) marks every chapter paid and uncharged,
                    // so none sets needChargeChapterId. Otherwise a chapter is paid only if is_pay
                    // is 1 and charged per its own is_charge. Before the loop, needChargeChapterNo
                    // becomes 0 when is_pay is 1 or the story is whole-charge, and otherwise the
                    // list size.
                    if (isChargeStory){
                        /** 以整剧标识判断 */
                        bookChapter.isPay = true
                        bookChapter.isCharge = false
                    }else{
                        /** 以每集标识判断 */
                        bookChapter.isPay = entity.is_pay == 1
                        bookChapter.isCharge = chapter.is_charge == 1
                    }
                    if (!bookChapter.isPay && bookChapter.isCharge) {
                        // Overwritten on each match, so it ends holding the last unpaid charged
                        // chapter in list order.
                        this@BookReadActivity.needChargeChapterId = chapter.chapter_id
                    }
                    // List position i gets index i+1, leaving 0 free for the title page added
                    // after the loop. Three chapters get indices 1, 2 and 3, then the title page
                    // goes first, giving size 4.
                    ShortStoryUtils.netChapters.add(bookChapter)
                }
                
                // 在列表开始位置插入标题页
                ShortStoryUtils.netChapters.add(0, BookChapter(
                    index = 0,
                    title = entity.story_name.orEmpty(),
                    intro = entity.story_introductions.orEmpty(),
                    author = entity.author.orEmpty(),
                    bookTag = entity.tags?.joinToString(" · ") ?: "",
                ))

                onSuccess(entity)
            }, onError = { exception ->
                lifecycleScope.launch {
                    // Because onSuccess is not called here, initFinish stays false and the book is
                    // not saved.
                    mBinding?.loadingView?.root?.visibility = View.GONE
                    ToastUtils.showByCustomView(exception.toString(), false)
                }
            })
        }

    }

    override fun notifyBookChanged() {

    }

    override fun onCollect(isCollect: Boolean) {
        // is_collect is sent as "1" or "0". Only on success are both bookshelf lists told to
        // refresh.
        val params = mapOf(
            "story_ids" to bookId.toString(),
            "is_collect" to if (isCollect) "1" else "0",
        )
        BookApi.storyCollect(params, onSuccess = {
            EventUtil.sendRefreshBookLibraryEvent(RefreshBookshelfFollowEvent())
            EventUtil.sendRefreshBookViewedEvent(RefreshBookshelfViewedEvent())
        })
    }

    override fun sureNewProgress(progress: BookProgress) {

    }

    override fun finish() {
        super.finish()
        // After this, ReadBook no longer sends its callbacks to this activity.
        ReadBook.unregister(this)
    }
    override fun openChapterList() {

    }

    override fun changeReplaceRuleState() {

    }

    override fun addBookmark() {

    }

    override fun showTextActionMenu() {

    }

    override fun showActionMenu() {
        // Slides the read menu in.
        mBinding?.readMenu?.runMenuIn()
    }

    override fun openSearchActivity(searchWord: String?) {

    }
}
