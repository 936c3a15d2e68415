/*
 * Reports seek tracking on or off, and each seek value with position.
 */
package com.soltedor.fenvozo.ui.player.aliyun.listener;

public interface OnSeekChangedListener {

    void onIsTracking(boolean isTracking);

    void onSeek(int value , long withPosition);
}
