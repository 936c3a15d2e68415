package com.soltedor.network.entity

/**
 * Field names follow the server payload's snake_case keys, so renaming any property changes which
 * key it binds to. Every field has a default, so a key missing from the payload keeps that default
 * instead of failing. Most switches are Int flags where 0 means off and 1 means on, as the inline
 * comments state. Several defaults are on or nonzero (task_is_switch_h5, the retain alerts,
 * report_v3 batching at 50 events or 30 seconds, notification settings at 2), so an absent key
 * enables those behaviours. lang is the only nullable field and stays null when absent. The var
 * fields can be reassigned after parsing, and as data-class properties they take part in equals
 * and copy.
 */
data class ConfigEntity(
    val has_new_version: Int = 0,
    val is_upgrade_alert: Int = 0, // 是否升级提醒

    val store_address:String = "",
    val version_upgrade_title:String = "",
    val version_upgrade_info:String = "",
    val positive_vote_star: Int = 3,
    val is_force_upgrade: Int = 0,
    val min_play_time: Int = 0,
    val extend_check_time: Int = 0,
    val task_is_switch_h5: Int = 1,
    val is_show_invite: Int = 0,
    val invite_prize_bonus_limit: Int = 0, //邀请到多少次之后，不展示邀请标签
    val invite_tab_url: String = "",//邀请url
    val h5_v:String = "",
    val is_open_home_alert: Int = 0, //是否开启首页弹窗 0 不开启 1开启
    val is_open_my_page_login_alert: Int = 0, //是否开启我的界面登录弹窗 0 不开启 1开启
    val is_open_recharge_login_alert: Int = 0, //是否开启充值界面登录弹窗 0 不开启 1开启
    var index_page_activate_tab: Int = 1, //首页开启哪个tab
    val is_open_task_retain_alert: Int = 1, //是否开启签到中心残留弹窗 0 不开启 1开启
    val is_open_ad_retain_alert: Int = 1,//是否开启广告设置残留弹窗 0 不开启 1开启
    val is_open_recharge_retain_alert: Int = 1,//是否开启充值中心挽留弹窗 0 不开启 1开启
    val number_of_popup_tweets_per_day: Int = 0,//首页单日推送弹窗次数
    val video_expire_min: Int = 0,  //视频过期时间（分钟）超过过期时间且超过容量上限站则视频将被删除
    val video_max_capacity_mb: Int = 0,  //视频缓存容量上限(MB),缓存存储的视频容量站内存的百分比
    val video_free_storage_mb: Int = 0,  //视频缓存预留空间(MB),只有手机存储空间小于该值才允许缓存或者导出视频
    val ump_popup_order: Int = 1,  // 合规弹窗
    val dtc_bind_bonus: Int = 0,  // dtc拉新绑定成功奖励 0不开启 正整数为对应coin的开启
    val pre_loading_switch: Int = 0,  // 分集预加载
    val api_domain: String = "",  // api 域名列表
    val redeem_entrance_switch: Int = 0,  // 是否开启离线兑换入口：0-不开启， 1-开启
    val lang: List<LanguageEntity>? = null, // 固定语言转换

    val open_series_comment_watched_nums: Int = 0,  // 剧集评论看过x集，开启剧评功能
    val uge_insufficient_balance: Int = 0,  // ug会话余额不足路由：0 首页；1 充值页面；2 不展示ug
    val exit_player_popup_every_hours: Int = 1,  // 退出播放弹窗多少小时弹出一次
    val exit_player_popup_times: Int = 0,  // 退出播放弹窗多少天内不在弹出，0不弹窗
    val report_v3_every_events: Int = 50, // 数据上报v3，每n条上报一次
    val report_v3_every_seconds: Int = 30,// 数据上报v3，每n秒上报一次
    val install_notification_permissions: Int = 2,// 后台拉活弹窗，安装时：0开启，1关闭，2000后开启
    val home_notification_permissions: Int = 2,// 后台拉活弹窗，访问首页：0开启，1关闭，2000后开启
    val quit_play_notification_permissions: Int = 2,// 后台拉活弹窗，退出播放：0开启，1关闭，2000后开启
    val sign_notification_permissions: Int = 2,// 后台拉活弹窗，签到：0开启，1关闭，2000后开启
    val messages_notification_permissions: Int = 2,// 后台拉活弹窗，访问信箱：0开启，1关闭，2000后开启

    var checkin_popup_type: Int = 0, // 签到奖励下发, 0旧弹窗，1新弹窗
    var pop_up_display_time_interval: Int = 0, // 弹窗显示间隔, 单位小时
    var recharge_display_style: Int = 0, // 充值样式: 0单栏，1双栏
    var new_checkin_popup_type: Int = 4,//新签到弹窗: 1，2都改用新签到弹窗, 3改用老签到弹窗，4余额增加弹窗
    var recharge_template_id: String = "",//模版id, 多个模版id用 , 隔开
    var korean_app_switched_lanuage: Int = 1,//安装包语言切换：1英文，2韩语

    var tips_for_under_19: String = "",//非管控用户切入管控进入弹窗提示文字：为了保护您的隐私，本APP不会收集用户的个人数据。
    var auto_detect_speed: Int = 0,//控制是否弹出网络测速弹窗：0不弹窗，1弹窗；默认0
    var recommend_pop_style: Int = 1,//0规则比较弹窗，1二次推荐弹窗；默认弹1
    var ugc_switch_open: Int = 0,//social switch 1打开入口2相机 3剧comment
    var show_h5_income: Int = 0,//我的页面是否显示收益
    var upload_method: Int = 0,//0视频上传轮询，1 全部ip的getip方法，tt为primary acg为secondary
    var show_game_list_tab: Int = 0,//游戏tab 1展示
)
