/*
 * Holds the list of ad types and the H5 ad settings, both null when absent.
 */
package com.soltedor.network.entity

data class AdListConfig(
    /**
     * 广告类型
     */
    val ad_type_list: List<AdType>? = null,

    //H5广告
    val adH5Config: AdH5Config? = null

)
