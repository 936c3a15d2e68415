/*
 * Places a ShortVideoPageView as the only child of a SwipeRefreshLayout and passes the refresh and
 * load-more controls through to them, so callers set up both from one view. A pull-to-refresh can
 * begin only while the pager cannot scroll further up. The caller handles the refresh in its
 * listener and then calls dismissRefreshing to hide the spinner.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.scene.shortvideo

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.soltedor.fenvozo.vod.scenekit.ui.widgets.load.LoadMoreAble
import com.soltedor.network.entity.VideoDetailEntity

/**
 * The short video scene: the page view under a pull-to-refresh; the page view asks for more
 * items at the end.
 */
class ShortVideoSceneView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val mRefreshLayout = SwipeRefreshLayout(context)
    private val mPageView = ShortVideoPageView(context)

    init {
        // The page view fills the refresh layout, so the pull gesture and the scroll-up check both
        // refer to it.
        mRefreshLayout.addView(
            mPageView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        )
        // The pull starts only on the first page.
        mRefreshLayout.setOnChildScrollUpCallback { _, _ ->
            mPageView.viewPager().canScrollVertically(-1)
        }
        // Pull-to-refresh stays off until setRefreshEnabled(true), so until then a drag at the top
        // goes to the pager alone.
        mRefreshLayout.isEnabled = false
        addView(mRefreshLayout, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun pageView(): ShortVideoPageView = mPageView

    fun setRefreshEnabled(enabled: Boolean) {
        mRefreshLayout.isEnabled = enabled
    }

    fun setOnRefreshListener(listener: SwipeRefreshLayout.OnRefreshListener?) {
        mRefreshLayout.setOnRefreshListener(listener)
    }

    /**
     * The layout turns the spinner on by itself when a pull is released, but it only turns it off
     * when told to, so the caller must call this once its refresh work ends.
     */
    fun dismissRefreshing() {
        mRefreshLayout.isRefreshing = false
    }

    fun setLoadMoreEnabled(enabled: Boolean) {
        mPageView.setLoadMoreEnabled(enabled)
    }

    fun setOnLoadMoreListener(listener: LoadMoreAble.OnLoadMoreListener?) {
        mPageView.setOnLoadMoreListener(listener)
    }

    /**
     * The series' full episode list arrived: the page on screen shows the new episode count.
     */
    fun updateSeriesSectionFullList(detail: VideoDetailEntity?) {
        mPageView.syncData()
    }
}
