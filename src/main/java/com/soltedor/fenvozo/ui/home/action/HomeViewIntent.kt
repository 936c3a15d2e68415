/*
 * Sealed set of home-screen requests: those without arguments are singleton objects and the rest
 * are data classes with defaults, so a when over them can be exhaustive.
 */
package com.soltedor.fenvozo.ui.home.action

sealed class HomeViewIntent {
    object HotWords : HomeViewIntent()
    data class SubscribeVipSign(
        val isYesterday: Int = 0,
        val needReSign: Boolean = false
    ) :
        HomeViewIntent()

    /**
     * Its fields are var, so equality and hashCode follow their current values.
     */
    data class IsShowLoginAlert(
        var isDialogRequest: Boolean = false,
        var isAfterRecharge: Boolean = false,
    ) : HomeViewIntent()

    object GetFistPagePopV2 : HomeViewIntent()

    object GetLastWatchVideo : HomeViewIntent()

    // 获取分类广告
    data class GetAdvertisingList(
        val customData: String = ""
    ) :
        HomeViewIntent()

    // 获取分类标签
    data class GetClassify(val classifyId: Int = -1) : HomeViewIntent()

}
