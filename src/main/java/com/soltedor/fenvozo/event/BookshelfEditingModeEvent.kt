package com.soltedor.fenvozo.event

/**
 * 收藏列表-编辑状态-修改
 */
class BookshelfEditingModeEvent(val navId: Int = 0, val isEditingMode: Boolean = false) {
}
