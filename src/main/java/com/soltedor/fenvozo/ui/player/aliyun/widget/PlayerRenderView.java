/*
 * Wraps one native player together with the TextureView it renders into and a SubtitleView, and
 * remembers the section id and url it is bound to so a pool can match and reuse it. The
 * constructor creates the player with looping on and frame clearing on stop, then routes the
 * native callbacks to a single PlayerListener, passing -1 as the position. The texture listener
 * attaches a Surface when the view's texture becomes available and detaches it when the texture is
 * destroyed. Preparation and surface creation are tracked as two flags, and the player seeks to
 * the start once both have happened. Callers bind a url, add the views to a layout, then start,
 * pause or seek.
 */
package com.soltedor.fenvozo.ui.player.aliyun.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.SurfaceTexture;
import android.util.Log;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.soltedor.fenvozo.ui.player.aliyun.listener.PlayerListener;
import com.soltedor.fenvozo.widget.subtitle.SubtitleView;

public class PlayerRenderView {
    private final TextureView mTextureView;

    private final SubtitleView subtitleView;

    /**
     * Stays null if creation in the constructor threw; most methods check for null, so their calls
     * then do nothing.
     */
    private AliPlayer mAliPlayer = null;

    /**
     * Set by the prepared callback and, with mHasCreateSurface, cleared by invokeSeekTo once both
     * are true.
     */
    private boolean mHasPrepared = false;

    private boolean mHasCreateSurface = false;

    private PlayerListener mOnPlayerListener;

    /**
     * Last state reported by the native state callback; isPlaying compares it with
     * IPlayer.started, and it is 0 until the first callback.
     */
    private int mPlayerState;

    private String sectionId;
    private String bindUrl;
    private int mTrackIndex = 0;
    private boolean hasSubtitle = false;
    private String fromPage = "";
    public static final String INIT_FROM_EXPLORE = "init_from_explore";
    public static final String INIT_FROM_PLAY_PAGE = "init_from_play_page";

    public PlayerRenderView(Context context) {
        mTextureView = new TextureView(context);

        subtitleView = new SubtitleView(context);

        // A creation failure is only logged: the object is still built, with a null player and no
        // listeners, including no texture listener.
        try {
            mAliPlayer = AliPlayerFactory.createAliPlayer(context);
            // The config is read, changed and written back so its other settings are kept; looping
            // starts on and can be switched by openLoopPlay.
            PlayerConfig config = mAliPlayer.getConfig();
            config.mClearFrameWhenStop = true;
            mAliPlayer.setConfig(config);
            mAliPlayer.setLoop(true);
            initListener();
        } catch (Exception e) {
            Log.d("PlayerRenderView", "PlayerRenderView init error");
            e.printStackTrace();
        }
    }

