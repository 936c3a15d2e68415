// Stands in for com.huantansheng.easyphotos.models.album.entity.Photo (EasyPhotos, jitpack only, not on Maven
// Central): one picked image.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/**
 * Has no width, height, orientation or duration fields, which the real Photo carries.
 */
public class Photo {

    public String name;
    public Uri uri;
    public String path;
    public long time;
    public long size;
    public String type;

    public Photo(String name, Uri uri, String path, long time, long size, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.size = size;
        this.type = type;
    }
}
