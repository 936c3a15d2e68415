/*
 * Holds one episode's state for the player and list pages as a single mutable object that screens
 * read and change in place: series and episode ids, the video URL, like and collect flags and
 * counts, purchase and ad-unlock flags, ad data, orientation and size. Most fields have a
 * snake_case getter and setter plus one or more camel-case aliases that read or write the same
 * field, so a write through any name is seen through all of them. isLocked is the only method that
 * computes anything; it combines three purchase flags. Fields a constructor does not take keep
 * their initializers: zero, false, empty string, a new AdExt or PORTRAIT; the other object fields
 * stay null.
 */
package com.soltedor.fenvozo.ui.player.aliyun.bean;

import com.soltedor.fenvozo.vod.entity.VideoOrientation;
import com.soltedor.network.entity.AdExt;
import com.soltedor.network.entity.PlayInfo;

public class VideoInfo{
    /**
     * series_id is also read by getSeriesId and getAuthorId and written by setSeries_id or
     * setSeriesId.
     */
    private int series_id;
    private String series_name;
    private String cover;
    /**
     * section_id backs getSection_id, getSectionId, getId and getLikeKey, so setSectionId(7) makes
     * all four return 7.
     */
    private int section_id;
    /**
     * series_no backs getSeries_no, getSeriesNo and getEpisodeNum; getEpisodeNum has no setter of
     * its own.
     */
    private int series_no;
    private String video_url;
    private int video_type;
    /**
     * The like and collect flags are ints. is_like is also read by getIsLike and getLikeState, and
     * is_collect by getIsCollect and getFollowState, so setFollowState(1) is seen at once by
     * getIs_collect().
     */
    private int is_like;
    private int is_collect;
    private int like_num;
    /**
     * The String counts are kept beside the int counts, and no setter derives one from the other:
     * setLike_num(10) leaves like_num_str holding its old text.
     */
    private String like_num_str;
    private int collect_num;
    private String collect_num_str;
    private String progress;
    private String UUID;
    private int whichPage;
    /**
     * duration is a long that only the first full constructor and setDuration fill; the second
     * constructor leaves it 0. The String video_duration is a separate field.
     */
    private long duration;
    /**
     * serialDescription is also read by getDescription and getTrialDescription; the second
     * constructor fills it from its description argument.
     */
    private String serialDescription;
    /**
     * serialStatus is also read as getUpdateState and lastSeriesNo as getEpisodeCount; the second
     * constructor sets both to 0.
     */
    private int serialStatus;
    private int lastSeriesNo;

    // 购买相关
    private int is_charge;
    /**
     * unit_price is also read by getPrice and getUnitPrice and written by setUnitPrice.
     */
    private int unit_price;
    /**
     * has_pay is also exposed as getPayState and setPayState; isLocked treats only the value 0 as
     * unpaid.
     */
    private int has_pay;
    private int is_vip_free;
    /**
     * can_ad_unlock is read by getCan_ad_unlock, getCanAdUnlock and getAdUnlockSwitch alike.
     */
    private int can_ad_unlock;
    /**
     * series_level starts as "", but the first full constructor overwrites it with whatever it is
     * passed, null included.
     */
    private String series_level = "";
    /**
     * is_first is set only by the second constructor or by setIs_first and setIsFirst; it also
     * backs getIsFirst.
     */
    private int is_first = 0;

    /**
     * series_cover is separate from cover and is filled only by the second constructor or
     * setSeries_cover.
     */
    private String series_cover = "";

    // 广告数据
    private String video_duration = "";
    /**
     * ext starts as a new AdExt, so getExt returns non-null until setExt(null) is called. playInfo
     * has no initializer and stays null until setPlayInfo.
     */
    private AdExt ext = new AdExt();
    private PlayInfo playInfo;

    // 播放器方向与高宽
    private boolean canLanScreen = false;
    /**
     * Orientation defaults to PORTRAIT and canLanScreen to false; videoHeight and videoWidth stay
     * 0 until their setters run.
     */
    private VideoOrientation curOrientation = VideoOrientation.PORTRAIT;
    private int videoHeight = 0;
    private int videoWidth = 0;

