/*
 * Shows a full-screen promotional popup that cannot be cancelled. It is built from the arguments
 * set in newInstance. initView copies those arguments into fields, reports a show event, loads the
 * image into one of three image views and picks a layout: setPopUpStyle when the jump type is
 * "play", and setDefaultStyle for any other jump type. A tap on the content dismisses the dialog,
 * packs the stored fields into an FcmMsgEntity for FcmUtil.handleFcmSkip, and then reports a click
 * event. A tap on close notifies the listener, dismisses the dialog and reports a close event.
 * onDestroyView clears DialogPriorityUtils.isShowHomePageDialog and drops the listener on every
 * teardown path.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogHomePageBinding
import com.soltedor.fenvozo.event.appevent.PromotionEvent
import com.soltedor.fenvozo.fcmmessage.FcmUtil
import com.soltedor.fenvozo.util.DialogPriorityUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.network.entity.FcmMsgEntity
import com.gyf.immersionbar.ImmersionBar

class HomePageDialog : BaseDialog<DialogHomePageBinding>() {

    /**
     * Set through setOnHomePageListener and used only by the close handler; it is cleared in
     * onDestroyView so no reference outlives the view.
     */
    private var mOnHomePageListener: OnHomePageListener? = null

    /**
     * These fields are filled in initView from the arguments; when there are no arguments they
     * keep these defaults, and the click handlers send the defaults.
     */
    private var mRecommendId = 0
    private var mUrl = ""
    private var mActivityType = ""
    private var mJumpType = ""
    private var mSeriesId = 0
    private var mPopUpStyle = 0

    override fun initViewBinding(): DialogHomePageBinding {
        return DialogHomePageBinding.inflate(layoutInflater)
    }

    private fun initListener() {
        mViewBinding?.apply {
            ivLevelBottom.setOnClickListener {
                // The dialog is dismissed before the jump; if it is no longer attached, context is
                // null and neither the jump nor the click event runs.
                dismissAllowingStateLoss()
                context?.let {
                    // The stored popup fields are copied into the entity type that
                    // FcmUtil.handleFcmSkip takes; the int ids are turned into strings.
                    val fcmItem = FcmMsgEntity()
                    fcmItem.action = mJumpType
                    fcmItem.url = mUrl
                    fcmItem.seriesId = "$mSeriesId"
                    fcmItem.seriesNo = "-1"
                    fcmItem.activeType = mActivityType
                    FcmUtil.handleFcmSkip(
                        it,
                        fcmItem,
                        fromPage = "49",
                        fromScene = "home",
                        from = "app_home_popup",
                        fromId = "$mRecommendId"
                    )
                    //10192  首页广告弹窗内点击
                    PromotionEvent.h5PopClick(
                        eventId = "10192",
                        scene = "home",
                        contentId = "$mRecommendId"
                    )
                }
            }
            // cardView1 and ivStyle5 forward to ivLevelBottom so every content tap shares one
            // handler; performClick runs the listener even while ivLevelBottom is invisible or
            // gone, as it is in the default layout and in style 5.
            cardView1.setOnClickListener {
                ivLevelBottom.performClick()
            }
            ivStyle5.setOnClickListener {
                ivLevelBottom.performClick()
            }
            ivClose.setOnClickListener {
                // The listener is told before dismissal, and the close event is reported last.
                mOnHomePageListener?.onClose()
                dismissAllowingStateLoss()
                //10193  首页弹窗关闭事件上报
                PromotionEvent.h5PopClick(
                    eventId = "10193",
                    scene = "home",
                    contentId = "$mRecommendId"
                )
            }
            // ivClose1 is the close button made visible by style 5, which hides ivClose; it
            // forwards to ivClose so both buttons behave the same.
            ivClose1.setOnClickListener {
                ivClose.performClick()
            }
        }
    }

    /**
     * Used for jump types other than "play"; cardView1 is shown, and the layered views are set to
     * INVISIBLE so they still take up their layout space.
     */
    private fun setDefaultStyle() = mViewBinding?.apply {
        cardView1.visibility = View.VISIBLE
        cardView.visibility = View.INVISIBLE
        ivLevelAbove.visibility = View.INVISIBLE
        vBorder.visibility = View.INVISIBLE
        ivLevelBottom.visibility = View.INVISIBLE
        llBtn.visibility = View.INVISIBLE
    }

    /**
     * Styles 1 to 4 and the else branch only swap the bottom and top drawables and the border;
     * they do not change any visibility.
     */
    private fun setPopUpStyle(popUpStyle: Int) = mViewBinding?.apply {
        val context = ivCover.context
        when (popUpStyle) {
            1 -> {
                ivLevelBottom.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_home_pop_1_1))
                ivLevelAbove.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_home_pop_1))
                vBorder.setBackgroundResource(R.drawable.shape_r10_stroke_100_fff)
            }
            2 -> {
                ivLevelBottom.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_home_pop_3_3))
                ivLevelAbove.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_home_pop_3))
                vBorder.setBackgroundResource(R.drawable.shape_r10_stroke_100_fff)
            }
            3 -> {
                ivLevelBottom.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_home_pop_2_2))
                ivLevelAbove.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_home_pop_2))
                vBorder.setBackgroundResource(R.drawable.shape_r10_stroke_100_fff)
            }
            4 -> {
                ivLevelBottom.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_home_pop_4_4))
                ivLevelAbove.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_home_pop_4))
                vBorder.setBackgroundResource(R.drawable.shape_r10_stroke_100_fff)
            }
            // Style 5 hides the layered views and swaps the close buttons; its image is loaded
            // into ivStyle5 by initView.
            5 -> {
                llBtn.visibility = View.GONE
                ivClose.visibility = View.INVISIBLE
                ivClose1.visibility = View.VISIBLE
                ivLevelAbove.visibility = View.GONE
                cardView.visibility = View.GONE
                vBorder.visibility = View.GONE
                ivLevelBottom.visibility = View.GONE
            }
            else -> {
                // Covers 0, which is what a missing "pop_up_style" key reads as, and any unknown
                // number; it uses its own border drawable.
                ivLevelBottom.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_home_pop_0_0))
                ivLevelAbove.setImageDrawable(ContextCompat.getDrawable(context, R.mipmap.ic_home_pop_0))
                vBorder.setBackgroundResource(R.drawable.shape_r10_stroke_fffaf3)
            }
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Both caller values are ignored, so only the close buttons or a content tap can close the
        // dialog.
        super.initCancelable(false, false)
    }

    override fun initView() {
        ImmersionBar.with(this).init()
        mViewBinding?.apply {
            arguments?.let { bundle ->
                mRecommendId = bundle.getInt("recommend_id")
                // getInt gives 0 for a missing key, while a missing string keeps the current field
                // value.
                mUrl = bundle.getString("url") ?: mUrl
                mActivityType = bundle.getString("activity_type") ?: mActivityType
                mJumpType = bundle.getString("jump_type") ?: mJumpType
                mSeriesId = bundle.getInt("series_id")
                mPopUpStyle = bundle.getInt("pop_up_style")

                // 10188 首页广告弹窗拉取
                PromotionEvent.h5PopShow(
                    eventId = "10188",
                    scene = 0,
                    contentId = "$mRecommendId"
                )

                // For example, jump type "play" with style 5 loads the image into ivStyle5 and
                // then calls setPopUpStyle(5); "play" with style 2 loads it into ivCover; any
                // other jump type loads it into ivCover1 and applies the default style.
                if (mJumpType == "play") {
                    if (mPopUpStyle == 5) {
                        GlideUtils.loadImg(bundle.getString("image"), ivStyle5)
                    } else {
                        GlideUtils.loadImg(bundle.getString("image"), ivCover)
                    }
                    setPopUpStyle(mPopUpStyle)
                } else {
                    GlideUtils.loadImg(bundle.getString("image"), ivCover1)
                    setDefaultStyle()
                }
            }
        }
        // The listeners are attached even when there are no arguments; in that case clicks send
        // the field defaults.
        initListener()
    }

    override fun initWindowParams(width: Int, height: Int) {
        // The requested size is ignored and the window fills the screen.
        super.initWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with ImmersionBar.with(this).init() in initView.
        ImmersionBar.destroy(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        DialogPriorityUtils.isShowHomePageDialog = false
        mOnHomePageListener = null
    }

    fun setOnHomePageListener(onHomePageListener: OnHomePageListener) {
        mOnHomePageListener = onHomePageListener
    }

    interface OnHomePageListener {

        fun onClose()
    }

    companion object {

        /**
         * The values go into the arguments so they are restored if the fragment is recreated; the
         * keys must match the ones initView reads.
         */
        fun newInstance(
            recommendId: Int,
            image: String,
            url: String,
            activityType: String,
            jumpType: String,
            seriesId: Int,
            popUpStyle: Int,
        ): HomePageDialog {
            val dialog = HomePageDialog()
            val bundle = Bundle()
            bundle.putInt("recommend_id", recommendId)
            bundle.putString("image", image)
            bundle.putString("url", url)
            bundle.putString("activity_type", activityType)
            bundle.putString("jump_type", jumpType)
            bundle.putInt("series_id", seriesId)
            bundle.putInt("pop_up_style", popUpStyle)
            dialog.arguments = bundle
            return dialog
        }
    }
}
