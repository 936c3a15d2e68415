/*
 * Two integer codes that tell an ad load action apart from an ad show action.
 */
package com.soltedor.fenvozo.ui.ad.constant

object AdConstants {

    const val AD_ACTION_LOAD  = 0x01
    const val AD_ACTION_SHOW  = 0x02
}
