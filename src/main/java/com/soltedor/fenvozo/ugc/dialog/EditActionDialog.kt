/*
 * Shows a bottom action sheet for one content item. Flags packed by newInstance decide which edit
 * and listing rows appear. initView reads the flags back, sets row visibility and the listing
 * label, and wires each tap to the OnActionListener before dismissing. The listener comes from
 * setListener and is cleared in onDestroyView, so taps after that reach nobody.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogEditActionBinding

class EditActionDialog: BaseDialog<DialogEditActionBinding>() {

    companion object{
        /**
         * Stores the flags under the same keys initView reads. The defaults give type 0 with every
         * flag false, which hides both the edit row and the listing row.
         */
        fun newInstance(type: Int = 0, isAudit: Boolean = false, isPublish: Boolean = false, isEdite: Boolean = false): EditActionDialog {
            val dialog = EditActionDialog()
            var bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putBoolean("isAudit", isAudit)
            bundle.putBoolean("isPublish", isPublish)
            bundle.putBoolean("isEdite", isEdite)
            dialog.arguments = bundle
            return dialog
        }
    }

    private var mOnActionListener:OnActionListener? = null
    override fun initViewBinding(): DialogEditActionBinding {
        return DialogEditActionBinding.inflate(layoutInflater)
    }

    /**
     * Ignores the requested gravity and hands Gravity.BOTTOM to the base implementation.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        mViewBinding?.apply {
            // With no arguments Bundle, type is null rather than 0, so every conditional row stays
            // hidden. The Boolean flags collapse a null to false through == true.
            var type = arguments?.getInt("type")
            var isAudit = arguments?.getBoolean("isAudit")==true
            var isPublish = arguments?.getBoolean("isPublish")==true
            var isEdite = arguments?.getBoolean("isEdite")==true

            // Edit and publish actions are only offered for type 0
            ivEdit.visibility = if(type != 0 || !(isPublish || isEdite)) View.GONE else View.VISIBLE
            tvEdit.visibility = if(type != 0 || !(isPublish || isEdite)) View.GONE else View.VISIBLE
            ivListed.visibility = if(type != 0 || !isAudit ) View.GONE else View.VISIBLE
            tvListed.visibility = if(type != 0 || !isAudit) View.GONE else View.VISIBLE
            // The label offers the opposite of the current state: isPublish true shows the
            // unpublished text. The click handler below branches on the same flag.
            tvListed.setText(getString(if(isPublish) R.string.unpublished else R.string.published))

            ivClose.setOnClickListener{
                dismissAllowingStateLoss()
            }

            tvEdit.setOnClickListener{
                mOnActionListener?.onEdit()
                dismissAllowingStateLoss()
            }
            tvListed.setOnClickListener{
                if(isPublish){
                    mOnActionListener?.onUnPublish()
                }else{
                    mOnActionListener?.onPublish()
                }
                dismissAllowingStateLoss()
            }
            // Delete has no visibility rule here, so it keeps whatever the layout defines.
            tvDelete.setOnClickListener{
                mOnActionListener?.onDelete()
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mOnActionListener = null
    }

    interface OnActionListener{
        fun onPublish()
        fun onUnPublish()
        fun onEdit()
        fun onDelete()
    }
    fun setListener(listener: OnActionListener){
        mOnActionListener = listener
    }
}
