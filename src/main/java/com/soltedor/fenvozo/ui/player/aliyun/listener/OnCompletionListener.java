/*
 * Reports a finished load with a success flag, the VideoInfo list, a message and a code.
 */
package com.soltedor.fenvozo.ui.player.aliyun.listener;

import com.soltedor.fenvozo.ui.player.aliyun.bean.VideoInfo;

import java.util.List;

public interface OnCompletionListener {

    void onCompletion(boolean isSuccess,List<VideoInfo> videoInfos,String message,int code);
}
