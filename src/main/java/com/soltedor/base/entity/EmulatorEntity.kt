/*
 * Holds one device-check report as mutable fields with empty or zero defaults, so a checker can
 * fill them in one at a time and then serialize the whole report through toJson.
 */
package com.soltedor.base.entity

import com.google.gson.Gson

data class EmulatorEntity(
    /**
     * 硬件信息
     */
    var hardware: String? = "",

    /**
     * 设置名称
     */
    var flavor: String? = "",

    /**
     * 设备名称
     */
    var model: String? = "",

    /**
     * 生产厂商
     */
    var manufacturer: String? = "",

    /**
     * 主板名称
     */
    var board: String? = "",

    /**
     * 平台
     */
    var platform: String? = "",

    /**
     * 基带类型
     */
    var baseBand: String? = "",

    /**
     * 传感器数量
     */
    var sensorNumber: Int = 0,

    /**
     * 用户应用安装数量
     */
    var userAppNumber: Int = 0,

    /**
     * 是否支持摄像头
     */
    var supportCamera: Boolean = false,

    /**
     * 是否支持闪光灯
     */
    var supportCameraFlash: Boolean = false,

    /**
     * 是否支持蓝牙
     */
    var supportBluetooth: Boolean = false,

    /**
     * 是否有光传感器
     */
    var hasLightSensor: Boolean = false,

    /**
     * CGroup结果
     */
    var cGroupResult: String? = "",

    /**
     * 是否有Root权限
     */
    var isRoot: Boolean = false,

    /**
     * 疑似模拟器检测数量
     */
    var suspectCount: Int = 0,

    /**
     * 检测模拟器结果，true为模拟器
     */
    var isEmulator: Boolean = false,

    /**
     * 检查模拟器结果
     */
    var checkLog: String = ""
) {

    /**
     * Serializes through Gson reflection, so the JSON keys are the property names as declared, and
     * any string field set to null is left out because Gson skips nulls by default.
     */
    fun toJson(): String {
        return Gson().toJson(this)
    }

}
