/*
 * Shows the detail page for one sheet collection, using the id, cover, title and activity name
 * that the launching Intent passes in. initData fills the header and defers the title's line check
 * until after layout. It then attaches a SheetsAllFragment, given the same id, to flParent.
 * initListener relies on the state that check leaves: the title opens the full-text dialog only
 * when the expand icon was made visible.
 */
package com.soltedor.fenvozo.ugc.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivitySheetsDataDetailBinding
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.dialog.DetailContentDialog
import com.soltedor.fenvozo.ugc.fragment.SheetsAllFragment
import com.soltedor.fenvozo.util.GlideUtils
import com.soltedor.fenvozo.util.coverActual

class SheetsDataDetailActivity : BaseVMActivity<ActivitySheetsDataDetailBinding, UgcVM>() {
    /**
     * Sheet id from the "id" extra, or 0 when the extra is absent; it is forwarded unchanged to
     * the list fragment.
     */
    private var mId = 0
    private var mCover = ""
    /**
     * Untruncated title, kept so the dialog can show the full text after the TextView has been
     * clamped.
     */
    private var mTitle = ""

    override fun initBinding(): ActivitySheetsDataDetailBinding {
        return ActivitySheetsDataDetailBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        binding?.run {
            initBar(vTop)
            intent?.let {
                mId = it.getIntExtra("id", 0)
                mCover = it.getStringExtra("cover") ?: ""
                mTitle = it.getStringExtra("title") ?: ""
                val actName = it.getStringExtra("actName") ?: ""
                // A non-empty actName means a second label appears under the title, so the title
                // gets fewer lines.
                val showActivityTitle = actName.isNotEmpty()
                //加载封面
                GlideUtils.loadImg(
                    mCover,
                    rivCover,
                    R.drawable.layer_default_home_list_c8_150x207_cover,
                    width = coverActual(68),
                    height = coverActual(95),
                )
                //加载标题
                tvDataTitle.text = mTitle
              // For example, a title that wraps to 3 lines is clamped to 2 when an activity name
              // is shown, but stays whole with no activity name, since 3 is not above 4.
              val maxLine= if (showActivityTitle) 2 else 4
                // lineCount only reflects the real wrapping once the view has a layout, so the
                // check runs in a posted block; the title is made visible only after any clamping.
                tvDataTitle.post {
                    if (tvDataTitle.lineCount > maxLine) {
                        tvDataTitle.maxLines = maxLine
                        ivTitleAction.visibility = View.VISIBLE
                    }
                    tvDataTitle.visibility = View.VISIBLE
                    if (showActivityTitle) {
                        //活动名
                        tvActivityTitle.visibility = View.VISIBLE
                        tvActivityTitle.text = actName
                    }
                }
            }
            val fragment: Fragment = SheetsAllFragment()
            val bundle = Bundle().apply {
                putInt("id", mId)
            }
            fragment.arguments = bundle
            // If the fragment manager already holds a fragment in flParent, for example one
            // restored after recreation, nothing is added, so a second list is never stacked on
            // top.
            if (supportFragmentManager.findFragmentById(R.id.flParent) == null) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.flParent, fragment)
                    .commit()
            }
        }
    }

    override fun isInitBar(): Boolean {
        return false
    }

    override fun initListener() {
        super.initListener()
        binding?.run {
            toolbar.ivBack.setOnClickListener {
                finish()
            }
            tvDataTitle.setOnClickListener {
                // The expand icon's visibility doubles as the "title was truncated", so tapping a
                // title that fits does nothing.
                if (ivTitleAction.visibility == View.VISIBLE) {
                    DetailContentDialog.newInstance(mTitle)
                        .show(supportFragmentManager, "desc_content")
                }
            }
        }
    }
}
