package com.soltedor.network.entity

/**
 * Carries the feed position of a loaded native ad (NativeAdManager.position).
 */
class NativeAdInfo(val position: Int = 0)
