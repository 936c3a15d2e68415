/*
 * Bottom-anchored dialog that lets the user either create a product or add an existing one as the
 * next episode of the collection held in UgcHelper.mEditCollection. The host creates it with
 * newInstance and registers an OnProductActionListener. Each choice calls the listener and then
 * dismisses the dialog; the close icon only dismisses.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogAddProductBinding
import com.soltedor.fenvozo.ugc.UgcHelper

class AddProductDialog : BaseDialog<DialogAddProductBinding>() {
    /**
     * Cleared in onDestroyView, so the dialog keeps no reference to the host once its view is
     * gone. While it is null, the option taps still dismiss but report nothing.
     */
    private var mOnProductActionListener: OnProductActionListener? = null

    override fun initViewBinding(): DialogAddProductBinding {
        return DialogAddProductBinding.inflate(layoutInflater)
    }

    /**
     * The gravity passed in is ignored, and Gravity.BOTTOM is always forwarded to the base class.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        val binding = mViewBinding ?: return

        // A missing collection counts as zero episodes, so the title names episode 1. With 4
        // existing episodes it names episode 5.
        val totalEpisodes = UgcHelper.mEditCollection?.total_episodes ?: 0
        val title = context?.getString(
            R.string.select_episode_source,
            (totalEpisodes + 1).toString()
        )
        binding.tvTitle.text = title
        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        binding.tvCreateProduct.setOnClickListener {
            mOnProductActionListener?.onCreateProduct()
            dismissAllowingStateLoss()
        }

        binding.tvAddProduct.setOnClickListener {
            mOnProductActionListener?.onAddProduct()
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mOnProductActionListener = null
    }

    fun setOnProductActionListener(onProductActionListener: OnProductActionListener?) {
        mOnProductActionListener = onProductActionListener
    }

    interface OnProductActionListener {
        fun onCreateProduct()
        fun onAddProduct()
    }

    companion object {
        fun newInstance(): AddProductDialog {
            val args = Bundle()
            val fragment = AddProductDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
