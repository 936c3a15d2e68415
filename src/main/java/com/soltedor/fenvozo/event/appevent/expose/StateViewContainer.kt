package com.soltedor.fenvozo.event.appevent.expose

/**
 * Marks a list item view whose exposure ScrollExposeHandler tracks.
 */
interface StateViewContainer
