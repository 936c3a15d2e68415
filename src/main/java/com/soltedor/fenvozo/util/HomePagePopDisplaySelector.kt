package com.soltedor.fenvozo.util

object HomePagePopDisplaySelector {
    /**
     * Returns the first candidate if it is ready, otherwise null.
     * Later candidates are never considered once a candidate has been found.
     */
    fun <T> selectFirstReadyCandidate(
        items: List<T>,
        isCandidate: (T) -> Boolean,
        isReady: (T) -> Boolean,
    ): T? {
        // Only the first match of isCandidate counts; if it is not ready the result is null, even
        // when a later candidate is ready.
        for (item in items) {
            if (isCandidate(item)) {
                return if (isReady(item)) item else null
            }
        }
        return null
    }
}