    /**
     * Leaves every field at its initializer; callers then fill it through setters.
     */
    public VideoInfo(){

    }

    /**
     * Copies its twenty-two arguments one to one. The purchase flags, is_first, series_cover, ext,
     * playInfo and the display fields keep their defaults.
     */
    public VideoInfo(int series_id, String series_name, String cover, int section_id, int series_no, String video_url, int video_type, int is_like, int is_collect, int like_num, String like_num_str, int collect_num, String collect_num_str, String progress, String UUID, int whichPage, long duration, String serialDescription, int serialStatus, int lastSeriesNo, String series_level, String video_duration) {
        this.series_id = series_id;
        this.series_name = series_name;
        this.cover = cover;
        this.section_id = section_id;
        this.series_no = series_no;
        this.video_url = video_url;
        this.video_type = video_type;
        this.is_like = is_like;
        this.is_collect = is_collect;
        this.like_num = like_num;
        this.like_num_str = like_num_str;
        this.collect_num = collect_num;
        this.collect_num_str = collect_num_str;
        this.progress = progress;
        this.UUID = UUID;
        this.whichPage = whichPage;
        this.duration = duration;
        this.serialDescription = serialDescription;
        this.serialStatus = serialStatus;
        this.lastSeriesNo = lastSeriesNo;
        this.series_level = series_level;
        this.video_duration = video_duration;
    }

    /**
     * Takes nineteen arguments, with description fourth, between cover and section_id, unlike the
     * first full constructor. duration stays 0, series_level and video_duration stay "", and the
     * purchase flags stay 0.
     */
    public VideoInfo(int series_id, String series_name, String cover, String description, int section_id, int series_no, String video_url, int video_type, int is_like,int is_collect,
            int like_num,String like_num_str,int collect_num ,String collect_num_str, String progress, String UUID, int whichPage, int is_first, String series_cover ) {
        this.series_id = series_id;
        this.series_name = series_name;
        this.cover = cover;
        this.section_id = section_id;
        this.series_no = series_no;
        this.video_url = video_url;
        this.video_type = video_type;
        this.is_like = is_like;
        this.is_collect = is_collect;
        this.like_num = like_num;
        this.like_num_str = like_num_str;
        this.collect_num = collect_num;
        this.collect_num_str = collect_num_str;
        this.progress = progress;
        this.UUID = UUID;
        this.whichPage = whichPage;
        this.serialDescription = description;
        this.serialStatus = 0;
        this.lastSeriesNo = 0;
        this.is_first = is_first;
        this.series_cover = series_cover;
    }

    public int getSeries_id() {
        return series_id;
    }

    public void setSeries_id(int series_id) {
        this.series_id = series_id;
    }

