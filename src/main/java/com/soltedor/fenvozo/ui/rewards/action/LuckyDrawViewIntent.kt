/*
 * The lucky draw's requests, each a singleton object without arguments, so a handler can match
 * them exhaustively with when.
 */
package com.soltedor.fenvozo.ui.rewards.action

sealed class LuckyDrawViewIntent {
    object GetPrizeWheelsAward : LuckyDrawViewIntent()

    object GetPrizeWheelsResult : LuckyDrawViewIntent()

    /**
     * Doubles the last prize after the reward ad.
     */
    object GetExtBonus : LuckyDrawViewIntent()
}
