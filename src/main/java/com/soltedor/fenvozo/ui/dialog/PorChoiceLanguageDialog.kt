/*
 * Shows a bottom sheet of subtitle languages decoded from a JSON string passed through
 * newInstance, and reports the tapped entry to an optional ChoiceListener. initView reads the
 * string from the arguments bundle, parses it into Subtitle objects and hands them to the adapter.
 * Each item tap then calls onChoice, then onDialogDismiss, then dismisses.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogLanguageListPorBinding
import com.soltedor.fenvozo.ui.player.adapter.PorLanguageChoiceAdapter
import com.soltedor.network.entity.Subtitle
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class PorChoiceLanguageDialog : BaseDialog<DialogLanguageListPorBinding>() {

    private var listener: ChoiceListener? = null
    private var adapter: PorLanguageChoiceAdapter = PorLanguageChoiceAdapter()

    override fun initViewBinding(): DialogLanguageListPorBinding {
        return DialogLanguageListPorBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        arguments?.apply {
            val dataListStr = getString(KEY_DATA_STR)
            // A null or empty argument becomes an empty list without being passed to Gson.
            val subtitleList: List<Subtitle> = if (dataListStr.isNullOrEmpty()) {
                mutableListOf()
            } else {
                Gson().fromJson(dataListStr, object : TypeToken<List<Subtitle>>() {}.type)
            }
            mViewBinding?.rcvDataList?.adapter = adapter
            adapter.submitList(subtitleList)
            // The lambda's adapter parameter shadows the field and is the one asked for the item.
            adapter.setOnItemClickListener { adapter, view, position ->
                listener?.let {
                    // Nulls become empty strings, so an entry with no lang yields onChoice("",
                    // url), and the second argument always carries subtitle_url.
                    val data = adapter.getItem(position) as Subtitle
                    it.onChoice(data.lang ?: "", data.subtitle_url ?: "")
                }
                listener?.onDialogDismiss()
                dismissAllowingStateLoss()
            }
        }
    }

    fun setChoiceListener(listener: ChoiceListener) {
        this.listener = listener
    }

    companion object {

        private const val KEY_DATA_STR = "key_data_str"
        fun newInstance(dataStr: String): PorChoiceLanguageDialog {
            return PorChoiceLanguageDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_DATA_STR, dataStr)
                }
            }
        }
    }

    interface ChoiceListener {
        fun onChoice(lang: String, videoUrl: String)

        fun onDialogDismiss()
    }
}
