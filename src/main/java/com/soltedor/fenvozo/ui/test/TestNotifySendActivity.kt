/*
 * Posts local notifications on demand, so their look can be checked without a real push message.
 * Each button fills a new FcmMsgEntity with an action and, for most buttons, a pushStyle, pushTag
 * or pushButton. It then passes that entity, a title, a long body and an optional image URL to
 * sendNotification, which forwards them unchanged to
 * FenvoZoFirebaseMessagingService.sendNotification. That service decides how the fields shape the
 * notification; this screen only chooses the values. Nothing is kept between taps: each tap builds
 * a fresh entity, so one tap's settings never carry into the next.
 */
package com.soltedor.fenvozo.ui.test

import android.content.Context
import android.content.Intent
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.databinding.ActivityNotifyTestBinding
import com.soltedor.fenvozo.fcmmessage.service.FenvoZoFirebaseMessagingService
import com.soltedor.network.entity.FcmMsgEntity

/**
 * Uses the plain BaseViewModel, because the screen only wires buttons and holds no data of its
 * own.
 */
class TestNotifySendActivity : BaseVMActivity<ActivityNotifyTestBinding, BaseViewModel>() {
    companion object {
        /**
         * Puts no extras on the Intent, so the screen needs nothing passed in to show its buttons.
         */
        fun open(context: Context) {
            context.startActivity(Intent(context, TestNotifySendActivity::class.java))
        }
    }

    override fun initBinding(): ActivityNotifyTestBinding {
        return ActivityNotifyTestBinding.inflate(layoutInflater)
    }

