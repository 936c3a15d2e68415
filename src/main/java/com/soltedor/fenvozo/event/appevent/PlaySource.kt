/*
 * Keeps the scene in one field and the other three parts in private fields, and every assignment
 * pushes all four to VodPlayerEvent.eventSource. Writing scene "home", then from "floor", then
 * fromId "12" makes three calls: (home, "", "", ""), then (home, floor, "", ""), then (home,
 * floor, 12, "").
 */
package com.soltedor.fenvozo.event.appevent

/**
 * Where the next play is started from. Every assignment is handed on to VodPlayerEvent.eventSource,
 * so the play page's events carry it. Set fromScene first: it clears the other fields.
 */
object PlaySource {
    /**
     * The initial value is stored without running the setter, so nothing is pushed when the object
     * is created.
     */
    var fromScene: String = ""
        set(value) {
            field = value
            sourceFrom = ""
            sourceFromId = ""
            sourceFromSubId = ""
            update()
        }

    var from: String
        get() = sourceFrom
        set(value) {
            sourceFrom = value
            update()
        }

    var fromId: String
        get() = sourceFromId
        set(value) {
            sourceFromId = value
            update()
        }

    var fromSubId: String
        get() = sourceFromSubId
        set(value) {
            sourceFromSubId = value
            update()
        }

    private var sourceFrom = ""
    private var sourceFromId = ""
    private var sourceFromSubId = ""

    private fun update() {
        VodPlayerEvent.eventSource(fromScene, sourceFrom, sourceFromId, sourceFromSubId)
    }
}
