/*
 * Routes the two choices of the author create dialog to UgcHelper's page openers, passing along
 * the host fragment's activity or context.
 */
package com.soltedor.fenvozo.ugc.fragment

import androidx.fragment.app.Fragment
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.dialog.AuthorCreateActionDialog

/**
 * Create menu of the author home: opens the new-work or new-collection page.
 */
class CreateActionListener(private val fragment: Fragment) : AuthorCreateActionDialog.OnCreateActionListener {

    override fun onCreateProduct() {
        // The activity is null if the fragment is detached.
        UgcHelper.openAuthorCreateProduct(fragment.activity)
    }

    override fun onCreateCollection() {
        UgcHelper.openAuthorCreateCollection(fragment.context)
    }
}
