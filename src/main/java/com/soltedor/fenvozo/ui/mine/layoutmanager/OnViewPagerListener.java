/*
 * Callbacks a layout manager fires once after its first layout, then per page as it is released or
 * selected.
 */
package com.soltedor.fenvozo.ui.mine.layoutmanager;

import android.view.View;

/**
 * Page events of VipCardLayoutManager (the card under the snap point and the card leaving).
 */
public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(int position, View view);

    void onPageSelected(int position, View view);
}
