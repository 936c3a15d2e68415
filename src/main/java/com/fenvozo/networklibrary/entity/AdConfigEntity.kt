package com.fenvozo.networklibrary.entity

/**
 * Wraps the list of ad slot configurations, which defaults to empty.
 */
class AdConfigEntity (
    val list : List<AdConfigInfo> = arrayListOf()
)
