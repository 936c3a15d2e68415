/*
 * Shows a horizontal, snapping carousel of recommended series when the player is left, plays the
 * centred item's video and links to its play page. `openExit` in the companion decides whether to
 * show the screen, using a popup limit and a time window read from config and counters kept in
 * MMKV. It copies the recommendations into a shared static list that `initBanner` reads after
 * `initData` runs. One `PlaybackController` is shared with the adapter, so scroll settling,
 * lifecycle callbacks and `finish` all drive the same playback.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.ActivityPlayExitBinding
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.player.adapter.PlayExitPushDramaBannerAdapter
import com.soltedor.fenvozo.ui.player.utils.PromotionDataExt
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.QuitRecommendListEntity
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.playback.PlaybackController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * 退出播放时的推荐短剧页
 */
class PlayExitActivity : BaseVMActivity<ActivityPlayExitBinding, BaseViewModel>(), LifecycleObserver {

    /**
     * Lifecycle this activity observes; while it is null the scroll listener still lets a settled
     * item start playing.
     */
    private var mLifeCycle: Lifecycle? = null
    /**
     * Item under the snap point; `setData`, `setTitle` and `openPlay` all read it and do nothing
     * while it is null.
     */
    private var mCurrItem: VideoItem? = null
    /**
     * Style 1 shows the tag row with a wide button; style 2 hides the tags and shows the
     * follower-count title instead.
     */
    private var mRecommendPopStyle: Int = 1
    /**
     * The same controller is passed to the adapter, so `pausePlayback`/`startPlayback` here act on
     * the video the adapter plays.
     */
    private val mController = PlaybackController()
    private val mPlayerExitAdapter = PlayExitPushDramaBannerAdapter(mController)

    override fun initBinding(): ActivityPlayExitBinding {
        return ActivityPlayExitBinding.inflate(layoutInflater)
    }

    /**
     * Takes a copy, so later clearing of the shared companion list does not change the list being
     * bound.
     */
    private fun getData(): MutableList<QuitRecommendListEntity> {
        return mQuitRecommendList.toMutableList()
    }

