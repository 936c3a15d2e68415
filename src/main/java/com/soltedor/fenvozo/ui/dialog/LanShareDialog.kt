/*
 * Shows a full-screen share sheet, anchored to the end edge, whose content comes from a JSON
 * string parsed with Gson into a ShareResultEntity. initView parses the arguments, then fills in
 * the title and link and wires every click handler. The title can cycle through the share_content
 * entries, and each share action sends whatever title is on screen at that moment. Each action
 * reports a string id to the optional listener and then dismisses. The onDismiss override then
 * tells the listener that the sheet has closed.
 */
package com.soltedor.fenvozo.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogShareLanBinding
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.ShareUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.ShareResultEntity
import com.google.gson.Gson

class LanShareDialog : BaseDialog<DialogShareLanBinding>() {
    private var dataString: String? = null
    private var shareEntity: ShareResultEntity? = null
    /**
     * Index of the share_content entry currently shown as the title. It starts at 0 and wraps back
     * to 0 after the last entry.
     */
    private var currentContentPosition = 0

    private var listener: OnPageItemClickListener? = null

    companion object {
        private const val KEY_SHARE_DATA = "key_share_data"

        fun newInstance(shareData: String): LanShareDialog {
            val fragment = LanShareDialog()
            // The full-screen style is applied only here, so constructing the dialog directly
            // skips it.
            fragment.setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
            val args = Bundle().also { it.putString(KEY_SHARE_DATA, shareData) }
            fragment.arguments = args
            return fragment
        }

    }

    override fun initViewBinding(): DialogShareLanBinding {
        return DialogShareLanBinding.inflate(layoutInflater)
    }

    override fun initWindowParams(windowWidth: Int, windowHeight: Int) {
        // The values passed in are ignored, so the window always fills the screen.
        super.initWindowParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.END)
    }

    override fun initDimAmount(dimAmount: Float) {
        // No dimming, so the content behind the sheet stays fully visible.
        super.initDimAmount(0.0f)
    }

    override fun initView() {
        arguments?.let {
            dataString = it.getString(KEY_SHARE_DATA)
            dataString?.let { string ->
                if (string.isNotEmpty())
                    // An empty or missing string leaves shareEntity null, and then initView binds
                    // nothing: no text and no click handlers.
                    shareEntity = Gson().fromJson(string, ShareResultEntity::class.java)
            }
        }
        // Everything below runs only when both the binding and the parsed entity exist.
        mViewBinding?.let { binding ->
            shareEntity?.let { entity ->
                val shareContents = entity.share_content ?: arrayListOf()

                // The change button appears only when there are at least two titles to cycle
                // through.
                if (shareContents.size <= 1)
                    binding.clChange.visibility = View.GONE
                else
                    binding.clChange.visibility = View.VISIBLE

                // The guard shows an empty title when the list is empty instead of indexing out of
                // range.
                binding.tvShareTitle.text = if (shareContents.isEmpty() || currentContentPosition >= shareContents.size) "" else shareContents[currentContentPosition]
                binding.tvLinkContent.text = entity.share_url

                val list = shareContents

                binding.viewEmpty.setOnClickListener {
                    dismissAllowingStateLoss()
                }

                binding.clChange.setOnClickListener {
                    // Example with 3 titles: the position goes 0 → 1 → 2 → 0. With an empty list,
                    // 0 < -1 is false, so the position stays 0 and the guard below shows "".
                    if (currentContentPosition < list.size - 1) {
                        currentContentPosition++
                    } else {
                        currentContentPosition = 0
                    }
                    binding.tvShareTitle.text =
                        if (list.isEmpty() || currentContentPosition >= list.size) "" else list[currentContentPosition]
                    listener?.onHandleTrackEvent("2")
                }

                // The copied text is the displayed title and the URL joined by a comma.
                binding.clCopy.setOnClickListener {
                    ClipboardUtil.setInfo2Clipboard(
                        requireContext(),
                        "${binding.tvShareTitle.text},${entity.share_url}"
                    )
                    ToastUtils.showByCustomView(getStringContent(R.string.copied))
                    listener?.onHandleTrackEvent("3")
                    dismissAllowingStateLoss()
                }

                // Each app button passes a package name, the displayed title and the URL to
                // ShareUtil.openApp. It reports its own id, 4, 5, 6 or 9, before dismissing.
                binding.ivFacebook.setOnClickListener {
                    ShareUtil.openApp(
                        requireActivity(),
                        "com.facebook.katana",
                        binding.tvShareTitle.text.toString(),
                        entity.share_url
                    )
                    listener?.onHandleTrackEvent("4")
                    dismissAllowingStateLoss()
                }

                binding.ivWhatsapp.setOnClickListener {
                    ShareUtil.openApp(
                        requireActivity(),
                        "com.whatsapp",
                        binding.tvShareTitle.text.toString(),
                        entity.share_url
                    )
                    listener?.onHandleTrackEvent("5")
                    dismissAllowingStateLoss()
                }

                binding.ivMessenger.setOnClickListener {
                    ShareUtil.openApp(
                        requireActivity(),
                        "com.facebook.orca",
                        binding.tvShareTitle.text.toString(),
                        entity.share_url
                    )
                    listener?.onHandleTrackEvent("6")
                    dismissAllowingStateLoss()
                }

                binding.ivOthers.setOnClickListener {
                    // The fallback share sends the same comma-joined text as the copy action, as
                    // one string.
                    ShareUtil.openOthers(
                        requireActivity(),
                        "${binding.tvShareTitle.text},${entity.share_url}"
                    )
                    listener?.onHandleTrackEvent("8")
                    dismissAllowingStateLoss()
                }

                binding.ivTwitter.setOnClickListener {
                    ShareUtil.openApp(
                        requireActivity(),
                        "com.twitter.android",
                        binding.tvShareTitle.text.toString(),
                        entity.share_url
                    )
                    listener?.onHandleTrackEvent("9")
                    dismissAllowingStateLoss()
                }
            }
        }

    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Dismissing from any click handler also lands here, so a share click sends its track
        // event first and onDialogDismiss afterwards.
        listener?.onDialogDismiss()
    }

    //****************click listener********************
    interface OnPageItemClickListener {
        fun onDialogDismiss()
        fun onHandleTrackEvent(itemId: String)
    }

    fun setOnPageItemClickListener(listener: OnPageItemClickListener) {
        this.listener = listener
    }
}
