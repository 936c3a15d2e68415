/*
 * Declares the one paged history request and the page it asks for.
 */
package com.soltedor.fenvozo.ui.watching.action

sealed class HistoryViewIntent{
    data class GetRecentlyWatched(val pageNo: Int): HistoryViewIntent()
}
