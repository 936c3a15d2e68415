/*
 * Plain string constants, each equal to its own name, grouped for passing around as reason tags.
 */
package com.soltedor.fenvozo.event.appevent.tack

object DirectReason {
    //网络重连
    const val NET_RE_CONNECTED: String = "NET_RE_CONNECTED"

    //切后台(lifecycle)
    const val APP_BACKGROUND: String = "APP_BACKGROUND"

    const val DEFAULT: String = "DEFAULT"
}
