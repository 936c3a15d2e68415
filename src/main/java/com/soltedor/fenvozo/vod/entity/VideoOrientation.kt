package com.soltedor.fenvozo.vod.entity

/**
 * Two fixed orientations only; any code switching on this must cover both.
 */
enum class VideoOrientation {
    PORTRAIT, LANDSCAPE  //竖屏 横屏
}
