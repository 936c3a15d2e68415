/*
 * A process-wide object of plain fields that screens read and write without locking. classifyCache
 * is the one persisted value: it reads memory, then MMKV JSON, and keeps the parsed value. Writing
 * null to it stores an empty string, so the next read finds nothing. clearDataCache resets every
 * cache and flag but leaves forYouFirstState untouched.
 */
package com.soltedor.fenvozo.constant

import com.soltedor.base.util.MMKVUtil
import com.soltedor.network.entity.ClassifyEntity
import com.soltedor.network.entity.FeedRecommendEntity
import com.soltedor.network.entity.HomeFloorListEntity
import com.soltedor.network.entity.LastHistoryEntity
import com.soltedor.network.entity.SignListEntity
import com.soltedor.network.entity.SpecialBannerRootEntity
import com.soltedor.network.entity.TaskListEntity
import com.soltedor.network.utils.GsonUtils

/**
 * In-memory data the screens share: replies fetched early (splash, startup) that a screen shows
 * first, the last watched episode, and the For You first-open flag. Only the classify reply is
 * also kept in MMKV.
 */
object GlobalData {
    private const val KEY_CLASSIFY_CACHE = "classify_cache"

    /**
     * Java writes through putFeedRecommendCache, which leaves setFeedRecommendCache free for the
     * function below.
     */
    @set:JvmName("putFeedRecommendCache")
    var feedRecommendCache: FeedRecommendEntity? = null

    var rewardsBannerCache: SpecialBannerRootEntity? = null
    var rewardsTaskCache: TaskListEntity? = null
    var rewardsSignCache: SignListEntity? = null

    /**
     * Flags the screens set; clearDataCache resets all three to false.
     */
    var isUseFeedCache = false
    var isUseCache = false
    var isUseBannerCache = false

    /**
     * Set when the first feed reply asks the app to open on For You.
     */
    var forYouFirstState = false

    /**
     * The JvmName keeps this getter from clashing with the isForYouFirst function below.
     */
    @get:JvmName("isForYouFirstValue")
    val isForYouFirst: Boolean
        get() = forYouFirstState

    fun isForYouFirst(): Boolean = forYouFirstState

    var lastHistory: LastHistoryEntity? = null

    private var classify: ClassifyEntity? = null

    /**
     * A miss or unreadable stored JSON gives null and is not cached, so each such read parses MMKV
     * again.
     */
    @get:JvmName("classifyCacheValue")
    @set:JvmName("putClassifyCache")
    var classifyCache: ClassifyEntity?
        get() = classify ?: MMKVUtil.decodeString(KEY_CLASSIFY_CACHE).takeIf { it.isNotEmpty() }
            ?.let {
                try {
                    GsonUtils.ins.gson.fromJson(it, ClassifyEntity::class.java)
                } catch (e: Exception) {
                    null
                }
            }?.also { classify = it }
        set(value) {
            classify = value
            MMKVUtil.encode(
                KEY_CLASSIFY_CACHE,
                if (value == null) "" else GsonUtils.ins.gson.toJson(value)
            )
        }

    /**
     * Keyed by classify id and held in memory only; only clearDataCache empties them, and a later
     * set for the same id replaces the entry.
     */
    private val bannerCache = HashMap<Int, ClassifyEntity>()
    private val discoverCache = HashMap<Int, HomeFloorListEntity>()

    fun setFeedRecommendCache(data: FeedRecommendEntity?) {
        feedRecommendCache = data
    }

    fun setClassifyCache(data: ClassifyEntity?) {
        classifyCache = data
    }

    fun getBannerCache(classifyId: Int): ClassifyEntity? = bannerCache[classifyId]

    fun setBannerCache(data: ClassifyEntity, classifyId: Int) {
        bannerCache[classifyId] = data
    }

    fun getDiscoverCache(classifyId: Int): HomeFloorListEntity? = discoverCache[classifyId]

    fun setDiscoverCache(data: HomeFloorListEntity, classifyId: Int) {
        discoverCache[classifyId] = data
    }

    /**
     * Builds a new entry on each call and replaces the previous one. A null title or cover becomes
     * an empty string, and video_id is itemId as text: itemId 42 gives "42".
     */
    fun setLastHistory(
        seriesId: Int,
        sectionId: Int,
        itemId: Int,
        title: String?,
        cover: String?,
        timePos: Long
    ) {
        lastHistory = LastHistoryEntity(
            cover = cover ?: "",
            section_id = itemId,
            series_id = seriesId,
            series_name = title ?: "",
            series_no = sectionId,
            video_id = itemId.toString(),
            progress = timePos
        )
    }

    /**
     * Same as setting lastHistory to null.
     */
    fun cleatLastHistory() {
        lastHistory = null
    }

    /**
     * The stored classify reply of an older version is dropped once on the first start of this
     * one.
     */
    fun clearFirstClassifyCache() {
        // Goes through the setter, so the MMKV copy is emptied too.
        classifyCache = null
    }

    /**
     * Drops every cached reply (language, account or domain changed).
     */
    fun clearDataCache() {
        feedRecommendCache = null
        rewardsBannerCache = null
        rewardsTaskCache = null
        rewardsSignCache = null
        // Also through the setter, so the stored copy is cleared along with memory.
        classifyCache = null
        bannerCache.clear()
        discoverCache.clear()
        isUseFeedCache = false
        isUseCache = false
        isUseBannerCache = false
        lastHistory = null
    }
}
