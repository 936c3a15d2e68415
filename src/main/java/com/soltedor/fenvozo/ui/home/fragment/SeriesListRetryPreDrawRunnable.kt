/*
 * Runnable that asks the series list fragment to request its list data again when run.
 */
package com.soltedor.fenvozo.ui.home.fragment

import android.view.View

class SeriesListRetryPreDrawRunnable(
    private val view: View,
    private val listFragment: SeriesListFragment
) : Runnable {
    override fun run() {
        listFragment.requestListData()
    }
}
