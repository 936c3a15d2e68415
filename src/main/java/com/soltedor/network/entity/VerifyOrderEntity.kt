package com.soltedor.network.entity

// 验证订单结果
data class VerifyOrderEntity(
    val order_id: String? = "", // 订单号
    val trade_no: String? = "", // 平台交易号
    val coin: Int = 0, // 充值了多少金币
    val is_vip_order: Int = 0, // 是否是会员订单
    val vip_expire_at: String? = "", // 会员到期时间
    val bonus: Int = 0,
    val trade_type: Int = 1, // 交易类型
    val need_popup: Int = 0 // 是否需要弹框
)
