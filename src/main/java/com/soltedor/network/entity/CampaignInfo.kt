/*
 * Serializable record; campaign_id and rank have private setters, so callers only read them.
 */
package com.soltedor.network.entity

import java.io.Serializable

class CampaignInfo : Serializable {
    var campaign_id: Int = 0
        private set
    var rank: Int = 0
        private set
    val campaign_name: String? = ""
}
