package com.soltedor.fenvozo.ui.player.aliyun.listener;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;

public interface PlayerListener {

    /**
     * Every callback here carries the list position so the events can be tied to the right item;
     * renderCost is the time taken to render the first frame.
     */
    void onRenderingStart(int position,long renderCost);

    void onPrepared(int position);

    void onError(int position,ErrorInfo error);

    void onInfo(int position,InfoBean info);

    void onCompletion(int position);

    /**
     * Hide pairs with show through trackIndex and subtitleID.
     */
    void onSubtitleHide(int position,int trackIndex, long subtitleID);

    void onSubtitleShow(int position,int trackIndex, long subtitleID, String data);

    /**
     * Reports an external subtitle track added by url.
     */
    void onSubtitleExtAdded(int position,int trackIndex, String url);

    /**
     * Called with the new playing state of the item at position.
     */
    void onPlayStateChanged(int position,boolean isPlaying);

    /**
     * The item at position started buffering; players that report no buffering never call it.
     */
    default void onLoadingBegin(int position) {
    }

    /**
     * Buffering of the item at position ended.
     */
    default void onLoadingEnd(int position) {
    }

    /**
     * A snapshot of the item at position was taken.
     */
    default void onSnapShotSuccess(int position) {
    }
}
