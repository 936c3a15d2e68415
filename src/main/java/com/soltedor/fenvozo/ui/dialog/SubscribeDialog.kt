/*
 * Shows a bottom-anchored dialog that asks to subscribe, carrying a series id and a section id
 * through the fragment arguments. newInstance packs both ids into the bundle, and initView reads
 * them back into fields and wires the two buttons. A listener set through setListener receives the
 * confirm, cancel and dismiss events.
 */
package com.soltedor.fenvozo.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogSubscribeBinding

class SubscribeDialog : BaseDialog<DialogSubscribeBinding>() {

    /**
     * Zero until initView reads the arguments, and it stays zero when no bundle is attached.
     */
    private var seriesId = 0
    private var sectionId = 0
    private var subscribeListener: SubscribeListener? = null

    companion object {
        private const val KEY_SERIES_ID = "seriesId"
        private const val KEY_SECTION_ID = "sectionId"

        /**
         * Both ids are written under the same key constants that initView reads with.
         */
        fun newInstance(seriesId: Int, sectionId: Int): SubscribeDialog {
            return SubscribeDialog().apply {
                arguments = Bundle().apply {
                    putInt(KEY_SERIES_ID, seriesId)
                    putInt(KEY_SECTION_ID, sectionId)
                }
            }
        }
    }

    override fun initViewBinding(): DialogSubscribeBinding {
        return DialogSubscribeBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        // Ignores the requested gravity and always pins the dialog to the bottom.
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        arguments?.let {
            seriesId = it.getInt(KEY_SERIES_ID)
            sectionId = it.getInt(KEY_SECTION_ID)
        }

        mViewBinding?.apply {
            // Cancel dismisses first and then calls onExit, so a listener also gets onDismiss from
            // the override below.
            tvCancel.setOnClickListener {
                dismissAllowingStateLoss()
                subscribeListener?.onExit()
            }

            // Confirm only reports the ids and leaves the dialog open; closing it is up to the
            // listener.
            tvConfirm.setOnClickListener {
                subscribeListener?.onSubscribe(seriesId, sectionId)
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        subscribeListener?.onDismiss()
    }

    fun setListener(listener: SubscribeListener) {
        subscribeListener = listener
    }

    interface SubscribeListener {
        fun onDismiss()
        fun onExit()
        fun onSubscribe(seriesId: Int, sectionId: Int)
    }
}
