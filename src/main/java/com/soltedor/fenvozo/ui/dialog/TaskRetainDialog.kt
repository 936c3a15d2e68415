/*
 * Shows a dialog whose background image follows the app language, with a close button and a claim
 * button. initView first sets the background through initData and then wires the buttons through
 * initListener. Each button calls its listener method and then dismisses. Back presses and outside
 * touches are turned off, so the two buttons are how the user leaves it.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import androidx.core.content.ContextCompat
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.util.LanguageUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogTaskRetainBinding

class TaskRetainDialog : BaseDialog<DialogTaskRetainBinding>() {

    companion object {
        fun newInstance(): TaskRetainDialog {
            return TaskRetainDialog().apply {
                arguments = Bundle()
            }
        }
    }

    private var taskRetainListener: TaskRetainListener? = null

    override fun initViewBinding(): DialogTaskRetainBinding {
        return DialogTaskRetainBinding.inflate(layoutInflater)
    }

    /**
     * Each listed language code picks its own background, and any other code falls back to the
     * English image.
     */
    private fun getTaskBg(): Int {
        return when (LanguageUtil.getAppLanguage()) {
            "tc" -> R.mipmap.ic_task_retain_bg_tc
            "sc" -> R.mipmap.ic_task_retain_bg_sc
            "ja" -> R.mipmap.ic_task_retain_bg_ja
            "ko" -> R.mipmap.ic_task_retain_bg_ko
            "th" -> R.mipmap.ic_task_retain_bg_th
            "pt" -> R.mipmap.ic_task_retain_bg_pt
            "es" -> R.mipmap.ic_task_retain_bg_es
            "de" -> R.mipmap.ic_task_retain_bg_de
            "fr" -> R.mipmap.ic_task_retain_bg_fr
            "tr" -> R.mipmap.ic_task_retain_bg_tr
            "it" -> R.mipmap.ic_task_retain_bg_it
            "ar" -> R.mipmap.ic_task_retain_bg_ar
            "vi" -> R.mipmap.ic_task_retain_bg_vi
            "id" -> R.mipmap.ic_task_retain_bg_id
            else -> R.mipmap.ic_task_retain_bg_en
        }
    }

    private fun initData() {
        try {
            // Returns early unless the fragment is attached and staying, so requireContext below
            // has a context to return.
            if (context == null || !isAdded || isDetached || isRemoving) return

            val context = requireContext()
            mViewBinding?.apply {
                // Uses the local context read just above, which shadows the fragment property of
                // the same name.
                clRetain.background = ContextCompat.getDrawable(context, getTaskBg())
            }
        } catch (e: Exception) { }
    }

    private fun initListener() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                // The listener is called before dismissal, so it runs while the dialog is still
                // attached.
                taskRetainListener?.onCloseClick()
                dismissAllowingStateLoss()
            }

            tvClaim.setOnClickListener {
                taskRetainListener?.onGo2TaskClick()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        // Forces both back-press and outside-touch cancel off, whatever the caller asked for.
        super.initCancelable(false, false)
    }

    override fun initView() {
        initData()
        initListener()
    }

    /**
     * With no listener set, both buttons still dismiss the dialog.
     */
    fun setListener(listener: TaskRetainListener) {
        taskRetainListener = listener
    }

    interface TaskRetainListener {
        fun onCloseClick()
        fun onTryLaterClick()
        fun onGo2TaskClick()
    }
}
