/*
 * Returns the app configuration from FlexConfig.get() and treats the H5 task center as open only
 * when task_is_switch_h5 equals 1; 0 or any other value means closed.
 */
package com.soltedor.fenvozo.util.utils

import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.network.entity.ConfigEntity

object MMKVTool {

    @JvmStatic
    fun getAppConfigInfo(): ConfigEntity {
        return FlexConfig.get()
    }


    /**
     * h5任务中心是否打开
     */
    @JvmStatic
    fun isOpenTaskCenterByH5(): Boolean{
        return getAppConfigInfo().task_is_switch_h5==1
    }

}
