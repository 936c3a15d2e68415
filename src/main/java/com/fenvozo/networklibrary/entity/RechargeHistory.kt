/*
 * Describes one coin flow record: type code and name, signed coin text, creation time.
 */
package com.fenvozo.networklibrary.entity

data class RechargeHistory (
    /*
     * 交易类型
     */
    val flow_type: Int = 0,

    /*
     * 金币+变动金额
     */
    val coin: String = "+0",

    /*
     * 交易时间
     */
    val created_at: Long = 0,

    /*
     * 交易类型名称
     */
    val flow_type_name: String = "",

)
