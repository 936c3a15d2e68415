/*
 * Lets the user pick one of four website values shown in the layout and hands the chosen text to a
 * ChoiceWebsiteListener. Back presses and outside taps cannot cancel it, and none of its handlers
 * dismiss it, so closing is left to the listener's owner.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogChoiceOfficialWebsiteBinding

class ChoiceOfficialWebsiteDialog : BaseDialog<DialogChoiceOfficialWebsiteBinding>() {

    private var listener: ChoiceWebsiteListener? = null

    /**
     * Set by the first row tap and never reset here, so only the first tap in this dialog's
     * lifetime is acted on; later taps on any row return early.
     */
    private var choicing = false

    override fun initViewBinding(): DialogChoiceOfficialWebsiteBinding {
        return DialogChoiceOfficialWebsiteBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        mViewBinding?.run {
            clRelease.setOnClickListener {
                if (choicing) return@setOnClickListener

                choicing = true
                // The value sent is whatever text the row's value view currently shows.
                listener?.onChoice(tvReleaseValue.text.toString())
            }

            clGray.setOnClickListener {
                if (choicing) return@setOnClickListener

                choicing = true
                listener?.onChoice(tvGrayValue.text.toString())
            }

            clPreRelease.setOnClickListener {
                if (choicing) return@setOnClickListener

                choicing = true
                listener?.onChoice(tvPreReleaseValue.text.toString())
            }

            clTest.setOnClickListener {
                if (choicing) return@setOnClickListener

                choicing = true
                listener?.onChoice(tvTestValue.text.toString())
            }
        }
    }

    interface ChoiceWebsiteListener {
        fun onChoice(newWebSite: String)
    }

    fun setListener(listener: ChoiceWebsiteListener) {
        this.listener = listener
    }
}
