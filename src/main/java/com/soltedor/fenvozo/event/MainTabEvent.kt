package com.soltedor.fenvozo.event

/**
 * Main页面 Tab 发生的事件
 * @param tabId tabId
 * @param isOnResume 页面激活/不激活的情况
 * @param isFragmentShow fragment 的隐藏显示情况
 */
data class MainTabEvent(val tabId: Int, val isOnResume: Boolean, val isFragmentShow: Boolean)
