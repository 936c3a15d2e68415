/*
 * Adds the fragment to the given manager, tagged with its class name, and commits even when the
 * state has already been saved.
 */
package com.soltedor.base.ext

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * 简单封装 Fragment 的快捷显示方法。
 */
fun Fragment.show(manager: FragmentManager) {
    manager.beginTransaction()
        .add(this, this::class.java.name)
        .commitAllowingStateLoss()
}
