/*
 * Converts network entities (feed recommendation items and quit-recommendation entries) into
 * player VideoItem objects, filling each item and a VideoDetailInfo that is handed to
 * VideoItem.setExt together with an OtherExt whose isShowPlayPageLayer is true. The object also
 * keeps one shared set of author uids seen as followed. The feed conversion adds to that set as a
 * side effect, and other code reads it through getFollowAuthorIds. The set is an unsynchronized
 * mutable field of a singleton.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.base.ext.isGameVideo
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.network.entity.FeedRecommendItem
import com.soltedor.network.entity.OtherExt
import com.soltedor.network.entity.QuitRecommendListEntity
import com.soltedor.network.entity.VideoDetailInfo
import com.soltedor.network.entity.VideoItem
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

object PromotionDataExt {

    // Author uids cached as followed; the set is reset once it holds more than 300 entries.
    private val mFollowAuthorIds = mutableSetOf<Int>()

    /**
     * Adds only while the set holds 300 or fewer ids, so it peaks at 301. The next follow call
     * then empties it, and the id passed on that call is not stored.
     */
    fun cacheFollowAuthorId(id: Int, isFollow: Boolean) {
        if (isFollow) {
            if (mFollowAuthorIds.size > 300) {
                mFollowAuthorIds.clear()
            } else {
                mFollowAuthorIds.add(id)
            }
        } else {
            mFollowAuthorIds.remove(id)
        }
    }

    /**
     * Returns the live set itself, not a snapshot, so callers see later additions, removals and
     * clears.
     */
    fun getFollowAuthorIds(): Set<Int> {
        return mFollowAuthorIds
    }

    fun setData2VideoInfo(item: FeedRecommendItem): VideoItem {
        val videoItem = VideoItem()
        val isUgc = item.type.isUgcVideo()
        val isGame = item.type.isGameVideo()
        val collection = item.collection()
        // Non-UGC ids concatenate the collection id and item id as text. For example, collection
        // 12 and item 345 give "12345".
        videoItem.vid = if (isUgc) item.id.toString() else
            "${collection.id}${item.id}"
        // UGC and game videos use their own id as series_id, and everything else uses the
        // collection id.
        videoItem.series_id = if (isUgc || isGame) item.id else collection.id
        videoItem.video_type = item.type
        videoItem.cover = item.cover_url ?: ""
        videoItem.id = item.id
        videoItem.series_no = collection.episode_no
        videoItem.video_url = item.video_url ?: ""
        videoItem.section_num = collection.total_episodes
        // The title falls back to the item title when the collection title is null or empty.
        // info.series_name below still takes the raw collection title, which may be null.
        var seriesTitle =
            if (collection.title.isNullOrEmpty()) {
                item.title ?: ""
            } else {
                collection.title ?: ""
            }
        videoItem.title = item.title
        videoItem.series_name = seriesTitle
        videoItem.startPlay = false
        videoItem.requestGetPlayInfo = true
        videoItem.video_duration = item.video_duration
        videoItem.syncProgress = false

        val stats = item.stats()
        videoItem.stats = stats
        val user = item.userActions()
        videoItem.watch_num = stats.watch_count_str ?: ""
        videoItem.collection_id = collection.id
        videoItem.monetization_type = item.monetization_type
        videoItem.published_at = item.published_at
        videoItem.author = item.author()
        videoItem.tags = item.tags()
        videoItem.user_actions = user
        videoItem.campaign_info = item.campaign_info
        videoItem.game = item.game

        val info = VideoDetailInfo()
        info.series_id = videoItem.series_id
        info.series_name = collection.title
        info.description = collection.description
        info.video_type = item.type
        // Only a value of 1 caches the author. Any other value leaves an earlier cached follow in
        // place rather than removing it.
        if (user.is_following_author == 1) {
            cacheFollowAuthorId(item.author().uid, true)
        }
        info.is_collect = user.is_collect
        info.collect_num = stats.collect_count
        info.collect_num_str = stats.collect_count_str
        info.total_comment_num = stats.comment_count
        info.total_comment_num_str = stats.comment_count_str
        info.is_liked = user.is_like
        info.likes = stats.like_count
        info.likes_str = stats.like_count_str
        info.watch_num = stats.watch_count_str

        val other = OtherExt()
        other.isShowPlayPageLayer = true
        VideoItem.setExt(info, other, videoItem)
        return videoItem
    }

    /**
     * Keeps input order, and an empty input gives an empty list.
     */
    fun transformList2VideoItemList(quitRecommendList: List<QuitRecommendListEntity>): List<VideoItem> {
        val videoItems = mutableListOf<VideoItem>()
        quitRecommendList.forEach {
            videoItems.add(setData2VideoInfo2(it))
        }
        return videoItems
    }

    private fun setData2VideoInfo2(quitRecommendEntity: QuitRecommendListEntity): VideoItem {
        val videoItem = VideoItem()
        // The vid concatenates series_id and section_id as text. For example, 7 and 89 give "789".
        videoItem.vid = "${quitRecommendEntity.series_id}${quitRecommendEntity.section_id}"
        videoItem.series_id = quitRecommendEntity.series_id
        videoItem.cover = quitRecommendEntity.cover ?: ""
        videoItem.id = quitRecommendEntity.section_id
        videoItem.series_no = quitRecommendEntity.series_no
        videoItem.video_url = quitRecommendEntity.video_url ?: ""
        videoItem.section_num = quitRecommendEntity.section_num
        videoItem.series_name = quitRecommendEntity.series_name ?: ""
        videoItem.series_tags = quitRecommendEntity.tags
        videoItem.startPlay = false
        videoItem.requestGetPlayInfo = true

        // Only collection fields are copied here. Counts such as likes, comments and the video
        // type stay at VideoDetailInfo's defaults.
        val info = VideoDetailInfo()
        info.series_id = quitRecommendEntity.series_id
        info.series_name = quitRecommendEntity.series_name
        info.description = quitRecommendEntity.description
        info.is_collect = quitRecommendEntity.is_collect
        info.collect_num_str = quitRecommendEntity.collect_num_str

        val other = OtherExt()
        other.isShowPlayPageLayer = true
        VideoItem.setExt(info, other, videoItem)
        return videoItem
    }
}
