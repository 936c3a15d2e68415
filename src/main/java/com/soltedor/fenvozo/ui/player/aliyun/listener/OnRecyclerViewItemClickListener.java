/*
 * Delivers item taps with position and playing state, plus raw MotionEvents.
 */
package com.soltedor.fenvozo.ui.player.aliyun.listener;

import android.view.MotionEvent;

public interface OnRecyclerViewItemClickListener {

    void onItemClick(int position,boolean isPlaying);
    void onTouch(MotionEvent event);
}
