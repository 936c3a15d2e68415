/*
 * Turns a thrown failure into a code and message, using BaseConstant.fetchCode for an Exception
 * and -999 otherwise, then ends the re-login in AuthEventGate.
 */
package com.soltedor.fenvozo.ui.main

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.viewmodel.AuthEventGate

internal fun handleGuestRegisterFailure(exception: Exception?, throwable: Throwable) {
    val code = if (exception != null) {
        BaseConstant.fetchCode(exception)
    } else {
        -999
    }
    val msg = throwable.message ?: ""
    onGuestRegisterFailed(code, msg)
}

internal fun onGuestRegisterFailed(code: Int, msg: String) {
    // Failure description is built but not reported anywhere
    val failureMessage = "游客注册失败code{$code} msg{$msg}"
    AuthEventGate.onReLoginFinished()
}
