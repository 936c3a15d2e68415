package com.soltedor.fenvozo.ui.player.activity

import com.soltedor.fenvozo.net.RetrofitClient

/**
 * Callers run this on Dispatchers.IO; failures propagate as exceptions.
 */
internal suspend fun advertisingListRequest() = RetrofitClient.service.advertisingList()
