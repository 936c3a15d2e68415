/*
 * Acts on the anonymous registration response. Success saves the login data and continues with
 * loginAfter using the returned uid. Failure logs the code, then either enters the main screen or
 * posts the failure runnable, stops the countdown, and reports code -3. handleLoginResult forwards
 * to the same logic.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase
import com.soltedor.network.constant.NetWorkConstant
import com.soltedor.network.entity.RegisterEntity

/**
 * 处理匿名注册响应结果
 * 
 * @param result ResponseResult<RegisterEntity>
 */
internal fun SplashActivity.visitorRegisterResult(result: ResponseResult<RegisterEntity>) {
    // Code 0 with null data counts as failure.
    if (result.code == 0 && result.data != null) {
        // 注册成功
        val registerData = result.data!!
        val message = result.info
        
        // 保存用户登录数据
        saveUserLoginData(registerData)
        
        // 登录后续处理
        loginAfter(registerData.uid, true)
    } else {
        // 注册失败
        val code = result.code
        // An empty msg is replaced, so code 0 with null data logs "data is null".
        val errorMsg = if (result.msg.isEmpty()) "data is null" else result.msg
        
        AppUtil.recordStartupTime(1, "handleLogin failed code{${code}} errorMsg{${errorMsg}}")
        
        // Codes 10009 and 20005 still go to the main screen; any other code, such as 500, runs
        // loginFailureRunnable on the UI thread.
        if (code == 10009 || code == 20005) {
            go2Main()
        } else {
            runOnUiThread(loginFailureRunnable())
        }
        
        cancelCountDown()
        
        // 上报接口错误
        if (code == -3) {
            // Code -3 is reported as -5, together with the current time and the visitorRegister
            // URL.
            ReportApiErrorUseCase.reportError(
                System.currentTimeMillis(),
                -5,
                errorMsg,
                NetWorkConstant.BASE_URL + "visitorRegister"
            )
        }
    }
}

/** The older name of visitorRegisterResult. */
internal fun SplashActivity.handleLoginResult(result: ResponseResult<RegisterEntity>) = visitorRegisterResult(result)
