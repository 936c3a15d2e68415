package com.soltedor.fenvozo.event

/**
 * 沉浸流视频播放改变
 */
class FeedVideoChangeEvent(val navId: Int, val isShow: Boolean)
