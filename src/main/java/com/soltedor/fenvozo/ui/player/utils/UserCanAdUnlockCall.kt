/*
 * Passes the map unchanged to the shared Retrofit service's userCanAdUnlock call and returns its
 * response.
 */
package com.soltedor.fenvozo.ui.player.utils

import com.soltedor.fenvozo.net.RetrofitClient

internal suspend fun userCanAdUnlockCall(map: Map<String, Any>) =
    RetrofitClient.service.userCanAdUnlock(map)
