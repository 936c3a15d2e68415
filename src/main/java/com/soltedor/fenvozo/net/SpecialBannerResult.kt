/*
 * Caches the banner payload in GlobalData.rewardsBannerCache only when the code is 0 and data is
 * non-null.
 */
package com.soltedor.fenvozo.net

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.network.entity.SpecialBannerRootEntity

internal fun specialBannerResult(
    result: ResponseResult<SpecialBannerRootEntity>
) {
    if (result.code != 0 || result.data == null) {
        return
    }
    val data = result.data!!
    GlobalData.rewardsBannerCache = data
}
