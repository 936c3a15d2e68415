/*
 * Shows the current user's account summary before deletion. initView reads UserUtil.getUserInfo
 * once and fills the uid, coin, bonus and membership fields. It then wires a cancel button that
 * only dismisses and a delete button that notifies the listener and dismisses. Both cancel flags
 * are forced to false and the dim amount to 0.8, whatever values are passed.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogDeleteAccountInfoBinding
import com.soltedor.fenvozo.util.UserUtil

class DeleteAccountInfoDialog : BaseDialog<DialogDeleteAccountInfoBinding>() {
    private var deleteInfoListener: DeleteAccountInfoListener? = null

    override fun initViewBinding(): DialogDeleteAccountInfoBinding {
        return DialogDeleteAccountInfoBinding.inflate(layoutInflater)
    }

    override fun initCancelable(isCancelable: Boolean, isCanceledOnTouchOutside: Boolean) {
        super.initCancelable(false, false)
    }

    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0.8F)
    }

    override fun initView() {
        initListener()

        mViewBinding?.apply {
            val userInfo = UserUtil.getUserInfo()

            tvUidValue.text = userInfo.uid.toString()
            tvCoinsValue.text = userInfo.coin.toString()
            tvBonusValue.text = userInfo.bonus.toString()
            // An identity of 1 shows the expiry value, a newline, then the expires string, so a
            // value X renders as X on one line and the expires text below it. Any other identity
            // shows the non-VIP string instead.
            if (userInfo.user_identity == 1) {
                val expires =
                    userInfo.vip_expire_at.toString() + "\n" + getStringContent(R.string.expires)
                tvVIPValue.text = expires
            } else {
                tvVIPValue.text = getStringContent(R.string.non_vip)
            }
        }
    }

    private fun initListener() {
        mViewBinding?.apply {
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
            }

            tvDelete.setOnClickListener {
                // The listener runs before the dismissal; with no listener set, the button only
                // closes the dialog.
                deleteInfoListener?.onDelete()
                dismissAllowingStateLoss()
            }
        }
    }

    fun setListener(listener: DeleteAccountInfoListener) {
        deleteInfoListener = listener
    }

    interface DeleteAccountInfoListener {
        fun onDelete()

        fun onCancel()
    }
}
