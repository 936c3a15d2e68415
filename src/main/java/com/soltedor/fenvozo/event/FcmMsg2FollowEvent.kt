package com.soltedor.fenvozo.event

/**
 * 关注页面-FCM 消息事件
 */
class FcmMsg2FollowEvent
