package com.soltedor.fenvozo.ui.main

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.viewmodel.AuthEventGate
import com.soltedor.fenvozo.event.RestoreDataEvent
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.network.entity.RegisterEntity

internal fun MainActivity.handleGuestRegisterSuccess(response: ResponseResult<RegisterEntity>) {
    // Success needs code 0 and non-null data; anything else counts as failure, with "data is null"
    // when no message came back.
    if (response.code == 0 && response.data != null) {
        val bean = response.data!!
        val msg = response.info
        // The gate is released only after user data is saved and the restore event is sent.
        saveUserLoginData(bean)
        EventUtil.sendRestoreDataEvent(RestoreDataEvent())
        AuthEventGate.onReLoginFinished()
    } else {
        val msg = response.msg.ifEmpty { "data is null" }
        onGuestRegisterFailed(response.code, msg)
    }
}
