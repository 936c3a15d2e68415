package com.soltedor.fenvozo.event

/**
 * 收藏列表-编辑状态-点击全选
 */
class BookshelfEditingSelectAllEvent(val navId: Int = 0, val isSelectAll: Boolean) {
}
