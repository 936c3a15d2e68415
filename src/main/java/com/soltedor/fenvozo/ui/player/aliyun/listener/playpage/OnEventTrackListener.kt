/*
 * Single-method callback that receives an event id and key pair.
 */
package com.soltedor.fenvozo.ui.player.aliyun.listener.playpage

interface OnEventTrackListener {

    fun onEventTrack(eventId: String, eventKey: String)
}
