/*
 * Provides the data side of the player. It flips like and collect state and re-formats the
 * displayed counts, and checks whether a play URL's expiry has passed. It turns subtitle entries
 * into player subtitles with numeric language ids and prepares a detail response's episode list.
 * It also decides playability and unlock from the charge, pay and VIP flags.
 * fetchVideoDetailEntity and updateSourceData2Vip read and write PlayerHelper.ins fields such as
 * mSeriesNo, mSectionId, mFirstSelectedPos and noPlayVideoItem, so mSeriesNo and mSectionId must
 * be set before a detail response is processed. The same language-to-id table appears in three
 * places and must stay identical for subtitle lookups to match.
 */
package com.soltedor.fenvozo.ui.player.utils

import android.net.Uri
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.fenvozo.util.utils.NumberTool
import com.soltedor.network.entity.OtherExt
import com.soltedor.network.entity.PlayInfo
import com.soltedor.network.entity.Subtitle
import com.soltedor.network.entity.VideoDetailEntity
import com.soltedor.network.entity.VideoItem
import com.bytedance.playerkit.player.source.Subtitle as VodSubtitle
import com.soltedor.fenvozo.ugc.UgcHelper.isUgcVideo

/**
 * Stateless holder; every piece of state it touches lives on the passed items or on
 * PlayerHelper.ins and PlayerOptionUtils.ins.
 */
object PlayerDataExt {
    private fun findLockPosition(videoItems: List<VideoItem>): Int {
        var position = -1
        for (i in videoItems.indices) {
            val item = videoItems[i]
            if (item.is_vip_free == 1) {
                position = videoItems.size
                break
            } else if (item.is_charge == 1) {
                if (item.has_pay == 0) {
                    position = i
                    break
                } else {
                    position = i
                }
            }
        }
        return position
    }

    @JvmStatic
    fun getCollectNumStr(item: VideoItem?, isForYou: Boolean = false): String {
        var `val`: String? = "1K"
        if (item == null) {
            return "0"
        }
        // UGC items outside the For You feed keep their numbers in stats and user_actions. Every
        // other item goes through the ext detail further down.
        if (item.video_type.isUgcVideo() && !isForYou) {
            val stats = item.stats
            if (stats != null) {
                // If user_actions is null, this comparison is false, so the un-collect branch runs
                // and the count still drops by one.
                if (item.user_actions?.is_collect == 0) {
                    item.user_actions?.is_collect = 1
                    stats.collect_count = stats.collect_count + 1
                    // Only counts up to 1000 are formatted here. From 999, a collect gives 1000
                    // and the label "1K". From 1001, the count becomes 1002 and the existing
                    // collect_count_str is kept unchanged.
                    if (stats.collect_count < 1000) {
                        `val` = stats.collect_count.toString()
                    } else if (stats.collect_count == 1000) {
                        `val` = "1K"
                    } else {
                        `val` = stats.collect_count_str
                    }
                } else {
                    item.user_actions?.is_collect = 0
                    stats.collect_count = stats.collect_count - 1
                    // The count itself may stay at -1 here; only the label is clamped to "0".
                    if (stats.collect_count < 0) {
                        `val` = "0"
                    } else if (stats.collect_count <= 999) {
                        `val` = stats.collect_count.toString()
                    } else {
                        `val` = stats.collect_count_str
                    }
                }
                stats.collect_count_str = `val`
                return stats.collect_count_str ?: "0"
            }
            return "0"
        }
        val ext = VideoItem.getExt(item)
        if (ext != null) {
            val detail = ext.detail
            if (detail != null) {
                // Non-numeric strings (already formatted, e.g. "1.2K") are treated as above 1000
                var collectCount = if (NumberTool.isNumeric(detail.collect_num_str)) detail.collect_num_str
                    ?.toInt() ?: 0 else 1001
                // Same flip as above, but on detail.is_collect. The count is parsed from the label
                // each time because the detail carries no numeric collect field.
                if (detail.is_collect == 0) {
                    detail.is_collect = 1
                    collectCount++
                    if (collectCount < 1000) {
                        `val` = collectCount.toString()
                    } else if (collectCount == 1000) {
                        `val` = "1K"
                    } else {
                        `val` = detail.collect_num_str
                    }
                } else {
                    detail.is_collect = 0
                    collectCount--
                    if (collectCount < 0) {
                        `val` = "0"
                    } else if (collectCount <= 999) {
                        `val` = collectCount.toString()
                    } else {
                        `val` = detail.collect_num_str
                    }
                }
                detail.collect_num_str = `val`
                // For You items mirror the result into stats and user_actions so the feed and the
                // detail views show the same state.
                if (isForYou) {
                    item.stats?.collect_count_str = detail.collect_num_str
                    item.stats?.collect_count = collectCount
                    item.user_actions?.is_collect = detail.is_collect
                }
                return detail.collect_num_str ?: "0"
            }
            return "0"
        }
        return "0"
    }

