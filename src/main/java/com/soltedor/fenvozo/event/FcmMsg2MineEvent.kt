package com.soltedor.fenvozo.event

/**
 * 我的页面-FCM 消息事件
 */
class FcmMsg2MineEvent
