package com.soltedor.imagepreviewlibrary.bean

import java.io.Serializable

/**
 * Serializable, so any field added later must also be serializable; both URLs default to empty.
 */
class ImageInfo : Serializable {

    // 这张封面图片的 url
    var thumbnailUrl: String = ""

    // 这张图片的 url
    var originUrl: String = ""


}
