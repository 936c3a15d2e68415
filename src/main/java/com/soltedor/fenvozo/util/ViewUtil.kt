/*
 * Adds and removes a loading view in a container by view id. The add method inflates the layout
 * unattached, gives it R.id.loadingView and adds it. The remove method looks that id up and
 * removes the view only when it is found.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.airbnb.lottie.LottieAnimationView
import com.soltedor.fenvozo.R

class ViewUtil {

    /**向容器中添加默认的进度条**/
    fun addDefaultLoading2ParentView(context: Context,parentView : ViewGroup){
        val loadingView = LayoutInflater.from(context).inflate(R.layout.view_default_loading, parentView, false)
        // This id is the default that removeDefaultLoadingView searches for.
        loadingView.id = R.id.loadingView
        parentView.addView(loadingView)
    }

    /**移除默认的进度条**/
    fun removeDefaultLoadingView(parentView : ViewGroup, loadingVIewId : Int = R.id.loadingView){
        val loadingView = parentView.findViewById<LottieAnimationView>(loadingVIewId)
        loadingView?.let {
            parentView.removeView(loadingView)
        }
    }
}
