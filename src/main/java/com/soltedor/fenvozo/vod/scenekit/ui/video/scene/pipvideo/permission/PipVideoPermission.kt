/*
 * Declares only the two callback contracts. The page implements Callback, and the user's answer
 * reaches the flow through the UserAction handed to onRationale.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.permission

import android.content.Context
import androidx.fragment.app.FragmentManager

/**
 * The floating player's permission request: the page explains it (onRationale), the user answers
 * through UserAction, and the page hears the outcome (onResult).
 */
interface PipVideoPermission {

    interface UserAction {
        fun granted()

        fun denied()
    }

    interface Callback {
        fun onRationale(context: Context?, fragmentManager: FragmentManager, userAction: UserAction)

        fun onResult(isGranted: Boolean)
    }
}