    @JvmStatic
    fun getLikeNumStr(item: VideoItem?, isForYou: Boolean = false): String {
        if (item == null) {
            return "0"
        }
        var `val`: String? = "1K"
        if (item.video_type.isUgcVideo() && !isForYou) {
            val userActions = item.user_actions
            val stats = item.stats
            if (stats != null) {
                // A null user_actions falls into the un-like branch, which decrements the count
                // without setting any flag.
                if (userActions != null && userActions.is_like == 0) {
                    userActions.is_like = 1
                    stats.like_count = stats.like_count + 1
                    // Worked example: like_count 999 becomes 1000 and shows "1K". Un-liking from
                    // 1000 gives 999 and shows "999". Any count above 1000 reuses the stored
                    // like_count_str.
                    if (stats.like_count < 1000) {
                        `val` = stats.like_count.toString()
                    } else if (stats.like_count == 1000) {
                        `val` = "1K"
                    } else {
                        `val` = stats.like_count_str
                    }
                } else {
                    userActions?.is_like = 0
                    stats.like_count = stats.like_count - 1
                    if (stats.like_count < 0) {
                        `val` = "0"
                    } else if (stats.like_count <= 999) {
                        `val` = stats.like_count.toString()
                    } else {
                        `val` = stats.like_count_str
                    }
                }
                stats.like_count_str = `val`
                return stats.like_count_str ?: "0"
            }
            return "0"
        }
        val ext = VideoItem.getExt(item)
        if (ext != null) {
            val detail = ext.detail
            if (detail != null) {
                if (detail.is_liked == 0) {
                    detail.is_liked = 1
                    detail.likes = detail.likes + 1
                    if (detail.likes < 1000) {
                        `val` = detail.likes.toString()
                    } else if (detail.likes == 1000) {
                        `val` = "1K"
                    } else {
                        `val` = detail.likes_str
                    }
                } else {
                    detail.is_liked = 0
                    detail.likes = detail.likes - 1
                    if (detail.likes < 0) {
                        `val` = "0"
                    } else if (detail.likes <= 999) {
                        `val` = detail.likes.toString()
                    } else {
                        `val` = detail.likes_str
                    }
                }
                detail.likes_str = `val`
                // Copies the toggled detail values onto the feed-side fields, as in
                // getCollectNumStr.
                if (isForYou) {
                    item.stats?.like_count_str = detail.likes_str
                    item.stats?.like_count = detail.likes
                    item.user_actions?.is_like = detail.is_liked
                }
                return detail.likes_str ?: "0"
            }
            return "0"
        }
        return "0"
    }

