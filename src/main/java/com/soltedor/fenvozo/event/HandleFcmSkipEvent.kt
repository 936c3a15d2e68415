package com.soltedor.fenvozo.event

/**
 * 进入应用时处理 FCM 消息的跳转逻辑
 */
class HandleFcmSkipEvent
