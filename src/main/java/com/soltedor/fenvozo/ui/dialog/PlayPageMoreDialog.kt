/*
 * Shows a top-anchored, undimmed menu of playback extras whose rows pass clicks to an optional
 * MoreClickListener and then dismiss. The cast row and its divider start out hidden. onDestroy
 * drops the cast listener field and calls onDestroy on GoogleCastUtils.ins.
 */
package com.soltedor.fenvozo.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogPlayPageMoreBinding
import com.soltedor.fenvozo.googlecast.GoogleCastUtils
import com.soltedor.fenvozo.util.AppUtil
import java.lang.ref.WeakReference

class PlayPageMoreDialog : BaseDialog<DialogPlayPageMoreBinding>() {

    private var listener: MoreClickListener? = null
    private var googleCastListener: GoogleCastUtils.GoogleCastListener? = null

    override fun initViewBinding(): DialogPlayPageMoreBinding {
        return DialogPlayPageMoreBinding.inflate(layoutInflater)
    }

    private fun initGoogleCast() = mViewBinding?.apply {
        if (!AppUtil.isSupportGoogleService()) {
            llMediaRoute.visibility = View.GONE
            viewMiddleLine.visibility = View.GONE
        } else {
            try {
                if (context != null && isAdded && !isDetached && !isRemoving) {
                    requireActivity()
                    val weakDialog = WeakReference(this@PlayPageMoreDialog)

                    googleCastListener = object : GoogleCastUtils.GoogleCastListener {

                        override fun onOpenCastPage() {
                            val dialog = weakDialog.get()
                            dialog?.listener?.onScreenCast()
                            dialog?.dismissAllowingStateLoss()
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }
    }

    /**
     * A zero dim keeps the player behind the menu fully visible, whatever amount is proposed.
     */
    override fun initDimAmount(dimAmount: Float) {
        super.initDimAmount(0f)
    }

    /**
     * Pins the window to the top edge regardless of the gravity passed in.
     */
    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.TOP)
    }

    override fun initView() {
        if (!AppUtil.isSupportGoogleService()) {
            mViewBinding?.llMediaRoute?.visibility = View.GONE
            mViewBinding?.viewMiddleLine?.visibility = View.GONE
        } else {
            mViewBinding?.llMediaRoute?.visibility = View.GONE
            mViewBinding?.viewMiddleLine?.visibility = View.GONE
        }
        // Handlers are attached even while a row is hidden. Each calls the listener first and then
        // dismisses with state loss allowed, so a tap after the state is saved does not throw.
        mViewBinding?.llMediaRoute?.setOnClickListener {
            listener?.onClickCast()
            dismissAllowingStateLoss()
        }
        mViewBinding?.llFeedback?.setOnClickListener {
            listener?.onFeedback()
            dismissAllowingStateLoss()
        }
    }

    interface MoreClickListener {

        fun onClickCast()

        fun onFeedback()

        fun onScreenCast()
    }

    /**
     * Register this before a row can be tapped, because without a listener a row only dismisses.
     */
    fun setClickListener(listener: MoreClickListener) {
        this.listener = listener
    }

    companion object {
        fun newInstance(): PlayPageMoreDialog {
            return PlayPageMoreDialog().apply {
                arguments = Bundle()
            }
        }
    }

    /**
     * Clearing googleCastListener lets the anonymous listener go, and
     * GoogleCastUtils.ins.onDestroy runs every time this dialog is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        googleCastListener = null
        GoogleCastUtils.ins.onDestroy()
    }
}
