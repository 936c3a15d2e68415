/*
 * Long-press callback for a preview image at a position, which returns a Boolean result to its
 * caller.
 */
package com.soltedor.imagepreviewlibrary.view.listener

import android.app.Activity
import android.view.View

interface OnBigImageLongClickListener {
    fun onLongClick(activity: Activity, view: View, position: Int): Boolean
}
