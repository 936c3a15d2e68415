// Stands in for com.bytedance.playerkit.player.playback.PlayerPool of BytePlus' VOD playerkit (not served by any
// Maven repository): keeps one player per media source (by its unique id) until that player is released, so a
// source prepared on one screen plays on with the next. The app looks a source's player up to release it.
package com.bytedance.playerkit.player.playback;

import com.bytedance.playerkit.player.Player;
import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.source.MediaSource;

import java.util.HashMap;
import java.util.Map;

public class PlayerPool {

    public static final PlayerPool DEFAULT = new PlayerPool();

    private final Map<String, Player> mPlayers = new HashMap<>();

    /**
     * The pooled player of the source, or null when it has none.
     */
    public synchronized Player get(MediaSource source) {
        if (source == null) return null;
        Player player = mPlayers.get(source.getUniqueId());
        return player == null || player.isReleased() ? null : player;
    }

    /**
     * The pooled player of the source, made by the factory (Player.Factory.Default when null) if it has none.
     */
    public synchronized Player acquire(MediaSource source, Player.Factory factory) {
        Player player = get(source);
        if (player != null) return player;
        final Player created = (factory != null ? factory : Player.Factory.Default.get()).create(source);
        final String key = source.getUniqueId();
        mPlayers.put(key, created);
        created.addPlayerListener(event -> {
            if (event.code() == PlayerEvent.State.RELEASED) {
                remove(key, created);
            }
        });
        return created;
    }

    private synchronized void remove(String key, Player player) {
        if (mPlayers.get(key) == player) {
            mPlayers.remove(key);
        }
    }
}
