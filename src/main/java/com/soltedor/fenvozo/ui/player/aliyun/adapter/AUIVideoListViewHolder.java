/*
 * Binds one row of a vertical video list: it looks up the row's player controls once, fills them
 * from a VideoListModel, and forwards user taps and seek-bar drags to listeners held in static
 * fields of AUIVideoListAdapter. Every forwarded event carries the holder's current adapter
 * position, so receivers map it back to their own list. Concrete subclasses decide how a video URL
 * is attached through bindUrl, while onBind resets text, icons and progress on each reuse.
 * changeLikeState updates the like count and icon after a like action, optionally playing a Lottie
 * overlay.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.widget.LikeView;
import com.soltedor.fenvozo.widget.MediumBoldTv;

import model.VideoListModel;

/**
 * Fields are final and resolved once in the constructor, so a recycled holder keeps reusing the
 * same views; findViewById yields null for any id absent from the inflated layout.
 */
public abstract class AUIVideoListViewHolder extends RecyclerView.ViewHolder {

    public final FrameLayout mRootFrameLayout;
    public final ImageView ivPlayState;
    public final ImageView ivCover;
    public final LottieAnimationView loadingView;
    public final AppCompatSeekBar seekBar;
    public final LikeView lvLike;

    public final ConstraintLayout clNotWiFi;
    public final MediumBoldTv tvContinuePlay;

    public final ImageView ivCtrlShare;
    public final ImageView ivCtrlFollow;
    public final LottieAnimationView lavFollow;
    public final TextView tvCtrlFollow;
    public final ImageView ivCtrlLike;
    public final LottieAnimationView lavLike;
    public final TextView tvCtrlLike;
    public final TextView tvSeriesName;
    public final TextView tvEpisodeNum;
    public final TextView tvUpdateInfo;

    public final ConstraintLayout clMoreEpisode;
    public final View viewNotificationTurnOn;


    public AUIVideoListViewHolder(View itemView) {
        super(itemView);

        mRootFrameLayout = itemView.findViewById(R.id.fl_rootview);
        ivPlayState = itemView.findViewById(R.id.iv_state);
        ivCover = itemView.findViewById(R.id.iv_cover);
        loadingView = itemView.findViewById(R.id.loading_view);
        seekBar = itemView.findViewById(R.id.seekBar);
        lvLike = itemView.findViewById(R.id.lv_like);

        clNotWiFi = itemView.findViewById(R.id.cl_not_wifi);
        tvContinuePlay = itemView.findViewById(R.id.tv_continue_play);

        ivCtrlShare = itemView.findViewById(R.id.iv_ctrl_share);
        ivCtrlFollow = itemView.findViewById(R.id.iv_ctrl_follow);
        lavFollow = itemView.findViewById(R.id.lav_follow);
        tvCtrlFollow = itemView.findViewById(R.id.tv_ctrl_follow);
        ivCtrlLike = itemView.findViewById(R.id.iv_ctrl_like);
        lavLike = itemView.findViewById(R.id.lav_like);
        tvCtrlLike = itemView.findViewById(R.id.tv_ctrl_like);
        tvSeriesName = itemView.findViewById(R.id.tv_series_name);
        tvEpisodeNum = itemView.findViewById(R.id.tv_episode_num);
        tvUpdateInfo = itemView.findViewById(R.id.tv_update_info);

        clMoreEpisode = itemView.findViewById(R.id.cl_more_episode);
        viewNotificationTurnOn = itemView.findViewById(R.id.vi_notification_turn_ion);

        // Listeners are attached once per holder, not per bind, and read the position at click
        // time, so they stay correct after the holder is recycled to another row.
        initListener();
    }