    /**
     * Writes the numeric id and locale tag for a subtitle's app language code; unknown codes leave
     * the VodSubtitle's own defaults. These ids must match findLanguageIdByLanguage and
     * findSubtitleByLanguage, because lookups compare languageId only.
     */
    private fun setSubtitleParamsByLanguage(subtitle: Subtitle, vodSubtitle: VodSubtitle) {
        when (subtitle.lang) {
            "en" -> {
                vodSubtitle.setLanguageId(2)
                vodSubtitle.setLanguage("eng-US")
            }

            "tc" -> {
                vodSubtitle.setLanguageId(36)
                vodSubtitle.setLanguage("cmn-Hant-CN")
            }

            "sc" -> {
                vodSubtitle.setLanguageId(1)
                vodSubtitle.setLanguage("cmn-Hans-CN")
            }

            "pt" -> {
                vodSubtitle.setLanguageId(8)
                vodSubtitle.setLanguage("por-PT")
            }

            "in" -> {
                vodSubtitle.setLanguageId(42)
                vodSubtitle.setLanguage("hin-IN")
            }

            "id" -> {
                vodSubtitle.setLanguageId(23)
                vodSubtitle.setLanguage("ind-ID")
            }

            "th" -> {
                vodSubtitle.setLanguageId(30)
                vodSubtitle.setLanguage("tha-TH")
            }

            "ja" -> {
                vodSubtitle.setLanguageId(3)
                vodSubtitle.setLanguage("jpn-JP")
            }

            "fr" -> {
                vodSubtitle.setLanguageId(7)
                vodSubtitle.setLanguage("fra-FR")
            }

            "es" -> {
                vodSubtitle.setLanguageId(9)
                vodSubtitle.setLanguage("spa-ES")
            }

            "it" -> {
                vodSubtitle.setLanguageId(26)
                vodSubtitle.setLanguage("ita-IT")
            }

            "ar" -> {
                vodSubtitle.setLanguageId(34)
                vodSubtitle.setLanguage("ara-SA")
            }

            "de" -> {
                vodSubtitle.setLanguageId(20)
                vodSubtitle.setLanguage("deu-DE")
            }

            "ko" -> {
                vodSubtitle.setLanguageId(4)
                vodSubtitle.setLanguage("kor-KR")
            }

            else -> {}
        }
    }

    /**
     * Returns true only when a URL is present and is either missing "e" or not more than 300
     * seconds past it. Example: now 10000, e 9600 gives 400 > 300, so false. An "e" in the future
     * gives a negative difference and passes.
     */
    fun checkPlayInfo(playInfo: PlayInfo?): Boolean {
        if (playInfo != null && !playInfo.video_url.isNullOrEmpty()) {
            // "e" holds the URL expiry timestamp in seconds; older than 5 minutes counts as stale
            val e = Uri.parse(playInfo.video_url).getQueryParameter("e")
            if (!e.isNullOrEmpty()) {
                val eValue = e.toLong()
                val currentTime = System.currentTimeMillis() / 1000
                val geLimit = currentTime - eValue
                if (geLimit > 5 * 60) {
                    return false
                }
            }

            return true
        }
        return false
    }

    /**
     * Rewrites the stored definition preference to "Auto" in three cases, checked in order, and
     * the first matching case ends the method.
     */
    fun checkProgressives() {
        val optionUtils = PlayerOptionUtils.ins
        val definition = optionUtils.getDefinition()
        val config = PlayerHelper.ins.getConfig()
        // When the config enables auto speed detection, any of these three stored values is reset
        // and no further checks run, even for members.
        if (config != null && config.auto_detect_speed == 1) {
            val is480 = "1080P" == definition
            val is720 = "720P" == definition
            val is4k = "1080P-MAX" == definition
            if (is480 || is4k || is720) {
                optionUtils.updateDefinition("Auto")
            }
            return
        }
        // A user who never picked a definition manually is always moved to "Auto".
        if (!optionUtils.isChangeDefinition) {
            optionUtils.updateDefinition("Auto")
            return
        }
        // Only "1080P-MAX" depends on membership; other manual choices are left as set.
        if (!UserUtil.isEffectiveMember() && "1080P-MAX" == definition) {
            optionUtils.updateDefinition("Auto")
        }
    }

