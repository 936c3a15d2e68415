/*
 * Performs the country-list call through UgcRetrofitClient's service and returns its
 * ResponseResult as is.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.net.UgcRetrofitClient
import com.soltedor.network.entity.UgcCountryListEntity

internal suspend fun fetchCountryList(): ResponseResult<UgcCountryListEntity> =
    UgcRetrofitClient.service.countryList()