    private void initListener() {

        //点赞
        ivCtrlLike.setOnClickListener(view -> {
            // The adapter listener is static and checked on every click, so taps made before it is
            // assigned are dropped silently.
            if (AUIVideoListAdapter.mPlayCtrlListener != null) {
                // getAbsoluteAdapterPosition returns RecyclerView.NO_POSITION (-1) when the holder
                // is no longer bound, and the value is passed on unchecked.
                int position = getAbsoluteAdapterPosition();
                AUIVideoListAdapter.mPlayCtrlListener.onLikeClick(position);
            }
        });

        //追剧
        ivCtrlFollow.setOnClickListener(view -> {
            if (AUIVideoListAdapter.mPlayCtrlListener != null) {
                int position = getAbsoluteAdapterPosition();
                AUIVideoListAdapter.mPlayCtrlListener.onFollowClick(position);
            }
        });

        //分享
        ivCtrlShare.setOnClickListener(view -> {
            if (AUIVideoListAdapter.mPlayCtrlListener != null) {
                int position = getAbsoluteAdapterPosition();
                AUIVideoListAdapter.mPlayCtrlListener.onShareClick(position);
            }
        });

        clMoreEpisode.setOnClickListener(view -> {
            if (AUIVideoListAdapter.mPlayCtrlListener != null) {
                int position = getAbsoluteAdapterPosition();
                AUIVideoListAdapter.mPlayCtrlListener.onEpisodeClick(position);
            }
        });

        // Only the start and end of a drag are reported; intermediate progress changes are
        // ignored, so a seek happens once when the finger lifts.
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (AUIVideoListAdapter.mSeekBarListener != null) {
                    AUIVideoListAdapter.mSeekBarListener.onIsTracking(true);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (AUIVideoListAdapter.mSeekBarListener != null) {
                    // Tracking is reported as false first, then onSeek receives the row position
                    // and the bar's final progress in the bar's own units, e.g. 40 on a bar whose
                    // max is 100.
                    AUIVideoListAdapter.mSeekBarListener.onIsTracking(false);
                    AUIVideoListAdapter.mSeekBarListener.onSeek(getAbsoluteAdapterPosition(), seekBar.getProgress());
                }
            }
        });

        // Taps on the root area outside the control views, which take their own clicks, go to the
        // item-click listener.
        mRootFrameLayout.setOnClickListener(view -> {
            if (AUIVideoListAdapter.mListener != null) {
                AUIVideoListAdapter.mListener.onItemClick(getAbsoluteAdapterPosition());
            }
        });

    }


    /**
     * Subclasses attach the video source here; onBind does not call it, so callers must invoke it
     * separately.
     */
    public abstract void bindUrl(String url);

    /**
     * The model must be non-null because its fields are read directly; every visible field is
     * overwritten so no data from a previously bound row remains.
     */
    public void onBind(VideoListModel videoListModel) {

        int episodeNum = videoListModel.episodeNum;
        tvSeriesName.setText(videoListModel.seriesName);
        // The total episode count is formatted into the status_album string resource, so a
        // totalEpisodes of 12 fills that template with "12".
        String tvEpisodeNumStr = tvEpisodeNum.getContext()
                .getString(R.string.status_album, String.valueOf(videoListModel.totalEpisodes));
        tvEpisodeNum.setText(tvEpisodeNumStr);
        tvUpdateInfo.setText(videoListModel.updateInfo);

        tvCtrlLike.setText(videoListModel.likeCount);
        tvCtrlFollow.setText(videoListModel.followCount);
        int isLiked = videoListModel.likeStatus;
        // A status of exactly 1 selects the liked or followed icon; any other value, such as 0 or
        // a negative number, shows the plain icon.
        ivCtrlLike.setImageResource(isLiked == 1 ? R.mipmap.ic_liked : R.mipmap.ic_like);
        ivCtrlFollow.setImageResource(videoListModel.followStatus == 1 ? R.mipmap.ic_followed : R.mipmap.ic_follow);

        // Progress is reset to zero so a recycled holder does not show the previous video's
        // position.
        seekBar.setProgress(0);
    }

    public void changePlayState() {

    }

    /**
     * GONE rather than INVISIBLE, so the icon gives up its layout space while hidden.
     */
    public void showPlayIcon(boolean show) {
        ivPlayState.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void hideLoadingView() {
        loadingView.setVisibility(View.GONE);
    }

    public ViewGroup getRootView() {
        return mRootFrameLayout;
    }

    public AppCompatSeekBar getSeekBar() {
        return seekBar;
    }

    /**
     * isLiked is compared with 1; the overlay animation runs only in the other branch and only
     * when doAnim is true, so passing false updates the count and icon without motion.
     */
    public void changeLikeState(String likeNum, int isLiked, boolean doAnim) {
        tvCtrlLike.setText(likeNum);
        if (isLiked == 1) {
            ivCtrlLike.setImageResource(R.mipmap.ic_like);
        } else {
            ivCtrlLike.setImageResource(R.mipmap.ic_liked);
            if (doAnim) {
                lavLike.setVisibility(View.VISIBLE);
                lavLike.playAnimation();
                // A new listener is added on each animated call; each one hides the overlay when
                // its animation ends, leaving the view gone until the next animated change.
                lavLike.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(@NonNull Animator animator) {
                    }

                    @Override
                    public void onAnimationEnd(@NonNull Animator animator) {
                        lavLike.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationCancel(@NonNull Animator animator) {
                    }

                    @Override
                    public void onAnimationRepeat(@NonNull Animator animator) {
                    }
                });
            }
        }
    }


}
