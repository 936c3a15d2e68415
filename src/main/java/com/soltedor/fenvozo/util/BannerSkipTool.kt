/*
 * Sends a banner tap to its target according to the banner's jump_type. Some types post app events
 * (home, sign, follow); others open screens through NavigationHelper or an external browser. The
 * fromScene, from and fromId values are passed on to the player event source and the web pages. A
 * jump type that matches no branch does nothing.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import android.net.Uri
import com.soltedor.fenvozo.event.BannerClickEvent
import com.soltedor.fenvozo.event.FcmMsg2FollowEvent
import com.soltedor.fenvozo.event.FcmMsg2HomeEvent
import com.soltedor.fenvozo.event.FcmMsg2SignEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.util.utils.WhatsappTool
import com.soltedor.network.entity.BannerInfo

object BannerSkipTool {
    fun handleSkip(
        context: Context,
        banner: BannerInfo,
        specialBannerEntrance: Int,
        fromScene: String,
        from: String,
        fromId: String
    ) {
        when (banner.jump_type) {
            "main" -> {
                EventUtil.sendFcmMsgHomeEvent(FcmMsg2HomeEvent())
            }
            "sign" -> {
                EventUtil.sendFcmMsgSignEvent(FcmMsg2SignEvent())
            }
            "charge" -> {
                NavigationHelper.openRecharge(context)
            }
            "play" -> {
                EventUtil.sendBannerClickEvent(BannerClickEvent(banner.series_id))
                // Reports the banner position plus one, so position 0 is sent as "1", before the
                // play page opens.
                VodPlayerEvent.eventSource(fromScene, from, fromId, (banner.position + 1).toString())
                NavigationHelper.openPlayPage(context, banner.series_id, fromPage = "13")
            }
            "inner_url" -> {
                // An active_type of "0" or null is passed on as ""; any other value is passed
                // unchanged.
                var type = if (banner.active_type == "0") "" else banner.active_type ?: ""
                banner.url?.let {
                    if (it.isNotEmpty()) {
                        val uri = Uri.parse(it)
                        // A url whose isGameUrl query parameter is exactly "1" opens the game page
                        // with its gameId. Any other value, or none, opens the regular web page,
                        // and a null or empty url does nothing.
                        val isGame = uri.getQueryParameter("isGameUrl")
                        if (isGame == "1") {
                            val gameId  = uri.getQueryParameter("gameId")
                            NavigationHelper.openGameWeb(context, gameId, it, fromScene)
                        } else {
                            NavigationHelper.openWeb(context, "", it, fromScene, from, fromId, type)
                        }
                    }
                }
            }
            "follow" -> {
                EventUtil.sendFcmMsgFollowEvent(FcmMsg2FollowEvent())
            }
            "open_url" -> {
                banner.url?.let {
                    if (it.isNotEmpty()) {
                        AppUtil.jumpBrowser(context, it)
                    }
                }
            }
            "bind_dtc" -> {
                // The url is passed as it is, even when null or empty; WhatsappTool handles that
                // case.
                WhatsappTool.jumpBrowser(context, specialBannerEntrance, banner.url)
            }
            "prize_wheels" -> {
                NavigationHelper.openLuckyDrawActivity(context)
            }
        }
    }
}
