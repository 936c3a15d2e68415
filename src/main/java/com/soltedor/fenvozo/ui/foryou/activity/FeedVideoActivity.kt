/*
 * Hosts a ForYouFragment in flParent, passing it the uid and product_id extras from the launching
 * intent. While this activity is alive, the fragment class's shared static
 * isShowLayerBottomPadding flag is set to true, and onDestroy sets it back to false. The fragment
 * is added only when the container is empty, so after recreation the fragment the FragmentManager
 * restores is reused and no duplicate is added.
 */
package com.soltedor.fenvozo.ui.foryou.activity

import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityFeedVideoBinding
import com.soltedor.fenvozo.ui.foryou.fragment.ForYouFragment
import com.soltedor.fenvozo.ui.foryou.viewmodel.ForYouVM

class FeedVideoActivity : BaseVMActivity<ActivityFeedVideoBinding, ForYouVM>(){
    override fun initBinding(): ActivityFeedVideoBinding = ActivityFeedVideoBinding.inflate(layoutInflater)
    override fun isInitBar(): Boolean = false

    fun finishPage(){
        finish()
    }

    override fun initData() {
        super.initData()
        binding?.apply {
            // isInitBar returns false, and bar setup is applied to vTop here instead.
            initBar(vTop)
            ivBack.setOnClickListener { finish() }
        }

        // Set before the fragment is created, so the fragment sees true from its first use.
        ForYouFragment.isShowLayerBottomPadding = true
        //获取传递int类型 uid
        val uid = intent?.getIntExtra("uid", 0) ?: 0
        //获取传递int类型 productId
        val productId = intent?.getIntExtra("product_id", 0) ?: 0
        // A missing extra or null intent gives 0 for both ids.
        if (supportFragmentManager.findFragmentById(R.id.flParent) == null) {
            val fragment = ForYouFragment.newInstance(0, uid, productId)
            val transaction= supportFragmentManager.beginTransaction()
            transaction.add(R.id.flParent, fragment)
            transaction.commit()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the shared flag so other hosts of ForYouFragment see false again.
        ForYouFragment.isShowLayerBottomPadding = false
    }
}
