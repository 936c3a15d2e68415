/*
 * Serializable envelope for a server reply that carries a typed data payload, with every field
 * defaulted.
 */
package com.fenvozo.baselibrary.entity

import java.io.Serializable

data class ResponseResult<T>(
    var code: Int = -1,
    var is_encrypt: Int = 0,
    var msg: String = "",
    var data: T? = null,
    var request_id: String = "",
    var response_time: String = ""
) : Serializable
