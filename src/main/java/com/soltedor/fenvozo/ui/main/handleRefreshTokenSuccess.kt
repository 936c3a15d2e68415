/*
 * On code 0 with data, stores the new token, ends the refresh in AuthEventGate and sends a
 * RestoreDataEvent; any other response takes the refresh failure path.
 */
package com.soltedor.fenvozo.ui.main

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.AuthEventGate
import com.soltedor.fenvozo.event.RestoreDataEvent
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.RefreshTokenEntity

internal fun handleRefreshTokenSuccess(response: ResponseResult<RefreshTokenEntity>) {

    if (response.code == 0 && response.data != null) {
        val bean = response.data!!
        val msg = response.info

        UserUtil.saveToken(bean.token)
        val token = bean.token

        AuthEventGate.onRefreshFinished()
        UserUtil.saveToken(token)
        EventUtil.sendRestoreDataEvent(RestoreDataEvent())
    } else {
        // An empty server message becomes "data is null", so the failure path always gets text.
        val msg = response.msg.ifEmpty { "data is null" }
        onRefreshTokenFailed(response.code, msg)
    }
}
