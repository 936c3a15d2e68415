/*
 * Shows a sign-in success dialog whose sun image spins without end. initView starts a linear
 * 0–360° rotation of one turn every 3000 ms, and onDestroy cancels it.
 */
package com.soltedor.fenvozo.ui.dialog

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogSignSuccessBinding

class SignSuccessDialog: BaseDialog<DialogSignSuccessBinding>() {
    private var mRoteAnimator: ObjectAnimator? = null
    override fun initViewBinding(): DialogSignSuccessBinding {
        return DialogSignSuccessBinding.inflate(layoutInflater)
    }

    /**
     * Always passes cancel = true and touchOut = false to the base, whatever arguments are given.
     */
    override fun initCancelable(cancel: Boolean, touchOut: Boolean) {
        super.initCancelable(true, false)
    }

    private fun roteAnimator(target: ImageView) {
        // Each call replaces the field, so only the latest animator is cancelled in onDestroy.
        mRoteAnimator = ObjectAnimator.ofFloat(target, View.ROTATION, 0f, 360f)
        mRoteAnimator?.let {
            it.duration = 3000
        }
        mRoteAnimator?.interpolator = LinearInterpolator()
        mRoteAnimator?.repeatCount = ObjectAnimator.INFINITE
        mRoteAnimator?.start()
    }

    override fun initView() {
        mViewBinding?.run {
            roteAnimator(ivSun)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // With INFINITE repeats the rotation would otherwise continue after the dialog is
        // destroyed.
        mRoteAnimator?.cancel()
    }
}
