/*
 * Keeps three reusable video players in a static deque, plus a separate public deque for players
 * used when a page exits to a pushed drama. Players are matched to content by section id, and
 * initPlayer rotates the main deque so the player it hands out usually goes to the tail and the
 * head is the next to recycle. initPlayer first calls init, which rebuilds the pool whenever its
 * size is not three. The pause and release helpers walk the deques, and release empties the main
 * pool so the next initPlayer recreates it.
 */
package com.soltedor.fenvozo.ui.player.aliyun.widget;

import android.content.Context;

import com.aliyun.player.IPlayer;
import com.soltedor.fenvozo.FlexApp;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

public class PlayerPool {
    public static final int TOTAL_SIZE = 3;
    /**
     * Ordered by hand-out: initPlayer moves the player it returns to the tail (except for
     * stayIndex -1), so the head is the least recently handed out.
     */
    private static final ArrayDeque<PlayerRenderView> mDequeue = new ArrayDeque<>(TOTAL_SIZE);

    /**
     * This class never adds to this deque; it only searches, pauses, releases and clears it, apart
     * from the main pool and TOTAL_SIZE.
     */
    public static final ArrayDeque<PlayerRenderView> mPageExitPushDramaDequeue = new ArrayDeque<>();

    private PlayerPool() {
    }

    public static void init(Context context) {
        // Rebuilds only when the size differs from three, so after release() leaves it at 0 the
        // next call creates three fresh players, while a full pool keeps its players and their
        // bindings.
        if (mDequeue.size() != TOTAL_SIZE) {
            mDequeue.clear();
            mDequeue.add(new PlayerRenderView(context));
            mDequeue.add(new PlayerRenderView(context));
            mDequeue.add(new PlayerRenderView(context));
        }
    }

    /**
     * Scans the whole main pool without reordering it; sectionId must be non-null because equals
     * is called on it.
     */
    public static boolean isPreparePlayer(String sectionId) {
        boolean flag = false;
        for (PlayerRenderView renderView : mDequeue) {
            if (sectionId.equals(renderView.getSectionId())) {
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Lookup without reordering; if several players share the id the last one in deque order wins,
     * and null comes back when none matches.
     */
    public static PlayerRenderView getPlayerUnSort(String sectionId) {
        PlayerRenderView needPlayer = null;
        for (PlayerRenderView renderView : mDequeue) {
            if (sectionId.equals(renderView.getSectionId())) {
                needPlayer = renderView;
            }
        }

        return needPlayer;
    }

    /**
     * -1 returns the head player and keeps it at the front; 0 and 1 reuse the player bound to
     * sectionId if there is one; otherwise the head player is moved to the back and returned.
     */
    public static PlayerRenderView initPlayer(String sectionId, int stayIndex, String fromPage) {
        // Lazily fills the pool from the application context, so callers need not call init first.
        init(FlexApp.Companion.getApp());
        switch (stayIndex) {
            case -1:
                // -1: the head is taken off and put back at the front, so the order is unchanged
                // and repeated calls return the same player.
                PlayerRenderView miningPlayer = mDequeue.pollFirst();
                if (miningPlayer != null) {
                    miningPlayer.setFromPage(fromPage);
                }
                mDequeue.addFirst(miningPlayer);
                return miningPlayer;
            case 0:
            case 1:
                PlayerRenderView needPlayer = null;
                int size = mDequeue.size();
                // Rotates the whole deque once: non-matching players keep their relative order at
                // the back while a match is held aside. Example: A,B,C with B matching becomes
                // A,C, then B is appended, giving A,C,B.
                for (int i = 0; i < size; i++) {
                    PlayerRenderView renderView = mDequeue.pollFirst();
                    if (renderView != null) {
                        if (sectionId.equals(renderView.getSectionId())) {
                            needPlayer = renderView;
                        } else {
                            mDequeue.addLast(renderView);
                        }
                    }
                }
                if (needPlayer != null) {
                    needPlayer.setFromPage(fromPage);
                    mDequeue.addLast(needPlayer);
                    return needPlayer;
                } else {
                    // No match: after the full rotation the order is as before, so the head is
                    // recycled and moved to the back; A,B,C becomes B,C,A and A is returned.
                    PlayerRenderView firstRenderView = mDequeue.pollFirst();
                    if (firstRenderView != null) {
                        firstRenderView.setFromPage(fromPage);
                    }
                    mDequeue.addLast(firstRenderView);
                    return firstRenderView;
                }
            default:
                // Any other stayIndex ignores sectionId and recycles the head, as in the no-match
                // case.
                PlayerRenderView renderView = mDequeue.pollFirst();
                if (renderView != null) {
                    renderView.setFromPage(fromPage);
                }
                mDequeue.addLast(renderView);
                return renderView;
        }
    }

    public static void changePlayerScaleMode(IPlayer.ScaleMode scaleMode) {
    }

    public static void release() {
        // Releases each pooled player, then empties the pool so init rebuilds it; the exit-push
        // deque is only released by releaseExitPushDrama.
        for (PlayerRenderView renderView : mDequeue) {
            renderView.release();
        }
        mDequeue.clear();
    }

    public static void openLoopPlay(boolean isOpenLoopPlay) {
        for (PlayerRenderView renderView : mDequeue) {
            renderView.openLoopPlay(isOpenLoopPlay);
        }
    }

    public static void stopOtherPlayer(String stopExceptExploreSectionId) {
        // Pauses every pooled player whose section id differs from the argument; a player with a
        // null id is paused too, since equals is called on the argument.
        for (PlayerRenderView renderView : mDequeue) {
            if (!stopExceptExploreSectionId.equals(renderView.getSectionId())) {
                if (renderView.getAliPlayer() != null) {
                    renderView.getAliPlayer().pause();
                }
            }
        }
    }

    public static void stopAllPlayer() {
        for (PlayerRenderView renderView : mDequeue) {
            if (renderView.getAliPlayer() != null) {
                renderView.getAliPlayer().pause();
            }
        }

        // Also pauses the exit-push players, so both deques end up paused.
        stopExitPushDramaPlayer();
    }

    public static void stopExitPushDramaPlayer() {
        for (PlayerRenderView renderView : mPageExitPushDramaDequeue) {
            if (renderView.getAliPlayer() != null) {
                renderView.getAliPlayer().pause();
            }
        }
    }

    public static void releaseExitPushDrama() {
        for (PlayerRenderView renderView : mPageExitPushDramaDequeue) {
            renderView.release();
        }
        mPageExitPushDramaDequeue.clear();
    }

    public static PlayerRenderView getPlayerUnSortExitPushDrama(String sectionId) {
        // Same last-match lookup as getPlayerUnSort, over the exit-push deque.
        PlayerRenderView needPlayer = null;
        for (PlayerRenderView renderView : mPageExitPushDramaDequeue) {
            if (sectionId.equals(renderView.getSectionId())) {
                needPlayer = renderView;
            }
        }
        return needPlayer;
    }

    /**
     * A copy of the pooled players in their current order; changing the list leaves the pool as
     * it is.
     */
    public static List<PlayerRenderView> getRenderViews() {
        return new ArrayList<>(mDequeue);
    }
}
