/*
 * Maps the names the old watching tab uses onto current types. EventBus forwards to LiveEventBus
 * by key, the SignEvent extensions read day and signSuccess, and two small holders carry one page
 * of history or of followed series.
 */
package com.soltedor.fenvozo.ui.watching.fragment

import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.soltedor.fenvozo.event.SignEvent
import com.soltedor.network.entity.History
import com.soltedor.network.entity.Paging
import com.soltedor.network.entity.Series

/** The app's event bus under the name the old watching tab uses; events go by key. */
internal object EventBus {
    /**
     * Typed as Any, so observers have to cast what they receive.
     */
    fun get(key: String): Observable<Any> = LiveEventBus.get(key)
}

/** The sign day the event is about. */
internal val SignEvent.type: Int get() = day

internal val SignEvent.isSign: Boolean get() = signSuccess

/** A sign event carries no draw; the old tab's draw flag stays off. */
internal val SignEvent.isDraw: Boolean get() = false

/** A history page as the tab draws it: never null, and cut to its first rows in place. */
internal class RecentlyWatchedPage(var list: List<History>)

/** A followed-series page as the tab draws it, with the paging the server sent (or page 1). */
internal class WatchingPage(val list: MutableList<Series>, val paging: Paging)
