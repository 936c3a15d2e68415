package com.soltedor.network.entity

/**
 * Nullable strings default to empty, so an absent field gives "" while an explicit null stays
 * null; expiration defaults to 0.
 */
data class OSSConfig(
    val accessKeyId: String? = "",
    val accessKeySecret: String? = "",
    val securityToken: String? = "",
    val expiration: Long = 0,
    val bucket: String? = "",
    val endpoint: String? = "", // ali->end_point
    val domain: String? = "",  // qiniu->domain
    val httpProtocol: String? = "", // qiniu->scheme_http
    val basePath: String? = "",  // {'user','post','system','comment','message'}
    val file: String? = "",  // name of uploading file, only for qiniu
    val callbackUrl: String? = "", // name of call back, only for qiniu

)
