/*
 * Shows a seven-column check-in grid for subscribers and sends load and sign intents to NewVipVM.
 * NewVipStateCollector calls back into setData, handleTodaySign, handleYesterdaySign and
 * showSignDialog as states arrive. setData does most of the work: it stores the sign list and ad
 * config, stamps the items, fills the grid, progress bar and totals, and chooses between the plain
 * check-in button and the ad panel for a missed day. The click handlers read todayIsSign and days,
 * which only setData and handleTodaySign write, so the real day number is known only after the
 * first load. A pointing-hand overlay is moved over a grid cell in callbacks posted 10 ms later.
 */
package com.soltedor.fenvozo.ui.mine.activity

import com.soltedor.fenvozo.ad.RewardAdLoader
import com.soltedor.fenvozo.ad.RewardedAdManager
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool as AnalyticsUtil
import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivityNewVipBinding
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.dialog.SubsCheckInMonthDialog
import com.soltedor.fenvozo.ui.dialog.SubsCheckInWeekDialog
import com.soltedor.fenvozo.ui.home.fragment.AdLoadCallback
import com.soltedor.fenvozo.ui.home.fragment.AdShowCallback
import com.soltedor.fenvozo.ui.home.fragment.SubsClickHandler
import com.soltedor.fenvozo.ui.home.fragment.setSubsClickListener
import com.soltedor.fenvozo.ui.mine.adapter.NewVipSignListAdapter
import com.soltedor.fenvozo.ui.mine.viewmodel.NewVipVM
import com.soltedor.network.entity.AdConfigInfo
import com.soltedor.network.entity.AdExt
import com.soltedor.network.entity.NewVipSignItemEntity
import com.soltedor.network.entity.NewVipSignListEntity
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.kennyc.view.MultiStateView
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import com.soltedor.fenvozo.ui.mine.action.LoadNewVipIntent
import com.soltedor.fenvozo.ui.mine.action.NewVipViewIntent.Sign as SignInIntent
import com.soltedor.fenvozo.ui.mine.state.SignDataState
import kotlinx.coroutines.flow.distinctUntilChanged
import com.soltedor.base.util.DensityUtils
import com.soltedor.fenvozo.ad.utils.AdUtil

class NewVipActivity : BaseVMActivity<ActivityNewVipBinding, NewVipVM>() {

    companion object {
        /**
         * Intent extra key for a boolean; when it is true, setData builds the recharge success
         * dialog and a subscription dialog.
         */
        private const val P_FROM = "P_FROM"
        /**
         * Column count of the grid, so each row holds seven cells; the code takes grid position
         * day - 1 as the cell of that day.
         */
        private const val SIGN_CYCLE = 7

    }

    /**
     * Read from the intent in initData and cleared by showSignDialog; until then every setData
     * call builds the dialogs again.
     */
    private var isFirstNeedShowPop = false
    /**
     * Makes the popup display event log once per activity instance.
     */
    private var isFirstReportPopDisplay = false
    /**
     * Makes the check-in page display event log once per activity instance.
     */
    private var isFirstReportSignDisplay = false

    private val defaultLoadingDialog: DefaultLoadingDialog = DefaultLoadingDialog()

    private var todayWeekDialog: SubsCheckInWeekDialog? = null
    private var todayMonthDialog: SubsCheckInMonthDialog? = null


    /**
     * 1 when today's item has has_sign == 1. setData sets it and handleTodaySign forces it to 1;
     * both check-in paths skip the dispatch while it is 1.
     */
    private var todayIsSign = 0
    /**
     * Set to false before each plain sign dispatch; it is public, so code outside this class can
     * set it too.
     */
    var isAdSign = false
    /**
     * now_day from the last setData, sent as the day of every plain SignInIntent; it is 0 before
     * the first load.
     */
    var days = 0
    /**
     * Null until setData runs; showAdAndSignByMax does nothing while it is null.
     */
    private var adList: List<AdConfigInfo>? = null

    private var taskSignAdapter: NewVipSignListAdapter = NewVipSignListAdapter()
    private var gridLayoutManager: GridLayoutManager? = null
    private var signListData: NewVipSignListEntity? = null


