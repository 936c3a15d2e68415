/*
 * Called when an explore item binds its VideoInfo to a holder, and to rebind a player with a URL
 * and time.
 */
package com.soltedor.fenvozo.ui.player.aliyun.listener.explore;

import com.soltedor.fenvozo.ui.player.aliyun.adapter.explore.ExploreItemViewHolder;
import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo;

public interface OnBindListener {
    void onBind(int position, VideoInfo videoInfo, ExploreItemViewHolder viewHolder);

    void onReBindPlayer(int position,String url,long playerTime);
}
