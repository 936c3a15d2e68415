/*
 * Sends the delete call for one item and picks the endpoint by type.
 */
package com.soltedor.fenvozo.ugc.fragment

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.EmptyEntity

class DeleteRequest(private val type: Int, private val id: Int) {
    
    suspend fun request(): ResponseResult<EmptyEntity> {
        // Type 0 deletes a product, with the id under key "ids". Any other type deletes a
        // collection, with the id under key "id". In both cases the id is sent as a string.
        return if (type == 0) {
            UgcRetrofitClient.service.deleteProduct(mapOf(Pair("ids", id.toString())))
        } else {
            UgcRetrofitClient.service.deleteCollection(mapOf(Pair("id", id.toString())))
        }
    }
}
