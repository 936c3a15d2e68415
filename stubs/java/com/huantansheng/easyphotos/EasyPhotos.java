// Stands in for com.huantansheng.easyphotos.EasyPhotos (HuanTanSheng's EasyPhotos, served only from jitpack, not
// from Maven Central). createAlbum(...) gives the builder the app configures; start() picks photos through the
// system picker (ACTION_GET_CONTENT) instead of the library's own album screen.
package com.huantansheng.easyphotos;

import androidx.fragment.app.FragmentActivity;

import com.huantansheng.easyphotos.engine.ImageEngine;

public final class EasyPhotos {

    private EasyPhotos() {
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, boolean isShowGif,
                                           ImageEngine imageEngine) {
        // isShowCamera and isShowGif are ignored; the system picker offers no camera item.
        return new AlbumBuilder(activity, imageEngine);
    }
}
