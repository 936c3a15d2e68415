/*
 * Sets up the top bar on vTop, then adds a new RewardsFragment to flParent with arguments that ask
 * for its top navigation and pass on the watch_task_finish extra, which is false when the intent
 * or the extra is missing. The fragment's back click finishes this activity.
 */
package com.soltedor.fenvozo.ui.rewards.activity

import android.os.Bundle
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityRewardsBinding
import com.soltedor.fenvozo.ui.mine.viewmodel.TaskCenterVM
import com.soltedor.fenvozo.ui.rewards.fragment.RewardsFragment

/**
 * The Rewards page outside MainActivity: hosts RewardsFragment with its own top bar, whose back
 * button closes this page.
 */
class RewardsActivity : BaseVMActivity<ActivityRewardsBinding, TaskCenterVM>() {

    override fun initBinding(): ActivityRewardsBinding = ActivityRewardsBinding.inflate(layoutInflater)

    /**
     * The bar is initialised by hand on vTop in initData instead.
     */
    override fun isInitBar(): Boolean = false

    override fun initData() {
        super.initData()
        binding?.apply {
            initBar(vTop)
        }
        val fragment = RewardsFragment()
        fragment.arguments = Bundle().apply {
            // NEED_TOP_NAVIGATE is always true here, which is what gives the fragment its own top
            // bar on this page.
            putBoolean(RewardsFragment.NEED_TOP_NAVIGATE, true)
            putBoolean(
                RewardsFragment.WATCH_TASK_FINISH,
                intent?.getBooleanExtra("watch_task_finish", false) ?: false
            )
        }
        fragment.setRewardsClickListener(object : RewardsFragment.RewardsClickListener {
            override fun onBackClick() {
                finish()
            }
        })
        supportFragmentManager.beginTransaction()
            .add(R.id.flParent, fragment)
            .commit()
    }
}
