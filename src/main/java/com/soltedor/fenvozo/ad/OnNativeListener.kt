/*
 * Callbacks for native ad stages: load result, invalid, show, revenue, and moving to the next.
 */
package com.soltedor.fenvozo.ad

import com.soltedor.network.entity.NativeAdInfo

interface OnNativeListener {
    fun onNativeLoadSuccess(nativeAdInfo: NativeAdInfo)

    fun onNativeLoadFailed()

    fun onInvalid()

    fun onNativeShow()

    fun onAdRevenue(revenue: Double)

    fun onMove2Next()
}
