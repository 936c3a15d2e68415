/*
 * Pairs a SeriesDetailEntity with a VideoDetailEntity; each defaults to a new instance.
 */
package com.soltedor.network.entity

class SeriesInfoAndListEntity(
    var seriesInfo: SeriesDetailEntity = SeriesDetailEntity(),
    var seriesListEntity: VideoDetailEntity = VideoDetailEntity()
)
