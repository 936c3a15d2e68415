/*
 * Applies a successful ad-config response to the activity's ad unlock engine using the
 * unlock-layout type.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.ui.player.utils.AdUnlockType
import com.soltedor.network.entity.AdConfigInfo

internal fun BasePlayPageActivity<*, *>.handleAdvertisingListResult(
    data: ResponseResult<List<AdConfigInfo>>
) {
    // A nonzero code or null data is dropped silently.
    if (data.code == 0 && data.data != null) {
        handleAdUnlockEngine(data.data!!, AdUnlockType.UNLOCK_LAYOUT.value)
    }
}
