/*
 * On a login response with code 0 and data, starts the countdown, saves the user data, runs
 * loginAfter with the uid and logs an analytics event about launch timing.
 */
package com.soltedor.fenvozo.ui.splash.activity

import com.soltedor.base.entity.ResponseResult
import com.soltedor.base.util.CacheUtils
import com.soltedor.network.entity.RegisterEntity
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool

fun FastSplashActivity.handleLoginResponse(
    response: ResponseResult<RegisterEntity>
) {
    if (response.code == 0 && response.data != null) {
        val data = response.data!!
        this.startCountDown()
        this.saveUserLoginData(data)
        this.loginAfter(data.uid, true)
        val prefs = CacheUtils
        val launchTime = prefs.getLong("launch_time_millis")
        val params = HashMap<String, Any>()
        // True only when the stored launch_count is exactly 1.
        params["is_first_launch"] = (prefs.getInt("launch_count") == 1) as Any
        // Example: launch_time_millis 1000 and a current time of 4500 give a spend_time of 3500
        // ms.
        params["spend_time"] =
            java.lang.Long.valueOf(System.currentTimeMillis() - launchTime) as Any
        FireBaseAnalyticsTool.logEvent("alp_get_user_info", params)
    } else {
        // Any other result only reads the code and message, so no state changes.
        response.code
        response.msg.length
    }
}
