// Stands in for com.aliyun.player.bean.InfoCode of the Aliyun player SDK (not served; see IPlayer): the kinds of
// info the stand-in player reports.
package com.aliyun.player.bean;

public enum InfoCode {
    BufferedPosition, CurrentPosition
}
