// Stands in for com.bytedance.playerkit.player.event.InfoProgressUpdate of BytePlus' VOD playerkit (not served by
// any Maven repository): the playing position, sent about twice a second while the player plays.
package com.bytedance.playerkit.player.event;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.utils.event.Event;

public class InfoProgressUpdate extends Event {

    public final long currentPosition;
    public final long duration;

    public InfoProgressUpdate(Object owner, long currentPosition, long duration) {
        super(PlayerEvent.Info.PROGRESS_UPDATE, owner);
        this.currentPosition = currentPosition;
        this.duration = duration;
    }
}
