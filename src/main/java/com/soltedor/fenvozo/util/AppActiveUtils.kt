/*
 * Keeps one cached set of promotion entries for three scenes (home, player, for-you) and drives a
 * floating entrance icon from it. The first getHomeSuspend call in the process fetches the entries
 * over the network; every later call answers from the cache alone and never fetches again. That
 * includes calls made after clearData, or after a failed or offline first attempt. Those later
 * calls report closed. The other methods read the cache to show the image, open the target, log
 * events or mark a scene's entrance closed.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import android.widget.ImageView
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.event.appevent.PromotionEvent
import com.soltedor.fenvozo.fcmmessage.FcmUtil
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.network.entity.AppActiveEntity
import com.soltedor.network.entity.FcmMsgEntity
import com.soltedor.network.entity.SceneActiveEntity
import com.soltedor.network.utils.defaultCoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object AppActiveUtils {
    const val ACT_HOME = 0
    const val ACT_PLAYER = 1
    const val ACT_FOR_YOU = 2

    /**
     * Shared by every scene: null until a fetch returns at least one entry, and null again after
     * clearData.
     */
    private var mSceneActiveEntity: SceneActiveEntity? = null

    /**
     * 本次APP启动，是否首次请求接口
     */
    private var isFirstRequest: Boolean = true

    fun clearData() {
        mSceneActiveEntity = null
    }

    /**
     * Any scene value other than the three constants maps to null, which the callers treat as
     * closed or absent.
     */
    private fun getActData(scene: Int): AppActiveEntity? {
        return when (scene) {
           ACT_HOME -> mSceneActiveEntity?.home
           ACT_PLAYER -> mSceneActiveEntity?.play
           ACT_FOR_YOU -> mSceneActiveEntity?.foryou
           else -> {
               null
           }
        }
    }

    fun closeEntrance(scene: Int = 0) {
        // Only sets a flag on the cached entry, and does nothing when the scene has no entry. It
        // lasts until the cache is replaced or cleared.
        getActData(scene)?.isClose = true
    }

    /**
     * 初始化数据，请求接口
     */
    fun getHomeSuspend(onSuccess: () -> Unit, onClose: () -> Unit, scene: Int = 0) {
        if (isFirstRequest) {
            // The flag is cleared before the fetch finishes. A second call made while the request
            // is still running takes the cache path, finds no entry and gets onClose.
            isFirstRequest = false
        } else {
            // A missing entry also counts as closed, so this also covers the not-yet-loaded cache.
            if (isClose(scene)) {
                onClose()
                return
            }

            if (mSceneActiveEntity == null){
                onClose()
            } else {
                getActData(scene)?.let {
                    onSuccess()
                    PromotionEvent.h5PopShow("10189", scene,  it.id.toString())
                }?: onClose()
            }
            return
        }

        defaultCoroutineScope.launch {
            try {
                // Going offline on the first call ends with onClose, and since the flag is already
                // cleared, later calls will not retry.
                if (!NetworkMonitor.hasNet){
                    onClose()
                    return@launch
                }
                // The request runs on the IO dispatcher, while both callbacks and the cache write
                // happen on the main thread.
                val result = withContext(Dispatchers.IO) {
                    RetrofitClient.service.getSceneSuspend()
                }

                withContext(Dispatchers.Main){
                    if (result.code == 0 && result.data != null) {
                        val data = result.data
                        // A response with all three scenes empty is not cached, so the cache stays
                        // null.
                        if (data!!.home == null && data.play == null && data.foryou == null){
                            onClose()
                            return@withContext
                        }

                        mSceneActiveEntity = data
                        if (scene == ACT_FOR_YOU && data.foryou == null){
                            onClose()
                        } else if (scene == ACT_PLAYER && data.play == null){
                            onClose()
                        } else {
                            onSuccess()
                        }
                        // This is logged after either callback; with no entry for the scene the id
                        // is the string "null".
                        PromotionEvent.h5PopShow("10189", scene, getActData(scene)?.id.toString())
                    } else {
                        onClose()
                    }

                }
            } catch (e: Throwable) {
                // Only Exceptions are passed to fetchCode; other Throwables still end in onClose.
                val error = e as? Exception
                withContext(Dispatchers.Main){
                    error?.let {
                        BaseConstant.fetchCode(it)
                    }
                    onClose()
                }
            }
        }
    }

    fun hideActiveFloating(scene: Int = 0) {
        // The event is logged with the entry's id before the scene is marked closed.
        PromotionEvent.h5PopShow("10190", scene, getActData(scene)?.id.toString())
        closeEntrance(scene)
    }

    fun isClose(scene: Int = 0): Boolean{
        // True whenever the scene has no entry or has been closed.
        return getActData(scene)?.isClose?:true
    }

    fun isShowFloatingWindow(scene: Int = 0): Boolean {
        if (mSceneActiveEntity == null)
            return false
        return !isClose(scene)
    }

    fun jump(context: Context, scene: Int=0) {
        getActData(scene)?.let {
            val fcmMsgEntity = FcmMsgEntity()
            // Missing jump type or url become empty strings and a missing active type becomes "0".
            // The episode is always "-1". Nothing happens when the scene has no entry.
            fcmMsgEntity.action = it.jump_type?: ""
            fcmMsgEntity.url = it.url?: ""
            fcmMsgEntity.seriesId = it.series_id.toString()
            fcmMsgEntity.seriesNo = "-1"
            fcmMsgEntity.activeType = it.active_type ?: "0"

            FcmUtil.handleFcmSkip(
                context,
                fcmMsgEntity,
                fromPage = "49",
                fromScene = "home",
                from = "app_home_floating_icon",
                fromId = it.id.toString()
            )
            PromotionEvent.h5PopShow("10191", scene, it.id.toString())
        }
    }

    fun setUIData(imageView: ImageView, scene: Int = 0): Boolean {
        // Returns whether an image load was started; false means the scene has no entry and the
        // view is left untouched.
        getActData(scene)?.let {
            GlideUtils.loadImg(it.image, imageView)
            return true
        }

        return false
    }
}
