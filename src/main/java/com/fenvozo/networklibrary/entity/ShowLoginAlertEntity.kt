package com.fenvozo.networklibrary.entity

//是否展示登录弹窗
class ShowLoginAlertEntity (
    val is_alert: Int = 0,
    val prize_coin: Int = 0
)
