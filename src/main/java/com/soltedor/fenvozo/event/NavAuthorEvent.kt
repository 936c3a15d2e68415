/*
 * Carries an index and a sub-index, and subIndex defaults to -1 when omitted.
 */
package com.soltedor.fenvozo.event

data class NavAuthorEvent(val index: Int, val subIndex: Int = -1)
