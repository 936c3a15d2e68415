package com.soltedor.fenvozo.event

/**
 * 我的列表-编辑模式事件
 */
class MyListEditingModeEvent(val navId: Int = 0, val isEditingMode: Boolean = false)
