package com.soltedor.fenvozo.event

/**
 * 关闭登录引导
 */
class CloseLoginGuideEvent
