/*
 * Pauses a banner holder's auto-advance runnable while the user drags, and reschedules it when
 * scrolling stops. Both steps go through the staggered adapter's shared bannerMoveHandler, and
 * nothing happens when the holder has no runnable.
 */
package com.soltedor.fenvozo.ui.home.adapter

import androidx.recyclerview.widget.RecyclerView

class HomeDiscoverStaggeredScrollListener(
    private val holder: HomeDiscoverStaggeredAdapter.ItemDiscoverBannerVH,
    private val adapter: HomeDiscoverStaggeredAdapter,
) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        super.onScrollStateChanged(recyclerView, newState)
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                holder.bannerRunnable?.let {
                    adapter.bannerMoveHandler.removeCallbacks(it)
                }
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                // Removing before posting leaves exactly one pending run of this runnable, so
                // repeated idle states do not stack advances. The next advance comes 4000 ms after
                // settling.
                holder.bannerRunnable?.let { adapter.bannerMoveHandler.removeCallbacks(it) }
                holder.bannerRunnable?.let { adapter.bannerMoveHandler.postDelayed(it, 4000) }
            }
        }
    }
}
