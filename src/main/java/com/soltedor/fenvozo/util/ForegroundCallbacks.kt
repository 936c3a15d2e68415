/*
 * Tracks the app's activities once registered as lifecycle callbacks. Created activities are kept
 * in creation order until they are destroyed. A start/stop counter detects moves between
 * foreground and background and reports them, together with list sizes, to the optional listener.
 * Lookups match activities by their fully qualified class name from javaClass.name.
 */
package com.soltedor.fenvozo.util

import android.app.Activity
import android.app.Application
import android.os.Bundle

import com.soltedor.base.BaseApp

class ForegroundCallbacks(private val mOnAppStatusListener: OnAppStatusListener?) :
    Application.ActivityLifecycleCallbacks {
    /**
     * Holds activity references in creation order from onActivityCreated until onActivityDestroyed
     * removes them.
     */
    private val stackActivityList: MutableList<Activity> = ArrayList()
    /**
     * Stays true until the first start so that the app's launch does not report onForeground.
     */
    private var isFirstStart = true
    private var activityStartCount = 0
    /**
     * Epoch seconds at which the started count last dropped to zero.
     */
    private var backgroundTime = 0L

    /**
     * find returns the first match, which is the oldest created instance of that class.
     */
    fun finishActivity(targetName: String){
        val find = stackActivityList.find {
            it.javaClass.name == targetName
        }
        BaseApp.stackLog("finishActivity：find -> {$find}---{$targetName}")
        find?.finish()
    }

    fun finishAllActivity(){
        // finish() only requests destruction, and removal from the list happens later in
        // onActivityDestroyed.
        stackActivityList.forEach {
            it.finish()
            BaseApp.stackLog("finishAllActivity：{$it}")
        }
    }

    fun getActivity(targetName: String): Activity?{
        val find = stackActivityList.find {
            it.javaClass.name == targetName
        }
        BaseApp.stackLog("getActivity：find -> {$find}---{$targetName}")
        return find
    }

    fun getActivityCount(): Int {
        return activityStartCount
    }

    fun getActivityList(targetName: String): MutableList<Activity>{
        // Returns a new list, so changing it leaves the tracked stack untouched.
        val list =
            stackActivityList.filterTo(ArrayList<Activity>()) { it.javaClass.name == targetName }
        BaseApp.stackLog("getActivityList：filter Size -> {${list.size}}---{$targetName}")
        return list
    }

    fun getLastActivity(): Activity? {
        return if (stackActivityList.isNotEmpty()) stackActivityList.last() else null
    }

    fun hasTargetActivity(targetName: String): Boolean{
        // index ends at the last match, but only whether it is non-negative matters.
        var index = -1
        stackActivityList.forEachIndexed{ i: Int, it: Activity ->
            if (it.javaClass.name == targetName){
                index = i
            }
        }
        BaseApp.stackLog("hasTargetActivity：targetIndex{$index}---{$targetName}")
        return index >= 0
    }

    fun isFirstStart(): Boolean {
        BaseApp.stackLog("isFirstStart：{$isFirstStart}")
        return isFirstStart
    }

    /**
     * Compares the class name of the last-created activity. An empty list gives false.
     */
    fun isTargetActivity(targetName: String): Boolean{
        // The clamp turns an empty list's -1 into 0, which getOrNull answers with null.
        var index = stackActivityList.size - 1
        index = if (index >= 0) index else 0
        BaseApp.stackLog("isTargetActivity：activityIndex{$index}---{$targetName}")
        return stackActivityList.getOrNull(index)?.javaClass?.name == targetName
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        stackActivityList.add(activity)
        mOnAppStatusListener?.onActivityCreate(stackActivityList.size)
        BaseApp.stackLog("onActivityCreated：{${activity.javaClass.name}}")
    }

    override fun onActivityStarted(activity: Activity) {
        // The count stays above zero during navigation inside the app: with A started (1), opening
        // B starts B (2) before A stops (1).
        ++activityStartCount
        BaseApp.stackLog("onActivityStarted：activityStartCount{$activityStartCount}---{${activity.javaClass.name}}")
        if (activityStartCount == 1) {
            // 应用从后台返回前台
            if (!isFirstStart){
                mOnAppStatusListener?.onForeground(activity)
            }
            // After the first start, each later 0 to 1 transition means a return from the
            // background.
            isFirstStart = false
        }
    }

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        --activityStartCount
        BaseApp.stackLog("onActivityStopped：activityStartCount{$activityStartCount}---{${activity.javaClass.name}}")
        if (activityStartCount == 0) {
            // 应用进入后台
            mOnAppStatusListener?.onBackground(activity)
            backgroundTime = System.currentTimeMillis() / 1000
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        BaseApp.stackLog("onActivityDestroyed：activityList{${stackActivityList.size}}---{${activity.javaClass.name}}")
        stackActivityList.remove(activity)
        // The listener receives the count left after removal, so 0 means no tracked activity
        // remains.
        mOnAppStatusListener?.onActivityDestroy(stackActivityList.size)
        BaseApp.stackLog("onActivityDestroyed：finalSize{${stackActivityList.size}}")
    }

    fun printActivityList() {

    }

    /**
     * The counts given to onActivityCreate and onActivityDestroy are list sizes after the add or
     * remove.
     */
    interface OnAppStatusListener {
        fun onForeground(activity: Activity)
        fun onBackground(activity: Activity)
        fun onActivityCreate(activityCount: Int)
        fun onActivityDestroy(activityCount: Int)
    }
}
