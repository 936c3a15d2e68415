/*
 * Carries a single mutable string field, file_oss_url, which stays empty unless set.
 */
package com.soltedor.network.entity

data class JSOSSDataBean (
    var file_oss_url:String="",
)
