/*
 * Pull-to-refresh header for the home screen that stretches with the pull instead of sliding in at
 * a fixed height. Construction sets the MatchLayout spinner style and a 100 dp minimum height,
 * then inflates the header content as a child. onMeasure then forces that content to the full size
 * the refresh layout offers.
 */
package com.soltedor.fenvozo.widget.refresh.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import com.soltedor.fenvozo.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.scwang.smart.refresh.layout.util.SmartUtil

class HomeRefreshHeader @JvmOverloads constructor(
    context: Context?,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    var mHeadHeight: Int = 0
    private var loadingView: View? = null

    init {
        // MatchLayout makes the refresh layout resize the header to follow the pull distance.
        mSpinnerStyle = SpinnerStyle.MatchLayout
        minimumHeight = SmartUtil.dp2px(100f)
        // attachToRoot is false, so the inflated root gets its layout params from this view group
        // before addView attaches it.
        val contentView = LayoutInflater.from(context).inflate(R.layout.view_home_refresh_header, this, false)
        addView(contentView)
    }

    /**
     * Takes the full size offered by both specs whatever their mode, so with MatchLayout the
     * header fills the layout; the children are measured against that size.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = widthMeasureSpec
        var height = heightMeasureSpec
        // For example, an AT_MOST spec of 1080 becomes an EXACTLY spec of 1080 in the call below.
        width = MeasureSpec.getSize(width)
        height = MeasureSpec.getSize(height)
        super.onMeasure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        loadingView?.apply {
            val size = MeasureSpec.makeMeasureSpec(this.measuredWidth, MeasureSpec.EXACTLY)
            val heightSize = MeasureSpec.makeMeasureSpec(this.measuredHeight, MeasureSpec.EXACTLY)
            measure(size, heightSize)
        }
    }

    /**
     * With no children it returns early; otherwise the children are placed as measured.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val childCount: Int = childCount
        if (childCount == 0) {
            return
        }
        super.onLayout(changed, left, top, right, bottom)
    }
}
