// Stands in for com.aliyun.player.AliPlayer of the Aliyun player SDK (not served; see IPlayer): a player that
// takes a url source.
package com.aliyun.player;

import com.aliyun.player.source.UrlSource;

public interface AliPlayer extends IPlayer {

    void setDataSource(UrlSource source);
}
