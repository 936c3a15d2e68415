/*
 * Callback contract reporting which series, section and list position became selected.
 */
package com.soltedor.fenvozo.ui.player.aliyun.listener.explore

interface OnPageListener {

    fun onPageSelect(seriesId: Int, sectionId: Int, position: Int)
}
