/*
 * Bottom sheet that displays an item's name, content, play and like counts, publish date, and an
 * optional activity title and rank, all passed as Bundle arguments. newInstance writes every value
 * under the public key constants and replaces null strings with empty ones. initView reads the
 * values back into the views, hides whichever activity parts are empty, and then calls
 * ForYouEvent.bottomInfoEventShow.
 */
package com.soltedor.fenvozo.ugc.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.soltedor.base.dialog.BaseDialog
import com.soltedor.fenvozo.databinding.DialogAuthorInfoBottomBinding
import com.soltedor.fenvozo.event.appevent.ForYouEvent
import com.soltedor.fenvozo.util.DateUtil

class AuthorInfoBottomDialog : BaseDialog<DialogAuthorInfoBottomBinding>() {
    override fun initViewBinding(): DialogAuthorInfoBottomBinding {
        return DialogAuthorInfoBottomBinding.inflate(layoutInflater)
    }

    override fun initGravity(gravity: Int) {
        super.initGravity(Gravity.BOTTOM)
    }

    override fun initView() {
        // Without arguments or a binding, nothing is filled in and no close handler is attached.
        val args = arguments ?: return
        val binding = mViewBinding ?: return

        binding.tvName.text = args.getString(INFO_NAME)
        binding.tvContent.text = args.getString(INFO_CONTENT)
        // The counts arrive already formatted as strings and are shown unchanged.
        binding.tvPlayValue.text = args.getString(INFO_PLAY_NUM)
        binding.tvLikeValue.text = args.getString(INFO_LIKE_NUM)
        // The stored time is in seconds and is multiplied by 1000 to get milliseconds, so
        // 1700000000 becomes 1700000000000. A missing value reads as 0 and is still formatted.
        binding.tvTimeValue.text =
            DateUtil.formatDate(args.getLong(INFO_PUBLISHED_TIME) * 1000, "yyyy.MM.dd")

        val actTitle = args.getString(ACTIVITY_TITLE)
        // The whole activity block is hidden when the title is empty, whatever the rank holds.
        binding.ugcAct.root.visibility =
            if (actTitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ugcAct.tvActivityTitle.text = actTitle

        val actRank = args.getString(ACTIVITY_RANK)
        // The rank row is hidden on its own, so a titled activity can show without a rank.
        binding.ugcAct.tvActivityRank.visibility =
            if (actRank.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ugcAct.tvActivityRank.text = actRank

        binding.ivClose.setOnClickListener {
            dismissAllowingStateLoss()
        }

        ForYouEvent.bottomInfoEventShow()
    }

    companion object {
        const val INFO_NAME = "info_name"
        const val INFO_CONTENT = "info_content"
        const val INFO_PLAY_NUM = "info_play_num"
        const val INFO_LIKE_NUM = "info_like_num"
        const val INFO_PUBLISHED_TIME = "info_published_time"
        const val ACTIVITY_TITLE = "activity_title"
        const val ACTIVITY_RANK = "activity_rank"

        fun newInstance(
            name: String?,
            content: String?,
            playNum: String?,
            likeNum: String?,
            published: Long,
            activityTitle: String?,
            activityRank: String?,
        ): AuthorInfoBottomDialog {
            val args = Bundle()
            // Null strings are stored as empty ones so every key is present. The reading side
            // checks isNullOrEmpty anyway.
            args.putString(INFO_NAME, name ?: "")
            args.putString(INFO_CONTENT, content ?: "")
            args.putString(INFO_PLAY_NUM, playNum ?: "")
            args.putString(INFO_LIKE_NUM, likeNum ?: "")
            args.putLong(INFO_PUBLISHED_TIME, published)
            args.putString(ACTIVITY_TITLE, activityTitle ?: "")
            args.putString(ACTIVITY_RANK, activityRank ?: "")
            val fragment = AuthorInfoBottomDialog()
            fragment.arguments = args
            return fragment
        }
    }
}
