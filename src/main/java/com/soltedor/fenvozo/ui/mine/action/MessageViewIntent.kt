/*
 * Sealed request type for paged lists; GetList also takes a classification string.
 */
package com.soltedor.fenvozo.ui.mine.action

sealed class MessageViewIntent {
    data class GetList(val classification:String, val pageNo:Int) : MessageViewIntent()
    data class GetInboxList(val pageNo:Int) : MessageViewIntent()
}
