/*
 * Handles confirmation in the delete dialog for one list item: it closes the dialog, shows the
 * fragment's loading state, then starts the delete for that item's type, id and position.
 */
package com.soltedor.fenvozo.ugc.fragment

import androidx.lifecycle.lifecycleScope
import com.soltedor.fenvozo.ugc.UgcApi
import com.soltedor.fenvozo.ugc.dialog.DeleteDialog
import com.soltedor.network.entity.DataListItemStyle
import kotlinx.coroutines.launch

class DeleteConfirmCallback(
    private val dialog: DeleteDialog,
    private val fragment: DataListFragment,
    private val item: DataListItemStyle,
    private val position: Int
) : DeleteDialog.DeleteConfirmListener {
    
    override fun onDelete() {
        dialog.dismissAllowingStateLoss()
        fragment.showLoading()
        UgcApi.ins
        // Launched in the fragment's lifecycleScope, so the delete coroutine is cancelled if the
        // fragment's lifecycle ends.
        fragment.lifecycleScope.launch {
            DeleteCoroutine(fragment.mDataType, item.dataId, fragment, position).execute()
        }
    }
}
