/*
 * Shows an author area with four tabs (home, sheets, video, wallet), each a fragment that is
 * created once and then only hidden or shown. Tab selection comes from the bottom navigation
 * listener, the back key and the "nav_author_event" bus, and all of them end up choosing a tab
 * index. switchFragment keeps mFragmentMap and mCurrentFragment in step with what the
 * FragmentManager actually holds. When the activity is destroyed it clears two preview flags in
 * UgcHelper that the bus handler reads.
 */
package com.soltedor.fenvozo.ugc.activity

import android.view.View
import androidx.fragment.app.Fragment
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityAuthorHomeBinding
import com.soltedor.fenvozo.event.NavAuthorEvent
import com.soltedor.fenvozo.event.RefreshDataListEvent
import com.soltedor.fenvozo.ugc.UgcHelper
import com.soltedor.fenvozo.ugc.UgcVM
import com.soltedor.fenvozo.ugc.fragment.AuthorHomeFragment
import com.soltedor.fenvozo.ugc.fragment.AuthorSheetsFragment
import com.soltedor.fenvozo.ugc.fragment.AuthorVideoFragment
import com.soltedor.fenvozo.ugc.fragment.AuthorWalletFragment
import com.soltedor.fenvozo.ugc.widget.BottomNavigationView
import com.soltedor.fenvozo.util.EventUtil
import com.jeremyliao.liveeventbus.LiveEventBus

class AuthorHomeActivity : BaseVMActivity<ActivityAuthorHomeBinding, UgcVM>() {
    /**
     * Tab fragments keyed by tab index, filled lazily by switchFragment so that each tab is built
     * at most once per activity instance.
     */
    private val mFragmentMap = mutableMapOf<Int, Fragment>()
    /**
     * Null until the first switch. While it is null, switchFragment hides every restored tab
     * fragment instead of a single one.
     */
    private var mCurrentFragment: Fragment? = null

    /**
     * Read once from the launch intent in initData, and false when the extra is absent. Other
     * classes can read it but only this activity sets it.
     */
    var isShowCreateDialog = false
        private set

    /**
     * On any tab other than home, back returns to tab 0 instead of leaving. The default back
     * handling runs on the home tab, before any tab is shown, or if the tab switch throws.
     */
    override fun onBackPressed() {
        try {
            if (mCurrentFragment != null) {
                if (mCurrentFragment is AuthorHomeFragment) {
                    super.onBackPressed()
                } else {
                    backToHome()
                }
            } else {
                super.onBackPressed()
            }
        } catch (_: Exception) {
            super.onBackPressed()
        }
    }

    override fun initBinding(): ActivityAuthorHomeBinding {
        return ActivityAuthorHomeBinding.inflate(layoutInflater)
    }

    private fun backToHome() {
        binding?.run {
            tabView.setSelected(0)
        }
    }

    /**
     * The tab index must be 0..3, and any other value throws IllegalStateException. Selecting the
     * tab that is already current only updates nothing and returns early.
     */
    private fun switchFragment(tabIndex: Int) {
        // 根据tab位置获取对应的Fragment，如果不存在则创建
        val targetFragment = mFragmentMap.getOrPut(tabIndex) {
            // Looking up the tag first reuses a fragment the FragmentManager restored after
            // recreation, so the container does not get a second copy.
            supportFragmentManager.findFragmentByTag("author_tab_$tabIndex") ?: when (tabIndex) {
                0 -> AuthorHomeFragment()
                1 -> AuthorSheetsFragment()
                2 -> AuthorVideoFragment()
                3 -> AuthorWalletFragment()
                else -> throw IllegalStateException("Unknown tab index: $tabIndex")
            }
        }

        // 如果目标Fragment已是当前Fragment，直接返回
        if (targetFragment === mCurrentFragment) return

        binding?.run {
            // The top bar view is hidden only on the wallet tab (3) and shown on every other tab.
            vTop.visibility = if (tabIndex == 3) View.GONE else View.VISIBLE
        }

        // If no fragment is current yet, for example right after recreation, every "author_tab_"
        // fragment except the target is hidden so that restored tabs do not stack.
        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // 隐藏当前Fragment
        mCurrentFragment?.let { fragmentTransaction.hide(it) }
            ?: supportFragmentManager.fragments
                .filter { it.tag?.startsWith("author_tab_") == true && it !== targetFragment }
                .forEach { fragmentTransaction.hide(it) }

        // 添加或显示目标Fragment
        if (!targetFragment.isAdded) {
            fragmentTransaction.remove(targetFragment)
            fragmentTransaction.add(R.id.fragment_container, targetFragment, "author_tab_$tabIndex")
        }

        fragmentTransaction.show(targetFragment)
        // Allows the switch even after the state has been saved, but this transaction may then be
        // lost if the activity is restored.
        fragmentTransaction.commitAllowingStateLoss()

        // 更新当前显示的Fragment引用
        mCurrentFragment = targetFragment
    }

    override fun createObserver() {
        super.createObserver()
        // The event's index picks the tab. For the video tab (2), subIndex picks the inner page,
        // and a refresh event with that subIndex is sent when the matching UgcHelper preview flag
        // is set.
        LiveEventBus.get("nav_author_event", NavAuthorEvent::class.java).observe(this) {
            if (activityIsActive()) {
                binding?.run {
                    tabView.setSelected(it.index)
                }

                // For video list
                if (it.index == 2) {
                    // Null if the video tab has never been created. In that case the inner page is
                    // left unset.
                    mFragmentMap[2]?.let { videoFragment ->
                        if (videoFragment is AuthorVideoFragment) {
                            videoFragment.setCurrentItem(it.subIndex)
                        }
                    }
                    if (it.subIndex == 0 && UgcHelper.isPreviewProductList) {
                        EventUtil.sendRefreshDataListEvent(RefreshDataListEvent(0))
                    }
                    if (it.subIndex == 1 && UgcHelper.isPreviewCollectionList) {
                        EventUtil.sendRefreshDataListEvent(RefreshDataListEvent(1))
                    }
                }
            }
        }
    }

    override fun isInitBar(): Boolean {
        return false
    }

    override fun initData() {
        super.initData()
        isShowCreateDialog = intent.getBooleanExtra("isShowCreateDialog", false)
    }

    override fun initListener() {
        super.initListener()

        binding?.run {
            initBar(vTop)
            tabView.setOnItemSelectedListener(object : BottomNavigationView.OnItemSelectedListener {
                override fun onSelectedItem(index: Int) {
                    switchFragment(index)
                }
            })
            // The default tab is selected only after the listener is registered, so a selection
            // that notifies the listener reaches switchFragment.
            tabView.setSelected(0)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // These flags are shared static state that outlives the activity. Resetting them here
        // means later nav events are not affected by this instance's preview state.
        UgcHelper.isPreviewProductList = false
        UgcHelper.isPreviewCollectionList = false
    }
}
