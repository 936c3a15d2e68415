package com.soltedor.fenvozo.event

import com.soltedor.network.entity.CollectResultEntity

/**
 * Follow results of a batch change (e.g. several series removed from My List at once).
 */
class FollowAllEvent(
    val list: List<CollectResultEntity>
)
