/*
 * Declares the callbacks VideoListPlayerView sends to the page that hosts it. The view holds one
 * listener, set through setPlayerCtrlListener, and calls it through null-aware calls, so nothing
 * is reported until a listener is set.
 */
package com.soltedor.fenvozo.ui.player.aliyunlistplayer.view

import com.aliyun.player.bean.ErrorInfo
import com.soltedor.fenvozo.vod.entity.VideoOrientation

/**
 * What VideoListPlayerView tells its page: paging, playback progress and the taps on its controls.
 */
interface PlayerEventListener {
    /**
     * VideoListPlayerView calls this from its follow icons, with the series id as position and
     * isFocused true while the series is not yet followed.
     */
    fun onItemFocusChanged(position: Int, isFocused: Boolean)
    /**
     * Called when a page settles, only if its episode is unlocked; position is the page index.
     */
    fun onItemClicked(position: Int)
    fun onFollowPushClicked(followId: String?)
    fun onSeriesSelected(position: Int, seriesNo: Int)
    fun onDiscountRechargeSelected(discount: Int)
    fun onPlayProgress(position: Int, currentPosition: Long, duration: Long)
    fun onOrientationChanged(curOrientation: VideoOrientation, isUpdateFollowState: Boolean)
    /**
     * Called for every selected page, locked or not, with that episode's series_no and unit_price.
     */
    fun onSeriesPageSelected(page: Int, priceTag: Int)
    fun onPlay()
    fun onBackPressed()
    fun onShowDefinitionDialog(curDefinition: String)
    fun onUpdateLinkVisibility(isFullScreen: Boolean)
    fun onLanguageClicked(curLanguage: String, curOrientation: VideoOrientation)
    fun onShareClicked(seriesId: Int, curOrientation: VideoOrientation)
    fun onSwitchSection(curOrientation: VideoOrientation)
    fun onPlayEnded(position: Int, seriesNo: Int)
    fun onPlayStarted(seriesId: Int, seriesNo: Int)
    fun onError(errorInfo: ErrorInfo)
    fun onLikeToggled(seriesNo: Int, isLiking: Boolean)
    fun onPushEvent(adPosition: String?, action: String?, itemId: String)
    fun onUnlockRequested(seriesNo: Int, seriesId: Int, price: Int)
}
