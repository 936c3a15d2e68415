/*
 * Serializable tag whose id only code inside the class can reassign.
 */
package com.soltedor.network.entity

import java.io.Serializable

class TagsItem: Serializable {
    var id = 0
        private set
    val name: String? = ""
}
