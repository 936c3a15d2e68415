/*
 * Holds five read-only strings that default to empty and a mutable needShow flag that defaults to
 * false.
 */
package com.fenvozo.networklibrary.entity

class FcmMsgEntity(val action:String = "", val url:String = "",val seriesId:String = "",val seriesNo:String = "",val statisticsId:String = ""
,var needShow:Boolean = false) {
}
