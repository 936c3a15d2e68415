/*
 * Drives the overlays of one page in a paged video player list: a portrait control layer, a
 * landscape control layer, a cover image, a snapshot cover, a replay panel and an optional unlock
 * panel, all reached through one view binding. onBind fills both control layers from a VideoInfo,
 * then initListener connects each control to the static listeners held by PlayPageListAdapter.
 * Those listeners receive bindingAdapterPosition and decide what happens next. The many show and
 * hide helpers only set visibility, so the calling code has to keep track of which state the page
 * is in. Subclasses supply the render view, the player binding and the external subtitle handling.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage

import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.view.LayoutInflater
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.ui.player.aliyun.utils.DefinitionManager
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemPlayPageListBinding
import com.soltedor.fenvozo.ui.player.aliyun.adapter.explore.ExploreFollowAnimatorListener
import com.soltedor.fenvozo.ui.player.aliyun.utils.PlayerUtil
import com.soltedor.fenvozo.ui.player.aliyun.widget.PlayerRenderView
import com.soltedor.fenvozo.ui.player.aliyun.widget.playpage.PlayPageEventTracker
import com.soltedor.fenvozo.vod.entity.VideoOrientation
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool as PlayAbleStateEvent
import com.soltedor.network.entity.PlayInfo
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.soltedor.fenvozo.ui.player.aliyun.listener.playpage.OnEventTrackListener as EventTrackListener
import com.soltedor.fenvozo.widget.subtitle.Subtitle as Subtitle2
import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.ImageLoadListener

/**
 * Subclasses supply the player and subtitle members. Everything else works only on viewBinding,
 * which must contain the portrait layout, the landscape layout, the cover views and clParentPor
 * used below.
 */
