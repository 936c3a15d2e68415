/*
 * A click listener that hides the guide through its ViewStub, which forwards visibility to the
 * inflated layout.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import android.view.ViewStub
import androidx.core.view.isVisible

internal class GuideCloseClickListener(
    private val viewStub: ViewStub,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewStub.isVisible = false
    }
}
