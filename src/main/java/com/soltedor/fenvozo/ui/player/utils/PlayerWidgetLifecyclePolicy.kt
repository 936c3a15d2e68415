package com.soltedor.fenvozo.ui.player.utils

object PlayerWidgetLifecyclePolicy {
    /**
     * Returns whether async widget attachment can continue safely.
     *
     * @param hasContext true when the callback context is available.
     * @param isActivityAlive true when the host activity is still alive.
     * @param hasParent true when the current view has a parent container.
     * @param isParentAttached true when that parent is still attached to a window.
     */
    fun shouldProceed(
        hasContext: Boolean,
        isActivityAlive: Boolean,
        hasParent: Boolean,
        isParentAttached: Boolean,
    ): Boolean {
        // Attachment proceeds only when all four checks hold. Any single false stops it, so a
        // detached parent alone is enough to abort.
        return hasContext && isActivityAlive && hasParent && isParentAttached
    }
}
