/*
 * Keeps comment-panel state in one process-wide object so it can be restored: the cached entity,
 * total, page number, draft text and scroll position. It also formats comment times as relative or
 * calendar text.
 */
package com.soltedor.fenvozo.util

import android.content.Context
import com.soltedor.fenvozo.R
import com.soltedor.network.entity.CommentEntity
import com.soltedor.network.entity.CommentItemEntity
import kotlin.math.floor

object CommentUtils {
    private const val ONE_HOUR = 60 * 60 * 1000
    private const val ONE_DAY = 24 * 60 * 60 * 1000

    var mActorCommentId = 0
    var mCommentCache: CommentEntity? = null
    /**
     * -1 means the total is not known yet; clearData resets it to -1.
     */
    var mCommentTotal = -1
    var mPageNo = 1
    var mInputContent = ""

    val mLastCommentMap = HashMap<Int, CommentItemEntity>()

    var mLastScrollPos = -1
    var mLastOffset = 0

    /**
     * Writes the items into the entity's cache_list, then keeps that same entity as the cache.
     */
    fun cacheData(item: CommentEntity, items: List<CommentItemEntity>) {
        item.apply {
            this.cache_list = items
        }
        mCommentCache = item
    }

    fun cacheCommentList(items: List<CommentItemEntity>) {
        // Does nothing until cacheData has stored an entity.
        mCommentCache?.apply {
            this.cache_list = items
        }
    }

    fun clearData() {
        mCommentCache = null
        mCommentTotal = -1
        mInputContent = ""
        mPageNo = 1
        mLastCommentMap.clear()
        mLastScrollPos = -1
        mLastOffset = -1
    }

    fun formatCommentTime(context: Context, time: Long): String {
        var nowTime = time
        // A 10-digit value is treated as seconds and converted to milliseconds; any other length
        // is used as milliseconds.
        if (nowTime.toString().length == 10) nowTime *= 1000L
        return if (DateUtil.isWithinOneWeek(nowTime)) {
            val diff = System.currentTimeMillis() - nowTime
            // Under an hour shows just_now; a future time gives a negative difference and also
            // ends up here.
            if (diff < ONE_HOUR) {
                context.getString(R.string.just_now)
            } else if (diff < ONE_DAY) {
                // diff / ONE_HOUR is whole-number division, so 5.5 hours gives 5 and number_hour
                // with "5", while 1 uses one_hour.
                val n = floor((diff / ONE_HOUR).toDouble()).toInt()
                return if (n > 1) {
                    context.getString(R.string.number_hour, n.toString())
                } else {
                    context.getString(R.string.one_hour)
                }
            } else {
                // Days work the same way: 30 hours gives 1 and uses one_day.
                val n = floor((diff / ONE_DAY).toDouble()).toInt()
                return if (n > 1) {
                    context.getString(R.string.number_day, n.toString())
                } else {
                    context.getString(R.string.one_day)
                }
            }
        } else {
            val format =
                if (DateUtil.isWithinCurrentYear(nowTime)) "MM-dd" else "yyyy-MM-dd"
            DateUtil.formatDate(
                nowTime,
                format
            )
        }
    }
}
