/*
 * Shows an app update prompt built from the stored config, which is read when the view is set up.
 * initView loads the config first, because initData and initListener both depend on it. A forced
 * upgrade hides the close button and changes the button label, and initCancelable reads the same
 * config to decide cancelation. The update button goes to the listener when one is set and to the
 * store otherwise. Destroying the view clears a shared flag in DialogPriorityUtils.
 */
package com.soltedor.fenvozo.ui.dialog

import android.view.View
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.databinding.DialogUpdateBinding
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DialogPriorityUtils
import com.soltedor.network.entity.ConfigEntity

class UpdateDialog : BaseDialog<DialogUpdateBinding>() {

    private var configEntity: ConfigEntity? = null

    companion object {
        fun newInstance(): UpdateDialog {
            return UpdateDialog()
        }

        /** The dialog shows the stored start config, which configInfo is the JSON of. */
        fun newInstance(configInfo: String): UpdateDialog = newInstance()
    }

    override fun initViewBinding(): DialogUpdateBinding {
        return DialogUpdateBinding.inflate(layoutInflater)
    }

    /**
     * Does nothing when no config is stored, leaving the texts untouched.
     */
    private fun initData() = mViewBinding?.apply {
        configEntity?.let {
            tvTitle.text = it.version_upgrade_title
            tvContent.text = it.version_upgrade_info

            // Only the value 1 counts as forced; any other value keeps the close button and the
            // regular label.
            if (it.is_force_upgrade == 1) {
                ivClose.visibility = View.GONE
                tvUpdateNow.text = getString(R.string.new_version)
            } else {
                ivClose.visibility = View.VISIBLE
                tvUpdateNow.text = getString(R.string.common_update_now_title)
            }
        }
    }

    private fun initListener() = mViewBinding?.apply {
        ivClose.setOnClickListener {
            updateListener?.onDismissUpdate()
            dismissAllowingStateLoss()
        }

        // This button never dismisses the dialog itself; with no listener it calls
        // AppUtil.startGooglePlay with the app's own package id.
        tvUpdateNow.setOnClickListener {
            val listener = updateListener
            if (listener != null) listener.onUpdateNow() else
            AppUtil.startGooglePlay(activity, "com.soltedor.fenvozo")
        }
    }

    /**
     * There are three cases: a forced upgrade disables both kinds of cancel, an optional one keeps
     * the caller's back-press choice but ignores outside touches, and with no config the caller's
     * values pass through unchanged.
     */
    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        if (configEntity != null) {
            val isForceUpgrade = configEntity?.is_force_upgrade == 1

            if (isForceUpgrade) {
                super.initCancelable(false, false)
            } else {
                super.initCancelable(isCancelable, false)
            }
        } else {
            super.initCancelable(isCancelable, isCanceledOnTouchOutside)
        }
    }

    override fun initView() {
        // Must run before initData and initListener, which read configEntity.
        configEntity = FlexConfig.get()

        initData()
        initListener()
    }

    private var updateListener: UpdateListener? = null

    /** A screen that opens the store itself and goes on when the update is put off. */
    fun setListener(listener: UpdateListener) {
        updateListener = listener
    }

    interface UpdateListener {
        fun onUpdateNow()
        fun onDismissUpdate()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Resets the shared flag whenever the view goes away, however the dialog was closed.
        DialogPriorityUtils.isShowUpdateDialog = false
    }
}