abstract class PlayPageItemViewHolder(val viewBinding: ItemPlayPageListBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    abstract fun bindPlayerLayout(pos: Int, videoId: String, definition: String)

    abstract fun unbindPlayerLayout()

    /**
     * The view accessors from here on let code outside this class read and update covers, seek
     * bars and time labels without knowing the layout names inside the binding.
     */
    fun getCoverView(): ImageView {
        return viewBinding.ivCover
    }

    fun getSnapCoverView(): ImageView {
        return viewBinding.ivSnapCover
    }

    fun getPorSeekBar(): AppCompatSeekBar {
        return viewBinding.layoutPortrait.seekBarPor
    }

    fun getLanSeekBar(): AppCompatSeekBar {
        return viewBinding.layoutLandscape.seekBarLan
    }

    fun getRootView(): ViewGroup {
        return viewBinding.flRoot
    }

    fun getTvDurationPor(): TextView {
        return viewBinding.layoutPortrait.tvDurationPor
    }

    fun getTvTotalDurationPor(): TextView {
        return viewBinding.layoutPortrait.tvTotalDurationPor
    }

    fun getTvCurPositionLan(): TextView {
        return viewBinding.layoutLandscape.tvCurPositionLan
    }

    fun getTvDurationLan(): TextView {
        return viewBinding.layoutLandscape.tvDurationLan
    }

    fun getTvTotalDurationLan(): TextView {
        return viewBinding.layoutLandscape.tvTotalDurationLan
    }

    abstract fun getPlayerRenderView(): PlayerRenderView

    /**
     * Searches flRoot for a TextureView by a fixed numeric id. It returns true once such a view
     * has been attached anywhere under flRoot.
     */
    fun hasInitTextureView(): Boolean {
        return viewBinding.flRoot.findViewById<TextureView>(2131363898) != null
    }

    /**
     * Any value other than PORTRAIT is treated as landscape. The visibility change happens even
     * when no listener is registered; only the callback is skipped when mListItemClickListener is
     * null.
     */
    fun changeScreenOrientation(newOrientation: VideoOrientation) {
        if (newOrientation == VideoOrientation.PORTRAIT) {
            viewBinding.layoutPortrait.clParent.visibility = View.VISIBLE
            viewBinding.layoutLandscape.clParent.visibility = View.GONE

            PlayPageListAdapter.mListItemClickListener?.onChangeScreenMode(
                VideoOrientation.PORTRAIT
            )
        } else {
            viewBinding.layoutPortrait.clParent.visibility = View.GONE
            viewBinding.layoutLandscape.clParent.visibility = View.VISIBLE

            PlayPageListAdapter.mListItemClickListener?.onChangeScreenMode(
                VideoOrientation.LANDSCAPE
            )
        }
    }

    fun hideDiscountPorLayout() {
        viewBinding.layoutPortrait.clDiscountPor.visibility = View.GONE
    }

    /**
     * A discountType of 2 shows the coupon icon and the laRetainCoin view and hides the spinning
     * background. Any other value shows the coin icon with its background visible and starts a
     * rotation on that background.
     */
    fun showDiscountPorLayout(discountType: Int) {
        if (discountType == 2) {
            viewBinding.layoutPortrait.ivDiscountCoin.setImageResource(R.drawable.ic_conpon_discount)
            viewBinding.layoutPortrait.ivDiscountBg.visibility = View.INVISIBLE
            viewBinding.layoutPortrait.laRetainCoin.visibility = View.VISIBLE
        } else {
            viewBinding.layoutPortrait.ivDiscountCoin.setImageResource(R.drawable.coins01)
            viewBinding.layoutPortrait.ivDiscountBg.visibility = View.VISIBLE
            viewBinding.layoutPortrait.laRetainCoin.visibility = View.GONE
            roteAnimator(viewBinding.layoutPortrait.ivDiscountBg)
        }
        viewBinding.layoutPortrait.clDiscountPor.visibility = View.VISIBLE
    }

    fun setDiscountOverTime(timeStr: String) {
        viewBinding.layoutPortrait.tvOverTime.text = timeStr
    }

    fun hideLanLayout() {
        viewBinding.layoutLandscape.clParent.visibility = View.GONE
    }

    fun hideNotificationLayout() {
        viewBinding.layoutPortrait.viewNotificationTurnOn.clNotification.visibility = View.GONE
    }

    /**
     * The three state checks below only test visibility, so they reflect whatever the last show or
     * hide call did.
     */
    fun coverIsShowing(): Boolean {
        return viewBinding.ivCover.visibility == View.VISIBLE
    }

    fun replayLayoutShowing(): Boolean {
        return viewBinding.clReplayPor.visibility == View.VISIBLE
    }

    fun snapCoverIsShowing(): Boolean {
        return viewBinding.ivSnapCover.visibility == View.VISIBLE
    }

    fun hideCover() {
        viewBinding.ivCover.visibility = View.GONE
    }

    fun showCover() {
        viewBinding.ivCover.visibility = View.VISIBLE
    }

    /**
     * Clearing the bitmap as well as hiding the view keeps the ImageView from holding on to the
     * old snapshot.
     */
    fun hideSnapCover() {
        viewBinding.ivSnapCover.visibility = View.GONE
        viewBinding.ivSnapCover.setImageBitmap(null)
    }

    /**
     * The snapshot is taken from the render view and then set to null there, so each snapshot is
     * shown once. A second call without a new snapshot does nothing.
     */
    fun showSnapCover() {
        if (getPlayerRenderView().snapCover != null) {
            viewBinding.ivSnapCover.visibility = View.VISIBLE
            viewBinding.ivSnapCover.setImageBitmap(getPlayerRenderView().snapCover)
            getPlayerRenderView().snapCover = null
        }
    }

    fun hidePorPlayStateView() {
        viewBinding.layoutPortrait.ivPlayStatePor.visibility = View.GONE
    }

    fun showPorPlayStateView() {
        viewBinding.layoutPortrait.ivPlayStatePor.visibility = View.VISIBLE
    }

    fun hidePlayStateAnd2Lan() {
        viewBinding.layoutPortrait.ivPlayStatePor.visibility = View.GONE
        viewBinding.layoutPortrait.llChange2Lan.visibility = View.GONE
    }

    fun hideReplayPorView() {
        viewBinding.clReplayPor.visibility = View.GONE
    }

    /**
     * The play-state icon is hidden so that it does not sit on top of the replay panel.
     */
    fun showReplayPorView() {
        viewBinding.clReplayPor.visibility = View.VISIBLE
        hidePorPlayStateView()
    }

    /**
     * Portrait seek mode switches between two looks. This call makes the bar 17 dp tall with the
     * normal drawable and no thumb; resetProSeekingParams makes it 24 dp tall with the dragging
     * drawable and a thumb. The landscape pair only toggles the tracking row.
     */
    fun hideAndResetProSeekingInfo(
    ) {
        changeSeekBarState(getPorSeekBar(), 17f, false)
        viewBinding.layoutPortrait.llTrackingSeekbar.visibility = View.GONE
    }

    fun hideAndResetLanSeekingInfo(
    ) {
        viewBinding.layoutLandscape.llTrackingSeekbar.visibility = View.GONE
    }

    fun resetProSeekingParams() {
        changeSeekBarState(getPorSeekBar(), 24f, true)
        viewBinding.layoutPortrait.llTrackingSeekbar.visibility = View.VISIBLE
    }

    fun resetLanSeekingParams(
    ) {
        viewBinding.layoutLandscape.llTrackingSeekbar.visibility = View.VISIBLE
    }

    fun showLoadingView() {
        viewBinding.layoutPortrait.loadingView.visibility = View.VISIBLE
    }

    fun hideLoadingView() {
        viewBinding.layoutPortrait.loadingView.visibility = View.GONE
    }

    abstract fun bindExtSubtitleLayout(pos: Int, playbackSpeed: Boolean, orientation: VideoOrientation)

    /**
     * Paired with showLanSeekInfoOnly. During a landscape seek only the landscape layer shows,
     * with its back button and play icon hidden. Afterwards both layers are hidden, and clBackLan
     * is made visible again so it is present the next time the layer appears.
     */
    fun hideLanElementAfterSeek() {
        viewBinding.layoutLandscape.clBackLan.visibility = View.VISIBLE
        viewBinding.layoutLandscape.ivPlayStateLan.visibility = View.GONE
        viewBinding.layoutLandscape.clParent.visibility = View.GONE
        viewBinding.layoutPortrait.clParent.visibility = View.GONE
    }

    fun showLanSeekInfoOnly() {
        viewBinding.layoutPortrait.clParent.visibility = View.GONE
        viewBinding.layoutLandscape.clBackLan.visibility = View.GONE
        viewBinding.layoutLandscape.ivPlayStateLan.visibility = View.GONE
        viewBinding.layoutLandscape.clParent.visibility = View.VISIBLE
    }

    /**
     * Restores the follow, comment, list and share icons that showProSeekInfoOnly hid, then hides
     * both control layers.
     */
    fun hidePorElementAfterSeek() {
        viewBinding.layoutPortrait.ivFollowPor.visibility = View.VISIBLE
        viewBinding.layoutPortrait.tvFollowPor.visibility = View.VISIBLE
        viewBinding.layoutPortrait.ivCommentPor.visibility = View.VISIBLE
        viewBinding.layoutPortrait.tvCommentPor.visibility = View.VISIBLE
        viewBinding.layoutPortrait.ivListPor.visibility = View.VISIBLE
        viewBinding.layoutPortrait.tvListPor.visibility = View.VISIBLE
        viewBinding.layoutPortrait.ivSharePor.visibility = View.VISIBLE
        viewBinding.layoutPortrait.tvSharePor.visibility = View.VISIBLE
        viewBinding.layoutPortrait.ivPlayStatePor.visibility = View.GONE
        viewBinding.layoutPortrait.clParent.visibility = View.GONE
        viewBinding.layoutLandscape.clParent.visibility = View.GONE
    }

    /**
     * Keeps the portrait layer visible for its seek info while removing the side action icons and
     * the play-state icon.
     */
    fun showProSeekInfoOnly() {
        viewBinding.layoutLandscape.clParent.visibility = View.GONE
        viewBinding.layoutPortrait.ivFollowPor.visibility = View.GONE
        viewBinding.layoutPortrait.tvFollowPor.visibility = View.GONE
        viewBinding.layoutPortrait.ivCommentPor.visibility = View.GONE
        viewBinding.layoutPortrait.tvCommentPor.visibility = View.GONE
        viewBinding.layoutPortrait.ivListPor.visibility = View.GONE
        viewBinding.layoutPortrait.tvListPor.visibility = View.GONE
        viewBinding.layoutPortrait.ivSharePor.visibility = View.GONE
        viewBinding.layoutPortrait.tvSharePor.visibility = View.GONE
        viewBinding.layoutPortrait.ivPlayStatePor.visibility = View.GONE
        viewBinding.layoutPortrait.clParent.visibility = View.VISIBLE
    }

    /**
     * Holders are reused, so every field that a previous item may have changed is set again here:
     * texts, icons, seek progress, subtitle and definition buttons, the landscape-switch position,
     * the cover and layer visibility. At the end the click listeners are installed again for this
     * item.
     */
    fun onBind(videoInfo: VideoInfo) {
        viewBinding.layoutLandscape.tvTitleLan.text = videoInfo.title

        // Type 3 uses trialDescription as it stands. Any other type formats an episode-count
        // string. An updateState of 1 picks video_series_end, and any other value picks
        // video_series_upate.
        val resourceStr = if (videoInfo.type == 3) {
            videoInfo.trialDescription
        } else {
            if (videoInfo.updateState == 1) {
                viewBinding.layoutLandscape
                    .tvBottomTitleLan.context.getString(
                        R.string.video_series_end,
                        videoInfo.episodeCount.toString()
                    )
            } else {
                viewBinding.layoutLandscape
                    .tvBottomTitleLan.context.getString(
                        R.string.video_series_upate,
                        videoInfo.episodeCount.toString()
                    )
            }
        }

        viewBinding.layoutLandscape.tvBottomTitleLan.text = resourceStr

        viewBinding.layoutPortrait.tvCommentPor.text = videoInfo.commentNum

        viewBinding.layoutPortrait.tvFollowPor.text = videoInfo.collectNum
        viewBinding.layoutLandscape.tvFollowLan.text = videoInfo.collectNum

        if (videoInfo.followState == 1) {
            viewBinding.layoutPortrait.ivFollowPor.setImageResource(R.drawable.ic_un_followed)
            viewBinding.layoutLandscape.ivFollowLan.setImageResource(R.drawable.ic_un_followed)
        } else {
            viewBinding.layoutPortrait.ivFollowPor.setImageResource(R.drawable.ic_have_followed)
            viewBinding.layoutLandscape.ivFollowLan.setImageResource(R.drawable.ic_have_followed)
        }

        // Progress is reset on both bars so that a reused holder does not start with the previous
        // item's position.
        getPorSeekBar().progress = 0
        getLanSeekBar().progress = 0

        val dataSource: PlayInfo? = videoInfo.playInfo

        // The subtitle buttons appear only when playInfo exists and has a non-empty subtitle list.
        // A null playInfo or a null list is handled the same as an empty one.
        if (dataSource?.subtitle?.isNotEmpty() == true) {
            viewBinding.layoutPortrait.ivSubTitlePor.visibility = View.VISIBLE
            viewBinding.layoutLandscape.ivSubTitleLan.visibility = View.VISIBLE
        } else {
            viewBinding.layoutPortrait.ivSubTitlePor.visibility = View.GONE
            viewBinding.layoutLandscape.ivSubTitleLan.visibility = View.GONE
        }

        // The definition labels go back to PlayerUtil.defaultDefinition on every bind, whatever
        // the previous item had selected.
        setDefinition(PlayerUtil.defaultDefinition)

        // Only type 1 can show the portrait progressive button, and only when the progressive list
        // is non-empty. The landscape resolution label is hidden in both branches.
        if (videoInfo.type == 1) {
            val hasDefinitions = videoInfo.playInfo?.progressive?.isNotEmpty() ?: false
            if (hasDefinitions) {
                viewBinding.layoutPortrait.tvProgressive.visibility = View.VISIBLE
            } else {
                viewBinding.layoutPortrait.tvProgressive.visibility = View.GONE
            }

            viewBinding.layoutLandscape.tvResolutionLan.visibility = View.GONE
        } else {
            viewBinding.layoutLandscape.tvResolutionLan.visibility = View.GONE
        }

        val scWidth = DeviceUtils.getScreenWidth()
        val scHeight = DeviceUtils.getScreenHeight()

        if (videoInfo.showLandscapeSwitch) {
            // The video is sized to fit the shorter screen side. When either source dimension is 0
            // or less, 210 dp is used as its height instead.
            val defaultPortraitVideoHeight = DeviceUtils.dpToPx(210)

            val curPortraitVideoHeight = if (videoInfo.videoWidth > 0 && videoInfo.videoHeight > 0) {
                var sWidth = scWidth
                if (scWidth > scHeight) {
                    sWidth = scHeight
                }

                // Integer arithmetic multiplies before dividing, so truncation happens only once.
                // For example, 1080 * 1080 / 1920 = 607 px for a 1920 wide, 1080 high source.
                sWidth * videoInfo.videoHeight / videoInfo.videoWidth
            } else {
                defaultPortraitVideoHeight
            }

            // The longer screen side is always used, so the margin comes out the same in either
            // device orientation. Example: a 1080 by 2340 screen and a 607 px video give (2340 -
            // 607) / 2 = 866. If dpToPx(35) is 105 and dpToPx(10) is 30, the margin is 866 - 105 -
            // 30 = 731 px.
            val bMargin  = if (scHeight>=scWidth) {
                (scHeight-curPortraitVideoHeight)/2- DeviceUtils.dpToPx(35) - DeviceUtils.dpToPx(10)
            }else{
                (scWidth-curPortraitVideoHeight)/2- DeviceUtils.dpToPx(35) - DeviceUtils.dpToPx(10)
            }
            // The layout params are assigned back to the view so that the new bottom margin takes
            // effect.
            val params = viewBinding.layoutPortrait.llChange2Lan.layoutParams as ConstraintLayout.LayoutParams
            params.bottomMargin = bMargin
            viewBinding.layoutPortrait.llChange2Lan.layoutParams = params
            viewBinding.layoutPortrait.llChange2Lan.visibility = View.VISIBLE
        } else {
            viewBinding.layoutPortrait.llChange2Lan.visibility = View.GONE
        }

        val ivCover = viewBinding.ivCover
        // Glide loads the cover only when ImageLoadListener accepts the view's context, and fades
        // it in over 300 ms. When the context is rejected, the cover keeps whatever image it had
        // before.
        if (ImageLoadListener.isValidContext(ivCover.context)) {
            Glide.with(ivCover.context)
                .load(videoInfo.coverUrl)
                .error(0)
                .placeholder(0)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(ivCover)
        }

        // The first block picks a layer by orientation. The lock check then hides both layers, or
        // shows the one for the orientation again. A locked item ends with no control layer; an
        // unlocked item ends with exactly the layer for its orientation.
        if (videoInfo.orientation == VideoOrientation.PORTRAIT) {
            viewBinding.layoutPortrait.clParent.visibility = View.VISIBLE
            viewBinding.layoutLandscape.clParent.visibility = View.GONE
        } else {
            viewBinding.layoutPortrait.clParent.visibility = View.GONE
            viewBinding.layoutLandscape.clParent.visibility = View.VISIBLE
        }

        if (videoInfo.isLocked) {
            viewBinding.layoutPortrait.clParent.visibility = View.GONE
            viewBinding.layoutLandscape.clParent.visibility = View.GONE
        } else {
            if (videoInfo.orientation == VideoOrientation.PORTRAIT) {
                viewBinding.layoutPortrait.clParent.visibility = View.VISIBLE
            } else {
                viewBinding.layoutLandscape.clParent.visibility = View.VISIBLE
            }
        }

        // The price is joined to the "$" string as it stands, with no formatting.
        viewBinding.tvReplayUnlockPricePor.text = "$" + videoInfo.price

        if (videoInfo.lockType == 1) {
        } else if (videoInfo.type == 3) {
        }
        // Both play-state icons start hidden on every bind. Later calls such as exitCleanMode or
        // showPorPlayStateView bring them back.
        viewBinding.layoutPortrait.ivPlayStatePor.visibility = View.GONE
        viewBinding.layoutLandscape.ivPlayStateLan.visibility = View.GONE

        // A view keeps only one click listener, so calling this on every bind replaces the
        // listeners from the previous item instead of adding to them.
        initListener(videoInfo)

    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initListener(videoInfo: VideoInfo) {
        viewBinding.layoutPortrait.ivListPor.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onToSeriesDetail(bindingAdapterPosition)
            }
        }

        viewBinding.layoutPortrait.ivCommentPor.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onToComment(bindingAdapterPosition)
            }
        }

        viewBinding.layoutPortrait.ivFollowPor.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onFollowClick(bindingAdapterPosition)
            }
        }

        viewBinding.layoutLandscape.ivFollowLan.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onFollowClick(bindingAdapterPosition)
            }
        }

        viewBinding.layoutPortrait.ivSharePor.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onShare(bindingAdapterPosition)
            }
        }

        viewBinding.layoutLandscape.ivShareLan.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onShare(bindingAdapterPosition)
            }
        }

        viewBinding.layoutLandscape.tvResolutionLan.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onDefinitionClick(bindingAdapterPosition)
            }
        }

        // videoInfo is captured here, so the discountId sent is the one from the item bound most
        // recently.
        viewBinding.layoutPortrait.clDiscountPor.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onDiscountActivityClick(
                    bindingAdapterPosition,
                    videoInfo.discountId
                )
            }
        }

        viewBinding.layoutPortrait.llChange2Lan.setOnClickListener { v ->
            run {
                changeScreenOrientation(VideoOrientation.LANDSCAPE)
            }
        }

        // Does the same work as changeScreenOrientation(PORTRAIT), written out inline.
        viewBinding.layoutLandscape.ivBackLan.setOnClickListener { v ->
            run {
                viewBinding.layoutPortrait.clParent.visibility = View.VISIBLE
                viewBinding.layoutLandscape.clParent.visibility = View.GONE

                PlayPageListAdapter.mListItemClickListener?.onChangeScreenMode(
                    VideoOrientation.PORTRAIT
                )
            }
        }

        viewBinding.layoutPortrait.clSerialMorePor.setOnClickListener { v ->
            run {
            }
        }

        viewBinding.layoutLandscape.clSerialMoreLan.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onToSeriesDetail(bindingAdapterPosition)
            }
        }

        viewBinding.layoutPortrait.ivSubTitlePor.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onSubtitleClick(bindingAdapterPosition)
            }
        }

        viewBinding.layoutPortrait.tvProgressive.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onProgressiveClick(bindingAdapterPosition)
            }
        }

        viewBinding.layoutLandscape.ivSubTitleLan.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onSubtitleClick(bindingAdapterPosition)
            }
        }

        viewBinding.llReplayUnlockPor.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onUnlockMovie(bindingAdapterPosition)
            }
        }

        viewBinding.llSeeAgainPor.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onReplayMovie(bindingAdapterPosition)
            }
        }

        // Each seek bar gets its own ClickListener, tagged 0 for portrait and 1 for landscape,
        // together with this holder.
        viewBinding.layoutPortrait.seekBarPor.setOnSeekBarChangeListener(
            ClickListener(
                0, this
            )
        )

        viewBinding.layoutLandscape.seekBarLan.setOnSeekBarChangeListener(
            ClickListener(
                1, this
            )
        )

        viewBinding.layoutLandscape.ivPlayStateLan.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onChangePlayState(bindingAdapterPosition)
            }
        }

        viewBinding.layoutPortrait.ivPlayStatePor.setOnClickListener { v ->
            run {
                PlayPageListAdapter.mListItemClickListener?.onChangePlayState(bindingAdapterPosition)
            }
        }

        // The locked flag captured at bind time goes along with the position, so the receiver can
        // treat taps on locked items differently.
        viewBinding.flRoot.setOnClickListener { view ->
            PlayPageListAdapter.mListener?.onItemClick(bindingAdapterPosition, videoInfo.isLocked)
        }
        // Returning false means the touch is not consumed. Every event is forwarded to
        // mListener.onTouch, and the click listener on flRoot still receives its click.
        viewBinding.flRoot.setOnTouchListener { view, event ->
            PlayPageListAdapter.mListener?.onTouch(event)
            false
        }

    }

    /**
     * Rotates the view one full turn every 3000 ms at a constant speed and repeats without end.
     * The animator is not kept in a field.
     */
    private fun roteAnimator(view: ImageView) {
        val animator = ObjectAnimator.ofFloat(view, View.ROTATION, 0f, 360f)
        animator.duration = 3000
        animator.interpolator = LinearInterpolator()  // 设置匀速转动
        animator.repeatCount = ObjectAnimator.INFINITE  // 设置无限循环
        animator.start()
    }

    /**
     * The height arrives in dp and is converted to px. The params are assigned back before
     * requestLayout so the new height is applied. While dragging, the bar uses the video progress
     * drawable and a thumb; otherwise it uses the normal drawable with the thumb set to null.
     */
    fun changeSeekBarState(seekBar: SeekBar, height: Float, isDragging: Boolean) {
        val params = seekBar.layoutParams
        params.height = DeviceUtils.dpToPx(height)
        seekBar.layoutParams = params

        if(isDragging) {
            seekBar.progressDrawable = AppCompatResources.getDrawable(
                seekBar.context, R.drawable.bg_seek_bar_progress_video
            )
            seekBar.thumb = AppCompatResources.getDrawable(
                seekBar.context, R.drawable.bg_seek_bar_thumb
            )
        }else{
            seekBar.progressDrawable = AppCompatResources.getDrawable(
                seekBar.context, R.drawable.bg_seek_bar_progress_normal
            )
            seekBar.thumb = null
        }

        seekBar.requestLayout()
    }

    fun changeLikeState(likeNumStr: String, resState: Int, needAnimation: Boolean) {}

    /**
     * 切换收藏图标
     */
    fun changeFollowState(collectNumStr: String, resState: Int, needAnimation: Boolean) {
        viewBinding.layoutPortrait.tvFollowPor.text = collectNumStr
        viewBinding.layoutLandscape.tvFollowLan.text = collectNumStr

        if (resState == 1) {
            viewBinding.layoutPortrait.ivFollowPor.setImageResource(R.drawable.ic_have_followed)
            viewBinding.layoutLandscape.ivFollowLan.setImageResource(R.drawable.ic_have_followed)

            viewBinding.layoutPortrait.lavFollowPor.visibility = View.GONE
        } else {
            viewBinding.layoutPortrait.ivFollowPor.setImageResource(R.drawable.ic_un_followed)
            viewBinding.layoutLandscape.ivFollowLan.setImageResource(R.drawable.ic_un_followed)

            if (needAnimation) {
                viewBinding.layoutPortrait.lavFollowPor.visibility = View.VISIBLE
                viewBinding.layoutPortrait.lavFollowPor.playAnimation()
                viewBinding.layoutPortrait.lavFollowPor.addAnimatorListener(
                    ExploreFollowAnimatorListener(this, 1))
            } else {
                viewBinding.layoutPortrait.lavFollowPor.visibility = View.GONE
            }
        }
    }

    fun changeCommentState(commentNum: Int) {
        // Prepending the empty string turns the Int into text, so 12 is shown as "12".
        viewBinding.layoutPortrait.tvCommentPor.text = "" + commentNum
    }

    /**
     * The landscape label shows the definition string unchanged. The portrait button shows the
     * result of PlayerUtil.formatDefinition with isForDisplay false, showPremium true and 2 as the
     * last argument.
     */
    fun setDefinition(definition: String) {
        viewBinding.layoutLandscape.tvResolutionLan.text = definition

        viewBinding.layoutPortrait.tvProgressive.text = PlayerUtil.formatDefinition(
            DefinitionManager,
            definition,
            isForDisplay = false,
            showPremium = true,
            2
        )
    }

    fun setLanSeriesRate(rateStr: String) {
        viewBinding.layoutLandscape.tvSeriesUpdateInfo.text = rateStr
    }

    /**
     * The pair of icons is chosen only by isPause: false picks ic_play_por and ic_play_lan, true
     * picks ic_play_video and ic_play_video_lan.
     */
    fun showPlayIcon(autoStart: Boolean, isPause: Boolean) {
        if (!isPause) {
            viewBinding.layoutPortrait.ivPlayStatePor.setImageResource(R.drawable.ic_play_por)
            viewBinding.layoutLandscape.ivPlayStateLan.setImageResource(R.drawable.ic_play_lan)
        } else {
            viewBinding.layoutPortrait.ivPlayStatePor.setImageResource(R.drawable.ic_play_video)
            viewBinding.layoutLandscape.ivPlayStateLan.setImageResource(R.drawable.ic_play_video_lan)
        }
    }

    /**
     * Hides both control layers and both play-state icons. exitCleanMode restores them for the
     * orientation passed in.
     */
    fun enterCleanMode() {
        viewBinding.layoutPortrait.clParent.visibility = View.GONE
        viewBinding.layoutPortrait.ivPlayStatePor.visibility = View.GONE
        viewBinding.layoutLandscape.clParent.visibility = View.GONE
        viewBinding.layoutLandscape.ivPlayStateLan.visibility = View.GONE
    }

    fun exitCleanMode(curOrientation: VideoOrientation, showLanSwitchLayout: Boolean) {
        // In portrait, when the replay panel is showing, the play icon and the landscape switch
        // stay hidden so they do not overlap it. Otherwise the switch follows showLanSwitchLayout
        // and the play icon comes back. In landscape, only the layer and its play icon are
        // restored.
        if (curOrientation == VideoOrientation.PORTRAIT) {
            if (replayLayoutShowing()) {
                viewBinding.layoutPortrait.ivPlayStatePor.visibility = View.GONE
                viewBinding.layoutPortrait.llChange2Lan.visibility = View.GONE
            } else {
                if (showLanSwitchLayout) {
                    viewBinding.layoutPortrait.llChange2Lan.visibility = View.VISIBLE
                } else {
                    viewBinding.layoutPortrait.llChange2Lan.visibility = View.GONE
                }

                viewBinding.layoutPortrait.ivPlayStatePor.visibility = View.VISIBLE
            }

            viewBinding.layoutPortrait.clParent.visibility = View.VISIBLE
        } else {
            viewBinding.layoutLandscape.ivPlayStateLan.visibility = View.VISIBLE
            viewBinding.layoutLandscape.clParent.visibility = View.VISIBLE
        }
    }

    open fun changePlayState() {
    }

    abstract fun showExtSubtitle(
        ext: Subtitle2, videoOrientation: VideoOrientation, playbackSpeed: Boolean
    )

    abstract fun reBindPlayerListener()

    abstract fun hideExtSubtitle(curTime: Long)

    abstract fun addExtSubtitle(content: String, isTrailer: Boolean)

    fun showUnlockLockView(
        context: Context,
        videoInfo: VideoInfo,
        unlockSource: Int,
        adUnlockEnabled: Int,
        maxExposure: Int,
        exposureCount: Int
    ) {
        // The panel is found by its assigned id. If one is already attached, the call returns at
        // once, so repeated calls never stack a second panel.
        val hasLock = viewBinding.clParentPor.findViewById<View>(R.id.id_unLock_view) != null
        if (hasLock) {
            return
        }

        val inflater = LayoutInflater.from(context)
        // Inflating with attachToRoot false gives the panel clParentPor's layout params without
        // adding it yet. Everything is configured first, and the panel is added as the last step.
        val unlockLayout =
            inflater.inflate(R.layout.layout_unlock_layout, viewBinding.clParentPor, false)
        unlockLayout.id = R.id.id_unLock_view

        val unlockNowLayout = unlockLayout.findViewById<ConstraintLayout>(R.id.clUnlockNow)
        val wtchAdLayout = unlockLayout.findViewById<ConstraintLayout>(R.id.clWatchAdUnlock)
        val autoUnlockLayout = unlockLayout.findViewById<ConstraintLayout>(R.id.clAutoUnlock)
        val imgIcAd = unlockLayout.findViewById<ImageView>(R.id.ivAd)
        val materText = unlockLayout.findViewById<TextView>(R.id.tvWatchAdUnlock)
        val tvMaxWatchCount = unlockLayout.findViewById<TextView>(R.id.tvTodayWatchNum)
        val imgIcUnlock = unlockLayout.findViewById<ImageView>(R.id.ivAutoUnlock)
        val txtDesUnlock = unlockLayout.findViewById<TextView>(R.id.tvUnlockTip)

        // An unset count (0) falls back to 2
        val days = videoInfo.adUnlockCount
        val coinCost = days
        // Example: an adUnlockCount of 0 gives "2", and 3 gives "3".
        val countText = (if (coinCost == 0) 2 else coinCost).toString()
        
        val watchAdFullText = context.getString(R.string.auto_unlock_watch_ad, countText)
        materText.text = watchAdFullText

        // With exposureCount 2 and maxExposure 5, the label reads the today_limit string followed
        // by " (2/5)".
        val todayLimitText =
            context.getString(R.string.today_limit) + " (" + exposureCount + "/" + maxExposure + ")"
        tvMaxWatchCount.text = todayLimitText

        // The watch-ad button is styled as disabled once exposureCount reaches maxExposure. With 5
        // of 5 it looks disabled, and with 4 of 5 it looks enabled. Only its look changes here;
        // whether it can be clicked is decided further down.
        if (exposureCount >= maxExposure) {
             wtchAdLayout.setBackgroundResource(R.drawable.bg_button_blue_disable)
             imgIcAd.alpha = 0.6f
             materText.setTextColor(ContextCompat.getColor(context, R.color.flex_disable))
             tvMaxWatchCount.setTextColor(ContextCompat.getColor(context, R.color.flex_disable))
        } else {
             wtchAdLayout.setBackgroundResource(R.drawable.bg_button_blue)
             imgIcAd.alpha = 1.0f
             materText.setTextColor(ContextCompat.getColor(context, R.color.flex_dark_blue))
             tvMaxWatchCount.setTextColor(ContextCompat.getColor(context, R.color.flex_gery_ntmyi))
        }

        // The flag defaults to true, so the auto-unlock row appears only when false was stored.
        // Showing the row writes true straight away, so the next panel hides it again. While the
        // row is visible, each tap flips the stored flag and swaps the icon to match.
        val autoUnlockState = MMKVUtil.decodeBoolean("flex_auto_unlock", true)
        if (autoUnlockState) {
             autoUnlockLayout.visibility = View.GONE
        } else {
             autoUnlockLayout.visibility = View.VISIBLE
             MMKVUtil.encode("flex_auto_unlock", true)
             imgIcUnlock.setImageResource(R.drawable.bg_auto_unlock_on)
             
             autoUnlockLayout.setOnClickListener {
                 val curplayState = MMKVUtil.decodeBoolean("flex_auto_unlock", true)
                 val nextPlayState = !curplayState
                 MMKVUtil.encode("flex_auto_unlock", nextPlayState)
                 imgIcUnlock.setImageResource(if (nextPlayState) R.drawable.bg_auto_unlock_on else R.drawable.bg_auto_unlock_off)
             }
        }
        
        unlockNowLayout.setOnClickListener {
             PlayPageListAdapter.mListItemClickListener?.onUnlockNow()
        }
        
        // The watch-ad button is offered only when all of these hold: unlockSource is 0, coin plus
        // bonus is below the price, the user is an effective member or both ad switches equal 1,
        // and maxExposure is above 0. Example: coin 30, bonus 10, price 50 gives 40 < 50, so the
        // ad option is considered. In every other case the tip text is shown instead.
        if (unlockSource == 0) { 
             val user = UserUtil.getUserInfo()
             if (user.coin + user.bonus < videoInfo.price) {
                 val isVip = UserUtil.isEffectiveMember()
                 if ((isVip || (adUnlockEnabled == 1 && videoInfo.adUnlockSwitch == 1)) && maxExposure > 0) {
                     wtchAdLayout.visibility = View.VISIBLE
                     txtDesUnlock.visibility = View.GONE
                     wtchAdLayout.setOnClickListener {
                         PlayPageListAdapter.mListItemClickListener?.onWatchAdUnlock()
                         PlayAbleStateEvent.logEvent("au_ad_button_click", "user_group", UserUtil.getUserGroupName(-1))
                     }
                     // The show event is logged each time a panel with the ad button is built; the
                     // click event is logged on each tap.
                     PlayAbleStateEvent.logEvent("au_ad_button_show", "user_group", UserUtil.getUserGroupName(-1))
                 } else {
                     wtchAdLayout.visibility = View.GONE
                     txtDesUnlock.visibility = View.VISIBLE
                 }
             } else {
                 wtchAdLayout.visibility = View.GONE
                 txtDesUnlock.visibility = View.VISIBLE
             }
        } else {
             wtchAdLayout.visibility = View.GONE
             txtDesUnlock.visibility = View.VISIBLE
        }

        viewBinding.clParentPor.addView(unlockLayout)
    }

    /**
     * Removing the panel by id does nothing when no panel is attached, so this can be called
     * without checking hasUnlockView first.
     */
    fun hideUnlockLockView() {
        val unlockView = viewBinding.clParentPor.findViewById<View>(R.id.id_unLock_view)
        unlockView?.let {
            viewBinding.clParentPor.removeView(it)
        }
    }

    fun hasUnlockView(): Boolean {
        val unlockView = viewBinding.clParentPor.findViewById<View>(R.id.id_unLock_view)
        return unlockView != null
    }

    /**
     * Maps buffering state straight onto the portrait loading view; the landscape layer has no
     * loading view here.
     */
    fun onLoadingStatus(isBuffering: Boolean) {
        if (isBuffering) {
            showLoadingView()
        } else {
            hideLoadingView()
        }
    }

    /**
     * The deny and turn-on taps are installed again on each call, replacing the earlier listeners.
     * Both taps receive the panel so they can hide it or take its context.
     */
    fun showViewNotificationTurnOn(eventTrackListener: EventTrackListener) {
        val notificationParent = viewBinding.layoutPortrait.viewNotificationTurnOn.clParent
        notificationParent.visibility = View.VISIBLE
        val tvDeny: View = viewBinding.layoutPortrait.viewNotificationTurnOn.tvDeny
        val tvTurnOn: View = viewBinding.layoutPortrait.viewNotificationTurnOn.tvTurnOn
        tvDeny.setOnClickListener { v -> notificationCloseClick(notificationParent, eventTrackListener, v) }
        tvTurnOn.setOnClickListener { v -> notificationConfirmClick(notificationParent, eventTrackListener, v) }
    }

    companion object {
        /**
         * The listener must be a PlayPageEventTracker; otherwise the cast throws
         * ClassCastException. The app's notification settings screen opens only when notifications
         * are turned off. FLAG_ACTIVITY_NEW_TASK lets startActivity work even if the panel's
         * context is not an Activity. This tap leaves the panel visible.
         */
        private fun notificationConfirmClick(notificationParent: ConstraintLayout, eventTrackListener: EventTrackListener,  v: View) {
            (eventTrackListener as PlayPageEventTracker).track("confirm")

            val context = notificationParent.context
            val enabled = NotificationManagerCompat.from(context).areNotificationsEnabled()
            if (!enabled) {
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                context.startActivity(intent)
            }
        }

        /**
         * Hides the panel first and then tracks "close". The cast rule from the confirm handler
         * applies here too.
         */
        private fun notificationCloseClick(notificationParent: ConstraintLayout, eventTrackListener: EventTrackListener,  v: View) {
            notificationParent.visibility = View.GONE
            (eventTrackListener as PlayPageEventTracker).track("close")
        }
    }

}
