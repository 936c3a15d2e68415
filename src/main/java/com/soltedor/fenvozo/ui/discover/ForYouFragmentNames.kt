/*
 * Adapters that let ForYouFragment call MainActivity, ShortVideoSceneView, AppEventContext and
 * OtherExt in the forms it expects, each passing on to an existing member. When no sign-in time is
 * stored, the default 0 is not today, so getTodayIsSign returns false. buildElementEvent passes 0
 * for a series id that is not a number.
 */
package com.soltedor.fenvozo.ui.discover

import android.text.format.DateUtils
import com.soltedor.base.entity.InfoData
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.event.appevent.AppEventContext
import com.soltedor.fenvozo.ui.main.MainActivity
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo.ShortVideoSceneView
import com.soltedor.fenvozo.vod.scenekit.ui.widgets.load.LoadMoreAble
import com.soltedor.network.entity.OtherExt

// Calls of the older For You feed (ForYouFragment) under the names and forms it uses.

/** Today's sign-in is done: the last confirmed sign-in (sign_time_millis) falls on today. */
fun MainActivity.getTodayIsSign(): Boolean =
    DateUtils.isToday(MMKVUtil.decodeLong("sign_time_millis", 0L))

/** Load-more as a plain block, run also when the end is reached again. */
fun ShortVideoSceneView.setOnLoadMoreListener(block: () -> Unit) {
    // Both the first and the repeated end-of-list callbacks run the same block, so the caller
    // handles them as one request.
    setOnLoadMoreListener(object : LoadMoreAble.OnLoadMoreListener {
        override fun onLoadMore() {
            block()
        }

        override fun onLoadMoreAgain() {
            block()
        }
    })
}

/** An element event for a series id given as text. */
fun AppEventContext.buildElementEvent(eventId: String, seriesId: String, infoData: InfoData?) =
    buildElementEvent(eventId, seriesId.toIntOrNull() ?: 0, infoData)

/** Whether the play page layer shows (OtherExt.isShowPlayPageLayer). */
var OtherExt.showPlayPageLayer: Boolean
    get() = isShowPlayPageLayer
    set(value) {
        // Writes straight through to isShowPlayPageLayer, so both names read and change the same
        // flag.
        isShowPlayPageLayer = value
    }
