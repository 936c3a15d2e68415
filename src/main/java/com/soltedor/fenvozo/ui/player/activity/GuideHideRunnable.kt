/*
 * A delayed task that hides the guide stub and stops its Lottie animation. The binding comes
 * through a shared Ref holder, whose element may be null.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.view.ViewStub
import androidx.core.view.isVisible
import com.soltedor.fenvozo.databinding.ViewPlayerGuideBinding
import com.soltedor.fenvozo.util.LottieHelper
import kotlin.jvm.internal.Ref

internal class GuideHideRunnable(
    private val viewStub: ViewStub,
    private val guideBinding: Ref.ObjectRef<ViewPlayerGuideBinding?>,
) : Runnable {
    override fun run() {
        viewStub.isVisible = false
        LottieHelper.stop(guideBinding.element?.guideView)
    }
}
