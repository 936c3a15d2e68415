/*
 * Singleton function object that accepts a nullable feed recommendation entity and returns Unit.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.network.entity.FeedRecommendEntity

object FeedRecommendCallback : (FeedRecommendEntity?) -> Unit {
    override fun invoke(entity: FeedRecommendEntity?) = Unit
}