    override fun initBinding(): ActivityNewVipBinding =
        ActivityNewVipBinding.inflate(layoutInflater)

    @SuppressLint("SetTextI18n")
    override fun initListener() {
        super.initListener()
        // Acts only on the item flagged isSmallHandChoose. If that is today's item, it signs just
        // as tvCheckIn does; if it is an unsigned item with can_replenishment == 1, it opens a
        // rewarded ad.
        taskSignAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as NewVipSignItemEntity
            if (item.isSmallHandChoose) {
                // A hidden hand means no pending action (today signed and nothing to make up), so
                // taps are ignored.
                if (binding?.lavSignTask?.visibility == View.GONE) {
                    return@setOnItemClickListener
                }
                // updateSignInfoForSpecialUI copies today's number into every item, so this test
                // asks whether the tapped item is today.
                if (item.now_day_today == item.day) {
                    if (todayIsSign != 1) {
                        showLoading()
                        isAdSign = false
                        viewModel?.dispatchIntent(SignInIntent(days, 0))
                        AnalyticsUtil.logEvent(
                            "vc_vip_checkin_click",
                            getEventMap("vc_vip_checkin_click", "checkin", "")
                        )
                    }
                } else if (item.can_replenishment == 1 && item.has_sign == 0) {
                    openAd()
                    AnalyticsUtil.logEvent(
                        "vc_vip_checkin_click",
                        getEventMap("vc_vip_checkin_click", "watch_ad_to_claim", "")
                    )
                }
            }
        }

