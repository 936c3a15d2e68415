/*
 * Pairs nullable lists of ClassifyInfo and BannerInfo, both null by default.
 */
package com.soltedor.network.entity

data class ClassifyEntity(val classify_info: List<ClassifyInfo>? = null, val banner_list: List<BannerInfo>? = null)
