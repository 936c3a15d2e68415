/*
 * Exposes the row holder's getter methods as Kotlin properties for the play-page adapter; each
 * read calls the getter again.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage

import android.view.ViewGroup
import android.widget.ImageView

/**
 * Property names for the row's views, as the play-page adapter reads them.
 */
val PlayPageItemViewHolder.rootView: ViewGroup
    get() = getRootView()

val PlayPageItemViewHolder.coverView: ImageView
    get() = getCoverView()

val PlayPageItemViewHolder.snapCoverView: ImageView
    get() = getSnapCoverView()
