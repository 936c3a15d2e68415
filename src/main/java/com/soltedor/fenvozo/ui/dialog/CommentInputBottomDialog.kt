/*
 * Bottom sheet for typing a comment or a reply; it opens the soft keyboard after a delay and hands
 * trimmed text to ClickListener.onSend. newInstance passes either draft text to prefill the field
 * or, with isReply, a name to show in the hint. A TextWatcher copies the field into mContent and
 * shows the send icon only when the trimmed text is non-empty. When the view is destroyed, the
 * text left in mContent is posted as a SetCommentContentEvent so the caller can keep an unsent
 * draft.
 */
package com.soltedor.fenvozo.ui.dialog

import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogCommentInputBtBinding
import com.soltedor.fenvozo.event.SetCommentContentEvent
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.AppUtil

class CommentInputBottomDialog() : BaseDialog<DialogCommentInputBtBinding>() {
    private var mClickListener: ClickListener? = null

    private var mContent: String = ""

    override fun initViewBinding(): DialogCommentInputBtBinding {
        return DialogCommentInputBtBinding.inflate(layoutInflater)
    }

    private fun hideKb() {
        // When AppUtil.isHonorDevice() is true, keyboard hiding is skipped; showKb skips showing
        // the same way.
        if (AppUtil.isHonorDevice()) return
        mViewBinding?.run {
            etComment.clearFocus()
            try {
                (context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                    hideSoftInputFromWindow(
                        etComment.windowToken,
                        0,
                    )
                }
            } catch (e1: Resources.NotFoundException) {
                e1.printStackTrace()
            } catch (e2: Exception) {

            }
        }
    }

    private fun showKb() {
        if (AppUtil.isHonorDevice()) return
        mViewBinding?.run {
            // Focus, cursor and keyboard request run 500 ms later, and the activity and isAdded
            // checks stop the request if the dialog has gone away by then.
            etComment.postDelayed({
                etComment.run {
                    requestFocus()
                    // mContent is read when the delayed block runs, after initView has set it, so
                    // a prefilled draft puts the cursor at its end.
                    setSelection(mContent.length)
                    try {
                        val activity = this@CommentInputBottomDialog.activity
                        if (null != activity && !activity.isFinishing && isAdded) {
                            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).run {
                                showSoftInput(
                                    etComment,
                                    InputMethodManager.SHOW_IMPLICIT,
                                )
                            }
                        }
                    } catch (e1: Resources.NotFoundException) {
                        e1.printStackTrace()
                    } catch (e2: Exception) {

                    }
                }
            }, 500)
        }
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        showKb()
        arguments?.let {
            // A null string keeps the current value, which is empty on first creation.
            mContent = it.getString(INPUT_CONTENT) ?: mContent
            val isReply = it.getBoolean(INPUT_CONTENT_REPLY, false)
            // For a reply the argument is a name used only in the hint, so mContent is reset and
            // the field starts empty.
            if (isReply) {
                mViewBinding?.run {
                    etComment.hint = getStringContent(R.string.reply_user, mContent)
                }
                mContent = ""
            } else if (mContent.isNotEmpty()) {
                mViewBinding?.run {
                    etComment.setText(mContent)
                }
                // The icon is shown directly because setText runs before the TextWatcher is added,
                // so afterTextChanged does not fire for the prefill.
                mViewBinding?.ivSend?.visibility = View.VISIBLE
            }
        }
        mViewBinding?.run {
            vBg.setOnClickListener {
                //Tap the background to close the dialog
                dismissAllowingStateLoss()
            }
            ivSend.setOnClickListener {
                //Click Send
                if (mContent.isNotEmpty()) {
                    // Clearing mContent before dismissing makes the draft event from onDestroyView
                    // carry an empty string after a send.
                    mClickListener?.onSend(mContent.trim())
                    mContent = ""
                    dismissAllowingStateLoss()
                }
            }

            etComment.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int,
                ) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    mContent = s.toString()
                }

                override fun afterTextChanged(s: Editable?) {
                    mViewBinding?.ivSend?.visibility =
                        if (mContent.trim().isNotEmpty()) View.VISIBLE else View.GONE
                }
            })
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs on every view teardown, including background taps and pauses that end in dismissal,
        // so unsent text always reaches the event.
        EventUtil.sendSetCommentContentEvent(SetCommentContentEvent(mContent))
    }

    override fun onPause() {
        super.onPause()
        // Hides the keyboard whenever the dialog pauses, including while it is being dismissed.
        hideKb()
    }

    interface ClickListener {
        fun onSend(content: String)
    }

    fun setListener(listener: ClickListener) {
        this.mClickListener = listener
    }

    companion object {
        private const val INPUT_CONTENT = "INPUT_CONTENT"
        private const val INPUT_CONTENT_REPLY = "INPUT_CONTENT_REPLY"

        fun newInstance(content: String, isReply: Boolean = false) =
            CommentInputBottomDialog().apply {
                arguments = Bundle().apply {
                    putString(INPUT_CONTENT, content)
                    putBoolean(INPUT_CONTENT_REPLY, isReply)
                }
            }

    }
}
