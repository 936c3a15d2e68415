/*
 * Click callback for a preview image, given the activity, the clicked view and its position.
 */
package com.soltedor.imagepreviewlibrary.view.listener

import android.app.Activity
import android.view.View

interface OnBigImageClickListener {

    fun onClick(activity: Activity, view: View, position: Int)
}
