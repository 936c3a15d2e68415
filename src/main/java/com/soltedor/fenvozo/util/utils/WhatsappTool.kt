/*
 * Keeps WhatsApp links and rewards that the server returns for numbered scenes, opens those links
 * in a browser, and decides when a once-a-day reward dialog may appear. refreshWhatsappLink loads
 * scenes 1 and 5 into in-memory fields, and jumpBrowser records which page made the jump. When the
 * app comes back to the foreground, foregroundApp either fetches scene 5 again or posts a back
 * event, and registerObserver delivers that event to the listening pages. While mPageEntrance is
 * non-zero a jump is pending and the dialog is held back. The dialog's last show time and show
 * count are stored in MMKV.
 */
package com.soltedor.fenvozo.util.utils

import android.content.Context
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.event.WhatsappBackEvent
import com.soltedor.fenvozo.event.WhatsappRefreshEvent
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.dialog.WhatsappRewardDialog
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.network.entity.WhatsappEntity
import com.soltedor.network.utils.getDefaultCoroutineScope
import com.jeremyliao.liveeventbus.LiveEventBus
import java.util.Calendar
import java.util.Date
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object WhatsappTool {

    const val DEFAULT = -1

    /**
     * Entrance codes name the page that started a browser jump; they are stored in mPageEntrance
     * and also written into the link by fetchLink.
     */
    const val HOME_ENTRANCE = 0x01
    const val LIST_ENTRANCE = 0x02
    const val DIALOG_ENTRANCE = 0x03
    const val COMMENT_ENTRANCE = 0x04
    const val TASK_ENTRANCE = 0x05
    const val TASK_FOLLOW_ENTRANCE = 0x06

    const val DIALOG_SHOW_SOURCE_HOME = 0x01
    const val DIALOG_SHOW_SOURCE_LIST = 0x02
    const val DIALOG_SHOW_SOURCE_TASK = 0x03
    const val DIALOG_SHOW_SOURCE_MINE = 0x04
    const val DIALOG_SHOW_SOURCE_HISTORY = 0x05

    /**
     * Zero means no jump is pending; any other value blocks the reward dialog and makes
     * foregroundApp act.
     */
    private var mPageEntrance = 0
    private var mWhatsappLinkSceneDefault = ""
    private var mWhatsappLinkSceneLook = ""
    private var mWhatsappLinkSceneCustom = ""
    /**
     * This counter only ever increases in this object; once it is above 3, back events clear the
     * pending entrance instead of fetching scene 5 again.
     */
    private var mForegroundAppCount = 0
    private var mWhatsappDefaultReward = 0
    private var mWhatsappHomeReward = 0

    /**
     * Lets a back event start only one scene-5 fetch; sendWhatsappBackEvent clears it for the next
     * cycle.
     */
    private var isRegisterObserver = false

    /**
     * Home uses the scene-5 link, while other entrances use the scene-1 link; an empty link opens
     * nothing and leaves the entrance unchanged.
     */
    fun jumpBrowser(context: Context, entrance: Int) {
        if (HOME_ENTRANCE == entrance) {
            jumpBrowser(context, entrance, mWhatsappLinkSceneLook)
        } else {
            if (mWhatsappLinkSceneDefault.isNotEmpty()) {
                jumpBrowser(context, entrance, mWhatsappLinkSceneDefault)
            }
        }
    }

    fun jumpBrowser(context: Context, entrance: Int, link: String?) {
        if (!link.isNullOrEmpty()) {
            mPageEntrance = entrance
            AppUtil.jumpBrowser(context, fetchLink(link))
        }
    }

    private fun debugReset() {
        MMKVUtil.encode("whatsapp_reward_dialog_show_time", 0L)
        MMKVUtil.encode("whatsapp_reward_dialog_show_count", 0)
    }

    /**
     * Each '*' becomes the current entrance code: with entrance 2, "a*b*" becomes "a2b2". A link
     * without '*' comes back unchanged.
     */
    private fun fetchLink(link: String?): String {
        if (null == link) {
            return ""
        }
        val pattern = Pattern.compile("\\*")
        val matcher = pattern.matcher(link)

        // 替换量
        var replaceString = mPageEntrance.toString()

        // 替换
        replaceString = matcher.replaceAll(replaceString)
        return replaceString
    }

    /**
     * onSuccess runs on Main only when the response code is 0 and data is present; with no
     * network, a non-zero code or a failure, it is never called. Exceptions go to
     * BaseConstant.fetchCode, and other Throwables are dropped.
     */
    private fun getWhatsappLink(scene: Int, onSuccess: (WhatsappEntity) -> Unit) {
        val params: Map<String, String> = mapOf("scene" to scene.toString())
        getDefaultCoroutineScope().launch {
            try {
                if (NetworkMonitor.hasNet) {
                    val data = withContext(Dispatchers.IO) {
                        RetrofitClient.service.getWhatsappLink(params)
                    }
                    withContext(Dispatchers.Main) {
                        if (data.code == 0 && null != data.data) {
                            data.data?.let { onSuccess.invoke(it) }
                        }
                    }
                }
            } catch (e: Throwable) {
                withContext(Dispatchers.Main) {
                    (e as? Exception)?.let { BaseConstant.fetchCode(it) }
                }
            }
        }
    }

    @Deprecated(message = "此条件更改为后端控制")
    private fun isPastThreeDays(): Boolean {
        val saveTime: Long = MMKVUtil.decodeLong("whatsapp_activate_time")
        val saveDate = Date(saveTime)

        // Returns true once the current time is later than the stored activation time plus three
        // days.
        val calendar = Calendar.getInstance()
        calendar.time = saveDate
        calendar.add(Calendar.DAY_OF_YEAR, 3)

        val currentDate = Date()
        return currentDate.after(calendar.time)
    }

    private fun isShowWhatsappDialog(): Boolean {
        return if (mWhatsappLinkSceneDefault.isNotEmpty()) {
            true
        } else {
            false
        }
    }

    /**
     * Clearing the guard first lets the back event handled in registerObserver start a new scene-5
     * fetch.
     */
    private fun sendWhatsappBackEvent() {
        isRegisterObserver = false
        EventUtil.sendWhatsappBackEvent(WhatsappBackEvent(mPageEntrance))
    }

    /**
     * Only the scene-1 and scene-5 links are cleared; the customer-service link and both rewards
     * stay cached, while the dialog and the home route turn off until the next refresh.
     */
    fun clearWhatsappData() {
        mWhatsappLinkSceneLook = ""
        mWhatsappLinkSceneDefault = ""
    }

    /**
     * Meant for the app's return to the foreground; without a pending jump it does nothing and the
     * counter is not touched.
     */
    fun foregroundApp() {
        if (mPageEntrance == 0) {
            return
        }

        mForegroundAppCount++
        if (HOME_ENTRANCE == mPageEntrance) {
            // After a home jump, scene 5 is fetched again; an empty link sends the back event, and
            // any other result clears the pending entrance.
            getWhatsappLink(5) {
                mWhatsappLinkSceneLook = it.link ?: ""
                if (it.link?.isEmpty() == true) {
                    sendWhatsappBackEvent()
                } else {
                    mPageEntrance = 0
                }
            }
        } else {
            sendWhatsappBackEvent()
        }
    }

    /**
     * Type 1 gives the scene-1 bonus and any other value gives the scene-5 bonus; before the first
     * refresh both are "0".
     */
    fun getReward(type: Int): String {
        val reward = if (1 == type) {
           mWhatsappDefaultReward
        } else {
            mWhatsappHomeReward
        }
        return reward.toString()
    }

    fun isShowWhatsappHomeRoute(): Boolean {
        return if (mWhatsappLinkSceneLook.isNotEmpty()) {
            true
        } else {
            false
        }
    }

    /**
     * The scene-2 link is cached after the first non-empty fetch, so later calls open it with no
     * network request.
     */
    fun openCustomerService(context: Context) {
        if (mWhatsappLinkSceneCustom.isNotEmpty()) {
            AppUtil.jumpBrowser(context, mWhatsappLinkSceneCustom)
        } else {
            getWhatsappLink(2) { entity ->
                if (!entity.link.isNullOrEmpty()) {
                    mWhatsappLinkSceneCustom = entity.link ?: ""
                    AppUtil.jumpBrowser(context, entity.link)
                }
            }
        }
    }

    /**
     * The two requests run on their own, so either may finish first; the refresh event follows
     * only the scene-5 result.
     */
    fun refreshWhatsappLink(isSendEvent: Boolean = false) {
        getWhatsappLink(1) { entity ->
            mWhatsappLinkSceneDefault = entity.link ?: ""
            mWhatsappDefaultReward = entity.bonus
        }

        getWhatsappLink(5) { entity ->
            mWhatsappLinkSceneLook = entity.link ?: ""
            mWhatsappHomeReward = entity.bonus

            if (isSendEvent) {
                EventUtil.sendWhatsappRefreshEvent(WhatsappRefreshEvent(false))
            }
        }
    }

    /**
     * The callback runs when the event's entrance matches, or always for the home, task and list
     * entrances, no matter which entrance the event carries.
     */
    fun registerObserver(owner: LifecycleOwner, entrance: Int, observer: () -> Unit) {
        LiveEventBus.get("whatsapp_back_event", WhatsappBackEvent::class.java)
            .observe(owner) {
            if (it.entrance == entrance || entrance == HOME_ENTRANCE || entrance == TASK_ENTRANCE || entrance == LIST_ENTRANCE) {
                observer.invoke()
            }

            // On the fourth return to the foreground the count is 4, which is above 3, so the
            // pending entrance is cleared without a fetch.
            if (mForegroundAppCount > 3) {
                mPageEntrance = 0
            } else {
                if (isRegisterObserver) {
                    return@observe
                }
                isRegisterObserver = true
                getWhatsappLink(5) { entity ->
                    mWhatsappLinkSceneLook = entity.link ?: ""
                    mWhatsappHomeReward = entity.bonus

                    // An empty scene-5 link ends the pending jump, which lets
                    // showWhatsappRewardDialog run again.
                    if (!isShowWhatsappHomeRoute()) {
                        mPageEntrance = 0
                    }
                }
            }
        }
    }

    /**
     * Only starts a link refresh; no activation time is stored here.
     */
    fun saveActivateTime() {
        refreshWhatsappLink()
    }

    /**
     * Returns true only when a dialog was actually created and shown in this call.
     */
    fun showWhatsappRewardDialog(
        manager: FragmentManager,
        onClose: () -> Unit,
        onShow: () -> Unit
    ): Boolean {
        var isShow = false

        val isShowWhatsappDialog = isShowWhatsappDialog()
        // Needs both the scene-1 and scene-5 links and no pending jump.
        if (isShowWhatsappDialog && isShowWhatsappHomeRoute() && mPageEntrance == 0) {
            val decodeLong = MMKVUtil.decodeLong("whatsapp_reward_dialog_show_time")
            val isToday = DateUtil.isToday(decodeLong)
            if (!isToday) {
                // The day is marked as used before the count is checked, so once the count reaches
                // its cap each new day is still recorded.
                MMKVUtil.encode("whatsapp_reward_dialog_show_time", System.currentTimeMillis())

                val decodeInt = MMKVUtil.decodeInt("whatsapp_reward_dialog_show_count")
                // Stored counts 0 to 4 allow a show, so the dialog appears at most five times in
                // all, on five different days.
                if (decodeInt < 5) {
                    val fragment = manager.findFragmentByTag("whatsappRewardDialog")
                    // An existing fragment with this tag means a dialog is already attached, so no
                    // second one is added and the count stays as it is.
                    if (null == fragment) {
                        isShow = true

                        MMKVUtil.encode(
                            "whatsapp_reward_dialog_show_count",
                            decodeInt + 1
                        )
                        val dialog = WhatsappRewardDialog()
                        dialog.setOnWhatsappListener(object : WhatsappRewardDialog.OnWhatsappListener {
                            override fun onClose() {
                                onClose.invoke()
                            }
                        })
                        dialog.show(manager, "whatsappRewardDialog")

                        onShow.invoke()
                    }
                }
            }
        }

        return isShow
    }
}