        binding?.run {
            ivBack.setOnClickListener { finish() }
            tvCheckIn.setOnClickListener {
                // The todayIsSign guard stops a second sign request once today is marked signed.
                if (todayIsSign != 1) {
                    showLoading()
                    isAdSign = false
                    viewModel?.dispatchIntent(SignInIntent(days, 0))
                    AnalyticsUtil.logEvent(
                        "vc_vip_checkin_click",
                        getEventMap("vc_vip_checkin_click", "checkin", "")
                    )
                }
            }
            clAdSign.setOnClickListener {
                openAd()
                AnalyticsUtil.logEvent(
                    "vc_vip_checkin_click",
                    getEventMap("vc_vip_checkin_click", "watch_ad_to_claim", "")
                )
            }

            // The reload button on the error view requests the whole page again.
            multiStateView.getView(MultiStateView.ViewState.ERROR)?.findViewById<TextView>(R.id.tv_reload)
                ?.setOnClickListener { viewModel?.dispatchIntent(LoadNewVipIntent) }
            tvTotalTitle.text = "${getString(R.string.common_total_title)}:"
        }
    }


    override fun initData() {
        super.initData()
        binding?.run {
            val topHeight = vTop
            initBar(topHeight)
        }
        // The status bar height is copied into viewStatus below, so the content starts under the
        // status bar.
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this as Context)

        isFirstNeedShowPop = intent.getBooleanExtra(P_FROM,false)
        gridLayoutManager = GridLayoutManager(this, SIGN_CYCLE)
        binding?.run {
            val params = viewStatus.layoutParams
            params.height = statusBarHeight
            viewStatus.layoutParams = params
            rcvSignList.layoutManager = gridLayoutManager
        }
        // First load; onRestart sends the same intent again when the user comes back.
        viewModel?.dispatchIntent(LoadNewVipIntent)

    }

    fun showLoading() {
        // The isVisible check keeps repeated taps from calling show again while the dialog is on
        // screen.
        if (!defaultLoadingDialog.isVisible) {
            defaultLoadingDialog.show(supportFragmentManager, "loading")
        }
    }


    override fun dismissLoading() {
        if (defaultLoadingDialog.isVisible) {
            // dismissAllowingStateLoss also works after onSaveInstanceState, where a plain dismiss
            // would throw.
            defaultLoadingDialog.dismissAllowingStateLoss()
        }
    }

    override fun onRestart() {
        super.onRestart()
        // Reloads on return, so setData runs again and overwrites todayIsSign, days and the UI.
        viewModel?.dispatchIntent(LoadNewVipIntent)
    }

    override fun isInitBar(): Boolean = false

    override fun collectState() {
        // Collection runs only while the lifecycle is active. distinctUntilChanged drops a state
        // equal to the previous one, so the same data does not rebuild the UI.
        lifecycleScope.launchWhenResumed {
            viewModel?.state?.let {
                it.flowWithLifecycle(lifecycle).distinctUntilChanged()
                    .collect(NewVipStateCollector(this@NewVipActivity))
            }
        }
    }



    private fun showSignProgress(quantity: Int) {
        // Posted with a 10 ms delay, so the seek bar moves after the current layout pass rather
        // than during it.
        binding?.taskSeekBar?.postDelayed({ binding?.taskSeekBar?.slideIntervalPos(quantity) }, 10)
    }

    private fun showSignProgress(list: List<NewVipSignItemEntity>) {
        // pos ends as the one-based index of the last item with has_sign == 1, or 0 if there is
        // none. For has_sign values [1,1,0,1,0], pos is 4.
        var pos = 0
        var sum = 0
        list.forEachIndexed { _, reward ->
            if (reward.has_sign == 1) {
                pos = sum + 1
            }
            sum++
        }
        binding?.taskSeekBar?.postDelayed({ binding?.taskSeekBar?.slideIntervalPos(pos) }, 10)
    }

    private fun changeSmallHandToPosition(pos: Int) {
        // findViewByPosition returns null for a cell that is not laid out; the hand then stays
        // where it was.
        val view = gridLayoutManager?.findViewByPosition(pos)
        if (view != null) {
            binding?.lavSignTask?.isVisible = true
            // The cell root must be a ConstraintLayout whose second child is also a
            // ConstraintLayout, otherwise these casts throw.
            val clTop = view as ConstraintLayout
            val clCenter = view.getChildAt(1) as ConstraintLayout
            val centerHalfHeight = (clCenter.bottom - clCenter.top) / 2
            val centerHalfWidth = (clCenter.right - clCenter.left) / 2

            var paddingDp8 = DensityUtils.dip2px(this, 8f)
            val params = binding?.lavSignTask?.layoutParams as ViewGroup.MarginLayoutParams
            // Places the hand by margins in the parent's coordinates: the top sits at the vertical
            // center of the inner block, and the left is the cell left plus half the inner width
            // plus 8dp. For a cell left of 300px, an inner width of 120px and 8dp = 24px,
            // leftMargin is 384.
            params.topMargin = clTop.top + centerHalfHeight + clCenter.top
            params.leftMargin = clTop.left + centerHalfWidth + paddingDp8
            binding?.lavSignTask?.layoutParams = params
        }
    }

    private fun checkIsDay7(day: Int): Boolean {
        // True for days 7, 14, 21 and 28, and also for 0.
        return day % 7 == 0
    }

    private fun updateSignInfoForSpecialUI(
        nowDay: Int,
        signList: MutableList<NewVipSignItemEntity>,
    ) {
        // Runs before submitList, so the adapter receives ui_style 1 for every seventh day and
        // today's number on every item.
        signList.forEach { it ->
            if (checkIsDay7(it.day)) {
                it.ui_style = 1
            } else {
                it.ui_style = 0
            }
            it.now_day_today = nowDay
        }
    }

    /**
     * Rebuilds the page from one loaded state. signListData is assigned before any getEventMap
     * call, so display events get the right week or month type.
     */
    internal fun setData(signListData: NewVipSignListEntity, adList: List<AdConfigInfo>) {
        this.adList = adList
        AdUtil.initAdConfigData(adList)
        this.signListData = signListData
        updateSignInfoForSpecialUI(signListData.now_day, signListData.signList)
        val signInfo =
            getSignInfoByDayNum(signListData.now_day, signListData.signList)
        // If there is no item for today, it counts as unsigned.
        todayIsSign = signInfo?.has_sign ?: 0
        days = signListData.now_day
        //页面展示上报
        if (!isFirstReportSignDisplay) {
            isFirstReportSignDisplay = true
            AnalyticsUtil.logEvent(
                "vc_vip_checkin_display",
                getEventMap("vc_vip_checkin_display", "", "")
            )
        }
        if (isFirstNeedShowPop) {
            // total_coin is a Long; toInt keeps only its low 32 bits.
            val count = signListData.total_coin.toInt()
            val dialogSuccess = RechargeSuccessDialog.newInstance(
                count, 0
            )
            dialogSuccess.setListener(RechargeDialogListener(this, signListData))
            dialogSuccess.show(supportFragmentManager, "rechargeSuccess")
            val subVipType = signListData.sub_vip_type
            // this.signListData was assigned just above, so the JSON is always the serialized
            // entity.
            val subVipEntityJson = if (this.signListData == null) "" else Gson().toJson(
                this.signListData
            )

            // sub_vip_type 1 picks the week dialog and any other value picks the month dialog, the
            // same split getEventMap uses. These dialogs are only created here; showSignDialog
            // shows them.
            if (subVipType == 1) {
                todayWeekDialog =
                    SubsCheckInWeekDialog.newInstance(subVipEntityJson, 0, false)
                todayWeekDialog?.setSubsClickListener(SubsClickHandler(this, 2))
            } else {
                todayMonthDialog =
                    SubsCheckInMonthDialog.newInstance(subVipEntityJson, 0, false)
                todayMonthDialog?.setSubsClickListener(SubsClickHandler(this, 2))
            }
        }

        binding?.run {
            multiStateView.viewState = MultiStateView.ViewState.CONTENT
            rcvSignList.adapter = taskSignAdapter
            // The progress bar shows only for lists of 1 to 7 items; an empty or longer list hides
            // it.
            val showTaskProgress =
                signListData.signList.isNotEmpty() && signListData.signList.size <= 7
            taskSignAdapter.submitList(signListData.signList)
            if (showTaskProgress) {
                taskSeekBar.isVisible = true
                showSignProgress(signListData.now_day)
            } else {
                taskSeekBar.isGone = true
            }

            tvBalance.text = "${signListData.total_prize}"
            tvSignTitle.text =
                getStringForTitle(signListData.total_coin, signListData.total_bonus)
        }
//        判断是否可以签到
        if (todayIsSign == 1) {
            // Yesterday is now_day - 1; on day 1 the lookup for day 0 finds nothing, so canAdd is
            // false.
            val yesterdaySignInfo = getSignInfoByDayNum(signListData.now_day - 1, signListData.signList)
            val canAdd = yesterdaySignInfo?.can_replenishment == 1
            if (canAdd) {
                // False swaps the check-in button for the ad panel, so the user can make up
                // yesterday.
                toggleUiForSignBt(false)
                binding?.rcvSignList?.postDelayed(
                    {
                        if (yesterdaySignInfo != null) {
                            // Points the hand at yesterday's cell, taking grid position day - 1 as
                            // that day.
                            changeSmallHandToPosition(yesterdaySignInfo.day - 1)
                            taskSignAdapter.updateItemSmallHandChoose(signListData.now_day - 1)
                        }
                    }, 10
                )

            } else {
                // Nothing to make up, so the button shows the already-signed state and the hand is
                // hidden.
                toggleUiForSignBt(true)
                binding?.run {
                    tvCheckIn.setBackgroundResource(R.drawable.corner_red_dark_top_20_bottom_0)
                    tvCheckIn.text = getString(R.string.app_ui_already_signed)
                    lavSignTask.isGone = true
                }
            }
        } else {
            // Today is not signed, so the check-in button shows and the hand goes to today's cell,
            // grid position now_day - 1.
            toggleUiForSignBt(true)
            binding?.run {
                tvCheckIn.setBackgroundResource(R.drawable.bg_btn_7dcf00_begin_end)
                tvCheckIn.setTextColor(
                    ContextCompat.getColor(this@NewVipActivity, R.color.white)
                )
                tvCheckIn.text = getString(R.string.app_ui_check_in_now)
            }
            binding?.rcvSignList?.postDelayed({
                changeSmallHandToPosition(signListData.now_day - 1)
                taskSignAdapter.updateItemSmallHandChoose(signListData.now_day)
            }, 10)

        }
        val tips = getString(R.string.vip_check_in_guide)
        val text = getString(R.string.expires)
        // sub_vip_expire_at is in seconds and Date takes milliseconds; a value of 0 or less shows
        // the current date instead.
        val expTime = signListData.sub_vip_expire_at.times(1000L)
        val exp = if (expTime > 0) Date(expTime) else Date()
        // SimpleDateFormat uses the device's default locale and time zone.
        val expStr = SimpleDateFormat("yyyy.MM.dd").format(exp)
        binding?.tvExpires?.text = "$tips ($expStr $text)"
    }

    /**
     * Updates the UI after today's sign succeeds without reloading. It does the same checks as
     * setData's signed branch, but on the stored signListData and the given day.
     */
    internal fun handleTodaySign(nowDay: Int) {
        todayIsSign = 1
        binding?.taskSeekBar?.slideIntervalPos(nowDay)
        taskSignAdapter.updateItemHasSign(nowDay)
        val yesterdayPos = nowDay - 1
        val signInfo =
            signListData?.signList?.let { getSignInfoByDayNum(yesterdayPos, it) }
        val canAdd = signInfo?.can_replenishment == 1
        if (canAdd) {
            taskSignAdapter.updateItemSmallHandChoose(yesterdayPos)
            toggleUiForSignBt(false)
            binding?.rcvSignList?.postDelayed({
                if (signInfo != null) {
                    changeSmallHandToPosition(signInfo.day - 1)
                }
            }, 10)
        } else {
            toggleUiForSignBt(true)
            binding?.run {
                tvCheckIn.setBackgroundResource(R.drawable.corner_red_dark_top_20_bottom_0)
                tvCheckIn.text = getString(R.string.app_ui_already_signed)
                lavSignTask.isGone = true
            }
            taskSignAdapter.updateItemSmallHandUnChoose(nowDay)
        }
    }

    /**
     * After a made-up sign, marks that item signed, shows the button in its signed state and hides
     * the hand.
     */
    internal fun handleYesterdaySign(yesterdayPos: Int) {
        taskSignAdapter.updateItemHasSign(yesterdayPos)
        toggleUiForSignBt(true)
        binding?.run {
            tvCheckIn.setBackgroundResource(R.drawable.corner_red_dark_top_20_bottom_0)
            tvCheckIn.text = getString(R.string.app_ui_already_signed)
            lavSignTask.isGone = true
        }
    }

    /**
     * If neither setData nor the setters created the matching dialog, the ?.show call does
     * nothing, but the popup event is still logged once.
     */
    internal fun showSignDialog(it: NewVipSignListEntity) {
        if (it.sub_vip_type == 1) {
            if (todayWeekDialog?.isVisible != true) {
                todayWeekDialog?.show(
                    supportFragmentManager,
                    "SubsCheckInWeekDialog"
                )
            }
        } else {
            if (todayMonthDialog?.isVisible != true) {
                todayMonthDialog?.show(
                    supportFragmentManager,
                    "SubsCheckInMonthDialog"
                )
            }
        }
        //页面展示上报
        if (!isFirstReportPopDisplay) {
            isFirstReportPopDisplay = true
            AnalyticsUtil.logEvent(
                "vc_vip_popup_display",
                getEventMap("vc_vip_popup_display", "", "")
            )
        }
        // Clearing the flag stops later setData calls from building the dialogs again.
        isFirstNeedShowPop = false
    }

    /**
     * "type" is "week" when no data is loaded or sub_vip_type is 1, and "month" otherwise. The
     * type argument is used only for check-in clicks and content only for popup clicks, and an
     * unknown event key gives an empty map.
     */
    private fun getEventMap(
        eventKey: String,
        type: String,
        content: String,
    ): HashMap<String, Any> {
        val map = HashMap<String, Any>()
        val subVipType = signListData
        val metric2 = if (subVipType == null || subVipType.sub_vip_type == 1) "week" else "month"
        when (eventKey) {
            "vc_vip_checkin_display" -> {
                map["type"] = metric2
            }

            "vc_vip_checkin_click" -> {
                map["type"] = metric2
                map["content"] = type
            }

            "vc_vip_popup_click" -> {
                map["type"] = metric2
                map["content"] = content
            }

            "vc_vip_popup_display" -> {
                map["type"] = metric2
                map["from"] = "vip_checkin"
            }
        }
        return map
    }

    /**
     * Returns the first item whose day equals dayNum. It returns null for a null or empty list, or
     * when no item matches.
     */
    private fun getSignInfoByDayNum(dayNum: Int, signList: List<NewVipSignItemEntity>?): NewVipSignItemEntity? {
        if (signList.isNullOrEmpty()){
            return null
        }
        signList.forEach {
            if (it.day == dayNum) {
                return it
            }
        }
        return null
    }



    private fun getStringForTitle(coin: Long, bonus: Long): String {
        val vipTicket = getString(R.string.bonus)
        val coino = getString(R.string.coins)
        // For coin 100 and bonus 20, the result is "100 <coins text> + 20 <bonus text>".
        return "$coin $coino + $bonus $vipTicket"
    }

    /**
     * True shows the check-in button and removes the ad panel. False makes the button invisible,
     * so it keeps its space, and shows the ad panel.
     */
    private fun toggleUiForSignBt(show: Boolean) {
        if (show) {
            binding?.tvCheckIn?.isVisible = true
            binding?.clAdSign?.isGone = true
        } else {
            binding?.tvCheckIn?.isInvisible = true
            binding?.clAdSign?.isVisible = true
        }
    }

    private fun test(it: SignDataState) {
        it.signInfo.now_day = 7
        it.signInfo.signList.clear()
        it.signInfo.signList.addAll(initItem())
        it.signInfo.signList.forEachIndexed { index, it ->
            it.day = index + 1
            it.bonus = (index + 1) * 10
            it.has_sign = 0
            it.can_replenishment = 0
            if (it.day == 6) {
                it.has_sign = 0
                it.can_replenishment = 1
            }
            if (it.day == 7) {
                it.has_sign = 0
                it.can_replenishment = 0
            }
        }
        setData(it.signInfo, it.adConfigInfo)
    }

    private fun initItem(): List<NewVipSignItemEntity> {
        val tempList = mutableListOf<NewVipSignItemEntity>()
        for (i in 1 until 31) {
            tempList.add(NewVipSignItemEntity())
        }
        return tempList
    }

    /**
     * Shows a rewarded ad through RewardAdLoader with an AdShowCallback tied to this activity;
     * unlike showAdAndSignByMax, it does not wait for adList.
     */
    private fun openAd() {
        RewardAdLoader.instance.let {
            it.showRewardAd(
                this,
                28,
                AdShowCallback(
                    this, 1
                )
            )
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        // Rebinds the shared RewardedAdManager's listener adapter to null when the activity is
        // destroyed.
        RewardedAdManager.getInstance().rebindListenerAdapter(null)
    }

    /**
     * These accessors let code outside this class read or replace the dialogs that showSignDialog
     * shows.
     */
    fun getTodayMonthDialog(): SubsCheckInMonthDialog? {
       return todayMonthDialog
    }

    fun getTodayWeekDialog(): SubsCheckInWeekDialog? {
        return todayWeekDialog
    }

    fun setTodayMonthDialog(todayMonthDialog: SubsCheckInMonthDialog?) {
        this.todayMonthDialog = todayMonthDialog
    }

    fun setTodayWeekDialog(todayWeekDialog: SubsCheckInWeekDialog?) {
        this.todayWeekDialog = todayWeekDialog
    }

    /**
     * Requests ads for placement 28 only once the ad config has arrived. The app's rewarded-ad
     * loader takes no custom data, so yesterday's custom_data no longer goes along.
     */
    fun showAdAndSignByMax() {
        // adList?.run makes this do nothing until setData has stored the ad config; inside run,
        // this is the list, so the activity is named with its label.
        adList?.run {
            RewardAdLoader.instance.let {
                it.showRewardAd(
                    this@NewVipActivity, 28,
                    AdLoadCallback(this@NewVipActivity, 1)
                )
            }
        }
    }
}
