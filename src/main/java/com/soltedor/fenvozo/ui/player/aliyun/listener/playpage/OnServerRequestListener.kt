/*
 * Callback contract the play page uses to hand off requests for series and drama info, like,
 * follow, play info, language, definition, promotions, preview unlock and share.
 */
package com.soltedor.fenvozo.ui.player.aliyun.listener.playpage

import com.soltedor.fenvozo.vod.entity.VideoOrientation

interface OnServerRequestListener {

    fun onRequestSeriesInfo(seriesId: Int, curOrientation: VideoOrientation)

    fun onRequestLikeClick(seriesId: Int, sectionId: Int, isLike: Boolean)

    fun onRequestFollowClick(seriesId: Int, isFollow: Boolean)

    /**
     * Takes the list position along with series, section, section number and price.
     */
    fun onGetPlayInfo(position: Int, seriesId: Int, sectionId: Int, sectionNo: Int, price: Int)

    fun onSelectVideoLanguage(curLanguage: String, curOrientation: VideoOrientation)

    fun onSelectVideoDefinition(curDefinition: String)

    fun onDiscountActivityClick(promotionType: Int)

    /**
     * Unlike the playpage OnPageListener's onPreViewVideoUnlock, this version also takes the list
     * position.
     */
    fun onPreViewVideoUnlock(position: Int, seriesNo: Int, sectionId: Int, price: Int)

    fun onRequestDramaInfo(seriesId: Int, curOrientation: VideoOrientation)

    fun onRequestShare(seriesId: Int, curOrientation: VideoOrientation)
}
