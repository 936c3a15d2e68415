// Stands in for com.huantansheng.easyphotos.callback.SelectCallback (EasyPhotos, jitpack only, not on Maven
// Central): the result of an album pick.
package com.huantansheng.easyphotos.callback;

import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.util.ArrayList;

public abstract class SelectCallback {

    public abstract void onResult(ArrayList<Photo> photos, boolean isOriginal);

    public abstract void onCancel();
}
