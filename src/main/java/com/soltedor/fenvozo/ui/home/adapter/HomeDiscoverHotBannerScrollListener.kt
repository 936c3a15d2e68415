/*
 * Drives the hot-banner carousel's scroll behavior. While the list moves, each visible child is
 * scaled down by how far its center is from the list's center. When the user starts dragging, the
 * staggered adapter's auto-scroll stops. When scrolling settles, the listener works out the
 * selected page and refreshes the banner's name and tag texts. It then logs a show event once per
 * series and restarts auto-scroll. The listener shares state through the staggered adapter:
 * mCurrHotBannerPos, isRequestScrollTo, exposeBanners and isExposeBanner.
 */
package com.soltedor.fenvozo.ui.home.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.soltedor.fenvozo.databinding.ViewHomeDiscoverHotBannerBinding
import com.soltedor.fenvozo.event.appevent.HomeEvent
import com.soltedor.fenvozo.util.ClickChecker
import kotlin.math.abs

class HomeDiscoverHotBannerScrollListener(
    private val adapter: HomeDiscoverStaggeredAdapter,
    private val snapHelper: PagerSnapHelper,
    private val linearLayoutManager: LinearLayoutManager,
    private val bannerAdapter: HomeDiscoverHotBannerAdapter,
    private val viewBinding: ViewHomeDiscoverHotBannerBinding,
    private val holder: HomeDiscoverStaggeredAdapter.ItemHomeDiscoverHotBannerVH
) : RecyclerView.OnScrollListener() {

    /**
     * Reads the banner at adapter.mCurrHotBannerPos, so callers must set that field first. If
     * getRealItem gives null, nothing is updated and auto-scroll is not restarted.
     */
    private fun onPageSelected(
        bannerAdapter: HomeDiscoverHotBannerAdapter,
        adapter: HomeDiscoverStaggeredAdapter,
        viewBinding: ViewHomeDiscoverHotBannerBinding,
        holder: HomeDiscoverStaggeredAdapter.ItemHomeDiscoverHotBannerVH
    ) {
        val item = bannerAdapter.getRealItem(adapter.mCurrHotBannerPos) ?: return
        with(viewBinding) {
            tvName.text = item.series_name
            // take(2) caps the count, so a series with three tags shows only the first two. A null
            // tag list gives a null size and falls to else, where INVISIBLE keeps the tags' layout
            // space.
            when (item.tag_list?.take(2)?.size) {
                1 -> {
                    tvTag1.visibility = View.VISIBLE
                    tvTag2.visibility = View.GONE
                    tvTag1.text = item.tag_list?.get(0) ?: ""
                }

                2 -> {
                    tvTag1.visibility = View.VISIBLE
                    tvTag2.visibility = View.VISIBLE
                    tvTag1.text = item.tag_list?.get(0) ?: ""
                    tvTag2.text = item.tag_list?.get(1) ?: ""
                }

                else -> {
                    tvTag1.visibility = View.INVISIBLE
                    tvTag2.visibility = View.INVISIBLE
                }
            }
            val expose = item.series_id
            // exposeBanners holds series_id values, so each series fires the show event only once
            // while it stays in the set, and only while isExposeBanner is true.
            if (!adapter.exposeBanners.contains(expose) && adapter.isExposeBanner) {
                adapter.exposeBanners.add(expose)
                HomeEvent.homeDramaPageShow(
                    floorId = holder.floorId.toString(),
                    dramaId = item.series_id.toString(),
                    position = item.position,
                )
            }
            adapter.startScrollRunnable()
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val centerX = recyclerView.width / 2f
        val childCount = recyclerView.childCount
        for (i in 0 until childCount) {
            val child = recyclerView.getChildAt(i)
            val childCenterX = (child.left + child.right) / 2f
            val distance = abs(centerX - childCenterX)

            // 缩放比例，距离越远缩放越小
            val scale = 1 - (distance * 0.1f / centerX)
            // Example: a 1000-pixel-wide list has centerX 500. A child centered at x 0 is 500
            // away, so its scale is 1 - 500 * 0.1 / 500 = 0.9, while a centered child keeps 1.0.
            child.scaleX = scale
            child.scaleY = scale
        }
    }

    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        when (newState) {
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                // A user drag clears the programmatic-scroll flag, so the next idle state takes
                // the page from the snap view instead.
                adapter.isRequestScrollTo = false
                adapter.stopScrollRunnable()
            }

            RecyclerView.SCROLL_STATE_IDLE -> {
                try {
                    // After a requested scroll, the stored mCurrHotBannerPos is used as it stands,
                    // and onPageSelected runs through ClickChecker.checkPageSelected.
                    if (adapter.isRequestScrollTo) {
                        ClickChecker.checkPageSelected {
                            onPageSelected(bannerAdapter, adapter, viewBinding, holder)
                        }
                        return
                    }
                    // With no snap view, the position is not updated, no page refresh happens and
                    // auto-scroll is not restarted.
                    val firstCenterChild = snapHelper.findSnapView(linearLayoutManager) ?: return
                    adapter.mCurrHotBannerPos = linearLayoutManager.getPosition(firstCenterChild)
                    onPageSelected(bannerAdapter, adapter, viewBinding, holder)
                } catch (e: Exception) {
                    adapter.stopScrollRunnable()
                }
            }
        }
    }

}
