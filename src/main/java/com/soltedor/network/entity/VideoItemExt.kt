/*
 * Serializable pair of an optional detail and OtherExt, both null by default.
 */
package com.soltedor.network.entity

import java.io.Serializable

class VideoItemExt : Serializable {
    var detail: VideoDetailInfo? = null

    var other: OtherExt? = null
}