    /**
     * Builds player subtitles from the API list, skipping entries whose lang is "none".
     */
    fun converted2VodSubtitle(subtitle: List<Subtitle>): List<VodSubtitle> {
        val vodSubtitleList: MutableList<VodSubtitle> = ArrayList<VodSubtitle>()
        // The id counts only kept entries, so index and subtitleId run 0..n-1 without gaps. For
        // example, [en, none, ja] gives en 0 and ja 1.
        var id = 0
        for (bean in subtitle) {
            if (bean.lang == "none") {
                continue
            }
            val vodSubtitle = VodSubtitle()
            vodSubtitle.setUrl(bean.subtitle_url)
            vodSubtitle.setIndex(id)
            vodSubtitle.setSubtitleId(id)
            setSubtitleParamsByLanguage(bean, vodSubtitle)
            vodSubtitle.setFormat("srt")
            vodSubtitle.setSubtitleDesc(bean.title)
            vodSubtitleList.add(vodSubtitle)
            id++
        }
        return vodSubtitleList
    }

    /**
     * Mutates the passed entity in place and returns the same object. It picks the start episode,
     * fills every item's shared fields and play info, and stores the selection on
     * PlayerHelper.ins.
     */
    fun fetchVideoDetailEntity(
        data: VideoDetailEntity,
        list: MutableList<PlayInfo>
    ): VideoDetailEntity {
        var seriesNo: Int
        data.detail.maxCanPlaySeriesNo = data.detail.max_can_play_series_no
        val playerHelper = PlayerHelper.ins
        seriesNo = playerHelper.mSeriesNo
        val sectionId = playerHelper.mSectionId
        // In PlayerHelper.mSeriesNo, -1 means no episode was requested and 0 is read as episode 1.
        // After that, a positive section id is looked up in the list, and the last fallback is the
        // recently watched episode. If the section id matches no item, seriesNo stays -1 and the
        // search at the end picks nothing.
        if (seriesNo != -1) {
            if (seriesNo == 0) {
                seriesNo = 1
            }
        } else if (sectionId > 0) {
            for (item in data.list) {
                if (sectionId == item.id) {
                    seriesNo = item.series_no
                    break
                }
            }
        } else {
            seriesNo = data.detail.recently_series_no
        }
        // A list with at most one item always starts at episode 1.
        if (data.list.size <= 1) {
            seriesNo = 1
        }
        // Clamps to the playable limit when that limit is set (1 or more). Example:
        // recently_series_no 8 with maxCanPlaySeriesNo 5 gives 5.
        if (1 <= data.detail.maxCanPlaySeriesNo && data.detail.maxCanPlaySeriesNo < seriesNo) {
            seriesNo = data.detail.maxCanPlaySeriesNo
        }

        // One OtherExt instance is shared by every item's ext.
        val otherExt = OtherExt()
        otherExt.isShowPlayPageLayer = true
        val playInfoMap: MutableMap<Int, PlayInfo> = LinkedHashMap()
        // Keyed by section_id; for a duplicate section the later PlayInfo wins.
        for (playInfo in list) {
            playInfoMap[playInfo.section_id] = playInfo
        }
        for (items in data.list) {
            items.video_type = data.detail.video_type
            val ugc = items.video_type.isUgcVideo()
            // Non-UGC vids concatenate series_id and item id as strings, e.g. series 12 and id 345
            // give "12345".
            items.vid =
                if (ugc) items.id.toString() else data.detail.series_id
                    .toString() + items.id
            items.series_id = if (ugc) items.id else data.detail.series_id
            items.collection_id = data.detail.collection_id
            items.series_name = data.detail.series_name ?: ""
            VideoItem.setExt(data.detail, otherExt, items)
            val playInfo = playInfoMap[items.id]
            if (playInfo != null) {
                items.requestGetPlayInfo = VideoItem.setPlayInfo(playInfo, items)
            }

            // Keeps only the first non-playable item. Because the field lives on PlayerHelper, a
            // value left by an earlier call also blocks this one.
            if (!isPlayAble(items) && playerHelper.noPlayVideoItem == null) {
                playerHelper.noPlayVideoItem = items
            }
        }
        var isSearchPlayItem = false
        for (item in data.list) {
            if (seriesNo == item.series_no) {
                playerHelper.mSeriesNo = seriesNo
                playerHelper.mFirstSelectedPos = data.list.indexOf(item)
                // For a requested section, the matching PlayInfo from the passed list is applied
                // and its result is not stored in requestGetPlayInfo. Otherwise the entity's own
                // play_info is applied to the chosen episode.
                if (sectionId > 0) {
                    val playInfo = playInfoMap[sectionId]
                    if (playInfo != null) {
                        VideoItem.setPlayInfo(playInfo, item)
                    }
                } else {
                    item.requestGetPlayInfo =
                        VideoItem.setPlayInfo(data.play_info, item)
                }
                isSearchPlayItem = true
                break
            }
        }
        // With no matching series_no, the selection falls back to the first item as episode 1.
        if (!isSearchPlayItem) {
            playerHelper.mFirstSelectedPos = 0
            playerHelper.mSeriesNo = 1
        }
        return data
    }

