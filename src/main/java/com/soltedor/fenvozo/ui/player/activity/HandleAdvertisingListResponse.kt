/*
 * Passes the ad configs from a successful advertising response to the unlock engine with the
 * unlock-layout type; any other response leads to no further action.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.network.entity.AdConfigInfo

internal suspend fun BaseUgcPlayPageActivity<*, *>.handleAdvertisingListResponse(
    response: ResponseResult<List<AdConfigInfo>>
) {
    if (response.code == 0 && response.data != null) {
        // Re-read with !! because the null check above does not smart-cast this property.
        val data = response.data!!
        response.info
        handleAdUnlockEngine(data, AdUnlockType.UNLOCK_LAYOUT.value)
    } else {
        // Failure code and message are evaluated but not reported any further.
        response.code
        response.msg.length
    }
}
