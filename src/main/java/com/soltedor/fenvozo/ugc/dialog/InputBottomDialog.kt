/*
 * Bottom sheet holding one text field, prefilled with the given content. Its title, line mode and
 * length limit depend on an integer type from newInstance. A text watcher keeps mContent in step
 * with the field and restyles the confirm button. Confirm validates by type, hands the trimmed
 * text to the ClickListener and dismisses. The soft keyboard is raised after a delay in initView
 * and lowered in onPause, and the listener registered through setListener is cleared in
 * onDestroyView.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.base.ext.getDp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogInputBtBinding
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.VerificationUtil

class InputBottomDialog: BaseDialog<DialogInputBtBinding>() {
    companion object{
        private const val INPUT_TYPE = "INPUT_TYPE"
        private const val INPUT_CONTENT = "INPUT_CONTENT"
        fun newInstance(type: Int, content: String): InputBottomDialog {
            val dialog = InputBottomDialog()
            val bundle = Bundle()
            bundle.putInt(INPUT_TYPE, type)
            bundle.putString(INPUT_CONTENT, content)
            dialog.arguments = bundle
            return dialog
        }
    }
    /**
     * Mirror of the field's text, refreshed on every change. showKb uses its length for the caret,
     * and the confirm handler reads it instead of the EditText.
     */
    private var mContent = ""
    private var mType = 0
    private var mClickListener:ClickListener? = null
    override fun initViewBinding(): DialogInputBtBinding {
        return DialogInputBtBinding.inflate(layoutInflater)
    }

    /**
     * Type 3 skips restyling, so its confirm button keeps the layout's look. Other types switch to
     * the filled background and white text once the field holds at least one character, and switch
     * back when it empties.
     */
    private fun checkInputContent() = mViewBinding?.apply {
        if(mType != 3){
            context?.let {
                tvConfirm.background = ContextCompat.getDrawable(it,if(isConfirm()) R.drawable.shape_r90_100_fb3867 else R.drawable.shape_r90_020_white)
                tvConfirm.setTextColor(ContextCompat.getColor(it, if(isConfirm()) R.color.white else R.color.C_100707070))
            }
        }
    }

    private fun hideKb() {
        if (AppUtil.isHonorDevice())return
        mViewBinding?.apply {
            etInput.clearFocus()
            try {
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                    .hideSoftInputFromWindow(etInput.windowToken, 0)
            }catch (e: Resources.NotFoundException){
                e.printStackTrace()
            }catch (e: Exception){
            }
        }
    }

    private fun isConfirm(): Boolean{
        // Any character counts, spaces included, so a field holding only whitespace still gets the
        // filled confirm style.
        return (mViewBinding?.etInput?.text?.toString() ?: "").isNotEmpty()
    }

    private fun showKb() {
        if (AppUtil.isHonorDevice())return
        mViewBinding?.apply {
            // The 500 ms delay runs after initView has set mContent and the text, so setSelection
            // puts the caret at the end of the prefilled value. The isFinishing and isAdded checks
            // skip showing the keyboard if the dialog or activity is gone when the block runs.
            etInput.postDelayed({
                etInput.requestFocus()
                etInput.setSelection(mContent.length)

                try {
                    if(activity?.isFinishing == false && isAdded){
                        (activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                            .showSoftInput(etInput, InputMethodManager.SHOW_IMPLICIT)
                    }
                }catch (e: Resources.NotFoundException){
                    e.printStackTrace()
                }catch (e: Exception){
                }
            }, 500)
        }
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        showKb()
        // Missing arguments fall back to type 0 and empty content. Any type other than 1, 3, 4 or
        // 5 matches no branch below and keeps the layout defaults.
        mType = arguments?.getInt(INPUT_TYPE) ?: 0
        mContent = arguments?.getString(INPUT_CONTENT) ?: ""
        mViewBinding?.apply {
            etInput.setText(mContent)
            checkInputContent()
            when(mType){
                1 -> {
                    tvInputTitle.text = getString(R.string.account_name)
                    etInput.maxLines = 1
                    etInput.isSingleLine = true
                }
                4 -> {
                    tvInputTitle.text = getString(R.string.email)
                    etInput.maxLines = 1
                    etInput.isSingleLine = true
                }
                5 -> {
                    tvInputTitle.text = getString(R.string.phone_number)
                    etInput.maxLines = 1
                    etInput.isSingleLine = true
                }
                3 -> {
                    tvInputTitle.text = getString(R.string.description)
                    tvInputNum.visibility = View.VISIBLE
                    etInput.layoutParams.height = getDp(123)
                    // The 800-character cap matches the counter text built in onTextChanged, e.g.
                    // 12 typed characters show 12/800.
                    etInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(800))
                }
            }

            tvConfirm.setOnClickListener{
                // Type 3 sends even empty input, after trimming. Other types send only non-empty
                // text, and type 4 must also pass the email check. If it fails, a toast shows and
                // the dialog stays open.
                if(mType == 3){
                    mClickListener?.onSend(mContent.trim())
                }else{
                    if(mContent.isNotEmpty()){
                        if(mType == 4 && !VerificationUtil().isEmail(mContent)){
                            ToastUtils.showByCustomView(getString(R.string.mine_feedback_alert_email_wrong_format_title), false)
                            return@setOnClickListener
                        }
                        mClickListener?.onSend(mContent.trim())
                    }
                }
                // Also reached when non-description input is empty, which closes the dialog with
                // no callback.
                mContent = ""
                dismissAllowingStateLoss()
            }
            etInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mContent = s.toString()
                    // The counter updates for every type but is only made visible for type 3.
                    tvInputNum.text = "${mContent.length}/800"
                }

                override fun afterTextChanged(s: Editable?) {
                    checkInputContent()
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mClickListener = null
    }

    /**
     * Lowers the keyboard raised in showKb whenever the fragment pauses.
     */
    override fun onPause() {
        super.onPause()
        hideKb()
    }

    interface ClickListener{
        fun onSend(content:String)
    }
    fun setListener(listener: ClickListener){
        this.mClickListener = listener
    }
}
