/*
 * Decides from a track's quality value whether the player must switch tracks: 0 and negative
 * values need a switch, while 720 does not.
 */
package com.soltedor.fenvozo.vod.scenekit.strategy

/**
 * Whether the track the player picked has to be switched to the definition chosen on the play
 * page: a track without a known quality (0) is.
 */
object VideoQuality {

    fun isNeedChangeTrack(qualityRes: Int): Boolean = qualityRes <= 0
}