    override fun initListener() {
        super.initListener()

        binding?.apply {
            // The title and back button are set inside the same null-checked binding block as the
            // buttons. If binding is null, none of them is set up.
            includeTopBar.tvTitle.text = "Test Notification"

            includeTopBar.ivBack.setOnClickListener { finish() }

            // The two System buttons set only action "main" and leave pushStyle, pushTag and
            // pushButton unset, unlike every numbered button. They differ only in that System2
            // passes an image URL and System1 passes null. Each body starts with a label naming
            // its button, then repeats one sentence many times, so each posted notification can be
            // told apart by the start of its text.
            btnShowSystem1.setOnClickListener { view ->
                val desc =
                    "System1 People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is"
                // A new entity is built on each tap, so the fields set here are the only ones this
                // notification carries.
                val msgEntity = FcmMsgEntity()
                msgEntity.action = "main"
                // Here the image is null, so the service gets no picture for this notification.
                sendNotification("System1-Style", desc, msgEntity, null)
            }

            btnShowSystem2.setOnClickListener { view ->
                val desc =
                    "System2 People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is"
                val msgEntity = FcmMsgEntity()
                msgEntity.action = "main"
                sendNotification(
                    "System2-Style",
                    desc,
                    msgEntity,
                    "https://media-cdn.example/image/87/b4ae024dbf77446862bd896b7482d8.jpg?image_process=resize,w_540/quality,Q_70"
                )
            }

            // Buttons 1 to 7 all set pushTag "HOT" and a pushStyle string equal to their number.
            // Buttons 2, 4 and 6 also set pushButton.
            btnShow1.setOnClickListener { view ->
                val desc =
                    "S.1 Now,it's too late for them to regret it! People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is"
                val msgEntity = FcmMsgEntity()
                msgEntity.action = "main"
                msgEntity.pushTag = "HOT"
                // pushStyle is a String, so the style travels as text, for example "1", not the
                // number 1.
                msgEntity.pushStyle = "1"
                sendNotification("Style 1", desc, msgEntity, null)
            }

            btnShow2.setOnClickListener { view ->
                val desc =
                    "S.2 Now,it's too late for them to regret it! People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is"
                val msgEntity = FcmMsgEntity()
                msgEntity.action = "main"
                msgEntity.pushTag = "HOT"
                // Style 2 differs from style 1 only by this pushButton label, "Watch Now", and its
                // style number. Both pass no image.
                msgEntity.pushButton = "Watch Now"
                msgEntity.pushStyle = "2"
                sendNotification("Style 2", desc, msgEntity, null)
            }

            btnShow3.setOnClickListener { view ->
                val desc =
                    "S.3 Now,it's too late for them to regret it! People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is"
                val msgEntity = FcmMsgEntity()
                msgEntity.action = "main"
                msgEntity.pushTag = "HOT"
                msgEntity.pushStyle = "3"
                // Styles 1 to 4 cover every mix of button and image. Style 1 has neither, style 2
                // has a button only, style 3 has an image only, and style 4 has both. Styles 3 and
                // 4 share the same image URL.
                sendNotification(
                    "Style 3",
                    desc,
                    msgEntity,
                    "https://media-cdn.example/image/87/b4ae024dbf77446862bd896b7482d8.jpg?image_process=resize,w_540/quality,Q_70"
                )
            }

            btnShow4.setOnClickListener { view ->
                val desc =
                    "S.4 Now,it's too late for them to regret it! People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is"
                val msgEntity = FcmMsgEntity()
                msgEntity.action = "main"
                msgEntity.pushTag = "HOT"
                msgEntity.pushButton = "Watch Now"
                // Style 4 is the only one of the first four to set both pushButton and an image.
                msgEntity.pushStyle = "4"
                sendNotification(
                    "Style 4",
                    desc,
                    msgEntity,
                    "https://media-cdn.example/image/87/b4ae024dbf77446862bd896b7482d8.jpg?image_process=resize,w_540/quality,Q_70"
                )
            }

            btnShow5.setOnClickListener { view ->
                val desc =
                    "S.5 Now,it's too late for them to regret it! People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is"
                // Style 5 has no button. Its image URL differs from the one used by styles 3 and
                // 4, and style 6 uses the same URL.
                val msgEntity = FcmMsgEntity()
                msgEntity.action = "main"
                msgEntity.pushTag = "HOT"
                msgEntity.pushStyle = "5"
                sendNotification(
                    "Style 5",
                    desc,
                    msgEntity,
                    "https://media-cdn.example/image/ba/7a0467775034439dffce03bae72e4a.png?image_process=resize,w_1080/quality,Q_70"
                )
            }

            btnShow6.setOnClickListener { view ->
                val desc =
                    "S.6 Now,it's too late for them to regret it! People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is"
                val msgEntity = FcmMsgEntity()
                // Style 6 is the only button with action "sign" rather than "main". All its other
                // fields follow the pattern of style 4: tag, button label and image.
                msgEntity.action = "sign"
                msgEntity.pushTag = "HOT"
                msgEntity.pushButton = "Watch Now"
                msgEntity.pushStyle = "6"
                sendNotification(
                    "Style 6",
                    desc,
                    msgEntity,
                    "https://media-cdn.example/image/ba/7a0467775034439dffce03bae72e4a.png?image_process=resize,w_1080/quality,Q_70"
                )
            }

            btnShow7.setOnClickListener { view ->
                val desc =
                    "S.7 Now,it's too late for them to regret it! People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is"
                // Style 7 has the same fields as style 5 but a third image URL, which style 8 also
                // uses.
                val msgEntity = FcmMsgEntity()
                msgEntity.action = "main"
                msgEntity.pushTag = "HOT"
                msgEntity.pushStyle = "7"
                sendNotification(
                    "Style 7",
                    desc,
                    msgEntity,
                    "https://media-cdn.example/image/c5/cd33afd40139018267c1ef05c94e45.jpg?image_process=resize,w_540/quality,Q_70"
                )
            }

            btnShow8.setOnClickListener { view ->
                val desc =
                    "S.8 Now,it's too late for them to regret it! People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is People look her down when they don't know who she is"
                val msgEntity = FcmMsgEntity()
                // Style 8 alone sets action "play" and a seriesId of "90", and it sets no pushTag
                // or pushButton. Like pushStyle, seriesId is a String.
                msgEntity.action = "play"
                msgEntity.pushStyle = "8"
                msgEntity.seriesId = "90"
                sendNotification(
                    "Style 8",
                    desc,
                    msgEntity,
                    "https://media-cdn.example/image/c5/cd33afd40139018267c1ef05c94e45.jpg?image_process=resize,w_540/quality,Q_70"
                )
            }
        }
    }

    /**
     * A thin wrapper, so each handler passes only the title, body, entity and image while this
     * activity is supplied as the Context. The image may be null; buttons System1, 1 and 2 rely on
     * that to send a notification with no picture.
     */
    private fun sendNotification(
        title: String,
        desc: String,
        fcmMsgEntity: FcmMsgEntity,
        image: String?
    ) {
        // Called on the service class itself, not on a running service instance, so the
        // notification path runs without any push arriving. The entity and image are passed on
        // unchanged.
        FenvoZoFirebaseMessagingService.sendNotification(
            this,
            title,
            desc,
            fcmMsgEntity,
            image
        )
    }
}
