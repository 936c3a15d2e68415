package com.soltedor.fenvozo.event

/**
 * 登录跳转自动刷新数据
 */
class LoginToRefreshData
