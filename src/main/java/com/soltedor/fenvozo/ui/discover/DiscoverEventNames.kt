package com.soltedor.fenvozo.ui.discover

import com.soltedor.fenvozo.event.DramaRecommendClickEvent
import com.soltedor.fenvozo.event.DramaSectionClickEvent
import com.soltedor.fenvozo.event.LikeEvent
import com.soltedor.fenvozo.event.RefreshHomeDataEvent

// The event fields under the names the older discover screens (DiscoverFragment, ExploreFragment) read.

/** The episode is now liked. */
val LikeEvent.isLiked: Boolean
    get() = isLike

/** The nav index of the tab to reload. */
val RefreshHomeDataEvent.type: Int
    get() = navIndex

/** The page the click came from. */
val DramaRecommendClickEvent.source: String
    get() = fromPage

/** The click was on a For You promoted item. */
val DramaRecommendClickEvent.isClicked: Boolean
    get() = isForYouPromote

/** The page the click came from. */
val DramaSectionClickEvent.source: String
    get() = fromPage

/** The click was on a For You promoted item. */
val DramaSectionClickEvent.isClicked: Boolean
    get() = isForYouPromote
