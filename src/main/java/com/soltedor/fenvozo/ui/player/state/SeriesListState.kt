package com.soltedor.fenvozo.ui.player.state

/**
 * 剧集列表的UI状态类
 */
sealed class SeriesListState {
}
