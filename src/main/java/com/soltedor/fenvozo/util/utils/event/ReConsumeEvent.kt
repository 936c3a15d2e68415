/*
 * Holds the ect_ event names, one start event and three numbered dialog display events, plus a
 * consume_page parameter key.
 */
package com.soltedor.fenvozo.util.utils.event

/**
 * 再次消费
 */
class ReConsumeEvent {
    
    companion object {
        // 事件名称
        const val EVENT_ECT_START = "ect_start"
        const val EVENT_ECT_DIALOG1_DISPLAY = "ect_dialog1_display"
        const val EVENT_ECT_DIALOG2_DISPLAY = "ect_dialog2_display"
        const val EVENT_ECT_DIALOG3_DISPLAY = "ect_dialog3_display"
        
        // 参数名称
        const val PARAM_CONSUME_PAGE = "consume_page"
    }
}
