/*
 * Click listener that hides the given view stub whatever view was clicked.
 */
package com.soltedor.fenvozo.ui.player.activity

import android.view.View
import android.view.ViewStub

internal class GuideViewClickListener(val viewStub: ViewStub) : View.OnClickListener {
    override fun onClick(view: View) {
        viewStub.visibility = View.GONE
    }
}
