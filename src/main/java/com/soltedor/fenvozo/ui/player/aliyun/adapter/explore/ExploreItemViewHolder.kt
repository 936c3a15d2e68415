/*
 * Base row holder for the explore feed. It draws a VideoInfo's title, episode, collect state and
 * cover, and keeps a set of visibility switches for the loading view, cover, play icon and tip
 * progress. Clicks and seek bar touches are passed to the static listeners on ExploreListAdapter
 * along with the row's current adapter position. Subclasses attach and detach the player's
 * TextureView. Whether that texture is present is decided only by finding a child with the
 * texture_view id under flRoot.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.explore

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.SeekBar

import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemExploreListBinding
import com.soltedor.fenvozo.ui.player.aliyun.widget.PlayerRenderView
import com.soltedor.fenvozo.util.ImageLoadListener

import kotlin.jvm.internal.Ref

import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo

abstract class ExploreItemViewHolder(val viewBinding: ItemExploreListBinding) :
    RecyclerView.ViewHolder(viewBinding.root) {

    abstract fun getPlayerRenderView(): PlayerRenderView

    /**
     * Called from every onBind, so each bind replaces the previous listeners.
     * bindingAdapterPosition is read when a click happens, not when it is bound, so the position
     * stays correct after rows move.
     */
    private fun initListener(videoInfo: VideoInfo) {
        viewBinding.ivCtrlFollow.setOnClickListener { ExploreListAdapter.mListItemClickListener?.onFollowClick(bindingAdapterPosition) }
        viewBinding.tvSeriesName.setOnClickListener { ExploreListAdapter.mListItemClickListener?.onTitleAreaClick(bindingAdapterPosition) }
        viewBinding.ivList.setOnClickListener {
            ExploreListAdapter.mListItemClickListener?.onToSeriesDetail(
                bindingAdapterPosition, false
            )
        }
        viewBinding.clTipProgress.setOnClickListener { ExploreListAdapter.mListItemClickListener?.onWatchAll(bindingAdapterPosition) }
        // Progress changes during a drag do nothing. Touch start pauses the row, and only the
        // final progress at touch release is sent out, so seeking happens once per drag.
        viewBinding.seekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                ExploreListAdapter.mListItemClickListener?.onPause(bindingAdapterPosition)
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                ExploreListAdapter.mListItemClickListener?.onSeeKProgressChanged(
                    bindingAdapterPosition,
                    seekBar!!.progress
                )
            }
        })
        // The second argument is true when the play icon is not visible, which is how this holder
        // marks a playing row.
        viewBinding.flRoot.setOnClickListener {
            ExploreListAdapter.mListener?.onItemClick(absoluteAdapterPosition, viewBinding.ivPlayState.visibility != View.VISIBLE)
        }
    }

    open fun changePlayState() {
    }


    val seekBar: AppCompatSeekBar
        get() = viewBinding.seekBar

    val rootView: ViewGroup
        get() = viewBinding.flRoot

    val coverView: ImageView
        get() = viewBinding.ivCover

    val tipProgress: ProgressBar
        get() = viewBinding.pbTrailer

    fun hideLoadingView() {
        viewBinding.loadingView.visibility = View.GONE
    }

    fun showLoadingView() {
        viewBinding.loadingView.visibility = View.VISIBLE
    }

    fun showPlayIcon(show: Boolean) {
        viewBinding.ivPlayState.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun hideCover() {
        viewBinding.ivCover.visibility = View.GONE
    }

    fun showCover() {
        viewBinding.ivCover.visibility = View.VISIBLE
    }

    fun hideTipProgress() {
        viewBinding.clTipProgress.visibility = View.GONE
    }

    fun showTipProgress() {
        viewBinding.clTipProgress.visibility = View.VISIBLE
    }

    /**
     * Binds text, collect state and cover, then listeners. The seek bar is reset to 0 so that a
     * reused holder does not show the previous video's progress.
     */
    fun onBind(videoInfo: VideoInfo) {
//═════════════════════════════════════════title═════════════════════════════════════════════════
        viewBinding.tvSeriesName.text = videoInfo.seriesName
        viewBinding.tvEpisodeNum.text =
            viewBinding.tvEpisodeNum.context.getString(R.string.video_info_episode_number,videoInfo.episodeNum.toString())

//═══════════════════════════════════════follow：shouldFollow/hasFollowed════════════════════════════════════

        viewBinding.tvCtrlFollow.text = videoInfo.collectNumStr
        // isCollect 1 shows the followed icon. Any other value shows the should-follow icon.
        viewBinding.ivCtrlFollow.setImageResource(if (videoInfo.isCollect == 1) R.drawable.ic_followed else R.drawable.ic_should_follow)
        viewBinding.seekBar.progress = 0
        //═══════════════════════════════════════cover═══════════════════════════════════════

        if (videoInfo.cover.isNotEmpty()) {
            val cover = videoInfo.cover
            val coverImgView = viewBinding.ivCover
            // The load is skipped when ImageLoadListener.isValidContext rejects the view's
            // context.
            if (ImageLoadListener.isValidContext(coverImgView.context)) {
                val lastHeight = Ref.IntRef()
                val lastWidth = Ref.IntRef()
                val requestBuilder =
                    Glide.with(coverImgView.context).asBitmap().load(cover)
                requestBuilder.into(ImageLoadListener(lastHeight, lastWidth, coverImgView))
            }
        } else {
            viewBinding.ivCover.setImageResource(0)
        }
        initListener(videoInfo)
    }

    abstract fun bindPlayerLayout(
        position: Int, videoId: String, coverUrl: String, isHandleSlidePlayerSurface: Boolean
    )

    abstract fun unbindPlayerLayout()

    fun changeLikeState(likeNumStr: String, likeState: Int, animate: Boolean) {
    }

    /**
     * followState 1 shows the should-follow icon and hides the animation view. Any other value
     * shows the followed icon. If animate is also true, it plays the animation and then fades it
     * out over 300 ms.
     */
    fun changeFollowState(collectNumStr: String, followState: Int, animate: Boolean) {
        viewBinding.tvCtrlFollow.text = collectNumStr
        if (followState == 1) {
            viewBinding.ivCtrlFollow.setImageResource(R.drawable.ic_should_follow)
            viewBinding.lavFollow.visibility = View.GONE
        } else {
            viewBinding.ivCtrlFollow.setImageResource(R.drawable.ic_followed)
            // Without animation, lavFollow keeps whatever visibility it had.
            if (!animate) {
                return
            }
            viewBinding.lavFollow.visibility = View.VISIBLE
            viewBinding.lavFollow.playAnimation()
            viewBinding.lavFollow.addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // 设置补间动画，这里示例是淡出效果
                    val fadeOut = AlphaAnimation(1.0f, 0.0f).apply {
                        duration = 300 // 动画持续时间
                        interpolator = DecelerateInterpolator() // 设置插值器
                    }
                    // 应用动画到 View
                    viewBinding.lavFollow.startAnimation(fadeOut)
                    fadeOut.setAnimationListener(object : Animation.AnimationListener {
                        override fun onAnimationStart(animation: Animation?) {
                        }

                        override fun onAnimationEnd(animation: Animation?) {
                            // An AlphaAnimation without fillAfter snaps back to full opacity when
                            // it ends. Setting GONE here keeps the faded view from reappearing.
                            viewBinding.lavFollow.visibility = View.GONE
                        }

                        override fun onAnimationRepeat(animation: Animation?) {
                        }
                    })
                }
            })

        }
    }

    /**
     * Reports the cover's visibility flag only; a cover with no image loaded still counts as
     * showing.
     */
    fun coverIsShowing(): Boolean = viewBinding.ivCover.isVisible

    fun hasInitTextureView(): Boolean {
        return viewBinding.flRoot.findViewById<TextureView>(R.id.texture_view) != null
    }
}
