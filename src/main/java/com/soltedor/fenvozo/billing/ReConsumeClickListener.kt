/*
 * Answers the re-consume dialog's buttons: cancel posts a close-gold-pack event, while re-consume
 * shows loading on the bloc and consumes the held purchase through the bloc's pay center.
 */
package com.soltedor.fenvozo.billing

import com.android.billingclient.api.Purchase
import com.soltedor.fenvozo.event.CloseGoldPackEvent
import com.soltedor.fenvozo.ui.dialog.ReConsumeDialog
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.ThirdPayUtils

/**
 * 重新消费点击事件监听
 */
class ReConsumeClickListener(
    private val purchase: Purchase?,
    private val bloc: RechargeBloc
) : ReConsumeDialog.ClickListener {
    override fun onCancel() {
        EventUtil.sendCloseGoldPackEvent(CloseGoldPackEvent())
    }

    override fun onReConsume() {
        // A null purchase makes re-consume do nothing, so no loading is shown.
        purchase?.let { it ->
            ThirdPayUtils.log("onReConsume showLoading")
            bloc.showLoading()
            bloc.mGooglePayCenter?.consumeOrder(it, true)
        }
    }
}
