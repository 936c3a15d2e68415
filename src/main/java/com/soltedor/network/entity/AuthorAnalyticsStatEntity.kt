/*
 * Groups optional StatDataEntity series for views, likes, income and subscriptions, each null
 * unless supplied.
 */
package com.soltedor.network.entity

data class AuthorAnalyticsStatEntity(
    val watch_count: List<StatDataEntity>? = null,
    val like_count: List<StatDataEntity>? = null,
    val income: List<StatDataEntity>? = null,
    val subscription_count: List<StatDataEntity>? = null
)
