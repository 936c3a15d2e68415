/*
 * Starts text-sharing flows from an Activity: an SMS compose screen, a send intent aimed at one
 * app, the system chooser, a clipboard copy, and a Firebase short dynamic link whose result goes
 * to a caller's listener. openApp first looks up the target package through PackageManager. If
 * that lookup or the launch throws, it shows a toast naming the app. Both openApp and openOthers
 * go through pendingIntent, which builds one plain-text ACTION_SEND intent and then either pins it
 * to a package or wraps it in a chooser. Nothing here keeps state.
 */
package com.soltedor.fenvozo.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink

class ShareUtil {
    companion object {

        /**
         * Package names passed to openApp as pkgName; openApp maps only the first four to a label
         * for its missing-app toast.
         */
        const val SHARE_FACEBOOK_PKG_NAME = "com.facebook.katana"
        const val SHARE_MESSENGER_PKG_NAME = "com.facebook.orca"
        const val SHARE_TWITTER_PKG_NAME = "com.twitter.android"
        const val SHARE_WHATS_PKG_NAME = "com.whatsapp"
        const val SHARE_INS_PKG_NAME = "com.instagram.android"
        const val SHARE_ZALO_PKG_NAME = "com.zing.zalo"
        const val SHARE_LINE_PKG_NAME = "jp.naver.line.android"

        // 分享类型
        const val SHARE_TYPE_SMS = "sms"
        /**
         * Labels put into the desc_share_no_app message when the matching app cannot be opened.
         */
        const val SHARE_TYPE_FACEBOOK = "facebook"
        const val SHARE_TYPE_MESSENGER = "messenger"
        const val SHARE_TYPE_TWITTER = "X"
        const val SHARE_TYPE_WHATSAPP = "whatsapp"
        const val SHARE_TYPE_OTHERS = "others"


        /**
         * "smsto:" with no address opens an SMS app with no recipient, and the "sms_body" extra
         * prefills the text; nothing here catches a failed startActivity.
         */
        fun openSms(activity: Activity, smsContent: String) {
            val smsToUri: Uri = Uri.parse("smsto:")
            val intent = Intent(Intent.ACTION_SENDTO, smsToUri)
            intent.putExtra("sms_body", smsContent)
            activity.startActivity(intent)
        }

        /**
         * A package that is not installed makes getPackageInfo throw, which lands in the catch and
         * shows the toast. Any exception from the launch inside pendingIntent shows the same
         * toast. An installed app with a null or empty shareUrl returns quietly with no toast.
         */
        fun openApp(activity: Activity, pkgName: String, title: String, shareUrl: String?) {
            try {
                val packageInfo =
                    activity.packageManager.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES)
                if (packageInfo != null) {
                    if (shareUrl.isNullOrEmpty()) {
                        return
                    }
                    pendingIntent(activity, pkgName, title, shareUrl)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // Any other package, such as SHARE_INS_PKG_NAME, gives an empty name in the
                // message.
                val name = when (pkgName) {
                    SHARE_FACEBOOK_PKG_NAME -> SHARE_TYPE_FACEBOOK
                    SHARE_MESSENGER_PKG_NAME -> SHARE_TYPE_MESSENGER
                    SHARE_TWITTER_PKG_NAME -> SHARE_TYPE_TWITTER
                    SHARE_WHATS_PKG_NAME -> SHARE_TYPE_WHATSAPP
                    else -> ""
                }
                ToastUtils.showByCustomView(
                    activity.getString(R.string.desc_share_no_app, name),
                    false
                )
            }
        }

        /**
         * The empty pkgName makes pendingIntent show the system chooser; the empty title makes the
         * shared text " " followed by shareUrl.
         */
        fun openOthers(activity: Activity, shareUrl: String) {
            pendingIntent(activity, "", "", shareUrl)
        }


        private fun pendingIntent(
            activity: Activity,
            pkgName: String,
            title: String,
            shareUrl: String
        ) {
            var pendingIntent: Intent = Intent(Intent.ACTION_SEND)
            pendingIntent.type = "text/plain"
            // The text is title and URL joined by one space, for example title "Hi" and url "u"
            // give "Hi u".
            pendingIntent.putExtra(Intent.EXTRA_TEXT, "$title $shareUrl")
            if (!TextUtils.isEmpty(pkgName)) {
                // Restricts delivery of the send intent to that one app.
                pendingIntent = pendingIntent.setPackage(pkgName)
            } else {
                // The second argument is the chooser's title, so the chooser is titled with this
                // app's package name.
                pendingIntent =
                    Intent.createChooser(pendingIntent, activity.packageName)
            }
            activity.startActivity(pendingIntent)

        }

        /**
         * Returns true only once the clip is set. If FlexApp.app is null, the cast to
         * ClipboardManager throws, the catch prints it, and the method returns false.
         */
        fun copyUrl(shareUrl: String?): Boolean {
            var ret = false
            try {
                val clipboard =
                    FlexApp.app?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                val clipData = ClipData.newPlainText("Label", shareUrl)
                clipboard.setPrimaryClip(clipData)
                ret = true
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return ret
        }


        /**
         * The short link is built asynchronously and the listener receives the result. Registering
         * it with the activity ties the listener to that activity's lifecycle. An exception thrown
         * while the request is being built is only printed, and the listener is then never called.
         */
        fun createShortLink(
            activity: Activity,
            link: String,
            listener: OnCompleteListener<ShortDynamicLink>
        ) {
            try {
                FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLink(Uri.parse(link))
                    .setDomainUriPrefix("")
                    .setAndroidParameters(
                        DynamicLink.AndroidParameters.Builder().build()
                    )
                    .setIosParameters(
                        DynamicLink.IosParameters.Builder("com.soltedor.fenvozo")
                            .build()
                    )
                    .buildShortDynamicLink()
                    .addOnCompleteListener(
                        activity,
                        listener
                    )
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }


}
