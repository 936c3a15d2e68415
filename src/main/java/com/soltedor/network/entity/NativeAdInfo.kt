package com.soltedor.network.entity

/**
 * Has no fields or methods, so it carries no data of its own.
 */
class NativeAdInfo
