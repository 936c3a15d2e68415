/*
 * Runnable that hides the player guide's stub and stops its Lottie animation, reading the guide
 * binding from a shared reference only when run.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import android.view.ViewStub
import com.soltedor.fenvozo.databinding.ViewPlayerGuideBinding
import com.soltedor.fenvozo.util.LottieHelper
import kotlin.jvm.internal.Ref

internal class GuideDismissRunnable(val viewStub: ViewStub, val guideBinding: Ref.ObjectRef<ViewPlayerGuideBinding?>) : Runnable {
    override fun run() {
        viewStub.visibility = View.GONE
        LottieHelper.stop(guideBinding.element?.guideView)
    }
}
