package com.soltedor.fenvozo.ui.player.aliyun.listener.explore;

public interface OnListItemClickListener {

    /**
     * Each callback receives the adapter position of the explore item that was tapped.
     */
    void onWatchAll(int position);

    /**
     * isPlayer tells whether the detail request came from the player area.
     */
    void onToSeriesDetail(int position,boolean isPlayer);

    void onAvatarClick(int position);

    void onLikeClick(int position);

    void onShare(int position);

    /**
     * The follow tap is reported with the item position, like every other callback in this
     * listener.
     */
    void onFollowClick(int position);

    void onTitleAreaClick(int position);

    /**
     * The user started dragging the seek bar of the item at position.
     */
    void onPause(int position);

    /**
     * The user let go of the seek bar of the item at position at progress.
     */
    void onSeeKProgressChanged(int position, int progress);
}
