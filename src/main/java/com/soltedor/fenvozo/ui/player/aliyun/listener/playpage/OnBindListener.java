/*
 * Callbacks from list rows: onBind passes a row's position, video data and view holder, and
 * onReBindPlayer asks to rebind a player to a url and section.
 */
package com.soltedor.fenvozo.ui.player.aliyun.listener.playpage;

import com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage.PlayPageItemViewHolder;
import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo;

public interface OnBindListener {
    void onBind(int position, VideoInfo videoInfo, PlayPageItemViewHolder holder);

    void onReBindPlayer(int position, String url, long sectionId);
}
