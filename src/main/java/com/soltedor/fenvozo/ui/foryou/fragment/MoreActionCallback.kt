/*
 * Handles the author more-action dialog for the fragment's current item. A dislike tells the
 * server, then moves the pager past the item. A report launches a background job that sends the
 * request and updates the dialog.
 */
package com.soltedor.fenvozo.ui.foryou.fragment

import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ugc.dialog.AuthorMoreActionDialog
import com.soltedor.network.utils.defaultCoroutineScope
import kotlinx.coroutines.launch

class MoreActionCallback(private val fragment: ForYouFragment, private val dialog: AuthorMoreActionDialog) : AuthorMoreActionDialog.OnMoreActionListener {

    override fun onDisLike() {
        // Nothing happens when no item is current.
        val item = fragment.mCurrentItem ?: return
        UgcApi.ins.dislikeProduct(item.series_id, item.video_type)
        fragment.mPageView?.apply {
            // On the last item the dislike is still sent, but the pager neither scrolls nor
            // deletes.
            val index = fragment.mCurrentPos
            // Scroll to the next item first, then remove the disliked one once the scroll has started
            if (index + 1 < itemCount) {
                setCurrentItem(index + 1, true)
                postDelayed({
                    // The saved index still points at the disliked item, because it is deleted 300
                    // ms after the scroll to index + 1 starts.
                    fragment.mPageView?.deleteItem(index)
                }, 300)
            }
        }
    }

    override fun onSubmit(type: String) {
        val item = fragment.mCurrentItem ?: return
        // The id and type are read before the coroutine starts.
        val objId = item.id
        val objType = item.video_type

        defaultCoroutineScope.launch {
            ReportProductJob(objId, objType, type, item, dialog).run()
        }
    }
}
