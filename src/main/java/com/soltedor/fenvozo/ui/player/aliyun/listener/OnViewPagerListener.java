/*
 * Page callbacks by index: init done, released, selected, shown and half hidden.
 */
package com.soltedor.fenvozo.ui.player.aliyun.listener;

public interface OnViewPagerListener {

    void onInitComplete();

    void onPageRelease(int index);

    void onPageSelected(int position);

    void onPageShow(int position);

    void onPageHideHalf(int position);
}
