/*
 * Receives Firebase Cloud Messaging pushes, turns each notification payload and its data map into
 * an FcmMsgEntity, and posts a notification whose layout depends on the entity's push style. The
 * path runs onMessageReceived → sendNotification. For most styles, getBitmap first loads a rounded
 * cover, and its callback passes the result to one style-specific sender. Each sender fills
 * RemoteViews, creates its channel and calls buildNotification, whose content intent opens
 * SplashActivity with the entity's fields as extras. The companion's notificationId counter is
 * shared by all styles except continue-play, which always posts under
 * playerContinueNotificationId. onNewToken stores the token and forwards it to AppsFlyer.
 */
package com.soltedor.fenvozo.fcmmessage.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri

import com.appsflyer.AppsFlyerLib
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.event.appevent.CommonEvent
import com.soltedor.fenvozo.ui.splash.activity.SplashActivity
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.NotificationTools
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.network.entity.FcmMsgEntity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * The system binds this service for FCM events. All building and posting lives in the companion,
 * so showPlayerContinueNotify can be called without a service instance.
 */
class FenvoZoFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        /**
         * Id passed to notify() by every style except continue-play, and each of those posts
         * increments it, so successive pushes stack instead of replacing each other.
         * buildNotification also reads it as the group key before the increment. It starts at 1 in
         * every new process.
         */
        private var notificationId = 1
        /**
         * Nothing in the shown code changes this value, so each continue-play notification is
         * posted under the same id and replaces the previous one.
         */
        private var playerContinueNotificationId = 1

        /**
         * Has two modes. When both RemoteViews are non-null it uses a decorated custom-view
         * notification, with the collapsed and expanded layouts built by the senders. If either is
         * null it falls back to plain title and text, which is the path sendSystemNotification
         * takes. Every caller calls build() on the result, and sendSystemNotification first adds a
         * style.
         */
        private fun buildNotification(
            context: Context,
            channelId: String,
            fcmMsgEntity: FcmMsgEntity,
            title: String? = "",
            content: String? = "",
            remoteViews: RemoteViews? = null,
            bigRemoteViews: RemoteViews? = null,
        ): NotificationCompat.Builder {
            val builder = NotificationCompat.Builder(context, channelId)
            builder.setSmallIcon(R.drawable.ic_notification_logo)
            builder.setColor(ContextCompat.getColor(context, R.color.C_100FB3867))
            // Both views must be present. Passing only one silently switches to the title/text
            // mode, and the custom layout is dropped.
            if (remoteViews != null && bigRemoteViews != null) {
                builder.setStyle(NotificationCompat.DecoratedCustomViewStyle())
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                builder.setCustomContentView(remoteViews)
                builder.setCustomBigContentView(bigRemoteViews)
            } else {
                builder.setContentTitle(title)
                builder.setContentText(content)
            }
            // Every notification gets a fresh PendingIntent from getPendingIntent, so tapping it
            // opens the splash screen with this push's fields.
            builder.setContentIntent(getPendingIntent(context, fcmMsgEntity))
            builder.priority = NotificationCompat.PRIORITY_MAX
            builder.setDefaults(Notification.DEFAULT_ALL)
            builder.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            builder.setCategory(Notification.CATEGORY_MESSAGE)
            builder.setAutoCancel(true)
            // With false, reposting under an existing id alerts again, which matters for
            // continue-play notifications that reuse one id.
            builder.setOnlyAlertOnce(false)
            builder.setWhen(System.currentTimeMillis())
            // Uses the counter's current value, so each notification gets its own group key; for
            // example, the third push gets group "3".
            builder.setGroup(notificationId.toString())
            // The group summary flag is set on every device except MIUI.
            if (!AppUtil.isMIUI()) {
                builder.setGroupSummary(true)
            }
            return builder
        }

        /**
         * Runs on every send. Recreating a channel with an existing id does not change its
         * importance; it can only update its name. The NotificationManager is returned so the
         * caller can post without looking it up again.
         */
        private fun createNotificationChannel(
            context: Context,
            channelId: String,
            channelName: String,
        ): NotificationManager {
            val notificationChannel: NotificationChannel
            val appContext = context.applicationContext
            val notificationManager =
                appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationChannel =
                NotificationChannel(channelId, channelName, NotificationManager.IMPORTANCE_HIGH)
            notificationManager.createNotificationChannel(notificationChannel)
            return notificationManager
        }

        /**
         * 剪裁 Bitmap 为 2:1 比例（宽:高 = 2:1），保持中心构图和视觉居中。
         */
        private fun cropTo2by1(bitmap: Bitmap): Bitmap {
            val width = bitmap.width
            val height = bitmap.height
            // Integer division, so for a width of 601 the target height is 300.
            val targetWidth = width / 2

            // 允许 ±1 像素误差，防止偶数/奇数图片被误判或裁剪
            // 判断是否满足 2:1 宽高比（即 width ≈ 2 * height）
            if (height == targetWidth || height == targetWidth + 1 || height == targetWidth - 1) {
                return bitmap
            }

            val cropWidth: Int
            val cropHeight: Int
            val xOffset: Int
            val yOffset: Int

            // Example: 800x300 gives a target of 400, and since 300 < 400 the crop is 600x300 with
            // xOffset 100. 600x400 gives a target of 300, and since 400 > 300 the crop is 600x300
            // with yOffset 50.
            if (height < targetWidth) {
                // 高度不足：以高度为基准裁宽度（保持左右构图）
                cropHeight = height
                cropWidth = height * 2
                xOffset = (width - cropWidth) / 2
                yOffset = 0
            } else {
                // 高度过大：以宽度为基准裁高度（保持上下视觉中心）
                cropWidth = width
                cropHeight = targetWidth
                xOffset = 0
                yOffset = (height - cropHeight) / 2
            }

            // The returned bitmap has exactly the computed size. The offsets keep the crop
            // centred, and integer halving puts the odd leftover pixel on the right or bottom.
            return Bitmap.createBitmap(bitmap, xOffset, yOffset, cropWidth, cropHeight)
        }

        /**
         * Builds the collapsed layout shared by every custom style. A null bitmap hides the cover
         * with GONE, so the text takes its space; sendNoCoverNotification always passes null here.
         */
        private fun getBasicRemoteViews(
            context: Context,
            title: String? = "",
            content: String? = "",
            bitmap: Bitmap?,
            fcmMsgEntity: FcmMsgEntity,
        ): RemoteViews {
            val basicRemoteViews =
                RemoteViews(context.packageName, R.layout.layout_custom_notification)
            basicRemoteViews.setTextViewText(R.id.tv_title, title)
            basicRemoteViews.setTextViewText(R.id.tv_content, content)
            val pushTag = fcmMsgEntity.pushTag
            // An empty tag hides the tag view instead of showing a blank label. The expanded
            // layouts built by the senders below apply the same rule.
            if (pushTag.isNotEmpty()) {
                basicRemoteViews.setViewVisibility(R.id.tv_tag, View.VISIBLE)
                basicRemoteViews.setTextViewText(R.id.tv_tag, pushTag)
            } else {
                basicRemoteViews.setViewVisibility(R.id.tv_tag, View.GONE)
            }
            if (bitmap != null) {
                basicRemoteViews.setImageViewBitmap(R.id.iv_cover, bitmap)
            } else {
                basicRemoteViews.setViewVisibility(R.id.iv_cover, View.GONE)
            }
            return basicRemoteViews
        }

        /**
         * Callback-based loader: `after` is invoked exactly once. It runs synchronously with null
         * when there is no application instance or no image. Otherwise it runs from the Glide
         * listener with the rounded bitmap, or null on failure, so every sender must accept a null
         * cover.
         */
        private fun getBitmap(
            image: Any?,
            width: Int = 0,
            height: Int = 0,
            radio: Int = 0,
            after: (Bitmap?) -> Unit,
        ) {
            val app = FlexApp.app ?: return after(null)
            if (image == null) return after(null)

            // A radius of 0 means "use the default" and becomes 10. A width and height of 0 are
            // passed through to GlideUtils unchanged when the caller gives no size.
            GlideUtils.getRoundBitmap(
                app,
                image,
                if (radio == 0) 10 else radio,
                object : GlideUtils.LoadBitmapCompleteListener {
                    override fun loadComplete(bitmap: Bitmap) {
                        after(bitmap)
                    }

                    override fun loadFailed() {
                        after(null)
                    }
                },
                width,
                height
            )
        }

        /**
         * Packs the entity into extras under the same key names onMessageReceived reads from the
         * push data, plus play_progress for continue-play notifications.
         */
        private fun getPendingIntent(
            context: Context,
            fcmMsgEntity: FcmMsgEntity,
        ): PendingIntent {
            val notificationIntent = Intent(context, SplashActivity::class.java)
            val bundle = Bundle()
            bundle.putString("action", fcmMsgEntity.action)
            bundle.putString("url", fcmMsgEntity.url)
            bundle.putString("series_id", fcmMsgEntity.seriesId)
            bundle.putString("series_no", fcmMsgEntity.seriesNo)
            bundle.putString("statistics_id", fcmMsgEntity.statisticsId)
            bundle.putString("from_id", fcmMsgEntity.from_id)
            bundle.putString("active_type", fcmMsgEntity.activeType)
            bundle.putString("story_id", fcmMsgEntity.storyId)
            bundle.putString("chapter_no", fcmMsgEntity.chapterNo)
            bundle.putString("video_type", fcmMsgEntity.videoType)
            bundle.putLong("play_progress", fcmMsgEntity.playProgress)
            notificationIntent.putExtras(bundle)
            // A timestamp data URI makes each intent different under Intent.filterEquals. Because
            // the request code below is fixed, getActivity would otherwise find the earlier
            // PendingIntent, and older notifications could end up with the latest extras.
            notificationIntent.data = Uri.parse("custom://" + System.currentTimeMillis())
            // With CLEAR_TOP, if SplashActivity is already in the task, the activities above it
            // are removed instead of stacking a new copy on top.
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // From Android S onward a PendingIntent must declare mutability, and FLAG_IMMUTABLE is
            // used there. Older versions use FLAG_UPDATE_CURRENT, which replaces extras on a
            // matching PendingIntent.
            val pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PendingIntent.getActivity(
                    context,
                    2022_12_30,
                    notificationIntent,
                    PendingIntent.FLAG_IMMUTABLE
                )
            } else {
                PendingIntent.getActivity(
                    context,
                    2022_12_30,
                    notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT
                )
            }
            return pendingIntent
        }

        /**
         * Posts a wide-cover expanded layout. The collapsed view also receives the same bitmap,
         * which sendNotification has already cropped to 2:1.
         */
        private fun sendBigCoverStyleNotification(
            context: Context,
            title: String? = "",
            content: String? = "",
            bitmap: Bitmap?,
            fcmMsgEntity: FcmMsgEntity,
        ) {
            val basicRemoteViews = getBasicRemoteViews(context, title, content, bitmap, fcmMsgEntity)
            val bigRemoteViews =
                RemoteViews(context.packageName, R.layout.layout_custom_notification_style_big_cover)
            bigRemoteViews.setTextViewText(R.id.tv_title_big, title)
            bigRemoteViews.setTextViewText(R.id.tv_content_big, content)
            val pushTag = fcmMsgEntity.pushTag
            if (pushTag.isNotEmpty()) {
                bigRemoteViews.setViewVisibility(R.id.tv_tag_big, View.VISIBLE)
                bigRemoteViews.setTextViewText(R.id.tv_tag_big, pushTag)
            } else {
                bigRemoteViews.setViewVisibility(R.id.tv_tag_big, View.GONE)
            }
            val pushButton = fcmMsgEntity.pushButton
            // The watch label appears only when push_button text was sent; otherwise it is GONE.
            if (pushButton.isNotEmpty()) {
                bigRemoteViews.setViewVisibility(R.id.tv_watch_big, View.VISIBLE)
                bigRemoteViews.setTextViewText(R.id.tv_watch_big, pushButton)
            } else {
                bigRemoteViews.setViewVisibility(R.id.tv_watch_big, View.GONE)
            }
            if (bitmap != null) {
                bigRemoteViews.setImageViewBitmap(R.id.iv_cover_big, bitmap)
            } else {
                bigRemoteViews.setViewVisibility(R.id.iv_cover_big, View.GONE)
            }
            // Each style has its own channel id from resources, but they all share the app name,
            // so the user sees several channels with the same name.
            val channelId = context.getString(R.string.big_notification_channel_id)
            val channelName = context.getString(R.string.app_name)
            val notificationManager = createNotificationChannel(context, channelId, channelName)
            if (notificationManager != null) {
                val notification =
                    buildNotification(context, channelId, fcmMsgEntity, bigRemoteViews = bigRemoteViews, remoteViews = basicRemoteViews).build()
                // Posts first and advances the counter afterwards, so the id used here matches the
                // group key buildNotification read.
                notificationManager.notify(notificationId, notification)
                notificationId++
            }
        }

        /**
         * Text-only style: no image is loaded for it, and both the collapsed and expanded layouts
         * have no cover.
         */
        private fun sendNoCoverNotification(
            context: Context,
            title: String? = "",
            content: String? = "",
            fcmMsgEntity: FcmMsgEntity,
        ) {
            val basicRemoteViews = getBasicRemoteViews(context, title, content, null, fcmMsgEntity)
            val bigRemoteViews =
                RemoteViews(context.packageName, R.layout.layout_custom_notification_style_no_cover)
            bigRemoteViews.setTextViewText(R.id.tv_title_no, title)
            bigRemoteViews.setTextViewText(R.id.tv_content_no, content)
            val pushTag = fcmMsgEntity.pushTag
            if (pushTag.isNotEmpty()) {
                bigRemoteViews.setViewVisibility(R.id.tv_tag_no, View.VISIBLE)
                bigRemoteViews.setTextViewText(R.id.tv_tag_no, pushTag)
            } else {
                bigRemoteViews.setViewVisibility(R.id.tv_tag_no, View.GONE)
            }
            val pushButton = fcmMsgEntity.pushButton
            if (pushButton.isNotEmpty()) {
                bigRemoteViews.setViewVisibility(R.id.tv_watch_no, View.VISIBLE)
                bigRemoteViews.setTextViewText(R.id.tv_watch_no, pushButton)
            } else {
                bigRemoteViews.setViewVisibility(R.id.tv_watch_no, View.GONE)
            }
            val channelId = context.getString(R.string.no_notification_channel_id)
            val channelName = context.getString(R.string.app_name)
            val notificationManager = createNotificationChannel(context, channelId, channelName)
            if (notificationManager != null) {
                val notification =
                    buildNotification(context, channelId, fcmMsgEntity, bigRemoteViews = bigRemoteViews, remoteViews = basicRemoteViews).build()
                notificationManager.notify(notificationId, notification)
                notificationId++
            }
        }

        /**
         * Returns before building anything on Honor devices. Otherwise it posts under the fixed
         * continue-play id, so a newer continue-play notification replaces the older one instead
         * of piling up.
         */
        private fun sendPlayerContinueStyleNotification(
            context: Context, title: String? = "", content: String? = "", bitmap: Bitmap?, fcmMsgEntity: FcmMsgEntity,
        ) {
            if (AppUtil.isHonorDevice()) return
            val basicRemoteViews = getBasicRemoteViews(context, title, content, bitmap, fcmMsgEntity)
            val bigRemoteViews =
                RemoteViews(context.packageName, R.layout.layout_custom_notification_style_player_continue)
            bigRemoteViews.setTextViewText(R.id.tv_title_player, title)
            bigRemoteViews.setTextViewText(R.id.tv_content_player, content)
            val pushTag = fcmMsgEntity.pushTag
            if (pushTag.isNotEmpty()) {
                bigRemoteViews.setViewVisibility(R.id.tv_tag_player, View.VISIBLE)
                bigRemoteViews.setTextViewText(R.id.tv_tag_player, pushTag)
            } else {
                bigRemoteViews.setViewVisibility(R.id.tv_tag_player, View.GONE)
            }
            if (bitmap != null) {
                bigRemoteViews.setImageViewBitmap(R.id.iv_cover_player, bitmap)
            } else {
                // INVISIBLE rather than GONE keeps the cover's space in the layout, so the text
                // stays in the same position with or without an image.
                bigRemoteViews.setViewVisibility(R.id.iv_cover_player, View.INVISIBLE)
            }
            val channelId = context.getString(R.string.player_notification_channel_id)
            val channelName = context.getString(R.string.app_name)
            val notificationManager = createNotificationChannel(context, channelId, channelName)
            if (notificationManager != null) {
                val notification =
                    buildNotification(context, channelId, fcmMsgEntity, bigRemoteViews = bigRemoteViews, remoteViews = basicRemoteViews).build()
                notificationManager.notify(playerContinueNotificationId, notification)
            }
        }

        /**
         * Uses the same player layout and channel as continue-play, but with the shared counter,
         * so each one is posted separately and none of them is replaced.
         */
        private fun sendPlayerStyleNotification(
            context: Context,
            title: String? = "",
            content: String? = "",
            bitmap: Bitmap?,
            fcmMsgEntity: FcmMsgEntity,
        ) {
            val basicRemoteViews = getBasicRemoteViews(context, title, content, bitmap, fcmMsgEntity)
            val bigRemoteViews =
                RemoteViews(context.packageName, R.layout.layout_custom_notification_style_player)
            bigRemoteViews.setTextViewText(R.id.tv_title_player, title)
            bigRemoteViews.setTextViewText(R.id.tv_content_player, content)
            val pushTag = fcmMsgEntity.pushTag
            if (pushTag.isNotEmpty()) {
                bigRemoteViews.setViewVisibility(R.id.tv_tag_player, View.VISIBLE)
                bigRemoteViews.setTextViewText(R.id.tv_tag_player, pushTag)
            } else {
                bigRemoteViews.setViewVisibility(R.id.tv_tag_player, View.GONE)
            }
            if (bitmap != null) {
                bigRemoteViews.setImageViewBitmap(R.id.iv_cover_player, bitmap)
            } else {
                bigRemoteViews.setViewVisibility(R.id.iv_cover_player, View.INVISIBLE)
            }
            val channelId = context.getString(R.string.player_notification_channel_id)
            val channelName = context.getString(R.string.app_name)
            val notificationManager = createNotificationChannel(context, channelId, channelName)
            if (notificationManager != null) {
                val notification =
                    buildNotification(context, channelId, fcmMsgEntity, bigRemoteViews = bigRemoteViews, remoteViews = basicRemoteViews).build()
                notificationManager.notify(notificationId, notification)
                notificationId++
            }
        }

        /**
         * Same structure as the big-cover style, but with a portrait cover loaded at 120x160. A
         * missing cover is INVISIBLE, so the layout keeps its space.
         */
        private fun sendSmallCoverNotification(
            context: Context,
            title: String? = "",
            content: String? = "",
            bitmap: Bitmap?,
            fcmMsgEntity: FcmMsgEntity,
        ) {
            val basicRemoteViews = getBasicRemoteViews(context, title, content, bitmap, fcmMsgEntity)
            val bigRemoteViews =
                RemoteViews(context.packageName, R.layout.layout_custom_notification_style_small_cover)
            bigRemoteViews.setTextViewText(R.id.tv_title_small, title)
            bigRemoteViews.setTextViewText(R.id.tv_content_small, content)
            val pushTag = fcmMsgEntity.pushTag
            if (pushTag.isNotEmpty()) {
                bigRemoteViews.setViewVisibility(R.id.tv_tag_small, View.VISIBLE)
                bigRemoteViews.setTextViewText(R.id.tv_tag_small, pushTag)
            } else {
                bigRemoteViews.setViewVisibility(R.id.tv_tag_small, View.GONE)
            }
            val pushButton = fcmMsgEntity.pushButton
            if (pushButton.isNotEmpty()) {
                bigRemoteViews.setViewVisibility(R.id.tv_watch_small, View.VISIBLE)
                bigRemoteViews.setTextViewText(R.id.tv_watch_small, pushButton)
            } else {
                bigRemoteViews.setViewVisibility(R.id.tv_watch_small, View.GONE)
            }
            if (bitmap != null) {
                bigRemoteViews.setImageViewBitmap(R.id.iv_cover_small, bitmap)
            } else {
                bigRemoteViews.setViewVisibility(R.id.iv_cover_small, View.INVISIBLE)
            }
            val channelId = context.getString(R.string.small_notification_channel_id)
            val channelName = context.getString(R.string.app_name)
            val notificationManager = createNotificationChannel(context, channelId, channelName)
            if (notificationManager != null) {
                val notification =
                    buildNotification(context, channelId, fcmMsgEntity, bigRemoteViews = bigRemoteViews, remoteViews = basicRemoteViews).build()
                notificationManager.notify(notificationId, notification)
                notificationId++
            }
        }

        /**
         * Uses no RemoteViews, so buildNotification takes the title/text path. The style added
         * here decides what the expanded notification shows.
         */
        private fun sendSystemNotification(
            context: Context,
            title: String? = "",
            content: String? = "",
            bitmap: Bitmap?,
            fcmMsgEntity: FcmMsgEntity,
        ) {
            val channelId = context.getString(R.string.default_notification_channel_id)
            val channelName = context.getString(R.string.app_name)
            val notificationManager = createNotificationChannel(context, channelId, channelName)
            if (notificationManager != null) {
                val builder =
                    buildNotification(context, channelId, fcmMsgEntity, title, content)
                // With a cover, the image is both the large icon and the expanded picture. Without
                // one, BigTextStyle lets a long body expand fully instead of being cut to one
                // line.
                if (bitmap != null) {
                    builder.setLargeIcon(bitmap)
                    builder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(bitmap))
                } else {
                    builder.setStyle(NotificationCompat.BigTextStyle().bigText(content))
                }
                val notification = builder.build()
                notificationManager.notify(notificationId, notification)
                notificationId++
            }
        }

        fun sendNotification(context: Context, title: String?, content: String?, fcmMsgEntity: FcmMsgEntity, image: String?) {
            // push_style arrives as a string. An empty or unrecognised value, including a missing
            // key, falls through to the plain system notification.
            when (fcmMsgEntity.pushStyle) {
                "1", "2" -> {
                    sendNoCoverNotification(context, title, content, fcmMsgEntity)
                }
                "3", "4" -> {
                    getBitmap(image, 120, 160, 4) { bitmap ->
                        sendSmallCoverNotification(context, title, content, bitmap, fcmMsgEntity)
                    }
                }
                "5", "6" -> {
                    // The cover is sized from the screen width. Example: on a 1080-pixel-wide
                    // screen the width is 1080*285/375 = 820 and the height 410. The loaded bitmap
                    // is then cropped to 2:1 in case it does not come back exactly that shape.
                    val width = DeviceUtils.getScreenWidth() * 285 / 375
                    val height = width / 2
                    getBitmap(image, width, height, 10) { bitmap ->
                        val cropped = bitmap?.let { cropTo2by1(it) }
                        sendBigCoverStyleNotification(context, title, content, cropped, fcmMsgEntity)
                    }
                }
                "7" -> {
                    getBitmap(image, 120, 160, 4) { bitmap ->
                        sendPlayerStyleNotification(context, title, content, bitmap, fcmMsgEntity)
                    }
                }
                "8" -> {
                    getBitmap(image, 80, 109, 4) {
                        sendPlayerContinueStyleNotification(context, title, content, it, fcmMsgEntity)
                    }
                }
                else -> {
                    // No radius is given here, so getBitmap's default of 0 is replaced by 10.
                    getBitmap(image, 60, 60) { bitmap ->
                        sendSystemNotification(context, title, content, bitmap, fcmMsgEntity)
                    }
                }
            }
        }

        /**
         * Entry point for continue-play reminders raised from inside the app rather than from a
         * push. It builds the entity with action "continue_play" and the playback progress, which
         * getPendingIntent passes on as play_progress.
         */
        fun showPlayerContinueNotify(
            context: Context,
            title: String?,
            content: String?,
            image: String?,
            seriesId: Int,
            seriesNo: Int,
            progress: Long,
        ) {
            val fcmMsgEntity =
                FcmMsgEntity("continue_play", seriesId = "$seriesId", seriesNo = "$seriesNo", playProgress = progress)
            // The cover loads asynchronously, so the lines below run before the notification is
            // posted, whether or not it is posted at all.
            getBitmap(image, 80, 109, 4) {
                sendPlayerContinueStyleNotification(context, title, content, it, fcmMsgEntity)
            }

            // The exposure event is sent only when notifications are enabled. It is sent at call
            // time, not after the notification is posted.
            if (NotificationTools.isNotifyEnabled(context)) {
                // 通知栏曝光
                CommonEvent.notifyExpose("10406", seriesId, seriesNo)
            }
        }
    }

    fun log(msg: String) {
        DebugTool.isCanTest()
    }

    override fun onDeletedMessages() {
        super.onDeletedMessages()
        log("onDeletedMessages")
    }

    override fun onMessageReceived(message: RemoteMessage) {
        try {
            // Honor devices ignore FCM messages entirely, and no notification is shown.
            if (AppUtil.isHonorDevice()) return
            super.onMessageReceived(message)
            log("收到FCM消息")
            val dataa = message.data
            // Messages carrying this data key are dropped without showing anything.
            if (dataa.containsKey("af-uinstall-tracking")) {
                return
            }
            // Only messages with a notification payload are shown. A data-only push passes this
            // check and is ignored.
            if (message.notification != null) {
                val notification = message.notification
                val mTitle = notification?.title
                val mBody = notification?.body
                // A missing image URL becomes an empty string, not null, so getBitmap's null check
                // does not stop it.
                val mImage = notification?.imageUrl?.toString() ?: ""
                log("notification：mTitle{$mTitle} mBody{$mBody} image{$mImage}")
                val data = message.data
                val action = data["action"] ?: ""
                val url = data["url"] ?: ""
                val seriesId = data["series_id"] ?: ""
                val seriesNo = data["series_no"] ?: ""
                val statisticsId = data["statistics_id"] ?: ""
                val fromId: String = data["from_id"] ?: ""
                var activeType = data["active_type"] ?: ""
                // The push data takes precedence. The url's query string is consulted only when
                // active_type is missing or empty, and either way the result is never null.
                if (activeType.isEmpty()) {
                    val uri: Uri = url.toUri()
                    // getQueryParameter throws for a non-hierarchical URI. The outer catch then
                    // drops the whole message, and nothing is posted.
                    activeType = uri.getQueryParameter("active_type") ?: ""
                }
                // Unlike active_type, a missing key gives "0" and the url is never checked. The
                // url fallback runs only when the key is present but empty. Example: story_id=""
                // and url "...?story_id=12" gives "12".
                var storyId = data["story_id"] ?: "0"
                if (storyId.isEmpty()) {
                    val uri: Uri = url.toUri()
                    storyId = uri.getQueryParameter("story_id") ?: "0"
                }
                var chapterNo = data["chapter_no"] ?: "0"
                if (chapterNo.isEmpty()) {
                    val uri: Uri = url.toUri()
                    chapterNo = uri.getQueryParameter("chapter_no") ?: "0"
                }
                var videoType = data["video_type"] ?: "0"
                if (videoType.isEmpty()) {
                    val uri: Uri = url.toUri()
                    videoType = uri.getQueryParameter("video_type") ?: "0"
                }
                val style = data["push_style"] ?: ""
                val tag = data["push_tag"] ?: ""
                val button = data["push_button"] ?: ""
                // The first five fields are passed by position in the order action, url, seriesId,
                // seriesNo, statisticsId. The style, tag and button strings decide which sender
                // runs and which labels it shows.
                val fcmMsgEntity = FcmMsgEntity(action, url, seriesId, seriesNo, statisticsId, false, from_id = fromId, activeType = activeType, storyId = storyId, chapterNo = chapterNo, videoType = videoType, pushStyle = style, pushTag = tag, pushButton = button)
                log("消息数据：$fcmMsgEntity")
                // The service itself is the Context, and its application context is used for the
                // channel and the NotificationManager.
                sendNotification(this, mTitle, mBody, fcmMsgEntity, mImage)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * On Honor devices this returns before the token is stored or forwarded.
     */
    override fun onNewToken(token: String) {
        if (AppUtil.isHonorDevice()) return
        try {
            log("Refreshed FCM-TOKEN: \n$token")
            super.onNewToken(token)
            // The token is stored under "fcm_token" in MMKV for reading elsewhere in the app.
            MMKVUtil.encode("fcm_token", token)
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        // Runs outside the try, so the uninstall token reaches AppsFlyer even when the step above
        // threw an IllegalStateException. It is skipped only when there is no application
        // instance.
        FlexApp.app?.let {
            AppsFlyerLib.getInstance().updateServerUninstallToken(it, token)
        }
    }
}
