/*
 * Groups device, screen, window, version and language values into one immutable value.
 */
package com.soltedor.fenvozo.ui.web.bridge

/**
 * Each field defaults to empty or zero, so it can be built with no arguments.
 */
data class GameSdkSystemInfoResult(
    val deviceOrientation: String = "",
    val brand: String = "",
    val model: String = "",
    val system: String = "",
    val os: String = "",
    val pixelRatio: Float = 0f,
    val screenWidth: Int = 0,
    val screenHeight: Int = 0,
    val windowWidth: Int = 0,
    val windowHeight: Int = 0,
    val SDKVersion: String = "",
    val appVersion: String = "",
    val language: String = ""
)
