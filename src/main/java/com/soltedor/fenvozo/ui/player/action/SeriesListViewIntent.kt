/*
 * Declares a bodiless sealed base type, so every subclass must share its module and package.
 */
package com.soltedor.fenvozo.ui.player.action

sealed class SeriesListViewIntent
