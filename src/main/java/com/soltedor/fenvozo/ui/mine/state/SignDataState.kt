package com.soltedor.fenvozo.ui.mine.state

import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.NewVipSignListEntity

/**
 * Sign data of the older VIP page with the ad configs shown beside it.
 */
data class SignDataState(
    val signInfo: NewVipSignListEntity,
    val adConfigInfo: List<AdConfigInfo>
)
