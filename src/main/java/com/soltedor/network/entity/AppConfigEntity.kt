/*
 * App configuration: a website string that defaults to empty and an optional ad config.
 */
package com.soltedor.network.entity

class AppConfigEntity(
    val official_website: String="",
    val for_you_ad_config: ForYouAdConfig? = null,
)
