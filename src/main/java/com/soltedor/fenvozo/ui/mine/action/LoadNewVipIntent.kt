package com.soltedor.fenvozo.ui.mine.action

/**
 * Loads the sign data and ad configs of the older VIP page (NewVipActivity).
 */
object LoadNewVipIntent
