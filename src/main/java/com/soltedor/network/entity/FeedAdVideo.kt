/*
 * Serializable holder of five nullable strings, each starting empty rather than null.
 */
package com.soltedor.network.entity

import java.io.Serializable

class FeedAdVideo : Serializable {
    var icon: String? = ""

    var game_url: String? = ""

    var title: String? = ""

    var game_id: String? = ""

    var online_count_str: String? = ""
}
