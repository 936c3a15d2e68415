/*
 * Adds a startup timing mark, raises the stored launch count by one and saves the first-launch
 * time once.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.util.AppUtil

// 记录启动过程
fun prepareDataIO() {
    AppUtil.recordStartupTime(1, "setDataIO")


    // ---- 累计启动次数 +1 ----
    val newCount = MMKVUtil.decodeInt("launch_count") + 1
    MMKVUtil.encode("launch_count", newCount)

// 首次启动时记录时间戳
    val firstMs = MMKVUtil.decodeLong("first_launch_time_millis", 0L)
    // A stored value of zero or below counts as unset, so it gets overwritten.
    if (firstMs <= 0L) {
        MMKVUtil.encode("first_launch_time_millis", System.currentTimeMillis())
    }
}
