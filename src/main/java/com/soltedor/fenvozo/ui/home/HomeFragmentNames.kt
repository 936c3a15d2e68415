/*
 * Maps the names the home tab calls onto current code. FcmUtil() and AppUtil() return the objects
 * themselves, SignEvent() builds a sign event with day 0, and clPlay resolves to the last-play
 * button. An init flag is set through FlexApp's companion, and RecommendPage turns a RecommendList
 * into a list and paging that are never null.
 */
package com.soltedor.fenvozo.ui.home

import android.view.View
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.databinding.LayoutLastWatchVideoBinding
import com.soltedor.fenvozo.event.SignEvent
import com.soltedor.fenvozo.fcmmessage.FcmUtil
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.network.entity.Paging
import com.soltedor.network.entity.RecommendList
import com.soltedor.network.entity.Series

/*
 * What the home tab of the older app version (HomeFragment) uses under other names.
 */

/** The push helper, which the old tab reached through an instance. */
internal fun FcmUtil(): FcmUtil = FcmUtil

/**
 * Returns the AppUtil object itself, so every AppUtil() call reaches the same single instance.
 */
internal fun AppUtil(): AppUtil = AppUtil

/** A sign event with no day, as the other sign-in screens send it. */
internal fun SignEvent(): SignEvent = SignEvent(0)

/** The "continue playing" button of the last-watched bar. */
internal val LayoutLastWatchVideoBinding.clPlay: View get() = ivLastPlay

/**
 * One flag per process for all callers of setHomeFragmentInitComplete, not one per fragment; it
 * starts false.
 */
private var homeFragmentInitComplete = false

/** Set once the home tab has its start config (the deep link and push checks may follow). */
fun FlexApp.Companion.setHomeFragmentInitComplete(complete: Boolean) {
    homeFragmentInitComplete = complete
}

/** A page of the recommended list as the tab draws it: never null, page 1 when no paging came. */
internal class RecommendPage(data: RecommendList) {
    /**
     * A null list becomes an empty one, so the tab can draw without null checks.
     */
    val list: List<Series> = data.list.orEmpty()
    val paging: Paging = data.paging ?: Paging()
}
