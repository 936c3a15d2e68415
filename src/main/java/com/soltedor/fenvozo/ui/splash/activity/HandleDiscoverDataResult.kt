/*
 * Decides whether the discover data path applies, from a persisted UGC switch, the user's series
 * status and, on the first check only, the feed items. It also writes a startup-time record on
 * each call.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.FeedRecommendEntity

/**
 * Discover 数据处理结果
 * 
 * @return 处理结果
 */
internal fun handleDiscoverDataResult(isFirst: Boolean, data: FeedRecommendEntity?): Boolean {
    // 获取 ugc_switch 开关（默认值为 0）
    val ugcSwitch = MMKVUtil.decodeInt("ugc_switch_open", 0)
    // Only the stored value 1 enables UGC, and a missing key reads as 0.
    val isOpenUgc = ugcSwitch == 1
    
    // 判断是否是 series 用户
    val isSeriesUser = UserUtil.isSeriesUser()
    
    var result = false
    
    if (isFirst) {
        // 首次检查：查找 items 中是否有 is_first = 1 的数据
        var hasFirstData = false
        
        val items = data?.items
        // A null entity or item list leaves hasFirstData false, so the result then depends on the
        // UGC rule below.
        if (items != null) {
            for (item in items) {
                if (item.is_first == 1) {
                    hasFirstData = true
                    break
                }
            }
            if (hasFirstData) {
                result = true
                // forYouFirstState is only ever set to true here; a call without a flagged item
                // leaves it unchanged.
                GlobalData.forYouFirstState = true
            }
        }
        
        if (isOpenUgc && !hasFirstData && !isSeriesUser) {
            result = true
        }
    } else {
        // 非首次：开启 UGC 且不是 series 用户时为 true
        result = isOpenUgc && !isSeriesUser
    }
    
    AppUtil.recordStartupTime(1, "handleDiscoverData isFirst{${isFirst}} isOpenUgc{${isOpenUgc}} isSeriesUser{${isSeriesUser}}")
    
    return result
}
