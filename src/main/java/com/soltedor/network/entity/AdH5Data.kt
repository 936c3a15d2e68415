package com.soltedor.network.entity

/**
 * state and ad_platform_type are var so they can change in place after parsing; url and copywriter
 * may be null or empty.
 */
data class AdH5Data(
  val copywriter: String? = "", //广告商家功能，如：6折、50免费等
  var state: Int = 0,//广告当前状态 0 未观看 1 已观看 2 观看后需要刷新 3 永久失效 4 时效失效
  var ad_platform_type: Int = 0,//广告类型（0:未知 1:应用广告 2.H5广告） 0:not reward 1:APP ad 2H5 ad
  val ad_space_id: String? = "", //广告id
  val url: String? = "" //广告链接
)
