/*
 * Asks the user to turn on notifications and logs three CommonEvent events: "10465" when the view
 * is set up, "10466" when the settings button is tapped, and "10467" on view destruction only if
 * that button was not tapped. isOpen carries the tap over to onDestroyView and is cleared there,
 * so the next view lifecycle starts unflagged.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogPushPerimissionBinding
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.util.NotificationTools

class FlexPushPermissionDialog : BaseDialog<DialogPushPerimissionBinding>() {
    private var isOpen = false

    override fun initViewBinding(): DialogPushPerimissionBinding {
        return DialogPushPerimissionBinding.inflate(layoutInflater)
    }

    private fun initListener() {
        mViewBinding?.tvGoSetting?.setOnClickListener {
            // This is set before onClose so that onDestroyView sees the tap and skips the
            // dismissal event.
            isOpen = true
            openNotify()
            onClose()
            CommonEvent.pushEvent("10466", "notify")
        }

        mViewBinding?.ivClose?.setOnClickListener {
            onClose()
        }
    }

    private fun onClose() {
        dismissAllowingStateLoss()
    }

    private fun openNotify() {
        // With no attached context, no settings screen opens, but the dialog still closes and
        // "10466" is still sent.
        context?.let {
            NotificationTools.openNotificationSettingsForApp(it)
        }
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initView() {
        CommonEvent.pushEvent("10465", "notify")
        initListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        if(!isOpen) {
            CommonEvent.pushEvent("10467", "notify")
        }
        // This is reset after the check so a stale tap cannot suppress the event for a later view.
        isOpen = false
    }

    companion object {
        fun newInstance(): FlexPushPermissionDialog {
            val dialog = FlexPushPermissionDialog()
            val args = Bundle()
            // An empty bundle is attached, and this dialog reads no keys from it.
            dialog.arguments = args
            return dialog
        }
    }
}
