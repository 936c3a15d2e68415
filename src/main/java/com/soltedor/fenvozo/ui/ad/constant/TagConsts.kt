/*
 * String tag constants, each holding its own name as its value, kept in one shared object.
 */
package com.soltedor.fenvozo.ui.ad.constant

object TagConsts {

    const val TAG12301 = "TAG12301"

    const val TAG12302 = "TAG12302"

    const val TAG12303 = "TAG12303"

    const val TAG12309 = "TAG12309"

}
