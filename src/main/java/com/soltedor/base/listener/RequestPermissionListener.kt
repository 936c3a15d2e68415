/*
 * Callback for a permission request, reporting either that all were granted or the names of the
 * denied ones.
 */
package com.soltedor.base.listener

interface RequestPermissionListener {
    // 全部权限已授予
    fun permissionAllGranted()

    // 返回被拒绝的权限
    fun permissionDenied(deniedList: List<String>)
}
