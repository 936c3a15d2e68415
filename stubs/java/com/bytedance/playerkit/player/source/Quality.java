// Stands in for com.bytedance.playerkit.player.source.Quality of BytePlus' VOD playerkit (not served by any Maven
// repository): the quality of a track; the app reads its resolution code.
package com.bytedance.playerkit.player.source;

public class Quality {

    private final int mQualityRes;

    public Quality(int qualityRes) {
        mQualityRes = qualityRes;
    }

    public int getQualityRes() {
        return mQualityRes;
    }
}
