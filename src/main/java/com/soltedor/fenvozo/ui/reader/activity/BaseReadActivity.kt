/*
 * Provides the reader screen's shared handling of locked chapters, coin recharge and leaving a
 * book. When a chapter needs payment, handleUnlockLayout shows a panel with the price and balance.
 * Its unlock button either sends a storyUnlock request or, when coin plus bonus is too low, opens
 * the recharge dialog. That dialog needs list data held by RechargeBloc. If the data is absent it
 * is requested, and the listener set in initListener reopens the dialog once both the recharge and
 * VIP queries have reported back. finish may first offer to add the book to the bookshelf, then
 * handleFinish tears down reader state.
 */
package com.soltedor.fenvozo.ui.reader.activity

import android.annotation.SuppressLint
import android.view.View
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.viewmodel.BaseViewModel
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.billing.RechargeBloc
import com.soltedor.fenvozo.databinding.ActivityBookReaderBinding
import com.soltedor.fenvozo.event.appevent.ReaderEvent
import com.soltedor.fenvozo.net.ApiRequest
import com.soltedor.fenvozo.ui.dialog.AddBookshelfDialog
import com.soltedor.fenvozo.ui.dialog.DefaultLoadingDialog
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.player.utils.PlayerDialogUtils
import com.soltedor.fenvozo.ui.reader.config.ReadSPConfig
import com.soltedor.fenvozo.ui.reader.model.ReadBook
import com.soltedor.fenvozo.ui.reader.model.data.Book
import com.soltedor.fenvozo.ui.reader.model.data.BookApi
import com.soltedor.fenvozo.ui.reader.utils.ShortStoryUtils
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.CountDownTimerUtil
import com.soltedor.fenvozo.util.ToastUtils
import com.soltedor.fenvozo.util.UserUtil
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.RechargeLocation
import com.soltedor.network.entity.StoryChapterListEntity
import com.soltedor.network.entity.VerifyOrderEntity
import com.soltedor.network.entity.VipRechargeLocation
import com.google.gson.Gson

/**
 * Subclasses supply the book and a way to fetch its chapter list. Their binding must be an
 * ActivityBookReaderBinding, because mBinding casts to that type and a different binding class
 * would throw.
 */
