package com.soltedor.fenvozo.billing

/**
 * 4 hours = 4 * 60 * 60 * 1000 = 14,400,000 ms.
 */
private const val LIST_DETAILS_RE_QUERY_TIME = 4 * 1000 * 60 * 60L
private const val RECONNECT_TIMER_START_MILLISECONDS = 1000L
/**
 * Reconnect delay cap: 15 minutes = 900,000 ms; the delay starts at 1000 ms.
 */
private const val RECONNECT_TIMER_MAX_TIME_MILLISECONDS = 1000L * 60L * 15L
