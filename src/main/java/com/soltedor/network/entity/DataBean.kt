/*
 * Holds one flat record whose fields cover ads, popups, recharge and payment, products and
 * sharing. Every field has a default, so an instance can be built from only the values that are
 * known.
 */
package com.soltedor.network.entity

/**
 * report_data is the only nullable field. pop_content and pop_bt_content default to "0" rather
 * than an empty string. copy() shares the mutable content and products lists with the original
 * instance.
 */
data class DataBean(
    val name: String = "",
    val status: Int = 0,
    val login_type: Int = 0,
    val prize_coin: Int = 0,
    val ad_space_name: String = "",
    val ad_space_id: String = "",
    val ad_ext: AdExt = AdExt(),
    val ad_platform_type: Int = 0,
    val ad_type: Int = 0,
    val ad_scene_id: Int = 0,
    val toast: String = "",
    val toast_type: Int = 0,
    val section_id: Int = 0,
    val series_id: Int = 0,
    val pop_type: Int = 0,
    val expire_time: Long = 0,
    val pop_content: String = "0",
    val pop_bt_content: String = "0",
    val loading_type: Int = 0,
    val url: String = "",
    val content: MutableList<String> = mutableListOf(),
    val productType: Int = 0,
    val basePlanId: String = "",
    val storeProductId: String = "",
    val recharge_id: String = "",
    val coin: Int = 0,
    val recharge_originate: Int = 0,
    val recharge_sub_originate: Int = 0,
    val payment: Int = 0,
    val payment_name:String ="",
    val platform: String = "",
    val products: MutableList<JSProductDataBean> = mutableListOf(),
    val report_data: JSReportDataBean? = null,
    val mime_type: Int = 0,
    val file_url:String = "",
    val share_platform:String = "",
    val share_content:String = "",
    val share_url:String = "",
    val product_id: Int = 0,
    val author_id:Int = 0
)
