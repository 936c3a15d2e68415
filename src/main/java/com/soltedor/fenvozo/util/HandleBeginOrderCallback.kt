package com.soltedor.fenvozo.util

import com.soltedor.network.entity.VerifyOrderEntity

// ========== 全局默认回调 ==========
// 默认空实现的成功回调函数
val HandleBeginOrderCallback: (VerifyOrderEntity) -> Unit = {}
