package com.soltedor.fenvozo.event

/**
 * 首页-FCM消息事件
 */
class FcmMsg2HomeEvent
