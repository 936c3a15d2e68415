/*
 * Holds nav id, banner id, photo URL and position, with value equality.
 */
package com.soltedor.fenvozo.event

data class BannerPageSelectEvent(val navId: Int, val bannerId: String, val photoUrl: String, val position: Int)
