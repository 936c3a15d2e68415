/*
 * Callback that receives ad configs and an ad scene id defaulting to 0.
 */
package com.soltedor.fenvozo.ad

import com.soltedor.network.entity.AdConfigInfo

interface OnMaxAdListener {
    fun onMaxAd(data: List<AdConfigInfo>, adSceneId: Int = 0)
}