    /**
     * Returns the same ids that setSubtitleParamsByLanguage assigns, or -1 for codes it does not
     * know.
     */
    fun findLanguageIdByLanguage(language: String): Int {
        when (language) {
            "ko" -> {
                return 4
            }

            "en" -> {
                return 2
            }

            "sc" -> {
                return 1
            }

            "pt" -> {
                return 8
            }

            "in" -> {
                return 42
            }

            "id" -> {
                return 23
            }

            "th" -> {
                return 30
            }

            "ja" -> {
                return 3
            }

            "fr" -> {
                return 7
            }

            "es" -> {
                return 9
            }

            "tc" -> {
                return 36
            }

            "it" -> {
                return 26
            }

            "ar" -> {
                return 34
            }

            "de" -> {
                return 20
            }

            else -> return -1
        }
    }

    /**
     * Returns the first subtitle whose languageId matches the code. It returns null for a null or
     * empty list, an unknown code, or no match.
     */
    fun findSubtitleByLanguage(
        language: String,
        vodSubtitleList: List<VodSubtitle>?
    ): VodSubtitle? {
        if (vodSubtitleList == null || vodSubtitleList.isEmpty()) {
            return null
        }
        when (language) {
            "ko" -> return vodSubtitleList.firstOrNull { it.languageId == 4 }
            "en" -> return vodSubtitleList.firstOrNull { it.languageId == 2 }
            "sc" -> return vodSubtitleList.firstOrNull { it.languageId == 1 }
            "pt" -> return vodSubtitleList.firstOrNull { it.languageId == 8 }
            "in" -> return vodSubtitleList.firstOrNull { it.languageId == 42 }
            "id" -> return vodSubtitleList.firstOrNull { it.languageId == 23 }
            "th" -> return vodSubtitleList.firstOrNull { it.languageId == 30 }
            "ja" -> return vodSubtitleList.firstOrNull { it.languageId == 3 }
            "fr" -> return vodSubtitleList.firstOrNull { it.languageId == 7 }
            "es" -> return vodSubtitleList.firstOrNull { it.languageId == 9 }
            "tc" -> return vodSubtitleList.firstOrNull { it.languageId == 36 }
            "it" -> return vodSubtitleList.firstOrNull { it.languageId == 26 }
            "ar" -> return vodSubtitleList.firstOrNull { it.languageId == 34 }
            "de" -> return vodSubtitleList.firstOrNull { it.languageId == 20 }
            else -> return null
        }
    }

    fun isAutoUnlock(): Boolean {
        // Defaults to true when the key was never stored.
        return MMKVUtil.decodeBoolean("flex_auto_unlock", true)
    }

    fun isAutoUnlockNext(price: Int): Boolean {
        // Both conditions are required; the balance is checked first.
        return isBalanceEnough(price) && isAutoUnlock()
    }

