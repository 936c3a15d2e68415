/*
 * Pull-to-refresh header whose content comes wholly from the inflated view_refresh_header layout,
 * which is attached directly to this component.
 */
package com.soltedor.fenvozo.widget.refresh.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.soltedor.fenvozo.R
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.simple.SimpleComponent

class TvRefreshHeader @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :
    SimpleComponent(context, attrs, defStyleAttr), RefreshHeader {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_refresh_header, this)
    }

    /**
     * The returned 200 is the delay in milliseconds before the refresh layout closes the header
     * after a refresh ends.
     */
    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        super.onFinish(layout, success)
        return 200
    }
}
