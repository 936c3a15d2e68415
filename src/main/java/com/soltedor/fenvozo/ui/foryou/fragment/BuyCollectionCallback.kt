/*
 * Routes the buy-collection dialog's events to the fragment's page view: closing asks it to show
 * the unlock-buy prompt, and a successful payment calls its delayed resume.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.fenvozo.ugc.dialog.BuyCollectionDialog

class BuyCollectionCallback(private val fragment: ForYouFragment) : BuyCollectionDialog.OnBuyCollectionListener {

    override fun onClose() {
        fragment.mPageView?.showUnlockBuy()
    }

    override fun onPaySuccess() {
        fragment.mPageView?.resumeDelay()
    }
}
