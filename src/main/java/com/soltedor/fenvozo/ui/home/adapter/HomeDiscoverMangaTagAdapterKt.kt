/*
 * Makes the tag with selectedTagId the only one selected by setting is_selected to 1 or 0 in
 * place, and returns the indexes whose flag changed. A null id clears every tag.
 */
package com.soltedor.fenvozo.ui.home.adapter

import com.soltedor.network.entity.MangaTag

fun updateSelectedMangaTags(
    tags: MutableList<MangaTag>,
    selectedTagId: Int?
): MutableList<Int> {
    val changedIndexList = mutableListOf<Int>()
    tags.forEachIndexed { index, item ->
        val selected = if (selectedTagId != null && item.tag_id == selectedTagId) 1 else 0
        if (item.is_selected != selected) {
            item.is_selected = selected
            changedIndexList += index
        }
    }
    return changedIndexList
}
