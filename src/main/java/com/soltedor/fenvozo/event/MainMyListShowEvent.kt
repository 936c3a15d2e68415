package com.soltedor.fenvozo.event

/**
 * 首页-我的列表是否展示可能性
 */
class MainMyListShowEvent()
