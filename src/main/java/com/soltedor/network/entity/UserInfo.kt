package com.soltedor.network.entity

/**
 * User profile record whose every field has a default, so a no-argument instance exists and absent
 * fields keep these values. Nullable strings start as "" rather than null, but can still hold
 * null, so callers must check both. Defaults are not all zero: is_creator_apply starts at -1 (not
 * applied) and traffic_source at 1. A null creator is only meaningful together with
 * is_creator_apply. The var fields, such as coin and the vip and popup flags, can be changed in
 * place, which also changes equals and hashCode of this data class.
 */
data class UserInfo(
    /**
     * 头像地址
     */
    val avatar: String? = "",
    /**
     * 默认为套餐内金币
     * 为免费用户时为注册获取的金币总和
     */
    var coin: Int = 0,
    /**
     * 上次登录时间
     */
    val last_login_time: String? = "",
    /**
     * 用户昵称
     */
    val nick: String? = "",
    /**
     * 用户电话
     */
    val user_name: String? = "",
    /**
     * 账号类型 1-手机 2-邮箱 3-google 4-udid  5-facebook 6-Telegram
     */
    val account_type: Int = 0,
    /**
     * 用户id
     */
    val uid: Int = 0,
    /**
     * 对外展示的用户id
     */
    val public_uid: String? = "",
    /**
     * 是否为VIP币 0=否 1=是
     */
    var user_identity: Int = 0,
    /**
     * 对应的vip type
     * 0为非vip用户 1为首续 2为连续 3为月卡
     */
    var vip_type: Int = 0,
    /**
     * vip到期时间
     */
    var vip_expire_at: String? = "",
    /**
     * 充值是否成功 0=false 1=true
     */
    var vip_recharge_status: Int = 0,
    /**
     * 充值提示语
     */
    var vip_recharge_message: String? = "",
    /**
     * 是否充值过 0=否 other=是
     */
    var has_pay: Int = 0,
    /**
     * 赠送金币
     */
    var bonus: Int = 0,
    /**
     * 是否绑定了游客账号 0=未绑定 1=绑定 2=已回收
     */
    val has_bind_account: Int = 0,
    /**
     * 对应的订阅vip类型
     */
    val sub_vip_type: Int = 0,
    /**
     * 订阅vip到期时间
     */
    val sub_vip_expire_at: Long = 0L,
    /**
     * 签到赠送的金币
     */
    val sign_prize: Int = 0,
    /**
     * 邀请数据
     */
    val invite_tab: InviteTab = InviteTab(),
    /**
     * 是否解锁过弹窗 0=没有 1=有
     */
    var open_unlock_popup: Int = 0,
    /**
     * 是充值信息更新
     */
    var open_recharge_popup: Int = 0,
    /**
     * 用户分组 0=默认 1=10分钟倒计时弹窗分组
     */
    var user_group: Int = 0,
    /**
     * 邀请任务红点 0=不显示 1=显示
     */
    val bonus_task: Int = 0,
    /**
     * 开启积分任务 0=不显示 1=显示
     */
    val open_comment: Int = 0,
    /**
     * 新增扩展分组
     * 0=默认
     * 1=赠送2次解锁，不弹窗
     * 2=赠送2次解锁，弹窗
     * 4=赠试看2集，不弹窗
     * 5=赠试看2集，弹窗
     */
    var user_group_extended: Int = 0,
    /**
     * 是否是白名单
     * 0非白名单 1白名单
     */
    var is_whitelist: Int = 0,
    /**
     * 缓存用户区域码，海外使用，不展示
     */
    var country_code: String? = "",
    /**
     * 用户会员等级
     */
    var country_level: Int = 0,
    /**
     * 是否申请成为创作者
     * -1:未申请
     * 0000：未认证
     * 1111：已认证
     */
    var is_creator_apply: Int = -1,
    /**
     * 创作者模块，内容为空需判断"is_creator_apply"状态
     */
    val creator: Creator? = null,
    /**
     * 用户来源标识
     */
    var traffic_source: Int = 1,
    var sub_info_ad_visible: Int = 0,
)
