/*
 * Holds string constants for launch page event names and two parameter keys, read as
 * LaunchEvent.NAME; the class holds no state or methods.
 */
package com.soltedor.fenvozo.util.utils.event

/**
 * 启动页事件
 */
class LaunchEvent {
    
    companion object {
        // 事件名称
        const val EVENT_ALP_ENTER_LAUNCH_PAGE = "alp_enter_launch_page"
        const val EVENT_ALP_GET_USER_INFO = "alp_get_user_info"
        /**
         * This and the next four names share the alp_asyn_ prefix, which groups them in the string
         * value as well as in the constant name.
         */
        const val EVENT_ALP_ASYN_READ_CLIPBOARD = "alp_asyn_read_clipboard"
        const val EVENT_ALP_ASYN_GET_SCHEME = "alp_asyn_get_scheme"
        const val EVENT_ALP_ASYN_AF_UDL_CALLBACK = "alp_asyn_af_udl_callback"
        const val EVENT_ALP_ASYN_FB_DDL_CALLBACK = "alp_asyn_fb_ddl_callback"
        const val EVENT_ALP_ASYN_AF_DDL_CALLBACK = "alp_asyn_af_ddl_callback"
        const val EVENT_ALP_ASYN_AF_SDK_INIT = "alp_asyn_af_sdk_init"
        const val EVENT_ALP_RENDER_HOME = "alp_render_home"
        const val EVENT_ALP_ENTER_HOME = "alp_enter_home"
        const val EVENT_ALP_AUTO_JUMP_PLAYER = "alp_auto_jump_player"
        
        // 参数名称
        const val PARAM_SPEND_TIME = "spend_time"
        /**
         * Like PARAM_SPEND_TIME, this is only a key; the values sent under it are not defined
         * here.
         */
        const val PARAM_IS_FIRST_LAUNCH = "is_first_launch"
    }
}
