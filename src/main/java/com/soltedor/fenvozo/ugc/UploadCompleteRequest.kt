package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity

internal suspend fun uploadCompleteRequest(itemId: Int): ResponseResult<EmptyEntity> {
  // The item id is sent as a string form field.
  val params = mapOf("item_id" to itemId.toString())
  return UgcRetrofitClient.service.uploadComplete(params)
}
