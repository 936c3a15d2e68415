/*
 * Holds one row of a comment list, either a normal comment or a divider row as set by itemType,
 * with network field names plus list-state flags. copyWith refreshes an existing row in place from
 * a newer one but keeps its row type, time, expansion flags, banners and series_no.
 */
package com.soltedor.network.entity

/**
 * Every constructor property is a var and takes part in equals and hashCode, so mutating a row
 * changes its equality.
 */
data class CommentItemEntity(
    var itemType: Int = 0, //0-正常评论，1-分割线评论item

    var id: Int = 0,
    var obj_id: Int = 0,
    var obj_type: Int = 0,
    var parent_comment_id: Int = 0,
    var from_uid: Int = 0,
    var to_uid: Int = 0,
    var series_id: Int = 0,
    var comment_content: String? = "",
    var like_num: Int = 0,
    var sub_comment_num: Int = 0,
    var from_avatar: String? = "",
    var from_nick_name: String? = "",
    var from_is_visitor: Int = 0,
    var to_avatar: String? = "",
    var to_nick_name: String? = "",
    var to_is_visitor: Int = 0,
    var is_like: Int = 0,  //是否点赞 0:否 1:是
    var comment_time: Long = 0, //时间戳 s
    var community: CommunityEntity? = null,
    var sub_comment: CommentItemEntity? = null,
    var is_reply_parent: Int? = 0,

    var isExp: Boolean = false,  //查看全部回复 ,true已展开
    var isHasMore: Boolean = false,  //是否有更多回复只有最后一条有
    var more_total: Int = 0,  //更多展开回复总数 只有最后一条有,每次展开后都会写入
    var is_last: Boolean = false,  //是否是末条  true

    var banners: List<BannerInfo>? = null,
    var series_no: Int = -1
) {
    /**
     * Overwrites this instance rather than building a new one and returns it, so any holder of the
     * row sees the change.
     */
    fun copyWith(newItem: CommentItemEntity): CommentItemEntity {
        this.id = newItem.id
        this.obj_id = newItem.obj_id
        this.obj_type = newItem.obj_type
        this.parent_comment_id = newItem.parent_comment_id
        this.from_uid = newItem.from_uid
        this.to_uid = newItem.to_uid
        this.series_id = newItem.series_id
        this.comment_content = newItem.comment_content
        this.like_num = newItem.like_num
        this.sub_comment_num = newItem.sub_comment_num
        this.from_avatar = newItem.from_avatar
        this.from_nick_name = newItem.from_nick_name
        this.from_is_visitor = newItem.from_is_visitor
        this.to_avatar = newItem.to_avatar
        this.to_nick_name = newItem.to_nick_name
        this.to_is_visitor = newItem.to_is_visitor
        this.is_like = newItem.is_like
        // Only references are assigned, so the community and sub_comment objects end up shared by
        // both rows.
        this.community = newItem.community
        this.sub_comment = newItem.sub_comment
        this.is_reply_parent = newItem.is_reply_parent
        return this
    }
}
