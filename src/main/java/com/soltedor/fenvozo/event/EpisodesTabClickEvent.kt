package com.soltedor.fenvozo.event

/**
 * 剧集选集 Tab 的点击事件
 */
class EpisodesTabClickEvent
