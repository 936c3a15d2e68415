/*
 * Posts a RefreshAuthorDetailEvent on the LiveEventBus channel keyed by REFRESH_AUTHOR_DETAIL, so
 * observers of that key receive it.
 */
package com.soltedor.fenvozo.ugc.event

import com.jeremyliao.liveeventbus.LiveEventBus

object AuthorEvent {
    const val REFRESH_AUTHOR_DETAIL = "refresh_author_detail"

    fun refreshAuthorDetail(event: RefreshAuthorDetailEvent) {
        LiveEventBus.get(REFRESH_AUTHOR_DETAIL, RefreshAuthorDetailEvent::class.java)
            .post(event)
    }
}
