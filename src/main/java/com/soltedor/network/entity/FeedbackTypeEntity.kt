/*
 * Holds one feedback type: numeric code, optional text, selection flag.
 */
package com.soltedor.network.entity

data class FeedbackTypeEntity(
    var feedback_type: Int = 0,
    var feedback_type_content:String? = "",
    var isSelect:Boolean = false
)
