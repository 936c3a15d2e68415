// Stands in for com.bytedance.playerkit.player.source.Subtitle of BytePlus' VOD playerkit (not served by any Maven
// repository): one external subtitle file of a media source, as the app describes it.
package com.bytedance.playerkit.player.source;

public class Subtitle {

    private String mUrl;
    private int mIndex;
    private int mSubtitleId;
    private int mLanguageId;
    private String mLanguage;
    private String mFormat;
    private String mSubtitleDesc;

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    public int getIndex() {
        return mIndex;
    }

    public void setIndex(int index) {
        mIndex = index;
    }

    public int getSubtitleId() {
        return mSubtitleId;
    }

    public void setSubtitleId(int subtitleId) {
        mSubtitleId = subtitleId;
    }

    public int getLanguageId() {
        return mLanguageId;
    }

    public void setLanguageId(int languageId) {
        mLanguageId = languageId;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public String getFormat() {
        return mFormat;
    }

    public void setFormat(String format) {
        mFormat = format;
    }

    public String getSubtitleDesc() {
        return mSubtitleDesc;
    }

    public void setSubtitleDesc(String subtitleDesc) {
        mSubtitleDesc = subtitleDesc;
    }
}
