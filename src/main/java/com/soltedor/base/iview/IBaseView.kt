/*
 * Declares the setup hooks a screen implements; only network watching, status bar setup and state
 * collection have no default body.
 */
package com.soltedor.base.iview

interface IBaseView {
    /**
     * 是否需要网络变化监听
     */
    fun isNetWatch():Boolean
    /**
     * 初始化沉浸状态栏
     */
    fun isInitBar():Boolean

    /**
     * 观察者模式
     */
    fun createObserver() {}

    /**
     * 注册事件
     */
    fun initListener(){}
    fun initData(){}

    /**
     * 状态收集
     */
    fun collectState()
}
