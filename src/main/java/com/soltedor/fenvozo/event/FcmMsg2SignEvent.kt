package com.soltedor.fenvozo.event

/**
 * 会员中心-FCM 消息事件
 */
class FcmMsg2SignEvent
