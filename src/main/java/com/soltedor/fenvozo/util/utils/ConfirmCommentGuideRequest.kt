package com.soltedor.fenvozo.util.utils

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.EmptyEntity

/**
 * 确认评论引导：告诉服务器用户已点过评论引导
 */
suspend fun confirmCommentGuideRequest(): ResponseResult<EmptyEntity> =
    RetrofitClient.service.confirmCommentGuide()
