/*
 * Bottom-anchored dialog that offers a choice between creating a product and creating a
 * collection. The host registers an OnCreateActionListener after newInstance. Each option calls
 * the matching listener method and then dismisses the dialog, while the close icon only dismisses.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogAuthorCreateActionBinding

class AuthorCreateActionDialog : BaseDialog<DialogAuthorCreateActionBinding>() {

    /**
     * Cleared in onDestroy. While it is null, the option buttons still dismiss the dialog but
     * report nothing.
     */
    private var mOnCreateActionListener: OnCreateActionListener? = null

    override fun initViewBinding(): DialogAuthorCreateActionBinding {
        return DialogAuthorCreateActionBinding.inflate(layoutInflater)
    }

    /**
     * The passed gravity is ignored, so the dialog is always pinned to the bottom.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        val binding = mViewBinding ?: return

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvCreateProduct.setOnClickListener {
            mOnCreateActionListener?.onCreateProduct()
            dismissAllowingStateLoss()
        }

        binding.tvCreateCollection.setOnClickListener {
            mOnCreateActionListener?.onCreateCollection()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mOnCreateActionListener = null
    }

    fun setOnCreateActionListener(onCreateActionListener: OnCreateActionListener?) {
        mOnCreateActionListener = onCreateActionListener
    }

    /**
     * Both methods are called from click handlers on the main thread, before the dialog is
     * dismissed.
     */
    interface OnCreateActionListener {
        fun onCreateProduct()
        fun onCreateCollection()
    }

    companion object {
        fun newInstance(): AuthorCreateActionDialog {
            val args = Bundle()
            val fragment = AuthorCreateActionDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
