package com.soltedor.fenvozo.event

/**
 * Data class, so two events with identical fields compare equal; followNumStr is kept separately
 * from followNum.
 */
data class SubscribeEvent(
    val seriesId: Int,
    val isFollow: Boolean = false,
    val isAuto:Boolean = false,
    val followNum: Int = 0,
    val followNumStr: String = "0"
) {
    /**
     * Form the play page posts: followNum is the display text, silent marks an automatic follow.
     */
    constructor(followNum: String, seriesId: Int, videoStatus: Int, isCollect: Boolean, silent: Boolean) :
        this(seriesId, isCollect, silent, followNumStr = followNum)

    val collectNum: Int get() = followNum
    val isCollected: Boolean get() = isFollow
    val isCancel: Boolean get() = !isFollow
    val resultState: String get() = followNumStr

    /** The following list reloads its first page when a series was followed. */
    val unSub: Boolean get() = isFollow
}
