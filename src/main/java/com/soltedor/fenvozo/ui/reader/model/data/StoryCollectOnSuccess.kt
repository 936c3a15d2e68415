package com.soltedor.fenvozo.ui.reader.model.data

import com.soltedor.network.entity.HandleResultEntity

/**
 * 收藏-默认成功回调，不做处理
 */
internal val StoryCollectOnSuccess: (List<HandleResultEntity>) -> Unit = {
}
