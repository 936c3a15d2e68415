/*
 * Callback contract from the play page to its host. It covers page selection and release, focus
 * mode, orientation, language and definition choices, back and task clicks, event tracking,
 * promotions and preview unlocks.
 */
package com.soltedor.fenvozo.ui.player.aliyun.listener.playpage

import com.soltedor.fenvozo.vod.entity.VideoOrientation

interface OnPageListener {

    fun onPageSelect(seriesId: Int, sectionId: Int, sectionNo: Int, position: Int)

    /**
     * Release reports the page position together with its current progress.
     */
    fun onPageRelease(position: Int, curProgress: Int)

    fun onHandleFocusMode(isFocusMode: Boolean)

    fun onBackClick()

    fun onTaskClick()

    fun onSelectVideoLanguage(curLanguage: String, curOrientation: VideoOrientation)

    fun onChangeScreenOrientation(curOrientation: VideoOrientation, isFocusMode: Boolean)

    fun onSelectVideoDefinition(curDefinition: String)

    fun onTouchMove()

    /**
     * itemId defaults to "0" when callers omit it.
     */
    fun onHandleEventTrack(eventId: String, eventKey: String, itemId: String = "0")

    fun onPushTurnOnTrackEvent(eventId: String, eventKey: String)

    fun onDiscountActivityClick(promotionType: Int)

    fun onPreViewVideoUnlock(seriesNo: Int, sectionId: Int, price: Int)

}
