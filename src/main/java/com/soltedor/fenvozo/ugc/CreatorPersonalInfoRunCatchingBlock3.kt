/*
 * Handles a failed personal-info request by logging an Exception's UI code and message, then
 * publishing an empty result.
 */
package com.soltedor.fenvozo.ugc

import com.soltedor.base.constant.BaseConstant
import com.soltedor.fenvozo.net.client.MultiDnsManager

//请求失败：记录错误并返回空的个人信息
    fun UgcVM.creatorPersonalInfoRunCatchingBlock3(e: Throwable) { if (e is Exception) {
        if (e is Exception) {
            val errorCode = BaseConstant.fetchUiCode(e)
            val errorMsg = e.message.orEmpty()
            MultiDnsManager.log("UI层：errorCode=$errorCode ,errorMsg=$errorMsg")
        }
    }
        // Runs for every Throwable, so observers still get a result.
        _state.value = UgcState.PersonalInfoResult(null)

    }
