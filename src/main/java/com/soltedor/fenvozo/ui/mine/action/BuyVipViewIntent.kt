/*
 * Closed set holding one parameterless request, GetUserInfo.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class BuyVipViewIntent {
    object GetUserInfo : BuyVipViewIntent()
}
