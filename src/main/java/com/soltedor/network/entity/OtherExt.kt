/*
 * Serializable holder for one flag, which is true unless set otherwise.
 */
package com.soltedor.network.entity

import java.io.Serializable

class OtherExt : Serializable {
    /**
     * VIP权益弹窗中，是否显示播放页面
     */
    var isShowPlayPageLayer: Boolean = true
}
