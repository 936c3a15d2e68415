/*
 * Decides when the list uses the external-only manga tag: there must be exactly one floor and its
 * template_type must be 15, and on refresh that floor must also carry a non-empty tag_list.
 */
package com.soltedor.fenvozo.ui.home.fragment

import com.soltedor.network.entity.Floor

object SeriesListMangaTagPolicy {
    fun shouldUseExternalOnlyMangaTag(floors: List<Floor>): Boolean {
        if (floors.size != 1) {
            return false
        }
        return floors.firstOrNull()?.template_type == 15
    }

    fun shouldKeepExternalOnlyMangaTagVisibleOnRefresh(floors: List<Floor>): Boolean {
        val firstFloor = floors.firstOrNull()
        return shouldUseExternalOnlyMangaTag(floors) &&
            firstFloor?.tag_list?.isNotEmpty() == true
    }
}