    private fun initBanner() {
        binding?.run {
            val data = getData()
            // An empty list means `openExit` stored nothing to show, so the screen closes at once.
            if (data.isEmpty()) {
                finish()
                return
            }

            mRecommendPopStyle = FlexConfig.get().recommend_pop_style

            if (mRecommendPopStyle == 1) {
                this.btnArea.layoutParams.width = DeviceUtils.dpToPx(180)
            } else {
                this.btnArea.layoutParams.width = DeviceUtils.dpToPx(120)
                this.tvTag1.visibility = View.GONE
                this.tvTag2.visibility = View.GONE
                this.tvTag3.visibility = View.GONE
                this.tvTag4.visibility = View.GONE
            }

            // Kept hidden until the initial jump and snap adjustment have run, then shown after
            // 300 ms.
            this.banner.visibility = View.INVISIBLE

            val layoutManager = LinearLayoutManager(this.banner.context, RecyclerView.HORIZONTAL, false)
            this.banner.layoutManager = layoutManager

            // Lets a fling move at most one page from the current item.
            val snapHelper = OneByOneSnapHelper()
            snapHelper.attachToRecyclerView(this.banner)

            this.banner.addOnScrollListener(object : RecyclerView.OnScrollListener() {

                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)

                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Posted so the snap view is looked up after the settle pass has laid out
                        // the children.
                        recyclerView.post {
                            snapHelper.findSnapView(banner.layoutManager)?.let { currentView ->
                                val centerPosition = banner.getChildAdapterPosition(currentView)
                                if (centerPosition != RecyclerView.NO_POSITION && centerPosition >= 0) {
                                    // `!= false` passes when the lifecycle is unknown or at least
                                    // RESUMED, so a scroll that settles while paused does not
                                    // restart playback.
                                    if ((mLifeCycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != false)) {
                                        mCurrItem = mPlayerExitAdapter.getItem(centerPosition)
                                        mPlayerExitAdapter.playPosition(centerPosition)
                                        setData()
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)
                    // Rescales every visible card on each scroll step so the size follows the
                    // position continuously.
                    applyScale()
                }
            })

            mPlayerExitAdapter.setItems(PromotionDataExt.transformList2VideoItemList(data))
            mPlayerExitAdapter.setBannerClickListener(object : PlayExitPushDramaBannerAdapter.BannerClickListener {
                override fun onBannerClick() {
                    openPlay("35", "10004", "exiting_dramas_click_card")
                }
            })
            this.banner.adapter = mPlayerExitAdapter

            if (mPlayerExitAdapter.itemCount > 0) {
                try {
                    // `startPos` is a multiple of `data.size` near the middle of the range, so
                    // scrolling either way has room. With 3 entries: 50 - 50 % 3 = 50 - 2 = 48.
                    // The divisor is non-zero because the empty case returned earlier.
                    val startPos = MAX_ITEM_COUNT / 2 - MAX_ITEM_COUNT / 2 % data.size // 始终能整除
                    this.banner.scrollToPosition(startPos)
                    // `scrollToPosition` only aligns an edge, so after layout the snap distance is
                    // measured and the centred card is smooth-scrolled into the snap point.
                    this.banner.post {
                        snapHelper.findSnapView(layoutManager)?.let { centerView ->
                            val distances = snapHelper.calculateDistanceToFinalSnap(layoutManager, centerView)
                            if (distances != null) {
                                this.banner.smoothScrollBy(distances[0], distances[1])
                            }
                        }
                    }

                    this.banner.postDelayed({
                        this.banner.visibility = View.VISIBLE
                    }, 300)

                    // Starts the first video and fills the text without waiting for a scroll-idle
                    // event.
                    mPlayerExitAdapter.playPosition(startPos)
                    mCurrItem = mPlayerExitAdapter.getItem(startPos)
                    setData()
                } catch (_: Exception) { }
            }
        }
    }

    /**
     * Used by both the card and the button, which pass different page and event codes; nothing
     * happens until an item is current. Playback stops before navigating, so the carousel video
     * does not keep playing behind the play page.
     */
    private fun openPlay(fromPage: String, eventId: String, from: String) {
        mCurrItem?.let {
            VodPlayerEvent.exitingDramasClick(eventId, mSeriesId, mSeriesNo, it.series_id)
            VodPlayerEvent.eventSource("player", from, mSeriesId.toString())
            mController.stopPlayback()
            NavigationHelper.openPlayPage(this, it.series_id, fromPage = fromPage)
        }
    }

    /**
     * Refreshes the name and either the title (style 2) or the tag row from `mCurrItem`.
     */
    private fun setData(): ActivityPlayExitBinding? = binding?.apply {
        mCurrItem?.let {
            this.tvSeriesName.text = it.series_name
            if (mRecommendPopStyle == 2) {
                setTitle()
            } else {
                // At most four tags, so the `when` covers every size from 0 to 4. A null tag list
                // is treated like an empty one.
                val tags = it.series_tags?.take(4) ?: emptyList()
                when (tags.size) {
                    0 -> {
                        this.tvTag1.visibility = View.INVISIBLE
                        this.tvTag2.visibility = View.INVISIBLE
                        this.tvTag3.visibility = View.INVISIBLE
                        this.tvTag4.visibility = View.INVISIBLE
                    }

                    // Later slots are hidden in two ways. GONE removes the next slot from layout,
                    // while INVISIBLE keeps the remaining ones' space, as with slot 4 when there
                    // are three tags.
                    1 -> {
                        this.tvTag1.visibility = View.VISIBLE
                        this.tvTag2.visibility = View.GONE
                        this.tvTag3.visibility = View.INVISIBLE
                        this.tvTag4.visibility = View.INVISIBLE
                        this.tvTag1.text = tags[0]
                    }

                    2 -> {
                        this.tvTag1.visibility = View.VISIBLE
                        this.tvTag2.visibility = View.VISIBLE
                        this.tvTag3.visibility = View.INVISIBLE
                        this.tvTag4.visibility = View.INVISIBLE
                        this.tvTag1.text = tags[0]
                        this.tvTag2.text = tags[1]
                    }

                    3 -> {
                        this.tvTag1.visibility = View.VISIBLE
                        this.tvTag2.visibility = View.VISIBLE
                        this.tvTag3.visibility = View.VISIBLE
                        this.tvTag4.visibility = View.GONE
                        this.tvTag1.text = tags[0]
                        this.tvTag2.text = tags[1]
                        this.tvTag3.text = tags[2]
                    }

                    4 -> {
                        this.tvTag1.visibility = View.VISIBLE
                        this.tvTag2.visibility = View.VISIBLE
                        this.tvTag3.visibility = View.VISIBLE
                        this.tvTag4.visibility = View.VISIBLE
                        this.tvTag1.text = tags[0]
                        this.tvTag2.text = tags[1]
                        this.tvTag3.text = tags[2]
                        this.tvTag4.text = tags[3]
                    }
                }
            }
        }
    }

    /**
     * Runs on the main dispatcher, immediately when already on it. It drops the observer from a
     * previous lifecycle before registering on the new one.
     */
    private fun setLifeCycle(lifeCycle: Lifecycle) {
        lifecycleScope.launch(Dispatchers.Main.immediate) {
            // 真正的订阅逻辑
            if (mLifeCycle != lifeCycle) {
                mLifeCycle?.removeObserver(this@PlayExitActivity)
                mLifeCycle = lifeCycle
            }
            mLifeCycle?.addObserver(this@PlayExitActivity)
        }
    }

    private fun setListener() {
        binding?.ivClose?.setOnClickListener {
            finish()
        }

        binding?.btnArea?.setOnClickListener {
            openPlay("36", "10005", "exiting_dramas_click_button")
        }

        // Registered once from `initData`; the listener lives as long as the controller.
        mController.addPlaybackListener {
            // 播放结束后从头循环播放
            if (it.code() == 2008) {
                mController.seekTo(0)
                mController.startPlayback()
            }
        }
    }

    private fun setTitle() {
        // Shows the follower count from the item's extension detail, or "0" when any link in that
        // chain is null.
        val item = mCurrItem ?: return
        val supplier = VideoItem.getExt(item)?.detail?.collect_num_str ?: "0"
        val text = getString(R.string.followers_number_tips)
        val raw = String.format(text, supplier)
        try {
            val spannable = SpannableString(raw)
            // Highlights the first occurrence of the count in the formatted string. If the format
            // does not contain it, `indexOf` gives -1, `setSpan` throws and the catch falls back
            // to plain text.
            val start = raw.indexOf(supplier)
            val end = start + supplier.length
            val span = ForegroundColorSpan(Color.parseColor("#FF8A0D"))
            spannable.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding?.title?.text = spannable

        } catch (_: Exception) {
            binding?.title?.text = raw
        }
    }

    /**
     * Shrinks cards in proportion to how far their centre is from the banner centre.
     */
    fun applyScale(): ActivityPlayExitBinding? = binding?.apply {
        try {
            val centerX = this.banner.width / 2f

            for (i in 0 until this.banner.childCount) {
                val child = this.banner.getChildAt(i)
                val childCenterX = (child.left + child.right) / 2f

                val distanceFromCenter = abs(centerX - childCenterX)

                // 缩放
                val scale = 1 - (0.08f * (distanceFromCenter / centerX))

                child.scaleX = scale
                child.scaleY = scale
            }
        } catch (_: Exception) { }
    }

    override fun createObserver() { }

    /**
     * Every exit path stops playback here, then closes the tracked player page so the user does
     * not return to it.
     */
    override fun finish() {
        super.finish()
        mController.stopPlayback()
        FlexApp.foregroundCallbacks?.finishActivity(VodPlayPageActivity::class.java.name)
    }

    override fun initData() {
        super.initData()

        binding?.run {
            initBar(vTop)
        }

        // Limited-screen mode keeps the screen awake and blocks screenshots. Both flags are
        // cleared in onStop and added again in onResume.
        if (AppUtil.isLimitScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
        // The lifecycle must be set before `initBanner`, because its scroll listener checks
        // `mLifeCycle`.
        setLifeCycle(this.lifecycle)
        initBanner()
        setListener()
    }

    /**
     * Presumably opts out of the base class's bar setup, since `initData` calls `initBar` on
     * `vTop` itself.
     */
    override fun isInitBar() = false

    override fun onDestroy() {
        super.onDestroy()
        binding?.banner?.removeAllViews()
        // Empties the shared list so a later launch only sees data stored by its own `openExit`
        // call.
        mQuitRecommendList.clear()
        mLifeCycle?.let { it.removeObserver(this) }
        mLifeCycle = null
    }

    override fun onPause() {
        super.onPause()
        // Paired with `onResume`, so the video stops while the screen is covered and resumes when
        // it returns.
        mController.pausePlayback()
    }

    override fun onResume() {
        super.onResume()
        mController.startPlayback()
        if (AppUtil.isLimitScreen()) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onStop() {
        super.onStop()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun shadow() {
        binding?.clGroup?.setBackgroundColor(ContextCompat.getColor(this, R.color.C_1000F0F0F))
    }

    class OneByOneSnapHelper : PagerSnapHelper() {

        /**
         * Takes the parent's target only for its direction, then returns a position one step from
         * the current snap view, clamped to the adapter range. For example, from 48 a hard forward
         * fling that would reach 51 snaps to 49.
         */
        override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
            val targetPosition = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            // No target or no current view means there is nothing to snap to, so the decision is
            // left to the default handling.
            if (targetPosition == RecyclerView.NO_POSITION) return RecyclerView.NO_POSITION

            val currentView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
            val currentPosition = layoutManager.getPosition(currentView)

            return when {
                targetPosition > currentPosition -> (currentPosition + 1).coerceIn(0, layoutManager.itemCount - 1)
                targetPosition < currentPosition -> (currentPosition - 1).coerceIn(0, layoutManager.itemCount - 1)
                else -> currentPosition.coerceIn(0, layoutManager.itemCount - 1)
            }
        }
    }

    companion object {
        /**
         * Size of the position range the start index is taken from; its half is the midpoint used
         * for `startPos`.
         */
        const val MAX_ITEM_COUNT = 100

        /**
         * Static handoff between `openExit` and the new activity instance. It survives across
         * instances until `onDestroy` clears it.
         */
        val mQuitRecommendList = mutableListOf<QuitRecommendListEntity>()
        var mSeriesId: Int = 0
        var mSeriesNo: Int = 0

        private fun exitConfig(): ConfigEntity = FlexConfig.get()

        /**
         * Returns true only when the screen is actually started. An `exitCount` of 0 turns the
         * popup off, and -1 means no limit and no counting. Any other value caps the number of
         * shows inside a window of `exit_player_popup_every_hours` hours, measured from the last
         * show. For example, with a limit of 2 and 24 hours, a third exit within 24 h of the last
         * show returns false.
         */
        fun openExit(context: Activity, seriesId: Int, seriesNo: Int,
                     recommendListEntity: List<QuitRecommendListEntity>?): Boolean {
            mSeriesId = seriesId
            mSeriesNo = seriesNo
            val exitCount = exitConfig().exit_player_popup_times
            if (exitCount == 0) {
                return false
            }

            var popCount = MMKVUtil.decodeInt("play_exit_push_drama_count")
            val popTime = exitConfig().exit_player_popup_every_hours
            val showTime = MMKVUtil.decodeLong("play_exit_push_drama_show_time", 0L)
            val diff = System.currentTimeMillis() - showTime
            // Once the window has passed, the stored time and count are reset and counting starts
            // again.
            if (diff < popTime * 60 * 60 * 1000) {
                if (exitCount != -1 && popCount >= exitCount) {
                    return false
                }
            } else {
                MMKVUtil.encode("play_exit_push_drama_show_time", 0L)
                MMKVUtil.encode("play_exit_push_drama_count", 0)
                popCount = 0
            }

            // When an instance is already open it is closed instead of a second one being stacked,
            // and nothing new is shown.
            FlexApp.foregroundCallbacks?.getActivity(PlayExitActivity::class.java.name)?.let {
                it.finish()
                return false
            }

            var isOpen = false

            recommendListEntity?.let {
                if (it.isNotEmpty()) {
                    mQuitRecommendList.clear()
                    mQuitRecommendList.addAll(it)
                    isOpen = true
                    if (exitCount == -1) {
                        startActivity(context)
                        return true
                    }
                    // Counts this show before launching, so the next call within the window sees
                    // the increased count.
                    MMKVUtil.encode("play_exit_push_drama_count", popCount + 1)
                    startActivity(context)
                }
            }
            return isOpen
        }

        /**
         * Records the show time that starts the next counting window, including for unlimited
         * shows.
         */
        fun startActivity(context: Activity) {
            context.startActivity(Intent(context, PlayExitActivity::class.java))
            MMKVUtil.encode("play_exit_push_drama_show_time", System.currentTimeMillis())
        }
    }
}
