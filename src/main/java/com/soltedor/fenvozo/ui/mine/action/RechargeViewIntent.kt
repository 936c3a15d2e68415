/*
 * The recharge screen's only request is fetching user info.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class RechargeViewIntent {
    object GetUserInfo : RechargeViewIntent()
}
