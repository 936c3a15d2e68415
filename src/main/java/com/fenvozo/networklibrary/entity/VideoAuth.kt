/*
 * Groups the play auth, region id and video id for one video.
 */
package com.fenvozo.networklibrary.entity

/**
 * None of the three strings has a default, so each must be passed.
 */
data class VideoAuth(val playAuth:String,val regionId:String,val video_id:String)
