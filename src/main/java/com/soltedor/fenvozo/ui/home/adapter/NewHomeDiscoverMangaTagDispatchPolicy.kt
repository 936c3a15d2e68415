/*
 * Decides whether tags are worth announcing after data is appended.
 */
package com.soltedor.fenvozo.ui.home.adapter

import com.soltedor.network.entity.MangaTag

object NewHomeDiscoverMangaTagDispatchPolicy {
    fun shouldNotifyAfterAddData(
        previousTags: List<MangaTag>,
        currentTags: List<MangaTag>
    ): Boolean {
        // True only when the tags differ by list equality and the new list is not empty.
        return currentTags != previousTags && currentTags.isNotEmpty()
    }
}
