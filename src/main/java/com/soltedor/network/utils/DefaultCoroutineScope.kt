package com.soltedor.network.utils

import kotlinx.coroutines.CoroutineScope

/**
 * The app-wide background scope of NetCoroutineScope.kt, in call form.
 */
fun getDefaultCoroutineScope(): CoroutineScope = defaultCoroutineScope
