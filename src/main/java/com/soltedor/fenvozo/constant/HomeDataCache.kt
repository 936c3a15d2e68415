/*
 * Holds three fields in memory only, so they live for the process and are gone after a restart.
 * saveDiscover writes the feed into GlobalData instead of into these fields. clear empties the
 * fields and then calls GlobalData.clearDataCache, so it drops GlobalData's caches as well.
 */
package com.soltedor.fenvozo.constant

import com.soltedor.network.entity.DiscoverListEntity
import com.soltedor.network.entity.FeedRecommendEntity
import com.soltedor.network.entity.HomeFloorListEntity
import com.soltedor.network.entity.HomePageInfoEntity

/**
 * The home data the splash fetches ahead of the home screen, under the name the old splash
 * helpers use. The For You feed goes into GlobalData, where the current screens read it; the
 * others stay here for this process.
 */
object HomeDataCache {
    private var homeData: HomeFloorListEntity? = null
    private var homeExtraData: HomePageInfoEntity? = null
    private var discoverData: DiscoverListEntity? = null

    /**
     * Stores into GlobalData.feedRecommendCache, not into discoverData, so getDiscoverData does
     * not return it.
     */
    fun saveDiscover(data: FeedRecommendEntity) {
        GlobalData.feedRecommendCache = data
    }

    fun saveDiscoverData(data: DiscoverListEntity) {
        discoverData = data
    }

    fun getDiscoverData(): DiscoverListEntity? = discoverData

    fun saveHomeData(data: HomeFloorListEntity) {
        homeData = data
    }

    fun getHomeData(): HomeFloorListEntity? = homeData

    fun saveHomeExtraData(data: HomePageInfoEntity) {
        homeExtraData = data
    }

    fun getHomeExtraData(): HomePageInfoEntity? = homeExtraData

    /** Drops every cached reply (the domain changed). */
    fun clear() {
        homeData = null
        homeExtraData = null
        discoverData = null
        GlobalData.clearDataCache()
    }
}
