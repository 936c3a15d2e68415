package com.soltedor.fenvozo.util

// 默认空实现的错误回调函数
val HandleBeginMessageCallback: (String) -> Unit = {}
