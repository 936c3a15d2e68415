package com.soltedor.fenvozo.event

/**
 * Declared without a body, so it has only the implicit no-argument constructor.
 */
class RestoreDataEvent
