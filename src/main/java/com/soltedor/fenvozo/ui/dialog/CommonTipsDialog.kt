/*
 * Shows a one-button tips dialog whose title, content and button text travel through the fragment
 * arguments. newInstance stores them, and initView reads them back, turning missing values into
 * empty strings. initData then binds them and wires the confirm button. The optional listener
 * hears onShow while the views are bound and onConfirm when the button is tapped.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.clickNoRepeat
import com.soltedor.fenvozo.databinding.DialogCommonTipsBinding

class CommonTipsDialog : BaseDialog<DialogCommonTipsBinding>() {
    companion object {
        private const val KEY_TITLE = "key_title"
        private const val KEY_CONTENT = "key_content"
        private const val KEY_BTN = "key_btn"

        /**
         * An empty btn leaves the button with the text the layout already gives it.
         */
        fun newInstance(title: String, content: String, btn: String = ""): CommonTipsDialog {
            val fragment = CommonTipsDialog()
            val args = Bundle().apply {
                putString(KEY_TITLE,title)
                putString(KEY_CONTENT,content)
                putString(KEY_BTN,btn)
            }
            fragment.arguments = args
            return fragment
        }
    }

    interface TipsClickListener{
        fun onShow()
        fun onConfirm()
    }

    private var tipsClickListener : TipsClickListener? = null
    
    override fun initViewBinding(): DialogCommonTipsBinding {
        return DialogCommonTipsBinding.inflate(layoutInflater)
    }

    private fun initData(title: String,content:String,btn:String){
        // When mViewBinding is null nothing is bound and onShow is not called.
        mViewBinding?.let {
            // The listener is read at this moment, so only one set before initView runs receives
            // onShow.
            tipsClickListener?.onShow()
            it.tvTitle.text = title
            it.tvContent.text = content
            val len = btn.length
            if(len > 0){
                it.tvConfirm.text = btn
            }

            // The listener is looked up at tap time; after onConfirm the dialog is dismissed even
            // if its state has already been saved.
            it.tvConfirm.clickNoRepeat {
                tipsClickListener?.onConfirm()
                dismissAllowingStateLoss()
            }

        }
    }

    /**
     * The requested flags are ignored: the dialog can always be cancelled, but never by a touch
     * outside it.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(true, false)
    }
    override fun initView() {
        arguments?.let {
            val title = it.getString(KEY_TITLE) ?: ""
            val content = it.getString(KEY_CONTENT) ?: ""
            val btn = it.getString(KEY_BTN) ?: ""
            initData(title,content,btn)
        }
    }

    fun setTipsClickListener(listener: TipsClickListener) {
        this.tipsClickListener = listener
    }
}
