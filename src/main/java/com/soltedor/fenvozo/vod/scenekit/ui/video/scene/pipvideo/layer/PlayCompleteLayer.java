/*
 * Playback overlay layer that shows a full-size, centred "RePlay" text view and asks for the next
 * video over a local broadcast. A listener is added when a playback controller is bound and
 * removed when it is unbound. On event 2008, if the owning player is not looping, the layer sends
 * an intent carrying the position one past the main video's current valid index, read from the
 * PipVideoController singleton. Events 10002 and 10003 dismiss the layer.
 */
package com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.layer;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.vod.scenekit.ui.video.layer.base.AnimateLayer;
import com.soltedor.fenvozo.vod.scenekit.ui.video.scene.pipvideo.PipVideoController;
import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.playback.PlaybackController;
import com.bytedance.playerkit.utils.event.Dispatcher;
import com.bytedance.playerkit.utils.event.Event;

public class PlayCompleteLayer extends AnimateLayer {

    /**
     * Built from the class's canonical name, so the action string is specific to this class.
     */
    public static String ACTION_GET_NEXT_VIDEO_URL = PlayCompleteLayer.class.getCanonicalName() + "/get_next_video_url";
    public static String EXTRA_NEXT_VIDEO_POS = "extra_next_video_pos";

    /**
     * A single listener instance, so removePlaybackListener receives the same object that
     * addPlaybackListener registered.
     */
    private final Dispatcher.EventListener listener = new Dispatcher.EventListener() {

        @Override
        public void onEvent(Event event) {
            switch (event.code()) {
                case 2008:
                    Player player = event.owner(Player.class);
                    // A looping player sends no next-video request.
                    boolean isLooping = player.isLooping();
                    if (!isLooping) {
                        //播放完成，就拉取下一个视频的播放地址
                        requestNextVideoUrl(PlayCompleteLayer.this);
                    }
                    break;
                case 10002:
                case 10003:
                    dismiss();
                    break;
            }
        }
    };

    /**
     * Delegates to the given layer's private method; a null argument throws NullPointerException
     * here, outside the try below.
     */
    public static void requestNextVideoUrl(PlayCompleteLayer playCompleteLayer) {
        playCompleteLayer.onGetNextVideoUrl();
    }

    private void onGetNextVideoUrl() {
        // Any exception while building or sending the intent is swallowed, so a failure only means
        // no request goes out.
        try {
            // The do/while(false) block lets each missing precondition break out and skip the
            // broadcast without nested ifs.
            do {
                Context context = context();
                if (context == null) {
                    break;
                }
                Intent intent = new Intent();
                intent.setAction(ACTION_GET_NEXT_VIDEO_URL);
                PipVideoController instance = PipVideoController.instance();
                PipVideoController.MainVideoInfo mainVideoInfo = instance.getMainVideoInfo();
                if (mainVideoInfo == null) {
                    break;
                }
                // For example, currValidIndex 3 sends position 4; no upper bound is checked here.
                int extraVideoPos = mainVideoInfo.currValidIndex + 1;
                intent.putExtra(EXTRA_NEXT_VIDEO_POS, extraVideoPos);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } while (false);
        } catch (Exception ignore) {
        }
    }

    @Nullable
    @Override
    public View createView(@NonNull ViewGroup parent) {
        TextView textView = new TextView(parent.getContext());
        textView.setGravity(Gravity.CENTER);
        textView.setText("RePlay");
        textView.setTextColor(ContextCompat.getColor(textView.getContext(), R.color.white));
        textView.setBackgroundColor(ContextCompat.getColor(textView.getContext(), R.color.C_80_black));
        // MATCH_PARENT on both axes makes the label cover the whole host container.
        textView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        return textView;
    }

    @Override
    public void onBindPlaybackController(@NonNull PlaybackController controller) {
        controller.addPlaybackListener(listener);
    }

    @Override
    public void onUnbindPlaybackController(@NonNull PlaybackController controller) {
        // Mirrors the bind step, so events from an unbound controller no longer reach this layer.
        controller.removePlaybackListener(listener);
    }

    @Override
    public String tag() {
        return "pip_play_complete";
    }
}
