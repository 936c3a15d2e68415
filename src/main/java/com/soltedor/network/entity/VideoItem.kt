/*
 * A mutable, Serializable model of one playable item, shared by the feed and play pages. Server
 * fields keep their wire names, setPlayInfo fills the play-info fields and clear resets the page
 * flags. The companion links an item and a player MediaSource both ways: toMediaSource stores the
 * item as an extra on the source and the source on the item, and get reads the item back from a
 * source. mediaSource is transient, so a serialized copy loses the link until toMediaSource runs
 * again.
 */
package com.soltedor.network.entity

import com.bytedance.playerkit.player.source.MediaSource
import java.io.Serializable

/**
 * One episode (or UGC work) as the player pages hold it: the fields of VideoDetailEntity.list
 * and of the For You feed items, the play info once fetched, and the page's own flags. The
 * series detail travels with it in ext.
 */
class VideoItem : Serializable {
    // section id
    var id: Int = 0
    var vid: String? = ""
    var video_id: String? = ""
    var series_id: Int = 0
    var series_no: Int = 0
    var series_name: String? = ""
    var title: String? = ""
    var cover: String? = ""
    var video_url: String? = ""
    var video_type: Int = 0
    var video_duration: Long = 0L
    var section_num: Int = 0
    var is_charge: Int = 0
    var has_pay: Int = 0
    var is_vip_free: Int = 0
    var unit_price: Int = 0
    var origin_unit_price: Int = 0
    var can_ad_unlock: Int = 0
    var unlock_ad_per_section_count: Int = 0
    var is_like: Int = 0
    var like_num: Int = 0
    var like_num_str: String? = ""
    var is_first: Int = 0
    var watch_num: String? = ""
    var collection_id: Int = 0
    var monetization_type: Int = 0
    var published_at: Long = 0L
    var author: AuthorItem? = null
    var tags: List<TagsItem>? = null
    var series_tags: List<String>? = null
    var user_actions: UserActionsItem? = null
    var stats: DataStats? = null
    var campaign_info: CampaignInfo? = null
    var game: FeedAdVideo? = null

    // play info (video/getPlayInfo)
    var progressive: List<Progressive> = ArrayList()
    var subtitle: List<Subtitle> = ArrayList()
    var is_trial: Int = 0
    /**
     * Stays -1 until setPlayInfo copies the server's value.
     */
    var unlock_type: Int = -1

    // page state
    var isSelect: Boolean = false
    var whichPage: Int = 0
    var startPlay: Boolean = false
    /**
     * Kotlin names the setter of isStartPlay setStartPlay, which would clash on the JVM with the
     * setter of startPlay, so it is renamed; the two pairs below need the same rename.
     */
    @set:JvmName("setIsStartPlay")
    var isStartPlay: Boolean = false
    var requestGetPlayInfo: Boolean = false
    @set:JvmName("setIsRequestGetPlayInfo")
    var isRequestGetPlayInfo: Boolean = false
    var requestUnlockVideo: Boolean = false
    @set:JvmName("setIsRequestUnlockVideo")
    var isRequestUnlockVideo: Boolean = false
    var syncProgress: Boolean = false
    var unlock: Boolean = false
    var popTheBottomMore: Boolean = false
    var popTheFullVideoView: Boolean = false
    var isFollowSeries: Boolean = false
    var isNativeAd: Boolean = false
    /** Placement of the native ad this item stands for (older For You feed); empty for an episode. */
    var placementId: String? = ""
    var is_auto_play_next: Boolean = false
    var change2LanBottomMargin: Int = 0
    var videoWidth: Int = 0
    var videoHeight: Int = 0
    var mUnlockNext: Boolean = false

    var ext: VideoItemExt? = null

    /**
     * The source last made from this item (toMediaSource), for the player pool.
     */
    @Transient
    var mediaSource: MediaSource? = null

    /**
     * 0 when the item has no author.
     */
    val uid: Int
        get() = author?.uid ?: 0

    val isLiked: Boolean
        get() = user_actions?.is_like == 1

    val isCollected: Boolean
        get() = user_actions?.is_collect == 1

    /**
     * Prefers the stats text, then watch_num, then "0"; an empty watch_num is returned as it is,
     * not replaced.
     */
    val watchStr: String
        get() = stats?.watch_count_str ?: watch_num ?: "0"

    val likeStr: String
        get() = stats?.like_count_str ?: "0"

    val collectStr: String
        get() = stats?.collect_count_str ?: "0"

    val commentStr: String
        get() = stats?.comment_count_str ?: "0"

