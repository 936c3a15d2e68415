package com.fenvozo.networklibrary.entity

/**
 * Every field has a default, so a missing key keeps the default when deserialized; an absent price
 * reads as 0 and an absent flag as 0 or false. The Int flags use 1 for yes and 0 for no, and the
 * var fields can be changed after parsing.
 */
data class ChargeItemEntity(
    // 1.充值相关
    val recharge_id: String = "", //充值档位ID
    val store_product_id: String = "", //商品ID 苹果或者google中关联的商品ID
    val show_store_product_id: String = "", //展示用商品ID 苹果或者google中关联的商品ID
    val product_type: Int = 0, //商品类型
    var product_price: Float = 0f, //原价
    var show_product_price: Float = 0f, //展示价
    var googleShowProductPrice: String = "",
    var googleProductPrice: String = "",
    var productPriceStr: String = "",
    var show_productPriceStr: String = "",
    var symbol: String = "", //货币符号
    val coin: Int = 0, //金币数
    val free_coin: Int = 0, //免费金币数
    val is_hot: Int = 0, //是否是最热门
    val is_activity: Int = 0, //是否有特殊折扣 1是 0否
    val extra_rate: String = "", //折扣
    var isRetainBItem: Boolean = false,//回退挽留档位
    var isNormalChargeItem: Boolean = true,//常规档位
    var isLastMoreClickItem: Boolean = false,//最后一个更多点击卡片
    var isSmallCard: Boolean = false,//挽留小卡片

    val base_plan_id: String = "",
    // 小卡片和订阅的角标文本
    val corner_mark_text: String = "",
    // 折扣描述
    val free_ratio: String = "",

    var is_selected: Int = 0, //是否选择档位 1是 0否
    val is_vip: Int = 0, // 是否是vip
    val package_type: Int = 0,
    val is_guide: Int = 0,// 是否是引导档位
    var perDayCostStr: String = "",//每天花费，比如$0.3/day
)
