/*
 * Maps a select property onto the isSelect flag of Range and VideoItem, so both names read and
 * write one stored value.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.network.entity.Range
import com.soltedor.network.entity.VideoItem

// The selection flag under the name DramaDetailActivity uses.
internal var Range.select: Boolean
    get() = isSelect
    set(value) { isSelect = value }

internal var VideoItem.select: Boolean
    get() = isSelect
    set(value) { isSelect = value }