abstract class BaseReadActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    private var mRechargeBloc: RechargeBloc? = null
    /**
     * Set when the recharge-list query (any type other than 2) has reported success or failure.
     * Together with isQueryFinishVip, it gates showing the dialog after a data request.
     */
    private var isQueryFinishRecharge = false
    private var isQueryFinishVip = false

    abstract val book: Book?
    abstract fun fetchNetChapters(onSuccess: (StoryChapterListEntity) -> Unit)

    var bookId = 0
    var chapterNo: Int = 0
    /**
     * Sent as chapter_id in the unlock request, so it must name the locked chapter before the
     * unlock button is tapped.
     */
    var needChargeChapterId = 0
    var needChargeChapterNo = 0
    var from = ""
    var fromId = ""
    private val defaultLoadingDialog = DefaultLoadingDialog()
    /**
     * Keyed by bookId. A present key makes later unlock taps for that book return at once, so a
     * request in flight is not sent twice.
     */
    internal val unlockingMap = mutableMapOf<Int, Boolean>()

    /**
     * Null before the binding exists. Every user of it goes through a null-safe let, so calls made
     * then do nothing.
     */
    val mBinding: ActivityBookReaderBinding?
        get() = binding as ActivityBookReaderBinding?

    override fun initData() {
        super.initData()
        ShortStoryUtils.log("initData bookId{$bookId} chapterNo{$chapterNo} from{$from}")
        mBinding?.let {
            initBar(
                it.vTop,
                !ReadSPConfig.isNightTheme,
                false,
                if (ReadSPConfig.isNightTheme) R.color.C_1000F0F0F else R.color.white
            )
            it.loadingView.root.background = ContextCompat.getDrawable(
                this,
                if (ReadSPConfig.isNightTheme) R.color.black else R.color.white
            )
        }
        // Created here and used only through null-safe calls. initListener attaches its listener
        // only if this line has already run.
        mRechargeBloc = RechargeBloc(this, supportFragmentManager, null, this::class.java.simpleName)
    }

    override fun initListener() {
        super.initListener()
        mRechargeBloc?.setRechargeListener(object : RechargeBloc.RechargeBlocListener {

            override fun queryListSuccess(
                type: Int,
                rechargeData: RechargeListEntity,
                isPreLoad: Boolean
            ) {
                // Listener callbacks may arrive off the main thread. The flags and the dialog are
                // touched only on the UI thread.
                runOnUiThread {
                    when (type) {
                        2 -> isQueryFinishVip = true
                        else -> isQueryFinishRecharge = true
                    }

                    // The dialog opens only when both queries have finished and the request was
                    // not a preload. A preload fills the data without popping up UI.
                    if (isQueryFinishRecharge && isQueryFinishVip && !isPreLoad) {
                        showRechargeDialog()
                    }
                }
            }

            override fun queryListFailed(
                type: Int,
                rechargeData: RechargeListEntity,
                isPreLoad: Boolean
            ) {
                runOnUiThread {
                    // Type 2 marks only the VIP query and type 1 marks only the recharge query.
                    // Any other type marks both as finished, so the dialog gate can still open
                    // after a failure.
                    when (type) {
                        2 -> isQueryFinishVip = true
                        1 -> isQueryFinishRecharge = true
                        else -> {
                            isQueryFinishRecharge = true
                            isQueryFinishVip = true
                        }
                    }

                    if (isQueryFinishRecharge && isQueryFinishVip && !isPreLoad) {
                        showRechargeDialog()
                    }
                }
            }

            override fun googlePaySuccess(
                data: VerifyOrderEntity,
                isCheckOrder: Boolean
            ) {
                runOnUiThread {
                    handleGooglePayResult(data, isCheckOrder)
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun handleUnlockLayout(isShow: Boolean): Unit? = mBinding?.let { binding ->
        if (binding.includeUnlockLayout.clParent.isVisible == isShow) {
            return@let
        }
        if (isShow) {
            setUiByTheme(binding)
            binding.includeUnlockLayout.tvPrice.text =
                "${ReadBook.price} ${getString(R.string.coins_or_bonus)}"
            binding.includeUnlockLayout.tvBalanceCoinValue.text =
                "${UserUtil.getUserInfo().coin} ${getString(R.string.coins)}"
            binding.includeUnlockLayout.tvBalanceBonusValue.text =
                "${UserUtil.getUserInfo().bonus} ${getString(R.string.bonus)}"
            binding.includeUnlockLayout.tvUnlock.setOnClickListener {
                ReaderEvent.storyUnlockClick(bookId.toString(), from, fromId)
                when {
                    // For example, price 50 with coin 30 and bonus 10 gives 50 > 40, so the
                    // recharge dialog opens instead of an unlock request.
                    ReadBook.price > (UserUtil.getUserInfo().coin + UserUtil.getUserInfo().bonus) -> {
                        showRechargeDialog()
                    }
                    else -> {
                        if (unlockingMap.containsKey(bookId)) return@setOnClickListener
                        // The flag is set before the request starts, so a second tap during
                        // loading is ignored.
                        unlockingMap[bookId] = true
                        showLoading()
                        BookApi.storyUnlock(
                            params = mapOf(
                                "story_id" to bookId.toString(),
                                "chapter_id" to needChargeChapterId.toString()
                            ),
                            this@BaseReadActivity,
                            binding,
                            this@BaseReadActivity
                        )
                    }
                }
            }
            // When the panel appears and the balance already falls short, the recharge dialog is
            // offered without waiting for a tap.
            if (ReadBook.price > (UserUtil.getUserInfo().coin + UserUtil.getUserInfo().bonus)) {
                showRechargeDialog()
            }
            ReaderEvent.storyUnlockLayoutShow(bookId.toString(), from, fromId)
        }
        binding.includeUnlockLayout.clParent.visibility = if (isShow) View.VISIBLE else View.GONE
    }

    /**
     * Switches the unlock panel between night and day colors based on ReadSPConfig.isNightTheme.
     * It runs each time the panel is shown, so a theme change made in between is picked up.
     */
    private fun setUiByTheme(binding: ActivityBookReaderBinding) {
        if (ReadSPConfig.isNightTheme) {
            binding.includeUnlockLayout.clContent.setBackgroundResource(R.drawable.shape_r0_0t80t100_0e0f12)
            binding.includeUnlockLayout.tvPrice.setTextColor(ContextCompat.getColor(this@BaseReadActivity, R.color.white))
            binding.includeUnlockLayout.tvBalance.setTextColor(ContextCompat.getColor(this@BaseReadActivity, R.color.white))
            binding.includeUnlockLayout.tvBalanceCoinValue.setTextColor(
                ContextCompat.getColor(this@BaseReadActivity, R.color.white)
            )
            binding.includeUnlockLayout.viewMiddleLine.setBackgroundColor(
                ContextCompat.getColor(this@BaseReadActivity, R.color.white)
            )
            binding.includeUnlockLayout.tvBalanceBonusValue.setTextColor(
                ContextCompat.getColor(this@BaseReadActivity, R.color.white)
            )
        } else {
            binding.includeUnlockLayout.clContent.setBackgroundResource(R.drawable.shape_r0_0t100t100_white)
            binding.includeUnlockLayout.tvPrice.setTextColor(ContextCompat.getColor(this@BaseReadActivity, R.color.C_100707070))
            binding.includeUnlockLayout.tvBalance.setTextColor(ContextCompat.getColor(this@BaseReadActivity, R.color.C_100707070))
            binding.includeUnlockLayout.tvBalanceCoinValue.setTextColor(
                ContextCompat.getColor(this@BaseReadActivity, R.color.C_100707070)
            )
            binding.includeUnlockLayout.viewMiddleLine.setBackgroundColor(
                ContextCompat.getColor(this@BaseReadActivity, R.color.C_100707070)
            )
            binding.includeUnlockLayout.tvBalanceBonusValue.setTextColor(
                ContextCompat.getColor(this@BaseReadActivity, R.color.C_100707070)
            )
        }
    }

    private fun showRechargeDialog() {
        // Skips the call if a fragment tagged rechargeDialog is already attached, which prevents
        // stacking duplicates.
        if (this.supportFragmentManager.findFragmentByTag("rechargeDialog") != null) return
        val data = mRechargeBloc?.rechargeData
        // With cached data, the dialog is shown at once from a JSON copy of it. Without data, the
        // request below runs, and queryListSuccess or queryListFailed calls this method again.
        if (data != null) {
            PlayerDialogUtils.showRechargeDialog(
                mManager = supportFragmentManager,
                price = ReadBook.price,
                rechargeListStr = Gson().toJson(data),
                dialogType = RechargeDialog.DialogType.STORY.value,
                listener = object : RechargeDialog.PayListener {
                    override fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int) {
                        ReaderEvent.storyRechargeDialogClick(
                            bookId.toString(),
                            from,
                            fromId,
                            chargeItem.product_price.toString(),
                            chargeItem.package_type.toString()
                        )
                        // An item with product_type 5 is logged as a click but no order is created
                        // for it.
                        if (chargeItem.product_type == 5) return
                        mRechargeBloc?.createOrder(chargeItem, 6, bookId, 2, rechargeOriginate)
                    }

                    override fun onShowViewBefore() {

                    }
                    override fun onShowRechargeOff(chargeItem: ChargeItemEntity) {}
                    override fun onItemsExpose(items: List<ChargeItemEntity>?, posList: List<Int>) {}
                    override fun onCloseDialog() {
                        hideRechargeDialog()
                    }
                }
            )
            ReaderEvent.storyRechargeDialogShow(bookId.toString(), from, fromId)
            return
        }
        mRechargeBloc?.requestRechargeData(
            RechargeLocation.WATCH_STORY.value,
            VipRechargeLocation.CHARGE_ALTER.value
        )
    }

    /**
     * Only dismisses a fragment under the rechargeDialog tag when it is a DialogFragment.
     * Dismissing with state loss lets this run even after the activity state is saved.
     */
    private fun hideRechargeDialog() {
        supportFragmentManager.findFragmentByTag("rechargeDialog")?.let {
            if (it is DialogFragment) {
                it.dismissAllowingStateLoss()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleGooglePayResult(data: VerifyOrderEntity, isCheckOrder: Boolean) {
        // With no binding, nothing happens: no success event, no balance update and no dialog.
        mBinding?.let { binding ->
            runOnUiThread {
                ReaderEvent.storyRechargeSuccess(
                    bookId.toString(),
                    from,
                    fromId,
                    "${mRechargeBloc?.tempOrder?.productPrice}",
                    "${mRechargeBloc?.tempOrder?.packageType}"
                )
                PlayerDialogUtils.dismissRechargeDialog()
                // The verified coin and bonus are added to the cached user info, which is then
                // saved. For example, a balance of 20 coins plus data.coin 100 becomes 120.
                UserUtil.getUserInfo().apply {
                    coin = coin.plus(data.coin)
                    bonus = bonus.plus(data.bonus)
                    saveUserInfoAndCheckGroup(this)
                }
                // Balance labels are rewritten only while the unlock panel is visible. A hidden
                // panel gets fresh values the next time handleUnlockLayout shows it.
                if (binding.includeUnlockLayout.clParent.isVisible) {
                    binding.includeUnlockLayout.tvBalanceCoinValue.text =
                        "${UserUtil.getUserInfo().coin} ${getString(R.string.coins)}"
                    binding.includeUnlockLayout.tvBalanceBonusValue.text =
                        "${UserUtil.getUserInfo().bonus} ${getString(R.string.bonus)}"
                }

                // The success dialog appears only for a fresh purchase (not an order check) whose
                // trade_type is 1. Other results just update the balance.
                if (!isCheckOrder && data.trade_type == 1) {
                    hideRechargeDialog()
                    val dialog = RechargeSuccessDialog.newInstance(data.coin, data.bonus)
                    dialog.setListener(GooglePayRechargeListener())
                    dialog.show(supportFragmentManager, "rechargeSuccessDialog")
                }
            }
        }
    }

    private fun showLoading() {
        // Checking isVisible keeps the single loading dialog instance from being shown again while
        // it is already on screen.
        if (!defaultLoadingDialog.isVisible) {
            defaultLoadingDialog.show(supportFragmentManager, "loading")
        }
    }

    internal fun hideLoading() {
        if (defaultLoadingDialog.isVisible) {
            defaultLoadingDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * After an unlock, the book is also marked collected and the user info is fetched again. The
     * toast shows only when a binding exists.
     */
    internal fun onUnlockChapterSuccess(): Unit? = mBinding?.let {
        ToastUtils.showByCustomView(getString(R.string.successfully_unlocked_toast))
        BookApi.storyCollect(
            params = mapOf("story_ids" to bookId.toString(), "is_collect" to 1.toString()),
            this@BaseReadActivity,
            it
        )
        ApiRequest.ins.getUserInfo()
    }

    /**
     * Has an effect only when AppUtil.isLimitScreen() is true. Then the screen is kept on and
     * FLAG_SECURE blocks screenshots and display on non-secure screens while reading. Both flags
     * are cleared on leave.
     */
    private fun handleWindow(keep: Boolean = false) {
        if (!AppUtil.isLimitScreen()) return
        if (keep) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels BookApi's request scope when the activity is destroyed.
        BookApi.cancelScope()
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so the window flags come back after returning from another screen.
        handleWindow(true)
    }

    override fun finish() {
        val book = ReadBook
        // Offers the bookshelf dialog only when the book is not already shelved and more than 30
        // 000 ms have passed since readStartTime. For example, 45 seconds of reading shows it,
        // while 20 seconds finishes at once. Either button in the dialog then finishes.
        if (!book.inBookshelf && System.currentTimeMillis() - book.readStartTime > 30 * 1000L) {
            val dialog = AddBookshelfDialog.newInstance()
            dialog.setListener(object : AddBookshelfDialog.AddBookshelfBindingListener {
                override fun onOK() {
                    BookApi.storyCollect(
                        params = mapOf(
                            "story_ids" to bookId.toString(),
                            "is_collect" to 1.toString()
                        )
                    )
                    handleFinish()
                }
                override fun onCancel() {
                    handleFinish()
                }
            })
            dialog.show(supportFragmentManager, "AddBookshelf")
            return
        }
        handleFinish()
    }

    private fun handleFinish() {
        ShortStoryUtils.log("finish「BookReadActivity」")
        handleWindow(false)
        ReaderEvent.resetTrackedUnlockLayoutShow()
        // The window flags and the tracked show state are reset before the real finish. The
        // remaining cleanup runs right after super.finish().
        super.finish()
        ShortStoryUtils.netChapters.clear()
        BookApi.reportStoryHistory(
            id = bookId,
            readChapterNo = if (ReadBook.durChapterNo > 0) ReadBook.durChapterNo else 1
        )
        // Releases the RechargeBloc and stops the shared countdown timer as the reader is left.
        mRechargeBloc?.destroyRecharge()
        CountDownTimerUtil.getInstance().stopCountDown()
    }
}