    private void initListener() {
        if (mAliPlayer != null) {
            // 设置PrepareListener
            mAliPlayer.setOnPreparedListener(() -> {
                // Aspect-fit is reapplied on each prepare; setting mHasPrepared before
                // invokeSeekTo lets whichever of prepare or surface creation finishes second
                // trigger the seek to 0.
                mAliPlayer.setScaleMode(IPlayer.ScaleMode.SCALE_ASPECT_FIT);
                mHasPrepared = true;
                invokeSeekTo();
                if (mOnPlayerListener != null) {
                    mOnPlayerListener.onPrepared(-1);
                }
            });
            // 设置InfoListener
            mAliPlayer.setOnInfoListener((InfoBean infoBean) -> {
                if (mOnPlayerListener != null) {
                    mOnPlayerListener.onInfo(-1, infoBean);
                }
            });
            mAliPlayer.setOnStateChangedListener(newState -> {
                mPlayerState = newState;
                if (mOnPlayerListener != null) {
                    // The listener gets true when the new state is paused or completion and false
                    // for any other state.
                    mOnPlayerListener.onPlayStateChanged(-1, (newState == IPlayer.paused || newState == IPlayer.completion));
                }
            });
            //监听视频帧回调
            mAliPlayer.setOnRenderingStartListener(() -> {
                if (mOnPlayerListener != null) {
                    mOnPlayerListener.onRenderingStart(-1, mAliPlayer.getDuration());
                }
            });
            mAliPlayer.setOnCompletionListener(() -> {
                // Only when a listener is set is the player paused and rewound to 0 before the
                // listener hears of completion; with no listener it is left as it finished.
                if (mOnPlayerListener != null) {
                    mAliPlayer.pause();
                    mAliPlayer.seekTo(0);
                    mOnPlayerListener.onCompletion(-1);
                }
            });
            mAliPlayer.setOnErrorListener(errorInfo -> {
                if (mOnPlayerListener != null) {
                    mOnPlayerListener.onError(-1, errorInfo);
                }
            });
            mAliPlayer.setOnSubtitleDisplayListener(new IPlayer.OnSubtitleDisplayListener() {
                @Override
                public void onSubtitleExtAdded(int trackIndex, String trackUrl) {
                    if (mOnPlayerListener != null) {
                        mOnPlayerListener.onSubtitleExtAdded(-1, trackIndex, trackUrl);
                    }
                }

                @Override
                public void onSubtitleShow(int trackIndex, long id, String data) {
                    if (mOnPlayerListener != null) {
                        mOnPlayerListener.onSubtitleShow(-1, trackIndex, id, data);
                    }
                }

                @Override
                public void onSubtitleHide(int trackIndex, long id) {
                    if (mOnPlayerListener != null) {
                        mOnPlayerListener.onSubtitleHide(-1, trackIndex, id);
                    }
                }

                @Override
                public void onSubtitleHeader(int trackIndex, String header) {
                }
            });
            // Set only when the player exists, so these callbacks can use mAliPlayer without a
            // null check.
            mTextureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                private Surface mSurface;

                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int i, int i1) {
                    // The flag is set and invokeSeekTo runs before the surface is attached, so the
                    // seek can be issued just before the player gets its surface.
                    mHasCreateSurface = true;
                    invokeSeekTo();
                    // The Surface is kept in a listener field so onSurfaceTextureDestroyed can
                    // release the same object.
                    mSurface = new Surface(surfaceTexture);
                    mAliPlayer.setSurface(mSurface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int i, int i1) {
                    // Lets the player adjust its rendering to the new texture size.
                    mAliPlayer.surfaceChanged();
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
                    // Detaches the player before the texture goes; returning true lets the
                    // TextureView release the SurfaceTexture.
                    mAliPlayer.setSurface(null);
                    if (mSurface != null) {
                        mSurface.release();
                        mSurface = null;
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
                }
            });
        }
    }

    public TextureView initTextureView() {
        // Detaches the shared view from any earlier parent so the caller can add it to a new
        // layout, since an Android view can have only one parent.
        removeTextureView();
        return mTextureView;
    }

    public void removeTextureView() {
        if (mTextureView.getParent() != null) {
            ((ViewGroup) mTextureView.getParent()).removeView(mTextureView);
        }
    }

    public SubtitleView initSubtitleView() {
        // Same detach step as for the texture view, so the subtitle view can move between rows.
        removeSubtitleView();
        return subtitleView;
    }

    public void removeSubtitleView() {
        if (subtitleView.getParent() != null) {
            ((ViewGroup) subtitleView.getParent()).removeView(subtitleView);
        }
    }

    private void invokeSeekTo() {
        if (mAliPlayer != null) {
            // Seeks only when both the surface exists and preparation has finished, then clears
            // both flags so it happens once per pair. Example: prepare finishes first and sets
            // mHasPrepared with no seek; the surface then arrives, both are true, the player seeks
            // to 0 and both reset.
            if (mHasCreateSurface && mHasPrepared) {
                mAliPlayer.seekTo(0);
                mHasCreateSurface = false;
                mHasPrepared = false;
            }
        }
    }

    private void bindUrlAndPrepare(String url) {
        if (mAliPlayer != null) {
            // Subtitles are reset before the new source so track state from the previous url is
            // not carried over.
            resetSubtitle();
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(url);
            if (url.startsWith("artc://")) {
                PlayerConfig config = mAliPlayer.getConfig();
                config.mHighBufferDuration = 2000;
                mAliPlayer.setConfig(config);
            }
            mAliPlayer.setDataSource(urlSource);
            // prepare runs asynchronously; the prepared callback later sets mHasPrepared.
            mAliPlayer.prepare();
        }
    }

    public void resetSubtitle() {
        if (mAliPlayer != null) {
            // hasSubtitle is always cleared, but the view and player are touched only when an
            // external track was selected (index above 0), which is then deselected before the
            // index returns to 0.
            setHasSubtitle(false);
            if (mTrackIndex > 0) {
                subtitleView.clearSubtitles();
                mAliPlayer.addExtSubtitle("");
                mAliPlayer.selectExtSubtitle(mTrackIndex, false);
                mTrackIndex = 0;
            }
        }
    }

    public void bindUrlAndPrepare(String sectionId, String url) {
        // Records sectionId and url before preparing, so the pool can match this player by id
        // while the source loads.
        this.sectionId = sectionId;
        this.bindUrl = url;
        bindUrlAndPrepare(url);
    }

    public void bindSectionId(String sectionId) {
        // Changes the id used for pool matching without touching the loaded source.
        this.sectionId = sectionId;
    }

    public String getFromPage() {
        return fromPage;
    }

    public void setFromPage(String fromPage) {
        this.fromPage = fromPage;
    }

    public void initTrackIndex(int index) {
        // Records the selected external subtitle track so resetSubtitle can later deselect it; any
        // value above 0 counts as selected.
        mTrackIndex = index;
    }

    public AliPlayer getAliPlayer() {
        return mAliPlayer;
    }

    public boolean isPlaying() {
        // True only in the started state; paused, prepared and all other states count as not
        // playing.
        return mPlayerState == IPlayer.started;
    }

    public TextureView getTextureView() {
        // Unlike a plain getter, this also detaches the view from its current parent through
        // initTextureView.
        initTextureView();
        return mTextureView;
    }

    public SubtitleView getSubtitleView() {
        return subtitleView;
    }

    public void release() {
        // Stops then releases the native player; the views and the section and url bindings are
        // left as they were.
        if (mAliPlayer != null) {
            mAliPlayer.stop();
            mAliPlayer.release();
        }
    }

    public void setOnPlayerListener(PlayerListener onPlayerListener) {
        this.mOnPlayerListener = onPlayerListener;
    }

    public boolean playerListenerIsNull() {
        return mOnPlayerListener == null;
    }

    public void start() {
        if (mAliPlayer != null) {
            mAliPlayer.start();
        }
    }

    public void pause() {
        if (mAliPlayer != null) {
            mAliPlayer.pause();
        }
    }

    public void stop() {
        if (mAliPlayer != null) {
            mAliPlayer.stop();
        }
    }

    public void openLoopPlay(boolean isOpenLoopPlay) {
        if (mAliPlayer != null) {
            mAliPlayer.setLoop(isOpenLoopPlay);
        }
    }

    public void seekTo(long leftLastSeconds) {
        if (mAliPlayer != null) {
            // Uses accurate seek mode; the value goes to the player unchanged.
            mAliPlayer.seekTo(leftLastSeconds, IPlayer.SeekMode.Accurate);
        }
    }

    public String getSectionId() {
        return sectionId;
    }

    public String getBindUrl() {
        return bindUrl;
    }

    /**
     * The last track index set by initTrackIndex, or 0 after resetSubtitle.
     */
    public int getmTrackIndex() {
        return mTrackIndex;
    }

    public boolean isHasSubtitle() {
        return hasSubtitle;
    }

    public void setHasSubtitle(boolean hasSubtitle) {
        this.hasSubtitle = hasSubtitle;
    }

    /**
     * Last frame kept to cover the row while the source changes (a definition switch); the row
     * takes it once and clears it.
     */
    private Bitmap snapCover;

    public Bitmap getSnapCover() {
        return snapCover;
    }

    public void setSnapCover(Bitmap snapCover) {
        this.snapCover = snapCover;
    }
}
