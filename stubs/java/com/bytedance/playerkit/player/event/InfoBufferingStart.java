// Stands in for com.bytedance.playerkit.player.event.InfoBufferingStart of BytePlus' VOD playerkit (not served by
// any Maven repository). The stand-in player never stalls, so it never sends one; the app reads bufferId.
package com.bytedance.playerkit.player.event;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.utils.event.Event;

public class InfoBufferingStart extends Event {

    public final int bufferId;

    public InfoBufferingStart(Object owner, int bufferId) {
        super(PlayerEvent.Info.BUFFERING_START, owner);
        this.bufferId = bufferId;
    }
}
