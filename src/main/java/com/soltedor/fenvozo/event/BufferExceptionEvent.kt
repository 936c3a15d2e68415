/*
 * Holds content text, empty by default, with value equality.
 */
package com.soltedor.fenvozo.event

data class BufferExceptionEvent(val content: String = "")
