/*
 * Shows a bottom share sheet built from a ShareResultEntity passed in as a JSON string. The user
 * can cycle through alternative share texts, then copy or send the current text together with the
 * share URL. newInstance stores the JSON and an optional title in arguments. initView parses the
 * JSON with Gson, hands the entity to setData and wires every button. The text list, the current
 * index and shareUrl are shared state: setData fills them and the click handlers read them. Each
 * action reports a code to the listener.
 */
package com.soltedor.fenvozo.ui.dialog

import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogShareBinding
import com.soltedor.fenvozo.util.ClipboardUtil
import com.soltedor.fenvozo.util.ShareUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.network.entity.ShareResultEntity
import com.google.gson.Gson
import android.os.Bundle

class ShareDialog : BaseDialog<DialogShareBinding>() {

    companion object {
        private const val KEY_SHARE_DATA = "key_share_data"
        private const val KEY_TITLE = "title"

        /**
         * An empty title makes initView fall back to the share_to string for the header.
         */
        fun newInstance(shareData: String, title: String = ""): ShareDialog {
            val fragment = ShareDialog()
            val args = Bundle()
            args.putString(KEY_SHARE_DATA, shareData)
            args.putString(KEY_TITLE, title)
            fragment.arguments = args
            return fragment
        }
    }

    private var shareEntity: ShareResultEntity? = null
    private var dataString: String? = null

    /**
     * Holds the alternative share texts from entity.share_content; currentContentPosition indexes
     * into this list and tvShareTitle shows the selected text.
     */
    private val getShareContent: MutableList<String> = mutableListOf()
    private var currentContentPosition = 0
    /**
     * Stays empty until setData sees a share_url, and while it is empty the copy button and every
     * share button ignore taps.
     */
    private var shareUrl: String = ""
    private var listener: ShareClickListener? = null
    private var title: String? = ""

    override fun initViewBinding(): DialogShareBinding =
        DialogShareBinding.inflate(layoutInflater)

    /**
     * Runs from onDestroyView, so the dialog keeps no binding or listener once its view is gone;
     * after that, setData returns null and changes nothing.
     */
    fun clear() {
        mViewBinding = null
        listener = null
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        arguments?.let {
            dataString = it.getString(KEY_SHARE_DATA)
            title = it.getString(KEY_TITLE)
            // Null or empty JSON skips parsing, which leaves shareEntity null, so setData is not
            // called and no text or URL is filled in; Gson throws on malformed JSON, and nothing
            // here catches it.
            if (!dataString.isNullOrEmpty()) {
                shareEntity = Gson().fromJson(dataString, ShareResultEntity::class.java)
            }
        }
        mViewBinding?.apply {
            // this@ShareDialog selects the dialog's setData rather than anything on the binding
            // receiver.
            shareEntity?.let { this@ShareDialog.setData(it) }

            ivClose.setOnClickListener { dismissAllowingStateLoss() }

            clChange.setOnClickListener {
                if (getShareContent.isEmpty()) return@setOnClickListener
                // Wraps the index around: with three texts, successive taps move it 0→1→2→0.
                if (currentContentPosition < getShareContent.size - 1) {
                    ++currentContentPosition
                } else {
                    currentContentPosition = 0
                }
                tvShareTitle.text = getShareContent[currentContentPosition]
                listener?.onHandleTrackEvent("2")
            }

            clCopy.setOnClickListener {
                if (shareUrl.isNotEmpty()) {
                    // Copies the shown text and the URL joined by a comma, in the form text,url.
                    ClipboardUtil.setInfo2Clipboard(requireContext(), "${tvShareTitle.text},$shareUrl")
                    ToastUtils.showByCustomView(getStringContent(R.string.copied))
                    listener?.onHandleTrackEvent("3")
                    dismissAllowingStateLoss()
                }
            }

            // Each app button passes a fixed package name plus the text and URL to
            // ShareUtil.openApp, reports its code and dismisses; ivOthers instead passes one
            // combined text,url string to openOthers.
            ivFacebook.setOnClickListener {
                if (shareUrl.isNotEmpty()) {
                    ShareUtil.openApp(requireActivity(), "com.facebook.katana", tvShareTitle.text.toString(), shareUrl)
                    listener?.onHandleTrackEvent("4")
                    dismissAllowingStateLoss()
                }
            }

            ivWhatsapp.setOnClickListener {
                if (shareUrl.isNotEmpty()) {
                    ShareUtil.openApp(requireActivity(), "com.whatsapp", tvShareTitle.text.toString(), shareUrl)
                    listener?.onHandleTrackEvent("5")
                    dismissAllowingStateLoss()
                }
            }

            ivMessenger.setOnClickListener {
                if (shareUrl.isNotEmpty()) {
                    ShareUtil.openApp(requireActivity(), "com.facebook.orca", tvShareTitle.text.toString(), shareUrl)
                    listener?.onHandleTrackEvent("6")
                    dismissAllowingStateLoss()
                }
            }

            ivOthers.setOnClickListener {
                if (shareUrl.isNotEmpty()) {
                    ShareUtil.openOthers(requireActivity(), "${tvShareTitle.text},$shareUrl")
                    listener?.onHandleTrackEvent("8")
                    dismissAllowingStateLoss()
                }
            }

            ivTwitter.setOnClickListener {
                if (shareUrl.isNotEmpty()) {
                    ShareUtil.openApp(requireActivity(), "com.twitter.android", tvShareTitle.text.toString(), shareUrl)
                    listener?.onHandleTrackEvent("9")
                    dismissAllowingStateLoss()
                }
            }
            if(title.isNullOrEmpty()){
                tvShareTo.text=getString(R.string.share_to)
            }else tvShareTo.text=title
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clear()
    }

    /**
     * Reports the dismissal whenever the listener is still set, whichever button or gesture closed
     * the dialog.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDialogDismiss()
    }


    /**
     * Public so callers can refresh the sheet. It returns null and does nothing when the binding
     * is absent or the entity is null. currentContentPosition is kept, not reset, so the same
     * index is read from the new list.
     */
    fun setData(shareEntity: ShareResultEntity?): DialogShareBinding? {
        return mViewBinding?.apply {
            shareEntity?.let { entity ->
                getShareContent.clear()
                getShareContent.addAll(entity.share_content ?: mutableListOf())
                // With zero or one text there is nothing to cycle, so the change button hides
                // while the copy button stays visible.
                if (getShareContent.size <= 1) {
                    clChange.visibility = View.GONE
                    clCopy.visibility = View.VISIBLE
                } else {
                    clChange.visibility = View.VISIBLE
                    clCopy.visibility = View.VISIBLE
                }

                if (getShareContent.isNotEmpty()) {
                    tvShareTitle.text = getShareContent[currentContentPosition]
                }
                // A missing share_url becomes empty, which leaves the action buttons inert.
                shareUrl = entity.share_url ?: ""
                tvLinkContent.text = shareUrl
            }
        }
    }

    fun setListener(listener: ShareClickListener) {
        this.listener = listener
    }

    interface ShareClickListener {
        // 2 share dialog content (share)change click 3 copy click 4 facebook，5 whatsapp，6 messenger，8 others，9 twitter
        fun onHandleTrackEvent(itemId: String)

        fun onDialogDismiss()
    }
}
