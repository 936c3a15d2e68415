/*
 * Bottom sheet showing details passed through newInstance. Three key/value rows appear only while
 * a change is pending, followed by a formatted date, a fixed notice built from two strings, and
 * text in the info area. Tapping the info area copies that text to the clipboard and shows a
 * toast, or does nothing when the text is empty.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogMcnInfoBinding
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.ToastUtils

class MCNInfoDialog: BaseDialog<DialogMcnInfoBinding>() {
    companion object{
        /**
         * value3 is multiplied by 1000 before formatting, e.g. 1700000000 becomes 1700000000000.
         * Only a hasPendingChange of exactly 1 counts as pending.
         */
        fun newInstance(value1: String?, value2: String?, value3: Long, value4: String?, hasPendingChange: Int): MCNInfoDialog {
            val dialog = MCNInfoDialog()
            val bundle = Bundle()
            bundle.putString("value1", value1)
            bundle.putString("value2", value2)
            bundle.putLong("value3", value3)
            bundle.putString("value4", value4)
            bundle.putInt("hasPendingChange", hasPendingChange)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var mUrl = ""
    override fun initViewBinding(): DialogMcnInfoBinding {
        return DialogMcnInfoBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        mViewBinding?.apply {
            ivClose.setOnClickListener{
                dismissAllowingStateLoss()
            }
            arguments?.let {
                val hasPendingChange = it.getInt("hasPendingChange")
                // Any other value, including the 0 returned for a missing key, hides the first
                // three rows. Their texts are still filled in below.
                val isPending = hasPendingChange==1

                tvKey1.visibility = if(isPending) View.VISIBLE else View.GONE
                tvValue1.visibility = if(isPending) View.VISIBLE else View.GONE
                tvKey2.visibility = if(isPending) View.VISIBLE else View.GONE
                tvValue2.visibility = if(isPending) View.VISIBLE else View.GONE
                tvKey3.visibility = if(isPending) View.VISIBLE else View.GONE
                tvValue3.visibility = if(isPending) View.VISIBLE else View.GONE

                tvValue1.text = it.getString("value1")
                tvValue2.text = it.getString("value2")
                // value3 is in seconds
                tvValue3.text = DateUtil.formatDate(it.getLong("value3")*1000, "yyyy-MM-dd")
                tvValue4.text = getStringContent(R.string.mcn_account_joined) + getStringContent(R.string.mcn_contact_notice)
                // A null value4 becomes an empty string, which the click handler treats as nothing
                // to copy.
                mUrl =(it.getString("value4")?:"")
                tvInfo.text = mUrl
            }
            infoArea.setOnClickListener{
                if(mUrl.isEmpty())return@setOnClickListener
                context?.let {
                    ClipboardUtil.setInfo2Clipboard(it, mUrl)
                }
                ToastUtils.show(getStringContent(R.string.copy_success))
            }
        }
    }
}
