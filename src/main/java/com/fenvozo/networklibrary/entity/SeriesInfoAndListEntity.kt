/*
 * Pairs a series' info with its VideoDetailEntity; both are var and default to new empty
 * instances.
 */
package com.fenvozo.networklibrary.entity

import com.soltedor.network.entity.VideoDetailEntity

class SeriesInfoAndListEntity (
    var seriesInfo: SeriesDetailEntity = SeriesDetailEntity(),
    var seriesListEntity: VideoDetailEntity = VideoDetailEntity()
)
