/*
 * Top-level helpers and one object that map older call shapes onto NavigationHelper and
 * LiveEventBus and keep no state.
 */
package com.soltedor.fenvozo.navigation

import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable

// Navigation and event-bus calls of the older home screens, under the names they use, joined
// onto NavigationHelper and LiveEventBus.

/** Opens a series on the play page (chapter_num is the episode number, 0 = where the user left). */
fun Context.playSeries(series_id: Int, chapter_num: Int = 0, auth_ad: Int = 0) {
    // Episode numbers above 0 pass through unchanged, while 0 or a negative number becomes -1: 5
    // opens episode 5, and 0 sends -1.
    NavigationHelper.openPlayPage(this, series_id, seriesNo = if (chapter_num > 0) chapter_num else -1)
}

/** Opens an in-app web page. */
fun openInnerUrl(context: Context, title: String, url: String?) {
    // A null or empty url opens nothing.
    if (!url.isNullOrEmpty()) {
        NavigationHelper.openWeb(context, title, url)
    }
}

/** The event bus under its older name. */
object EventBus {
    fun <T> get(key: String, type: Class<T>): Observable<T> = LiveEventBus.get(key, type)

    /**
     * The element type comes from the type the caller expects, while get takes it as a Class.
     */
    fun <T> channel(key: String): Observable<T> = LiveEventBus.get(key)
}
