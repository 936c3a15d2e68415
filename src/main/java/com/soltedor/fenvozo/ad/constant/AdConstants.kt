/*
 * Holds the integer codes that name the ad actions: load, show, preload and load complete.
 */
package com.soltedor.fenvozo.ad.constant

object AdConstants {

    const val AD_ACTION_LOAD = 1
    const val AD_ACTION_SHOW = 2
    const val AD_ACTION_PRELOAD = 3
    const val AD_ACTION_LOAD_COMPLETE = 4
}
