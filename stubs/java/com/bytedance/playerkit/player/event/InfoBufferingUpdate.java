// Stands in for com.bytedance.playerkit.player.event.InfoBufferingUpdate of BytePlus' VOD playerkit (not served by
// any Maven repository): how much of the source is buffered, in percent.
package com.bytedance.playerkit.player.event;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.utils.event.Event;

public class InfoBufferingUpdate extends Event {

    public final int percent;

    public InfoBufferingUpdate(Object owner, int percent) {
        super(PlayerEvent.Info.BUFFERING_UPDATE, owner);
        this.percent = percent;
    }
}
