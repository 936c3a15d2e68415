/*
 * Two no-argument callbacks, onRefresh and onLoadMore, for a list's owner.
 */
package com.soltedor.fenvozo.ui.player.aliyun.listener;

public interface OnLoadDataListener {

    void onRefresh();

    void onLoadMore();
}
