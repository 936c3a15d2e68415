/*
 * Shows a reward prompt dialog that callers set up through chained with* setters before calling
 * show. On view creation it fills in the reward amount and button label and wires the two click
 * targets. In onStart it sizes the window and applies the cancel flags. show skips showing when
 * the activity or manager is already going away, and removes any earlier copy of this instance
 * before adding it under TAG.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.util.utils.TextFormatUtils
import com.soltedor.fenvozo.util.DeviceUtils

class RewardTipsAdDialog : DialogFragment() {
    /**
     * Both flags default to false, so back presses and outside touches do not close the dialog
     * unless the caller turns them on.
     */
    private var canCancel: Boolean = false
    private var cancelOutside: Boolean = false
    private var content: String? = null
    private var startListener: (() -> Unit)? = null
    private var startText: String? = null
    private var time: Long = 0

    companion object {
        private const val TAG = "DecisionDialog"
    }

    fun withCancelOnBack(cancel: Boolean): RewardTipsAdDialog {
        this.canCancel = cancel
        return this
    }

    fun withCancelOutside(cancelOutside: Boolean): RewardTipsAdDialog {
        this.cancelOutside = cancelOutside
        return this
    }

    fun withContent(content: String): RewardTipsAdDialog {
        this.content = content
        return this
    }

    fun withTime(timeCon: Long): RewardTipsAdDialog {
        this.time = timeCon
        return this
    }

    fun withStartText(txt: String): RewardTipsAdDialog {
        this.startText = txt
        return this
    }

    fun withStartListener(action: () -> Unit): RewardTipsAdDialog {
        this.startListener = action
        return this
    }

    /**
     * Uses dismissAllowingStateLoss, so a dismiss after the host has saved its state does not
     * throw. Any other exception is printed and then ignored.
     */
    override fun dismiss() {
        try {
            dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.layout_reward_ad_dialog, container, false)
        initView(view)
        return view
    }

    private fun initView(view: View) {
        val tvRewardAmount: TextView = view.findViewById(R.id.tv_reward_amount)
        val tvCountdown: TextView = view.findViewById(R.id.tv_countdown)
        // The string argument is the constant 5, not a value from any of the configured fields.
        tvCountdown.text = context?.getString(
            R.string.coins_earned_for_daily_watching,
            5.toString()
        )
        val tvStartLabel: TextView = view.findViewById(R.id.tv_watch_again)
        val watchLayout: ConstraintLayout = view.findViewById(R.id.layout_watch_again)
        val ivDismiss: ImageView = view.findViewById(R.id.iv_dismiss_reward)
        // A null or empty content shows "+0"; otherwise the text is "+" followed by whatever
        // TextFormatUtils.format returns for content.
        if (!TextUtils.isEmpty(content)){
            tvRewardAmount.text = "+${TextFormatUtils.format(content.toString())}"
        }else{
            tvRewardAmount.text = "+0"
        }
        // With no start text, the string resource gets "0" as its argument.
        if (!TextUtils.isEmpty(startText)){
            tvStartLabel.text = context?.getString(R.string.coins_subscribing_episode, startText)
        }else{
            tvStartLabel.text = context?.getString(R.string.coins_subscribing_episode, 0.toString())
        }
        // The dialog is dismissed first, then the start action runs; with no listener set, the
        // click only closes the dialog.
        watchLayout.setOnClickListener {
            dismiss()
            startListener?.invoke()
        }
        ivDismiss.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Done in onStart because the dialog and its window exist by then; setWindow returns early if
     * there is no dialog.
     */
    override fun onStart() {
        super.onStart()
        setWindow()
    }

    private fun setWindow() {
        val dialog = dialog ?: return
        // The width is the full screen width (the factor 1.0 leaves it unchanged), truncated to an
        // Int; the height wraps the content.
        val width = DeviceUtils.getScreenWidth() * 1.0f
        val widthStr = width.toInt()
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            params.width = widthStr
            window.attributes = params
            window.setGravity(Gravity.CENTER)

            // 移除默认背景
            window.setBackgroundDrawableResource(android.R.color.transparent)
        }

        // The cancel flags are applied here, so with* calls made before show take effect when the
        // dialog starts.
        dialog.setCancelable(canCancel)
        dialog.setCanceledOnTouchOutside(cancelOutside)
    }

    fun show(manager: FragmentManager) {
        val tempAct = activity
        // activity is null until the fragment is attached, so this check only matters when an
        // instance that was shown before is shown again.
        if (tempAct != null && (tempAct.isFinishing || tempAct.isDestroyed)) {
            return
        }
        if (manager.isDestroyed) {
            return
        }
        try {
            // Removes this instance in its own transaction before show adds it again under TAG; an
            // exception from either step is printed, not thrown.
            manager.beginTransaction().remove(this).commit()
            super.show(manager, TAG)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
