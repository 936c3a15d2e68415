/*
 * Shows a full-screen, end-aligned, undimmed list of playback definitions and reports which one
 * the user picks. newInstance stores a PlayInfo JSON string in the arguments, and initView parses
 * it and feeds its Progressive list to DefinitionChoiceAdapter. Tapping viewEmpty only closes the
 * dialog, while tapping a row moves the selection mark to that row, passes its title and URL to
 * onChoice, then closes. Both exits call onDialogDismiss before dismissing, and the listener must
 * be set through setChoiceListener before then for any callback to fire.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogDefinitionListBinding
import com.soltedor.fenvozo.ui.player.adapter.DefinitionChoiceAdapter
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.Progressive
import com.google.gson.Gson

//Definition
class ChoiceDefinitionDialog : BaseDialog<DialogDefinitionListBinding>() {

    private var listener: ChoiceListener? = null

    private var adapter: DefinitionChoiceAdapter = DefinitionChoiceAdapter()

    /**
     * Keeps an empty PlayInfo unless the argument string is non-empty, so a missing or empty
     * string gives an empty list.
     */
    var playInfo: PlayInfo = PlayInfo()

    private var dataStr: String? = null

    override fun initViewBinding(): DialogDefinitionListBinding {
        return DialogDefinitionListBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.END)
    }

    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0f)
    }

    override fun initView() {
        arguments?.let {
            dataStr = it.getString(KEY_DATA_STR)
            if (!dataStr.isNullOrEmpty()) {
                playInfo = Gson().fromJson(dataStr, PlayInfo::class.java)
            }

            mViewBinding?.rcvDataList?.adapter = adapter
            //Close
            mViewBinding?.viewEmpty?.setOnClickListener {
                listener?.onDialogDismiss()
                dismissAllowingStateLoss()
            }

            adapter.submitList(playInfo.progressive)
            // Clears isSelect on each row that has it and rebinds that row, then marks the tapped
            // row, so after a tap only the tapped row is marked.
            adapter.setOnItemClickListener { adapter, view, i ->
                adapter.items.forEachIndexed { index, any ->
                    if ((any as Progressive).isSelect) {
                        (adapter.getItem(index) as Progressive).isSelect = false
                        adapter.notifyItemChanged(index)
                    }
                }

                (adapter.getItem(i) as Progressive).isSelect = true
                adapter.notifyItemChanged(i)
                // A null title or video_url reaches the listener as an empty string.
                listener?.onChoice(
                    (adapter.getItem(i) as Progressive).title ?: "",
                    (adapter.getItem(i) as Progressive).video_url ?: ""
                )

                listener?.onDialogDismiss()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initWindowParams(width: Int, height: Int) {
        super.initWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    interface ChoiceListener {
        fun onChoice(title: String, videoUrl: String)
        fun onDialogDismiss()
    }

    fun setChoiceListener(listener: ChoiceListener) {
        this.listener = listener
    }

    companion object {

        private const val KEY_DATA_STR = "key_data_str"

        fun newInstance(dataStr: String) =
            ChoiceDefinitionDialog().apply {
                // The full-screen style is set before arguments so the dialog is styled when
                // created; initWindowParams also forces both dimensions to MATCH_PARENT.
                setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
                arguments = Bundle().apply {
                    putString(KEY_DATA_STR, dataStr)
                }
            }
    }
}
