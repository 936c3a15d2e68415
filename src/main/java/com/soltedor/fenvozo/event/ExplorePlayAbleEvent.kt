/*
 * Carries a mutable playable flag; playAble always reflects its current value.
 */
package com.soltedor.fenvozo.event

/**
 * 发现-是否可播的状态改变
 */
data class ExplorePlayAbleEvent(var explorePlayAble: Boolean) {
    val playAble: Boolean get() = explorePlayAble
}
