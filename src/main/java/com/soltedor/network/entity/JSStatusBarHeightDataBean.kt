/*
 * Carries one Int height, which is zero unless one is supplied.
 */
package com.soltedor.network.entity

data class JSStatusBarHeightDataBean(
    var height: Int = 0
)
