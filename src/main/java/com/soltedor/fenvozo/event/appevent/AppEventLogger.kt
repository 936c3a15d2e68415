/*
 * Logs clicks and single-value events to Firebase Analytics through FireBaseAnalyticsTool.
 * logClick builds the event name from the page, so page "home" logs "home_click", and stores its
 * other three arguments under element_type, material_id and element_id.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool

/**
 * Analytics (Firebase) logs of clicks, next to the server click reports of ClickEventReporter.
 */
object AppEventLogger {
    fun logClick(pageSource: String, posId: String, sourcePos: String, position: String) {
        FireBaseAnalyticsTool.logEvent(
            "${pageSource}_click",
            hashMapOf<String, Any>("element_type" to posId, "material_id" to sourcePos, "element_id" to position)
        )
    }

    fun trackEvent(eventName: String, key: String, value: String) {
        FireBaseAnalyticsTool.logEvent(eventName, key, value)
    }
}

/**
 * Same log under the report names (event_type is the page).
 */
fun AppEventLogger.logClick(event_type: String, element_type: String, material_id: String, element_id: String) {
    logClick(event_type, element_type, material_id, element_id)
}
