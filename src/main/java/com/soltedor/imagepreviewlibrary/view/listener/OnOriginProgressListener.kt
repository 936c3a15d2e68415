/*
 * Receives integer progress updates and a finish call, each tied to a parent view.
 */
package com.soltedor.imagepreviewlibrary.view.listener

import android.view.View

interface OnOriginProgressListener {


    fun finish(parentView: View)


    fun progress(parentView: View, progress: Int)
}
