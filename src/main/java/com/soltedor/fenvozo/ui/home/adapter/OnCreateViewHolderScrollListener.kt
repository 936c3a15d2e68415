/*
 * Keeps the gallery banner's auto-scroll loop going: when a scroll settles, the holder's runnable
 * is posted again for 4000 ms, and a user drag cancels it. Until a bind with three or more banners
 * has created the runnable, both branches do nothing.
 */
package com.soltedor.fenvozo.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView

class OnCreateViewHolderScrollListener(
    private val holder: NewHomeDiscoverStaggeredAdapter.ItemDiscoverBannerVH,
    private val adapter: NewHomeDiscoverStaggeredAdapter
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                holder.bannerRunnable?.let {
                    adapter.bannerMoveHandler.removeCallbacks(it)
                    // Removing first leaves exactly one pending run.
                    adapter.bannerMoveHandler.postDelayed(it, 4000)
                }
            }

            RecyclerView.SCROLL_STATE_DRAGGING -> {
                holder.bannerRunnable?.let {
                    adapter.bannerMoveHandler.removeCallbacks(it)
                }
            }
        }
    }
}
