/*
 * Wraps the activity's not-found call as a function for VodUtils.checkVodInitSuccess.
 */
package com.soltedor.fenvozo.ui.player.activity

internal class ViewNoFoundAction(
    private val activity: BasePlayPageActivity<*, *>
) : () -> Unit {
    override fun invoke() {
        activity.viewNoFound(!activity.isForYouPage())
    }
}
