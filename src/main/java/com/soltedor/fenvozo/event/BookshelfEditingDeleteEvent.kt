package com.soltedor.fenvozo.event

/**
 * 收藏列表-编辑状态-点击删除
 */
class BookshelfEditingDeleteEvent {
}
