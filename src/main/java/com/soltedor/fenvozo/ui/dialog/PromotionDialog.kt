/*
 * Shows a full-screen, bottom-anchored recommendation for a series, with a cover, a title and a
 * countdown that ends by asking the host to autoplay it. The host passes the series as a JSON
 * string through newInstance, and initView parses it back into recommendEntity. The tap handlers
 * and the countdown both use that entity to call the registered PromotionClickListener. The timer
 * is created only when parsing succeeds, and it is cancelled in onDestroy.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogPromotionBinding
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.runOnUI
import com.soltedor.network.entity.RecommendEntity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar

class PromotionDialog : BaseDialog<DialogPromotionBinding>() {

    companion object {

        private const val KEY_RECOMMEND_DATA = "recommend_data"

        /**
         * The entity goes in as a JSON string in the arguments so it survives re-creation, and
         * initView parses it back with Gson.
         */
        fun newInstance(recommendData: String): PromotionDialog {
            val dialog = PromotionDialog()
            val args = Bundle()
            args.putString(KEY_RECOMMEND_DATA, recommendData)
            dialog.arguments = args
            return dialog
        }
    }

    private var listener: PromotionClickListener? = null
    /**
     * This is set once in initView. If it stays null, playNow and the countdown's zero tick call
     * nothing.
     */
    private var recommendEntity: RecommendEntity? = null

    /**
     * isAutoPlay is false for the user's taps and true when the countdown reaches zero.
     */
    interface PromotionClickListener {
        fun onClose()
        fun onPlayNow(seriesId: Int, seriesNo: Int, isAutoPlay: Boolean)
    }

    private var countDownTimer: CountDownTimer? = null


    override fun initViewBinding(): DialogPromotionBinding {
        return DialogPromotionBinding.inflate(layoutInflater)
    }

    /**
     * The incoming values are ignored, so neither back nor an outside touch closes the dialog.
     * Only ivClose and the countdown's zero tick dismiss it.
     */
    override fun initCancelable(cancelable: Boolean, canceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0.9f)
    }

    /**
     * All four window overrides discard their arguments and force their own values.
     */
    override fun initWindowParams(width: Int, height: Int) {
        super.initWindowParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        mViewBinding?.apply {
            ImmersionBar.with(this@PromotionDialog)
                .statusBarView(vTop)
                .statusBarDarkFont(false)
                .statusBarColor(R.color.C_1000F0F0F)
                .navigationBarColor(R.color.C_1000F0F0F)
                .navigationBarDarkIcon(false)
                .init()
        }

        val jsonStr = arguments?.getString(KEY_RECOMMEND_DATA)
        // Gson returns null for a null string. A missing argument therefore skips initData and the
        // timer, but the click listeners are still set.
        val data = Gson().fromJson(jsonStr, RecommendEntity::class.java)
        recommendEntity = data
        if (data != null) initData(data)
        initListener()
    }

    private fun initData(data:RecommendEntity) {
        mViewBinding?.apply {
            tvTitle.text = data.series_name
            val itemLayoutParams = ivCover.layoutParams
            // Integer scaling from a 375-wide design. For example, a 1080 px screen gives a width
            // of 1080*285/375 = 820 and a height of 820*380/285 = 1093.
            val rWidth = DeviceUtils.getScreenWidth() * 285 / 375
            val rHeight = rWidth * 380 / 285
            itemLayoutParams.width = rWidth
            itemLayoutParams.height = rHeight
            ivCover.layoutParams = itemLayoutParams
            GlideUtils.loadRoundImg(data.cover,ivCover,0,0,false,0,0,8,8)
            // Shows 3 until the first tick replaces it.
            tvCountdown.text = getStringContent(R.string.countdown_to_next_drama, "3")
        }
        // Each tick floors the remaining milliseconds to whole seconds. For example, 2999 shows 2,
        // and anything under 1000 gives 0, which triggers autoplay.
        countDownTimer = object : CountDownTimer(4000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                updateCountValue((millisUntilFinished / 1000).toInt())
            }
            override fun onFinish() {
                // This only clears the reference. Autoplay happens in updateCountValue when the
                // count is 0, not here.
                countDownTimer?.cancel()
                countDownTimer = null
            }
        }
        countDownTimer?.start()
    }

    private fun initListener() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                // The dialog is dismissed before onClose is called.
                dismissAllowingStateLoss()
                listener?.onClose()
            }
            clPlayNow.setOnClickListener {
                playNow()
            }
            ivCover.setOnClickListener {
                playNow()
            }

            tvTitle.setOnClickListener {
                playNow()
            }
        }
    }

    /**
     * Unlike the countdown path, this does not dismiss the dialog.
     */
    private fun playNow () {
        recommendEntity?.let {
            listener?.onPlayNow(it.series_id,it.series_no,false)
        }
    }

    private fun updateCountValue(count: Int) {
        runOnUI {
            // Ticks can arrive after the fragment is detached, and then they are dropped.
            if (!isAdded) return@runOnUI
            // At zero the dialog dismisses itself and then reports autoplay.
            if (count == 0) {
                this@PromotionDialog.dismissAllowingStateLoss()
                recommendEntity?.let {
                    listener?.onPlayNow(it.series_id,it.series_no,true)
                }
            } else {
                mViewBinding?.apply {
                    tvCountdown.text = getStringContent(R.string.countdown_to_next_drama,count.toString())
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        ImmersionBar.destroy(this)
        // Cancelling here stops later ticks from reaching a destroyed dialog.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    fun setListener(listener: PromotionClickListener) {
        this.listener = listener
    }

}
