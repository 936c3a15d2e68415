package com.soltedor.fenvozo.ui.home.adapter

private const val SHARED_POOL_MAX_SIZE = 12

private const val HOT_BANNER_SCROLL_DURATION_MS = 360L

private const val HOT_BANNER_SCROLL_DELAY_MS = 2000L

private const val HOT_BANNER_RETRY_DELAY_MS = 300L

/**
 * Marks a holder that is not yet bound to any floor.
 */
private const val NO_FLOOR_ID = -1
