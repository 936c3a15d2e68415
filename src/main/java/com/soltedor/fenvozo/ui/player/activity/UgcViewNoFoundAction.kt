/*
 * Lets the page's not-found handling be passed as a plain () -> Unit callback.
 */
package com.soltedor.fenvozo.ui.player.activity

internal class UgcViewNoFoundAction(private val activity: BaseUgcPlayPageActivity<*, *>) : () -> Unit {
    /**
     * Passes true only when this page is not the for-you page.
     */
    override fun invoke() { activity.viewNoFound(!activity.isForYouPage()) }
}
