// Stands in for com.aliyun.player.bean.ErrorInfo of the Aliyun player SDK (not served; see IPlayer). The stand-in
// player plays any url, so it reports no error; the app reads the message.
package com.aliyun.player.bean;

public class ErrorInfo {

    private final String mMsg;

    public ErrorInfo(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
