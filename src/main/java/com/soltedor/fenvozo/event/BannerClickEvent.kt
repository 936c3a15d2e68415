/*
 * Carries a series id; as a data class, equal ids give equal events.
 */
package com.soltedor.fenvozo.event

data class BannerClickEvent(val seriesId: Int)
