/*
 * Load-more footer for a SmartRefreshLayout list. It inflates a layout holding a no-more-data row
 * and a Lottie animation, and setNoMoreData switches which of the two is shown.
 */
package com.soltedor.fenvozo.widget.refresh.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.airbnb.lottie.LottieAnimationView
import com.soltedor.fenvozo.R
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class CircleLoadFooter @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    SimpleComponent(context, attrs, defStyleAttr), RefreshFooter {

    private var llNoMoreData: LinearLayout? = null
    private var lottieAnimationView: LottieAnimationView? = null

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_load_footer, this)
        llNoMoreData = view.findViewById(R.id.llNoMoreData)
        lottieAnimationView = view.findViewById(R.id.lottieAnimationViewFooter)
    }

    /**
     * The returned value is the delay in milliseconds the refresh layout waits after loading
     * finishes before it closes the footer, here 500.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        super.onFinish(layout, success)
        return 500
    }


    /**
     * The two views are toggled opposite each other, and the given flag is returned unchanged.
     */
    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        llNoMoreData?.visibility = if (noMoreData) View.VISIBLE else View.GONE
        lottieAnimationView?.visibility = if (noMoreData) View.GONE else View.VISIBLE

        return noMoreData
    }
}
