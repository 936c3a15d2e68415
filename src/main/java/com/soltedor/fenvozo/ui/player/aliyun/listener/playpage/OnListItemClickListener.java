package com.soltedor.fenvozo.ui.player.aliyun.listener.playpage;

import com.soltedor.fenvozo.vod.entity.VideoOrientation;

/**
 * Click and gesture callbacks from a play-page list item; most carry the adapter position of the
 * item that raised them.
 */
public interface OnListItemClickListener {

    void onSubtitleClick(int position);

    void onPreTenSec(int position);

    void onNextTenSec(int position);

    void onToDramaDetail(int position);

    void onToSeriesDetail(int position);

    void onFollowClick(int position);

    void onLikeClick(int position);

    void onShare(int position);

    void onUnlockMovie(int position);

    void onReplayMovie(int position);

    /**
     * maxHours is passed through unchanged from the item that raised the click.
     */
    void onDiscountActivityClick(int position, int maxHours);

    void onDefinitionClick(int position);

    void onPreVideo(int position);

    void onChangeScreenMode(VideoOrientation orientation);

    void onChangePlayState(int position);

    void onNextVideo(int position);

    void onContinuePlayOn4G();

    void onToComment(int position);

    void onProgressiveClick(int position);

    /**
     * Unlock the locked episode now with coins, from its lock overlay.
     */
    void onUnlockNow();

    /**
     * Unlock the locked episode by watching an ad, from its lock overlay.
     */
    void onWatchAdUnlock();
}
