package com.soltedor.fenvozo.event

/**
 * 收藏成功的事件
 */
class CollectionAddProductEvent(
    val itemId: Int,
    val isRefresh:Boolean = false,
)
