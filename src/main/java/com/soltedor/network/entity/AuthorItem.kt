/*
 * A serializable author reference whose uid is readable everywhere but settable only within the
 * class.
 */
package com.soltedor.network.entity

import java.io.Serializable

class AuthorItem : Serializable {
    var uid: Int = 0
        private set
    val name: String? = ""
    val avatar: String? = ""
}
