/*
 * Default no-op callback that takes a message string and ignores it.
 */
package com.soltedor.fenvozo.util

val PostDelayedMessageCallback: (String) -> Unit = {}
