/*
 * Stores a successful ad list config response in RewardsFragment's adListConfig.
 */
package com.soltedor.fenvozo.ui.rewards.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.network.entity.AdListConfig

internal fun RewardsFragment.handleAdListConfigResponse(response: ResponseResult<AdListConfig>) {
    // Success needs code 0 and non-null data; otherwise adListConfig keeps its earlier value.
    if (response.code != 0 || response.data == null) {
        response.code
        response.msg.length
        return
    }
    adListConfig = response.data!!
    response.info
}
