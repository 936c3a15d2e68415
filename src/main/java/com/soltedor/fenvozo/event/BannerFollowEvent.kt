/*
 * Holds a series id and an Int isDelete; equality is by identity.
 */
package com.soltedor.fenvozo.event

class BannerFollowEvent(val seriesId: Int, val isDelete: Int)
