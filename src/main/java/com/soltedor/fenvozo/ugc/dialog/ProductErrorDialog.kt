/*
 * Shows a bottom-anchored error sheet with a type label, a message and a line pointing to a fixed
 * site address that can be copied to the clipboard. newInstance stores the title and content in
 * the fragment arguments, and initView reads them back under the same keys, so the keys in both
 * places must stay equal.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogProductErrorBinding
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.ToastUtils

class ProductErrorDialog : BaseDialog<DialogProductErrorBinding>() {

    companion object {
        fun newInstance(
            title: String,
            content: String
        ): ProductErrorDialog {
            val args = Bundle()
            args.putString("title", title)
            args.putString("content", content)
            val fragment = ProductErrorDialog()
            fragment.arguments = args
            return fragment
        }
    }

    override fun initViewBinding() = DialogProductErrorBinding.inflate(layoutInflater)

    /**
     * Ignores the gravity passed in and always anchors the sheet to the bottom.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        mViewBinding?.let {
            it.ivClose.setOnClickListener { dismissAllowingStateLoss() }
            // Missing arguments fall back to empty text, so a dialog built without newInstance
            // shows only the label and colon.
            val title = arguments?.getString("title").orEmpty()
            val content = arguments?.getString("content").orEmpty()
            it.tvErrorTitle.text = getString(R.string.type) + "：" + title
            it.tvErrorContent.text = content
            it.tvInfo.text =
                getString(R.string.for_more_information_please_visit) + "：https://www.shortvideo.example"
            // Tapping the info area copies the site address to the clipboard
            it.infoArea.setOnClickListener {
                // When the fragment has no context, the copy is skipped, but the success toast
                // below still shows.
                context?.let { ctx ->
                    ClipboardUtil.setInfo2Clipboard(
                        ctx,
                        "https://www.shortvideo.example"
                    )
                }
                ToastUtils.show(getStringContent(R.string.copy_success))
            }
        }
    }
}
