package com.soltedor.fenvozo.event

/**
 * 我的列表-编辑模式-全选逻辑改变事件
 */
class MyListEditingSelectAllEvent(val navId: Int = 0, val isSelectAll:Boolean)
