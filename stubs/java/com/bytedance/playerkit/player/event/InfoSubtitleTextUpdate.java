// Stands in for com.bytedance.playerkit.player.event.InfoSubtitleTextUpdate of BytePlus' VOD playerkit (not served
// by any Maven repository): the subtitle line to show. The stand-in player decodes no subtitle file, so it sends none.
package com.bytedance.playerkit.player.event;

import com.bytedance.playerkit.player.PlayerEvent;
import com.bytedance.playerkit.player.source.SubtitleText;
import com.bytedance.playerkit.utils.event.Event;

public class InfoSubtitleTextUpdate extends Event {

    public final SubtitleText subtitleText;

    public InfoSubtitleTextUpdate(Object owner, SubtitleText subtitleText) {
        super(PlayerEvent.Info.SUBTITLE_TEXT_UPDATE, owner);
        this.subtitleText = subtitleText;
    }
}
