/*
 * Shows a prompt that either closes or sends the user to the app's notification settings, and
 * reports each choice to an optional ClickListener before dismissing. The host creates it with
 * newInstance and should register the listener with setClickListener before the buttons are
 * tapped, because the click handlers read the field only when they fire.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogNotifySettingBinding
import com.soltedor.fenvozo.util.NotificationTools

class NotifySettingDialog : BaseDialog<DialogNotifySettingBinding>() {

    private var listener: ClickListener? = null

    override fun initViewBinding(): DialogNotifySettingBinding {
        return DialogNotifySettingBinding.inflate(layoutInflater)
    }

    /**
     * Passes fixed values whatever is proposed: back press still cancels, but a touch outside does
     * not.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOutside: Boolean) {
        super.initCancelable(true, false)
    }

    override fun initView() {
        mViewBinding?.apply {
            ivClose.setOnClickListener {
                listener?.onCloseClick()
                dismissAllowingStateLoss()
            }
            tvGoSetting.setOnClickListener {
                listener?.onGoSetting()
                NotificationTools.openNotificationSettingsForApp(requireActivity())
                dismissAllowingStateLoss()
            }
        }
    }

    fun setClickListener(listener: ClickListener) {
        this.listener = listener
    }

    companion object {
        fun newInstance(): NotifySettingDialog {
            return NotifySettingDialog().apply {
                arguments = Bundle()
            }
        }
    }

    interface ClickListener {

        fun onCloseClick()

        fun onGoSetting()
    }
}
