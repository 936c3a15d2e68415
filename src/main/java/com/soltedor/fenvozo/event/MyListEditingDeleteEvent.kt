package com.soltedor.fenvozo.event

/**
 * 我的列表-编辑模式-删除事件
 */
class MyListEditingDeleteEvent()
