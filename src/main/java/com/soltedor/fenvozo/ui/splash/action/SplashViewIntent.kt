package com.soltedor.fenvozo.ui.splash.action

/**
 * Requests of the splash screen (sent by OldSplashActivity).
 */
sealed class SplashViewIntent {

    object InitConfig : SplashViewIntent()

    object VisitorRegister : SplashViewIntent()

    /**
     * Sign-in with a third-party account saved on this device.
     */
    data class AuthRegister(
        val authType: String,
        val authToken: String,
        val authUserId: String,
        val authUserName: String
    ) : SplashViewIntent()

    class LoadHomeData : SplashViewIntent()

    class LoadHomeExtraData : SplashViewIntent()

    data class LoadDiscoverData(val isInitRequested: Boolean) : SplashViewIntent()

    /**
     * Ad report for the splash ad; adShowStat 1 is loaded and 2 is shown.
     */
    data class ReportAdEvent(
        val adPlatformType: Int,
        val adType: Int,
        val adShowStat: Int,
        val adSceneId: String,
        val adSpaceId: String,
        val adExtend: String,
        val testName: String
    ) : SplashViewIntent()
}
