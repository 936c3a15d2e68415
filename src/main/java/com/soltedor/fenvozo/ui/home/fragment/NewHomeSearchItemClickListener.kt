/*
 * Handles a tap on a rotating search hot word. It opens the search page with that word, then logs
 * the click with the fragment's current nav id.
 */
package com.soltedor.fenvozo.ui.home.fragment

import android.content.Context
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.widget.TextSwitchBanner
import com.soltedor.network.entity.HotWordEntity

class NewHomeSearchItemClickListener(
    private val ctx: Context,
    private val fragment: NewHomeFragment
) : TextSwitchBanner.OnItemClickListener {
    override fun onClick(hotWordEntity: HotWordEntity) {
        // A null hot word is passed as an empty string.
        NavigationHelper.openSearch(
            ctx,
            "",
            hotWordEntity.word ?: "",
            "tab_home"
        )
        HomeEvent.homeSearchPageClick("${fragment.curSelectNavId}", "search", "input_box")
    }
}
