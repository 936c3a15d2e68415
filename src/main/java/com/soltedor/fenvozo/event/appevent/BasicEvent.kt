/*
 * Builds the shared fields of every report parameter through one lazily created singleton.
 * createBaseParameter first fills per-report values: page-view id, user, time, network, VIP flag
 * and language. copyWithBasicParameter then adds device fields, read from the system on the first
 * call and copied from that first parameter on later calls. getUserInfo caches the user profile in
 * the same way, and clearData drops only the device cache.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.Localization
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.room.entity.AppReportParameter
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.DeviceIdUtil
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.UserInfo
import com.bytedance.playerkit.utils.MD5

/**
 * 业务添加
 */
class BasicEvent private constructor() : BaseAppEvent() {

    // 通用字段
    private var mBasicParameter: AppReportParameter? = null

    // 用户信息
    private var mUserInfo: UserInfo? = null

    companion object {
        /**
         * The constructor is private, so ins is the only way to reach the instance.
         */
        val ins: BasicEvent by lazy {
            BasicEvent()
        }
    }

    private fun clearValue(reportParameter: AppReportParameter) {
        reportParameter.apply {
            event_id = ""
            scene = ""
            from = ""
            from_id = ""
            value1 = ""
            value2 = ""
            value3 = ""
            value4 = ""
            value5 = ""
            value6 = ""
            value7 = ""
            value8 = ""
            value9 = ""
            value10 = ""
            value11 = ""
            value12 = ""
            value13 = ""
            value14 = ""
            value15 = ""
            value16 = ""
            value17 = ""
            value18 = ""
            value19 = ""
            value20 = ""
        }
    }


    /**
     * 拷贝给定参数
     */
    private fun copyWithBasicParameter(reportParameter: AppReportParameter) {
        // Once the cache is set, device fields come from it, so device changes such as language or
        // screen size are not seen until clearData runs.
        if (this.mBasicParameter != null) {
            reportParameter.apply {
                platform_type = mBasicParameter!!.platform_type
                os = mBasicParameter!!.os
                os_version = mBasicParameter!!.os_version
                os_language = mBasicParameter!!.os_language
                device_id = mBasicParameter!!.device_id
                device_manufacturer = mBasicParameter!!.device_manufacturer
                device_model = mBasicParameter!!.device_model
                device_abi = mBasicParameter!!.device_abi
                device_soc = mBasicParameter!!.device_soc
                device_hardware = mBasicParameter!!.device_hardware
                device_screen_height = mBasicParameter!!.device_screen_height
                device_screen_width = mBasicParameter!!.device_screen_width
                gaid = mBasicParameter!!.gaid
                app_version = mBasicParameter!!.app_version
                is_16_page_size = mBasicParameter!!.is_16_page_size
            }
        } else {
            reportParameter.apply {
                platform_type = "App"
                os = "Android"
                os_version = AppUtil.getOsVersionCode()
                os_language = AppUtil.getLanguage()
                device_id = DeviceIdUtil.getAndroidId()
                device_manufacturer = AppUtil.getBrandName()
                device_model = AppUtil.getModelName()
                device_abi = AppUtil.getAbiStr()
                device_soc = AppUtil.getSocModel()
                device_hardware = AppUtil.getHardWare()
                device_screen_height = AppUtil.getHeightPixels()
                device_screen_width = AppUtil.getWidthPixels()
                gaid = MMKVUtil.decodeString("google_ad_id")
                app_version = "4.7.0"
                is_16_page_size = if (AppUtil.is16PageSize()) 1 else 0
            }
            // The first filled parameter object itself becomes the cache, not a copy of it.
            this.mBasicParameter = reportParameter
        }
    }

    /**
     * 获取是否是vip
     */
    private fun isVip(userInfo: UserInfo?): Int {
        // Example: sub_vip_type 2 gives 1; vip_type 3 with user_identity 0 gives 0. A null user
        // gives 0, because the null-safe comparisons are false and vip_type falls back to 0.
        return if (
            userInfo?.sub_vip_type == 1 || userInfo?.sub_vip_type == 2 ||
            ((userInfo?.vip_type ?: 0) > 0 && (userInfo?.user_identity == 1))
        ) 1 else 0
    }

    /**
     * 工厂方法 - 创建基础埋点参数
     */
    fun createBaseParameter(): AppReportParameter {
        val reportParameter = AppReportParameter()
        try {
            val userInfo = getUserInfo()
            val pid = userInfo?.uid
            val currentTimeMillis = System.currentTimeMillis()
            val deviceInfoUUID = DeviceIdUtil.getDeviceInfoUUID()

            reportParameter.apply {
                // With no user, pid interpolates as the text null, so the hash still gets an input
                // and uid below is the string "null".
                pv_id = MD5.getMD5("${pid}$currentTimeMillis$deviceInfoUUID")
                uid = "${userInfo?.uid}"
                // The clock is read a second time here, so this value may differ slightly from the
                // time hashed into pv_id.
                pv_create_time = System.currentTimeMillis()
                ip = AppUtil.getDeviceIpAddress()
                os_timezone = DateUtil.getTimeZoneID()
                network_type = AppUtil.getNetType()
                is_vip = this@BasicEvent.isVip(userInfo)
                user_group_extended = userInfo?.user_group_extended ?: 0
                app_language = LanguageUtil.getAppLanguage()
                // Any language that Localization does not accept is reported as en.
                if (!Localization.isAppLanguage(app_language)) {
                    app_language = "en"
                }
            }
            // 拷贝给定参数
            this@BasicEvent.copyWithBasicParameter(reportParameter)
        } catch (e: Exception) {
            // The partly filled parameter is still returned. If the failure came before the copy
            // step, its device fields stay unset.
            e.printStackTrace()
        }
        return reportParameter
    }

    /**
     * 获取用户信息
     */
    fun getUserInfo(userInfo: UserInfo? = null): UserInfo? {
        // A non-null argument replaces the cached user. Otherwise the cache is returned, and
        // UserUtil is asked again on each call while the cache is still null.
        if (userInfo != null) {
            this.mUserInfo = userInfo
        }
        if (this.mUserInfo != null) {
            return this.mUserInfo
        } else {
            this.mUserInfo = UserUtil.getUserInfo()
        }
        return this.mUserInfo
    }

    /**
     * 清理通用字段
     */
    fun clearData() {
        // Only the device cache is reset; the cached user stays until getUserInfo receives a new
        // one.
        mBasicParameter = null
    }
}
