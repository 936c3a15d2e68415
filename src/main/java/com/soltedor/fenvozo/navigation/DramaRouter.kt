/*
 * Forwards play-page requests to NavigationHelper.openPlayPage and messages to ToastUtils. The
 * first openDrama passes floorId and position on as floorId and clickFloorPosition, with defaults
 * 0 and -1. DramaRouterHelper passes enterFrom, clickSeriesId and clickEpisodeId in that order
 * into pageName, floorId and position.
 */
package com.soltedor.fenvozo.navigation

import android.content.Context
import com.soltedor.fenvozo.util.ToastUtils

/**
 * The play-page router of other app versions, joined onto NavigationHelper.openPlayPage.
 */
object DramaRouter {

    fun openDrama(context: Context, seriesId: Int, pageName: String = "", floorId: Int = 0, position: Int = -1) {
        NavigationHelper.openPlayPage(context, seriesId, fromPage = pageName, floorId = floorId,
            clickFloorPosition = position)
    }

    /** Opens a series at an episode (section is the episode number). */
    fun openDrama(activity: Context, seriesId: Int, section: Int, from: String) {
        NavigationHelper.openPlayPage(activity, seriesId, seriesNo = section, fromPage = from)
    }

    fun showMessage(context: Context, message: String?) {
        // The context is not used; ToastUtils.show gets the message as it is, null included.
        ToastUtils.show(message)
    }

    object DramaRouterHelper {
        fun openDrama(context: Context, seriesId: Int, enterFrom: String, clickSeriesId: Int, clickEpisodeId: Int) {
            DramaRouter.openDrama(context, seriesId, enterFrom, clickSeriesId, clickEpisodeId)
        }
    }
}
