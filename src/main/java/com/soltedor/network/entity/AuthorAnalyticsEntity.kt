/*
 * Holds an author's analytics summary: income, views and subscriptions, each as a number with a
 * separate string form, plus optional top-item and top-collection lists.
 */
package com.soltedor.network.entity

/**
 * Every parameter has a default, so it can be built with no arguments.
 */
data class AuthorAnalyticsEntity(
    val month_income: Double = 0.0,
    val month_income_str: String? = "",
    val yesterday_income: Double = 0.0,
    val yesterday_income_str: String? = "",
    val yesterday_watch: Int = 0,
    val yesterday_watch_str: String? = "",
    val yesterday_subscribe: Int = 0,
    val yesterday_subscribe_str: String? = "",
    val all_subscribe: Int = 0,
    val all_subscribe_str: String? = "",
    val top_items: List<TopItems>? = null,
    val top_collections: List<TopCollections>? = null
)
