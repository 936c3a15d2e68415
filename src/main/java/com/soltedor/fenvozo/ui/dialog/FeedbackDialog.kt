/*
 * Shows a bottom-aligned dialog where the user picks one feedback type from a JSON list and
 * submits it with the player data string. newInstance puts both strings into the arguments.
 * initView parses the list, adds an "others" entry, may preselect an item, and wires up the grid
 * and the buttons. Item taps update mFeedbackType, where 0 means nothing is selected.
 * changeSubmitState restyles the submit button from that value, and submit sends a request only
 * when it is nonzero.
 */
package com.soltedor.fenvozo.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogFeedbackBinding
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ui.player.adapter.FeedbackResultAdapter
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.FeedbackTypeEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class FeedbackDialog : BaseDialog<DialogFeedbackBinding>() {
    private var mFeedbackDataString: String? = null
    private var mDataList: MutableList<FeedbackTypeEntity>? = null
    private var mPlayerDataString: String? = null
    /**
     * Holds 0 when nothing is selected, otherwise the feedback_type of the selected item; it never
     * holds -1 because the "others" tap returns before the toggle.
     */
    private var mFeedbackType: Int = 0
    private var mListener: FeedbackClickListener? = null

    companion object {
        private const val KEY_FEEDBACK_DATA = "key_feedback_data"
        private const val KEY_PLAYER_DATA = "key_player_data"

        fun newInstance(feedbackData: String, playerData: String): FeedbackDialog {
            return FeedbackDialog().apply {
                val bundle = Bundle()
                bundle.putString(KEY_FEEDBACK_DATA, feedbackData)
                bundle.putString(KEY_PLAYER_DATA, playerData)
                arguments = bundle
            }
        }
    }

    override fun initViewBinding(): DialogFeedbackBinding {
        return DialogFeedbackBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        // Ignores the passed gravity and always anchors the dialog to the bottom.
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        arguments?.let {
            mFeedbackDataString = it.getString(KEY_FEEDBACK_DATA)
            mPlayerDataString = it.getString(KEY_PLAYER_DATA)
            // If the JSON is missing or empty, mDataList stays null, so the whole block at 66 is
            // skipped, including the close and submit click handlers.
            if (!mFeedbackDataString.isNullOrEmpty()) {
                mDataList = Gson().fromJson(
                    mFeedbackDataString,
                    object : TypeToken<MutableList<FeedbackTypeEntity>>() {}.type
                )
            }
        }
        mViewBinding?.apply {
            val animator = ryFeedback.itemAnimator
            // Turning off change animations stops the rows from cross-fading when
            // notifyDataSetChanged rebinds every one of them.
            if (animator is SimpleItemAnimator) {
                animator.supportsChangeAnimations = false
            }
            mDataList?.let { dataList ->
                dataList.add(FeedbackTypeEntity(-1, getStringContent(R.string.others)))
                // Preselects only the first item whose type is 4, if there is one, and colours the
                // submit button to match.
                val feedback = dataList.firstOrNull { it.feedback_type == 4 }
                feedback?.let {
                    it.isSelect = true
                    mFeedbackType = it.feedback_type
                    changeSubmitState()
                }
                ryFeedback.layoutManager = GridLayoutManager(context, 2)
                val feedbackAdapter = FeedbackResultAdapter()
                ryFeedback.adapter = feedbackAdapter
                feedbackAdapter.submitList(dataList)
                feedbackAdapter.setOnItemClickListener { _, _, position ->
                    val data = feedbackAdapter.getItem(position) ?: return@setOnItemClickListener
                    // The "others" entry never toggles: it notifies the listener, opens the
                    // feedback screen, and dismisses the dialog 500 ms later.
                    if (data.feedback_type == -1) {
                        context?.let {
                            mListener?.onClickOther()
                            NavigationHelper.openFeedback(it)
                            root.postDelayed({
                                dismissAllowingStateLoss()
                            }, 500)
                        }
                        return@setOnItemClickListener
                    }
                    // Tapping an unselected item of type 2 sets mFeedbackType to 2; tapping it
                    // again deselects it and resets the value to 0.
                    data.isSelect = !data.isSelect
                    mFeedbackType = if (data.isSelect) {
                        data.feedback_type
                    } else {
                        0
                    }
                    // Keeps a single selection by clearing every item with a different type; items
                    // sharing the tapped type keep their flag.
                    for (item in feedbackAdapter.items) {
                        if (item.feedback_type != data.feedback_type) {
                            item.isSelect = false
                        }
                    }
                    // A full refresh is used because the selected row and the previously selected
                    // row can both change on one tap.
                    feedbackAdapter.notifyDataSetChanged()
                    changeSubmitState()
                }
                ivClose.setOnClickListener {
                    dismissAllowingStateLoss()
                }
                tvSubmit.setOnClickListener {
                    val isSelected = this@FeedbackDialog.mFeedbackType != 0
                    val msg = if (isSelected) {
                        // The request is sent without waiting for its result, and the dialog
                        // closes and shows the success toast straight away.
                        ApiRequest.ins.submitFeedback(
                            content = mPlayerDataString ?: "",
                            contactInfo = "",
                            feedbackFrom = 4,
                            feedbackType = this@FeedbackDialog.mFeedbackType,
                            fileList = null
                        ) {
                            // no ops, success
                        }
                        dismissAllowingStateLoss()
                        getStringContent(R.string.feedback_successful_toast)
                    } else {
                        // With no selection the dialog stays open and only a prompt toast is
                        // shown; isSelected is passed to the toast as well.
                        getStringContent(R.string.select_issue_to_report)
                    }
                    ToastUtils.showByCustomView(msg, isSelected)
                }
            }
        }
    }

    /**
     * Picks one colour and background for the submit button when mFeedbackType is 0 and another
     * when it is not; it does nothing if the view or the context is gone.
     */
    private fun changeSubmitState() {
        mViewBinding?.let {
            context?.let { ctx ->
                it.tvSubmit.setTextColor(
                    ContextCompat.getColor(
                        ctx, if (mFeedbackType == 0) {
                            R.color.C_100ADADAD
                        } else {
                            R.color.white
                        }
                    )
                )
                it.tvSubmit.background = ContextCompat.getDrawable(
                    ctx, if (mFeedbackType == 0) {
                        R.drawable.shape_r90_100_5000
                    } else {
                        R.drawable.shape_r90_100_fb3867
                    }
                )
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after every dismissal, whether from the close button, from submit or from the
        // "others" delay.
        mListener?.onDialogDismiss()
    }

    fun setListener(listener: FeedbackClickListener) {
        // The listener lives only in this field, not in the arguments, so it must be set before
        // any clicks or dismissals are to be reported.
        mListener = listener
    }

    interface FeedbackClickListener {
        fun onClickOther()
        fun onDialogDismiss()
    }
}
