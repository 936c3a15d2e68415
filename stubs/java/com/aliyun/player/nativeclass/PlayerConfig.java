// Stands in for com.aliyun.player.nativeclass.PlayerConfig of the Aliyun player SDK (not served; see IPlayer):
// the two settings the app writes. The stand-in player keeps them and is not changed by them.
package com.aliyun.player.nativeclass;

public class PlayerConfig {

    public boolean mClearFrameWhenStop;
    public int mHighBufferDuration;
}
