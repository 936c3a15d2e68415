// Stands in for com.bytedance.playerkit.player.source.Track of BytePlus' VOD playerkit (not served by any Maven
// repository): one selectable rendition of a source. A url source has none, so Player.getSelectedTrack gives null.
package com.bytedance.playerkit.player.source;

public class Track {

    private final Quality mQuality;

    public Track(Quality quality) {
        mQuality = quality;
    }

    public Quality getQuality() {
        return mQuality;
    }
}
