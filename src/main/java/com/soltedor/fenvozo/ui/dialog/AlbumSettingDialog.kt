/*
 * A dialog that offers to open this app's system details page through SettingsUtils. The close
 * icon and the go-setting button each notify an optional ClickListener and then dismiss the
 * dialog.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogAlbumSettingBinding
import com.huantansheng.easyphotos.utils.settings.SettingsUtils

class AlbumSettingDialog : BaseDialog<DialogAlbumSettingBinding>() {
    private var listener: ClickListener? = null

    override fun initViewBinding(): DialogAlbumSettingBinding {
        return DialogAlbumSettingBinding.inflate(layoutInflater)
    }

    /**
     * The back key cancels the dialog without calling onCloseClick; a tap outside does nothing.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(true, false)
    }

    override fun initView() {
        mViewBinding?.run {
            ivClose.setOnClickListener {
                listener?.onCloseClick()
                dismissAllowingStateLoss()
            }
            // onGoSetting runs before the settings page is launched. The package name comes from
            // the host activity, so the details page shown belongs to this app.
            tvGoSetting.setOnClickListener {
                listener?.onGoSetting()
                SettingsUtils.startMyApplicationDetailsForResult(
                    requireActivity(),
                    requireActivity().packageName
                )
                dismissAllowingStateLoss()
            }
        }
    }

    interface ClickListener {
        fun onCloseClick()
        fun onGoSetting()
    }

    fun setClickListener(listener: ClickListener) {
        this.listener = listener
    }

    companion object {
        /**
         * The arguments Bundle is empty; the dialog reads no arguments in initView.
         */
        fun newInstance(): AlbumSettingDialog {
            val message = AlbumSettingDialog()
            val args = Bundle()
            message.arguments = args
            return message
        }
    }
}
