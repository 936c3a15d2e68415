/*
 * Shows a bottom-aligned prompt to spend a number of coins, built through newInstance with a title
 * and a price. The auto-unlock toggle changes only local state until the unlock row is tapped.
 * That tap writes the choice to the "flex_auto_unlock" preference, notifies the listener and
 * dismisses.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.DialogUnlockBinding
import com.soltedor.fenvozo.util.AppUtil

class UnlockDialog : BaseDialog<DialogUnlockBinding>() {

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_PRICE = "price"

        /**
         * Title and price go into the arguments Bundle, which initView reads back.
         */
        fun newInstance(content: String, needCoins: Int): UnlockDialog {
            return UnlockDialog().apply {
                arguments = Bundle().apply {
                    putString(KEY_TITLE, content)
                    putInt(KEY_PRICE, needCoins)
                }
            }
        }
    }

    interface UnlockClickListener {
        fun onUnlock()
        fun onChangeAutoUnlock(isAutoUnLock: Boolean)
    }

    private var title = ""
    private var price = 0
    private var unlockClickListener: UnlockClickListener? = null

    /**
     * Starts true, which matches the selected icon that initView sets.
     */
    private var isAutoUnlock: Boolean = true


    override fun initViewBinding(): DialogUnlockBinding {
        return DialogUnlockBinding.inflate(layoutInflater)
    }


    /**
     * Ignores the requested gravity and always anchors the dialog to the bottom.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        arguments?.let {
            title = it.getString(KEY_TITLE,"")
            price = it.getInt(KEY_PRICE)
        }

        mViewBinding?.apply {
            tvTitle.setText(title)
            tvCoinValue.setText(price.toString())
            ivAutoUnlock.setImageResource(R.mipmap.mainline_select_icon)
            // The preference is written before onUnlock runs, so it already holds the toggle's
            // state when the listener is called.
            clUnLock.setOnClickListener {
                if(isAutoUnlock) {
                    AppUtil.putBooleanPreference(true, "flex_auto_unlock")
                } else {
                    AppUtil.putBooleanPreference(false, "flex_auto_unlock")
                }
                unlockClickListener?.onUnlock()
                dismissAllowingStateLoss()
            }

            clAutoUnlock.setOnClickListener {
                isAutoUnlock = !isAutoUnlock
                ivAutoUnlock.setImageResource(
                    if (isAutoUnlock) R.mipmap.mainline_select_icon
                    else R.mipmap.mainline_default_icon
                )
            }
        }


        initListener()
    }

    private fun initListener() {
        mViewBinding?.apply {
            // Tapping the empty area dismisses without writing the preference or notifying the
            // listener.
            viewEmpty.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }
    // Stores the listener.
    fun setListener(listener: UnlockClickListener) {
        unlockClickListener = listener
    }
}
