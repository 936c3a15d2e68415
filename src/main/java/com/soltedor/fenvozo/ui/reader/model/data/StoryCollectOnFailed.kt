package com.soltedor.fenvozo.ui.reader.model.data

/**
 * 收藏-默认失败回调，不做处理
 */
internal val StoryCollectOnFailed: (String) -> Unit = {
}