    public String getSeries_name() {
        return series_name;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public int getSection_id() {
        return section_id;
    }

    public void setSection_id(int section_id) {
        this.section_id = section_id;
    }

    public int getSeries_no() {
        return series_no;
    }

    public void setSeries_no(int series_no) {
        this.series_no = series_no;
    }

    public String getVideo_url() {
        return video_url;
    }

    public void setVideo_url(String video_url) {
        this.video_url = video_url;
    }

    public int getVideo_type() {
        return video_type;
    }

    public void setVideo_type(int video_type) {
        this.video_type = video_type;
    }

    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public int getLike_num() {
        return like_num;
    }

    public void setLike_num(int like_num) {
        this.like_num = like_num;
    }

    public String getLike_num_str() {
        return like_num_str;
    }

    public void setLike_num_str(String like_num_str) {
        this.like_num_str = like_num_str;
    }

    public int getCollect_num() {
        return collect_num;
    }

    public void setCollect_num(int collect_num) {
        this.collect_num = collect_num;
    }

    public String getCollect_num_str() {
        return collect_num_str;
    }

    public void setCollect_num_str(String collect_num_str) {
        this.collect_num_str = collect_num_str;
    }

    public String getProgress() {
        return progress;
    }

    public void setProgress(String progress) {
        this.progress = progress;
    }

    public String getUUID() {
        return UUID;
    }

    public void setUUID(String UUID) {
        this.UUID = UUID;
    }

    public int getWhichPage() {
        return whichPage;
    }

    public void setWhichPage(int whichPage) {
        this.whichPage = whichPage;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public String getSerialDescription() {
        return serialDescription;
    }

    public void setSerialDescription(String serialDescription) {
        this.serialDescription = serialDescription;
    }

    public int getSerialStatus() {
        return serialStatus;
    }

    public void setSerialStatus(int serialStatus) {
        this.serialStatus = serialStatus;
    }

    public int getLastSeriesNo() {
        return lastSeriesNo;
    }

    public void setLastSeriesNo(int lastSeriesNo) {
        this.lastSeriesNo = lastSeriesNo;
    }

    public int getIs_charge() {
        return is_charge;
    }

    public void setIs_charge(int is_charge) {
        this.is_charge = is_charge;
    }

    public int getUnit_price() {
        return unit_price;
    }

    public void setUnit_price(int unit_price) {
        this.unit_price = unit_price;
    }

    public int getHas_pay() {
        return has_pay;
    }

    public void setHas_pay(int has_pay) {
        this.has_pay = has_pay;
    }

    public int getIs_vip_free() {
        return is_vip_free;
    }

    public void setIs_vip_free(int is_vip_free) {
        this.is_vip_free = is_vip_free;
    }

    public int getCan_ad_unlock() {
        return can_ad_unlock;
    }

    public void setCan_ad_unlock(int can_ad_unlock) {
        this.can_ad_unlock = can_ad_unlock;
    }

    public AdExt getExt() {
        return ext;
    }

    public void setExt(AdExt ext) {
        this.ext = ext;
    }

    public PlayInfo getPlayInfo() {
        return playInfo;
    }

    public void setPlayInfo(PlayInfo playInfo) {
        this.playInfo = playInfo;
    }

    public boolean isCanLanScreen() {
        return canLanScreen;
    }

    public void setCanLanScreen(boolean canLanScreen) {
        this.canLanScreen = canLanScreen;
    }

    public int getVideoHeight() {
        return videoHeight;
    }

    public void setVideoHeight(int videoHeight) {
        this.videoHeight = videoHeight;
    }

    public int getVideoWidth() {
        return videoWidth;
    }

    public void setVideoWidth(int videoWidth) {
        this.videoWidth = videoWidth;
    }

    public VideoOrientation getCurOrientation() {
        return curOrientation;
    }

    public void setCurOrientation(VideoOrientation curOrientation) {
        this.curOrientation = curOrientation;
    }

    public String getSeries_level() {
        return series_level;
    }

    public void setSeries_level(String series_level) {
        this.series_level = series_level;
    }

    public String getVideo_duration() {
        return video_duration;
    }

    public void setVideo_duration(String video_duration) {
        this.video_duration = video_duration;
    }

    /**
     * These fields are initialized when the object is built, before either constructor body runs.
     * So after any constructor canJoinActivity, expireAt and promotionType are 0 and clean mode is
     * off.
     */
    private int canJoinActivity = 0;
    private long expireAt = 0;
    private int promotionType = 0;
    /**
     * curIsCleanMode is also read by getCleanMode and written by setCleanMode.
     */
    private boolean curIsCleanMode = false;

    public int getCanJoinActivity() {
        return canJoinActivity;
    }

    public void setCanJoinActivity(int canJoinActivity) {
        this.canJoinActivity = canJoinActivity;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public void setExpireAt(long expireAt) {
        this.expireAt = expireAt;
    }

    public int getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(int promotionType) {
        this.promotionType = promotionType;
    }

    public boolean isCurIsCleanMode() {
        return curIsCleanMode;
    }

    public void setCurIsCleanMode(boolean curIsCleanMode) {
        this.curIsCleanMode = curIsCleanMode;
    }

    public int getIs_first() {
        return is_first;
    }

    public void setIs_first(int is_first) {
        this.is_first = is_first;
    }

    public String getSeries_cover() {
        return series_cover;
    }

    public void setSeries_cover(String series_cover) {
        this.series_cover = series_cover;
    }

    /*
     * Camel-case names for the same fields, as the list adapters, holders and the explore page
     * read and write them. id, likeKey and sectionId all stand for the episode (section) id;
     * episodeNum is the episode number within the series.
     */
    public int getId() {
        return section_id;
    }

    public int getLikeKey() {
        return section_id;
    }

    public int getSectionId() {
        return section_id;
    }

    public void setSectionId(int sectionId) {
        this.section_id = sectionId;
    }

    public int getSeriesId() {
        return series_id;
    }

    public void setSeriesId(int seriesId) {
        this.series_id = seriesId;
    }

    public String getSeriesName() {
        return series_name;
    }

    public void setSeriesName(String seriesName) {
        this.series_name = seriesName;
    }

    public String getDescription() {
        return serialDescription;
    }

    public void setDescription(String description) {
        this.serialDescription = description;
    }

    public int getSeriesNo() {
        return series_no;
    }

    public void setSeriesNo(int seriesNo) {
        this.series_no = seriesNo;
    }

    public int getEpisodeNum() {
        return series_no;
    }

    public String getVideoUrl() {
        return video_url;
    }

    public void setVideoUrl(String videoUrl) {
        this.video_url = videoUrl;
    }

    public int getVideoType() {
        return video_type;
    }

    public void setVideoType(int videoType) {
        this.video_type = videoType;
    }

    public int getIsLike() {
        return is_like;
    }

    public void setIsLike(int isLike) {
        this.is_like = isLike;
    }

    public int getIsCollect() {
        return is_collect;
    }

    public void setIsCollect(int isCollect) {
        this.is_collect = isCollect;
    }

    public int getLikeNum() {
        return like_num;
    }

    public void setLikeNum(int likeNum) {
        this.like_num = likeNum;
    }

    public String getLikeNumStr() {
        return like_num_str;
    }

    public void setLikeNumStr(String likeNumStr) {
        this.like_num_str = likeNumStr;
    }

    public String getCollectNumStr() {
        return collect_num_str;
    }

    public void setCollectNumStr(String collectNumStr) {
        this.collect_num_str = collectNumStr;
    }

    public int getIsFirst() {
        return is_first;
    }

    public void setIsFirst(int isFirst) {
        this.is_first = isFirst;
    }

    /*
     * Names the play-page list reads and writes. Most stand for the fields above: title is the
     * series name, type the video type, price the unit price, followState the collect flag,
     * likeState the like flag, payState the paid flag, orientation the current orientation. The
     * fields below them are the play page's own.
     */
    public String getTitle() {
        // getTitle has no setter; change the title through setSeries_name or setSeriesName.
        return series_name;
    }

    public int getType() {
        return video_type;
    }

    public String getTrialDescription() {
        return serialDescription;
    }

    public int getUpdateState() {
        return serialStatus;
    }

    public int getEpisodeCount() {
        return lastSeriesNo;
    }

    /**
     * getCollectNum returns the String collect_num_str, not the int collect_num that
     * getCollect_num returns, so it yields whatever text was last stored.
     */
    public String getCollectNum() {
        return collect_num_str;
    }

    public int getFollowState() {
        return is_collect;
    }

    public void setFollowState(int followState) {
        this.is_collect = followState;
    }

    /**
     * getAuthorId returns series_id, so it always equals getSeriesId.
     */
    public int getAuthorId() {
        return series_id;
    }

    public int getLikeState() {
        return is_like;
    }

    public void setLikeState(int likeState) {
        this.is_like = likeState;
    }

    public int getPrice() {
        return unit_price;
    }

    public int getUnitPrice() {
        return unit_price;
    }

    public void setUnitPrice(int unitPrice) {
        this.unit_price = unitPrice;
    }

    public int getPayState() {
        return has_pay;
    }

    public void setPayState(int payState) {
        this.has_pay = payState;
    }

    public int getCanAdUnlock() {
        return can_ad_unlock;
    }

    public void setCanAdUnlock(int canAdUnlock) {
        this.can_ad_unlock = canAdUnlock;
    }

    /**
     * getAdUnlockSwitch has no field of its own; it returns the same can_ad_unlock int as
     * getCanAdUnlock.
     */
    public int getAdUnlockSwitch() {
        return can_ad_unlock;
    }

    public String getCoverUrl() {
        return cover;
    }

    /**
     * getCanLanScreen, getShowLandscapeSwitch and isCanLanScreen all read the one canLanScreen
     * flag.
     */
    public boolean getCanLanScreen() {
        return canLanScreen;
    }

    public boolean getShowLandscapeSwitch() {
        return canLanScreen;
    }

    /**
     * getOrientation, getVideoOrientation and getCurOrientation all return curOrientation, which
     * setVideoOrientation and setCurOrientation both write.
     */
    public VideoOrientation getOrientation() {
        return curOrientation;
    }

    public VideoOrientation getVideoOrientation() {
        return curOrientation;
    }

    public void setVideoOrientation(VideoOrientation videoOrientation) {
        this.curOrientation = videoOrientation;
    }

    public boolean getCleanMode() {
        return curIsCleanMode;
    }

    public void setCleanMode(boolean cleanMode) {
        this.curIsCleanMode = cleanMode;
    }

    /**
     * Locked: charged, not paid and not free for VIPs.
     */
    public boolean isLocked() {
        // Each flag is compared with one exact value. is_charge 1, has_pay 0 and is_vip_free 0
        // gives true. Changing is_vip_free to 1, or has_pay to 1 or 2, gives false, and so does
        // is_charge 2. A new object, with every flag 0, is not locked. lockType plays no part.
        return is_vip_free != 1 && is_charge == 1 && has_pay == 0;
    }

    /**
     * totalCommentNumStr is read by getTotalCommentNumStr, getCommentNum and getCommentCount and
     * written by setTotalCommentNumStr or setCommentCount.
     */
    private String totalCommentNumStr = "";
    /**
     * unlockAdPerSectionCount is also read by getAdUnlockCount, which has no setter.
     */
    private int unlockAdPerSectionCount = 0;
    /**
     * likeId and followId are Strings kept apart from the int flags is_like and is_collect;
     * setting one never changes the other.
     */
    private String likeId = "";
    private String followId = "";
    /**
     * lockType is stored on its own; isLocked does not read it.
     */
    private int lockType = 0;
    private int discountId = 0;
    private int discountState = 0;
    /**
     * lanScreenType and lanScreenValue are separate ints from the canLanScreen boolean and from
     * curOrientation.
     */
    private int lanScreenType = 0;
    private int lanScreenValue = 0;

    public String getTotalCommentNumStr() {
        return totalCommentNumStr;
    }

    public void setTotalCommentNumStr(String totalCommentNumStr) {
        this.totalCommentNumStr = totalCommentNumStr;
    }

    public String getCommentNum() {
        return totalCommentNumStr;
    }

    public String getCommentCount() {
        return totalCommentNumStr;
    }

    public void setCommentCount(String commentCount) {
        this.totalCommentNumStr = commentCount;
    }

    public int getUnlockAdPerSectionCount() {
        return unlockAdPerSectionCount;
    }

    public void setUnlockAdPerSectionCount(int unlockAdPerSectionCount) {
        this.unlockAdPerSectionCount = unlockAdPerSectionCount;
    }

    public int getAdUnlockCount() {
        return unlockAdPerSectionCount;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public int getLockType() {
        return lockType;
    }

    public void setLockType(int lockType) {
        this.lockType = lockType;
    }

    public int getDiscountId() {
        return discountId;
    }

    public void setDiscountId(int discountId) {
        this.discountId = discountId;
    }

    public int getDiscountState() {
        return discountState;
    }

    public void setDiscountState(int discountState) {
        this.discountState = discountState;
    }

    public int getLanScreenType() {
        return lanScreenType;
    }

    public void setLanScreenType(int lanScreenType) {
        this.lanScreenType = lanScreenType;
    }

    public int getLanScreenValue() {
        return lanScreenValue;
    }

    public void setLanScreenValue(int lanScreenValue) {
        this.lanScreenValue = lanScreenValue;
    }
}
