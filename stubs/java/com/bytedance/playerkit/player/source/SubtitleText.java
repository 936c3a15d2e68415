// Stands in for the subtitle line of BytePlus' VOD playerkit (not served by any Maven repository), carried by
// InfoSubtitleTextUpdate; the app reads its text.
package com.bytedance.playerkit.player.source;

public class SubtitleText {

    private final String mText;

    public SubtitleText(String text) {
        mText = text;
    }

    public String getText() {
        return mText;
    }
}
