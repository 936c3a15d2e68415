/*
 * A callback type for nullable creator recommendation lists, plus a no-op instance.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.network.entity.CreatorRecommendItem

typealias CreatorRecommendCallback = (List<CreatorRecommendItem?>?) -> Unit

val IgnoreCreatorRecommendCallback: CreatorRecommendCallback = { _ ->

}
