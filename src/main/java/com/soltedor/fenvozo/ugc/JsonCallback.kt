package com.soltedor.fenvozo.ugc

/**
 * Result callback of the delete/publish requests: "" on success, "code - message" on failure.
 */
typealias JsonCallback = (String) -> Unit
