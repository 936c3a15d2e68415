/*
 * Serializable reply envelope carrying a status code (default -1), message, optional typed data
 * and request metadata.
 */
package com.soltedor.base.entity

import java.io.Serializable

data class ResponseResult<T>(
    var code: Int = -1,
    var is_encrypt: Int = 0, //1方式加密，0默认未加解密
    var msg: String = "",
    var data: T? = null,
    var info: InfoData? = null,
    var request_id: String = "",
    var response_time: String = ""
) : Serializable