    /**
     * Drops the play info and the page state, so the item is fetched and played afresh.
     */
    fun clear() {
        // Every flag goes to false except requestGetPlayInfo, which is set to true. Identity,
        // counts, ext and mediaSource are kept.
        video_url = ""
        progressive = ArrayList()
        subtitle = ArrayList()
        startPlay = false
        isStartPlay = false
        requestGetPlayInfo = true
        isRequestGetPlayInfo = false
        requestUnlockVideo = false
        isRequestUnlockVideo = false
        syncProgress = false
        change2LanBottomMargin = 0
    }

    companion object {
        private const val EXTRA_VIDEO_ITEM = "extra_video_item"

        /**
         * The item a media source was made from (toMediaSource).
         */
        @JvmStatic
        fun get(mediaSource: MediaSource?): VideoItem? =
            mediaSource?.getExtra(EXTRA_VIDEO_ITEM, VideoItem::class.java)

        @JvmStatic
        fun getExt(videoItem: VideoItem?): VideoItemExt? = videoItem?.ext

        @JvmStatic
        fun getExt(mediaSource: MediaSource?): VideoItemExt? = get(mediaSource)?.ext

        @JvmStatic
        fun setExt(detail: VideoDetailInfo?, other: OtherExt?, videoItem: VideoItem) {
            // Always replaces ext with a new holder, even when both parts are null.
            videoItem.ext = VideoItemExt().also {
                it.detail = detail
                it.other = other
            }
        }

        /**
         * Puts the play info on the item; true when it carries no url, i.e. the play info must
         * still be requested.
         */
        @JvmStatic
        fun setPlayInfo(playInfo: PlayInfo, videoItem: VideoItem): Boolean {
            // A reply without a url keeps the one already on the item, so the result is false if
            // either the reply or the item had a url.
            if (!playInfo.video_url.isNullOrEmpty()) {
                videoItem.video_url = playInfo.video_url
            }
            // Lists and trial and unlock values are overwritten unconditionally, even when the
            // reply's lists are empty.
            videoItem.progressive = playInfo.progressive
            videoItem.subtitle = playInfo.subtitle
            videoItem.is_trial = playInfo.is_trial
            videoItem.unlock_type = playInfo.unlock_type
            return videoItem.video_url.isNullOrEmpty()
        }

        /**
         * A url source for the player that remembers the item.
         */
        @JvmStatic
        fun toMediaSource(videoItem: VideoItem): MediaSource {
            // Uses vid when it is non-empty; otherwise series_id and id are joined as text, so
            // series 12 and id 345 give "12345".
            val mediaId = videoItem.vid.takeUnless { it.isNullOrEmpty() }
                ?: "${videoItem.series_id}${videoItem.id}"
            // A null url becomes an empty string rather than failing.
            val url = videoItem.video_url ?: ""
            val mediaSource = MediaSource.createUrlSource(mediaId, url, mediaId)
            // video_duration is in seconds; the player plays the episode's length.
            if (videoItem.video_duration > 0) {
                // 90 seconds become 90000 ms; a duration of zero or less leaves the source without
                // one.
                mediaSource.setDuration(videoItem.video_duration * 1000)
            }
            mediaSource.putExtra(EXTRA_VIDEO_ITEM, videoItem)
            // Stored both ways so that get(source) and item.mediaSource each reach the other.
            videoItem.mediaSource = mediaSource
            return mediaSource
        }

        /**
         * Copies what the For You item carries from the feed (episode, url, play info, counts,
         * detail) onto the play page's item.
         */
        @JvmStatic
        fun syncForYouData(forYouItem: VideoItem, videoItem: VideoItem) {
            // Episode number and id are always copied. The url and lists are copied only when the
            // feed item has them, so empty feed data never wipes what the page already fetched;
            // user_actions, stats and ext are copied only when non-null.
            videoItem.series_no = forYouItem.series_no
            videoItem.id = forYouItem.id
            if (!forYouItem.video_url.isNullOrEmpty()) {
                videoItem.video_url = forYouItem.video_url
            }
            if (forYouItem.progressive.isNotEmpty()) {
                videoItem.progressive = forYouItem.progressive
            }
            if (forYouItem.subtitle.isNotEmpty()) {
                videoItem.subtitle = forYouItem.subtitle
            }
            forYouItem.user_actions?.let { videoItem.user_actions = it }
            forYouItem.stats?.let { videoItem.stats = it }
            forYouItem.ext?.let { videoItem.ext = it }
            // Set after every sync, whatever was copied.
            videoItem.syncProgress = true
        }
    }
}
