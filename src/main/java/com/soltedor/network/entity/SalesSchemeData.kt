/*
 * Holds a user group, dialog type and per-dialog state keyed by Int; userGroup defaults to -1.
 */
package com.soltedor.network.entity

import java.util.HashMap

data class SalesSchemeData(
    var userGroup: Int = -1, //获取/变更后的用户分组值
    var dialogType: Int = 0,
    var dialogMap: HashMap<Int, SalesSchemeDialogData>? = null,
)
