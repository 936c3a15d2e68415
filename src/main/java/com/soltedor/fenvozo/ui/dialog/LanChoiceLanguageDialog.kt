/*
 * Shows a list of subtitle languages in an undimmed dialog aligned to the end edge. newInstance
 * stores a JSON string of Subtitle items in the arguments. initView parses that string with Gson
 * through SubtitleListToken, submits the list to the adapter and wires two exits. Picking an item
 * calls onChoice with the item's lang and subtitle_url, then onDialogDismiss, then dismisses. A
 * tap on viewEmpty calls only onDialogDismiss and dismisses.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogLanguageListLanBinding
import com.soltedor.fenvozo.ui.player.adapter.LanLanguageChoiceAdapter
import com.soltedor.network.entity.Subtitle
import com.google.gson.Gson

class LanChoiceLanguageDialog : BaseDialog<DialogLanguageListLanBinding>() {

    companion object {

        private const val KEY_DATA_STR = "key_data_str"

        /**
         * dataStr must be a JSON array of Subtitle.
         */
        fun newInstance(dataStr: String): LanChoiceLanguageDialog {
            val dialog = LanChoiceLanguageDialog()
            dialog.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            val args = Bundle()
            args.putString(KEY_DATA_STR, dataStr)
            dialog.arguments = args
            return dialog
        }
    }

    private var listener: ChoiceListener? = null
    private val adapter = LanLanguageChoiceAdapter()

    override fun initViewBinding(): DialogLanguageListLanBinding {
        return DialogLanguageListLanBinding.inflate(layoutInflater)
    }

    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0.0f)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.END)
    }

    override fun initView() {
        arguments?.let { bundle ->
            val _data = bundle.getString(KEY_DATA_STR)
            // A null or "" string gives an empty list, "[]" also parses to an empty list, and
            // malformed JSON makes Gson throw.
            val data = if (_data.isNullOrEmpty()) {
                mutableListOf()
            } else {
                Gson().fromJson<MutableList<Subtitle>>(_data, SubtitleListToken().type)
            }
            mViewBinding?.apply {
                rcvDataList.adapter = adapter
                // Closes without making a choice.
                viewEmpty.setOnClickListener {
                    listener?.onDialogDismiss()
                    dismissAllowingStateLoss()
                }
            }

            adapter.submitList(data)
            adapter.setOnItemClickListener { adapter, view, position ->
                listener?.onChoice(adapter.getItem(position)?.lang ?: "", adapter.getItem(position)?.subtitle_url ?: "")
                listener?.onDialogDismiss()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun initWindowParams(width: Int, height: Int) {
        super.initWindowParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )
    }

    fun setChoiceListener(listener: ChoiceListener) {
        this.listener = listener
    }

    interface ChoiceListener {
        fun onChoice(lang: String, videoUrl: String)
        fun onDialogDismiss()
    }
}
