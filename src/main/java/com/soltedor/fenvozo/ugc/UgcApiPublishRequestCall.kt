/*
 * Sends the publish call for one id, with the id sent as a string under "id", so 42 becomes "42".
 * Type 0 goes to publishProduct; 1 or any other value goes to publishCollection.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

public class UgcApiPublishRequestCall(completion: Continuation<Any?>?, private val id: Int, private val type: Int) {
    suspend fun invoke(cs: CoroutineScope): ResponseResult<EmptyEntity> {
        val params = mapOf(
            "id" to id.toString()
        )
        // type 0 publishes a single product, any other type a collection
        return if (type == 0) UgcRetrofitClient.service.publishProduct(
            params
        ) else UgcRetrofitClient.service.publishCollection(params)
    }
}
