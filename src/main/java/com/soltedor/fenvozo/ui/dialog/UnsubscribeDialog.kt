/*
 * Shows a bottom dialog confirming an unsubscribe, with a title, a name and an optional episode
 * number. Both newInstance overloads end in the same argument bundle, and initView reads it into
 * fields, fills the texts and wires the confirm button. Two separate listeners are kept: one
 * receives the ids on confirm, and the other is told which series left the list. Both run before
 * the dialog dismisses.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogUnsubscribeBinding

class UnsubscribeDialog : BaseDialog<DialogUnsubscribeBinding>() {

    private var title: String = ""
    private var name: String = ""
    private var seriesId: Int = 0
    private var sectionId: Int = 0
    private var seriesNo: Int = 0
    private var unsubscribeListener: UnsubscribeListener? = null

    companion object {
        /** The order the old watching tab passes: ids first, then the title and the name. */
        fun newInstance(seriesId: Int, sectionId: Int, seriesNo: Int, title: String, name: String?): UnsubscribeDialog =
            newInstance(title, name ?: "", seriesId, sectionId, seriesNo)

        private const val KEY_TITLE = "title"
        private const val KEY_NAME = "name"
        private const val KEY_SERIES_ID = "seriesId"
        private const val KEY_SECTION_ID = "sectionId"
        private const val KEY_SERIES_NO = "seriesNo"

        /**
         * A seriesNo of 0, the default, means no episode number is shown.
         */
        fun newInstance(title: String, name: String, seriesId: Int, sectionId: Int, seriesNo: Int = 0): UnsubscribeDialog {
            return UnsubscribeDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, title)
                    putString(KEY_NAME, name)
                    putInt(KEY_SERIES_ID, seriesId)
                    putInt(KEY_SECTION_ID, sectionId)
                    putInt(KEY_SERIES_NO, seriesNo)
                }
            }
        }
    }

    override fun initViewBinding(): DialogUnsubscribeBinding {
        return DialogUnsubscribeBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        arguments?.let {
            // Missing keys give empty strings and zero ids, so the dialog still opens with blank
            // texts.
            title = it.getString(KEY_TITLE, "")
            name = it.getString(KEY_NAME, "")
            seriesId = it.getInt(KEY_SERIES_ID)
            sectionId = it.getInt(KEY_SECTION_ID)
            seriesNo = it.getInt(KEY_SERIES_NO)
        }

        mViewBinding?.apply {
            tvTitle.text = title
            // With name "Show" and seriesNo 3, the name is followed by the episode string
            // formatted with "3"; with seriesNo 0 the name stands alone.
            tvName.text = if (seriesNo != 0) "$name ${getString(R.string.common_episode_formator, seriesNo.toString())}" else name

            tvConfirmUnsubscribe.setOnClickListener {
                // Runs in order: the id listener, then the refresh listener with false meaning
                // only this series, then dismissal.
                unsubscribeListener?.onUnsubscribe(seriesId, sectionId)
                refreshListener?.refreshUnsubscribe(false, seriesId)
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * The overload with the other setListener; the argument's type picks which field is set, and
     * each field can be set on its own.
     */
    fun setListener(listener: UnsubscribeListener) {
        unsubscribeListener = listener
    }

    interface UnsubscribeListener {
        fun onUnsubscribe(seriesId: Int, sectionId: Int)
    }

    /** The listener the old watching tab sets (UnsubscribeCallback): the confirmed ids. */
    interface OnUnsubscribeListener : UnsubscribeListener

    /**
     * Kept apart from unsubscribeListener, and the confirm click calls both when they are set.
     */
    private var refreshListener: UnsubscribeDialogListener? = null

    /** Told after a confirm which series left the list (isAllUnsubscribe: the whole list). */
    fun setListener(listener: UnsubscribeDialogListener) {
        refreshListener = listener
    }

    interface UnsubscribeDialogListener {
        fun refreshUnsubscribe(isAllUnsubscribe: Boolean, unsubscribeId: Int)
    }
}
