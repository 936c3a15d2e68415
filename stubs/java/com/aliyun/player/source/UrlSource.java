// Stands in for com.aliyun.player.source.UrlSource of the Aliyun player SDK (not served; see IPlayer): a source
// given by its url.
package com.aliyun.player.source;

public class UrlSource {

    private String mUri;

    public void setUri(String uri) {
        mUri = uri;
    }

    public String getUri() {
        return mUri;
    }
}
