/*
 * Singleton of five mutable boolean flags, all starting false, shared by every caller.
 */
package com.soltedor.fenvozo.ui.main.util

object ChangeTabUtil {
    var skip2ForYouByNewIntent = false
    var skip2HomeByNewIntent = false
    var skip2MyListByNewIntent = false
    var skip2RewardsByNewIntent = false
    var skip2ProfileByNewIntent = false


}