    /**
     * Coins and bonus are summed. Example: coin 30 plus bonus 20 covers a price of 50. A zero
     * balance is never enough, even for a price of 0.
     */
    fun isBalanceEnough(price: Int): Boolean {
        val userInfo = UserUtil.getUserInfo()
        val balance = userInfo.coin + userInfo.bonus
        return balance != 0 && balance >= price
    }

    /**
     * A null section counts as playable, and so does any VIP-free one. Otherwise only free or paid
     * sections play; for example, is_charge 1 with has_pay 0 gives false.
     */
    fun isPlayAble(section: VideoItem?): Boolean {
        if (section != null) {
            if (section.is_vip_free == 1) {
                return true
            }
        } else {
            return true
        }
        return section.is_charge != 1 || section.has_pay == 1
    }

    /**
     * Requires the drama-level detail and the episode itself to both allow ad unlocking; a null
     * item or missing ext gives false.
     */
    fun isUserCanAdUnlockForCurVideo(videoItem: VideoItem?): Boolean {
        val ext = VideoItem.getExt(videoItem)
        val detail = ext?.detail
        return videoItem != null && detail != null && detail.can_ad_unlock == 1 && videoItem.can_ad_unlock == 1
    }

    fun updateSourceData2UGC(data: MutableList<VideoItem>?) {
        if (data != null) {
            for (items in data) {
                items.has_pay
            }
            // Pushes the list into PlayerHelper's copy of the detail.
            PlayerHelper.ins.updateVideoDetail2List(data)
        }
    }

    /**
     * Clearing is_charge makes isPlayAble true for every item. Unlike the other update methods,
     * this one does not push the list to PlayerHelper.
     */
    fun updateSourceData2UnlockAll(data: MutableList<VideoItem>?) {
        if (data != null) {
            for (items in data) {
                items.is_charge = 0
            }
        }
    }

    /**
     * Applies a VIP change to the episode list, then pushes the result to PlayerHelper.
     */
    fun updateSourceData2Vip(data: MutableList<VideoItem>?, isVipFree: Int) {
        if (data != null) {
            for (item in data) {
                // Granting VIP marks only charged, unpaid items as VIP-free; free and already-paid
                // items keep their flags.
                if (isVipFree == 1) {
                    if (item.is_charge == 1 && item.has_pay == 0) {
                        item.is_vip_free = isVipFree
                    }
                } else if (item.is_vip_free == 1) {
                    item.is_vip_free = isVipFree
                    item.is_charge = 1

                    val ext = VideoItem.getExt(item)
                    val detail = ext?.detail
                    val mVideoDetailEntity =
                        PlayerHelper.ins.mVideoDetailEntity
                    val dramaMaxCanPlayNo =
                        mVideoDetailEntity?.detail?.max_can_play_series_no ?: 0
                    // If the drama has no positive playable limit, the limit becomes the episode
                    // before this one. For example, series_no 7 sets 6 on both the shared entity
                    // and this item's detail. Later items in the loop then read the stored value,
                    // unless mVideoDetailEntity is null.
                    if (dramaMaxCanPlayNo <= 0) {
                        val max = item.series_no - 1
                        mVideoDetailEntity?.detail?.max_can_play_series_no = max
                        if (detail != null) {
                            detail.max_can_play_series_no = max
                        }
                        PlayerHelper.ins.helperLog(
                            "updateMaxCanPlayNo{$max}"
                        )
                    }

                    // The comparison uses the limit read before any update above. Episodes past it
                    // lose their cached URL and request flags, so playing them again needs a new
                    // play-info request.
                    if (item.series_no > dramaMaxCanPlayNo && !item.video_url.isNullOrEmpty()) {
                        item.video_url = ""
                        item.requestGetPlayInfo = false
                        item.requestUnlockVideo = false
                    }
                }
            }
            PlayerHelper.ins.updateVideoDetail2List(data)
        }
    }
}
