/*
 * Adapts the app's dialog listener interfaces to the callback names NewVideoDetailActivity
 * implements. Each interface declares the page's own methods as abstract and gives default
 * overrides of the dialog's callbacks that forward to them, so the page implements only its own
 * names. Callbacks the page has no use for get empty bodies. A dialog calls its own listener
 * method, and that call lands in the page's method with its arguments passed on, reordered or
 * dropped. The RechargeDialog factory turns a JSON tier list into the dialog's recharge-list JSON
 * before it builds the dialog.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.soltedor.fenvozo.ui.dialog.DiscountActivitiesDialog
import com.soltedor.fenvozo.ui.dialog.LanChoiceLanguageDialog
import com.soltedor.fenvozo.ui.dialog.LanSeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.dialog.LanShareDialog
import com.soltedor.fenvozo.ui.dialog.PayRetainDialog
import com.soltedor.fenvozo.ui.dialog.PorChoiceLanguageDialog
import com.soltedor.fenvozo.ui.dialog.PromotionDialog
import com.soltedor.fenvozo.ui.dialog.ReConsumeDialog
import com.soltedor.fenvozo.ui.dialog.RechargeDialog
import com.soltedor.fenvozo.ui.dialog.RechargeSuccessDialog
import com.soltedor.fenvozo.ui.dialog.SeriesInfoAndListDialog
import com.soltedor.fenvozo.ui.dialog.ShareDialog
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.RechargeListEntity
import com.soltedor.network.entity.SeriesDetailEntity

// The dialogs' listeners as the older play page (NewVideoDetailActivity) handles them: each maps
// the dialog's current callbacks onto the page's older callback names.

/** "Unlock next" is the dialog's confirm. */
internal interface RechargeSuccessListener : RechargeSuccessDialog.RechargeListener {
    fun onDismissed()
    fun onUnlockNext()

    /**
     * The success dialog's confirm button reaches the page only as onUnlockNext, and its dismissal
     * only as onDismissed.
     */
    override fun onConfirm() = onUnlockNext()

    override fun onDialogDismiss() = onDismissed()
}

/** Confirm retries the consume; cancel leaves the order for the next restore check. */
internal interface ReConsumeListener : ReConsumeDialog.ClickListener {
    fun onConfirm()

    /**
     * A retry tap calls the page's onConfirm with no arguments. The empty onCancel below means
     * cancelling runs no page code at all.
     */
    override fun onReConsume() = onConfirm()

    override fun onCancel() {}
}

/**
 * The type string goes unchanged to newInstance, so callers using either name build the same
 * dialog.
 */
internal fun ReConsumeDialog.Companion.getInstance(type: String) = newInstance(type)

internal interface PorChoiceListener : PorChoiceLanguageDialog.ChoiceListener {
    fun onLanguageChosen(lang: String, videoUrl: String)
    fun onClose()

    // Both arguments pass through in order, so the language and its video URL reach
    // onLanguageChosen unchanged. Any dismissal becomes onClose.
    override fun onChoice(lang: String, videoUrl: String) = onLanguageChosen(lang, videoUrl)

    override fun onDialogDismiss() = onClose()
}

internal interface LanChoiceListener : LanChoiceLanguageDialog.ChoiceListener {
    fun onLanguageChosen(selectedLanguage: String, videoUrl: String)
    fun onClose()

    /**
     * This is the same mapping as the portrait chooser. The page's parameter is named
     * selectedLanguage, but it still receives the dialog's lang value.
     */
    override fun onChoice(lang: String, videoUrl: String) = onLanguageChosen(lang, videoUrl)

    override fun onDialogDismiss() = onClose()
}

/**
 * Portrait episode list: picking an episode goes to its number (1-based), following goes
 * through onItemSelected(seriesId, isDelete).
 */
internal interface SeriesListPageListener : SeriesInfoAndListDialog.OnPageItemClickListener {
    fun onPageChanged(position: Int)
    fun onItemSelected(position: Int, videoId: Int)

    /**
     * Only seriesNo is passed on; seriesId, sectionId and the new list position are dropped. For
     * example, picking episode 5 calls onPageChanged(5).
     */
    override fun onSeriesChoice(seriesId: Int, sectionId: Int, seriesNo: Int, newChoicePosition: Int) =
        onPageChanged(seriesNo)

    /**
     * The follow callback is routed into onItemSelected. Its position parameter therefore carries
     * the seriesId, and its videoId parameter carries the isDelete value, so the page has to read
     * them in that sense.
     */
    override fun onFollow(seriesId: Int, isDelete: Int) = onItemSelected(seriesId, isDelete)

    /** The portrait list shows the series' details itself. */
    override fun onMore() {}
}

/** Landscape episode list; "more" opens the series' details (the dialog's series, given by it). */
internal interface LanSeriesListPageListener : LanSeriesInfoAndListDialog.OnPageItemClickListener {
    fun onPageChanged(lastSelectPos: Int)
    fun onItemSelected(position: Int, videoId: Int)
    fun onDetailRequested(seriesDetailEntity: SeriesDetailEntity)
    fun onClose()

    /**
     * As in the portrait list, only seriesNo reaches onPageChanged; the series id and the new list
     * position are discarded.
     */
    override fun onSeriesChoice(seriesId: Int, seriesNo: Int, newChoicePosition: Int) = onPageChanged(seriesNo)

    /**
     * Follow state arrives through onItemSelected with the seriesId in the position slot and
     * isDelete in the videoId slot, the same as in the portrait adapter.
     */
    override fun onFollow(seriesId: Int, isDelete: Int) = onItemSelected(seriesId, isDelete)

    /**
     * Closing the landscape list reaches the page as onClose.
     */
    override fun onDialogDismiss() = onClose()

    override fun onMore() {}
}

/** Share dialogs: a platform tap is tracked with its code; closing is the default (plain) exit. */
internal interface LanShareListener : LanShareDialog.OnPageItemClickListener {
    fun onDefaultClick()
    fun onPlatformClick(code: String)

    /**
     * The tracked item id becomes the platform code. Every dismissal calls onDefaultClick, whether
     * or not a platform was tapped first.
     */
    override fun onHandleTrackEvent(itemId: String) = onPlatformClick(itemId)

    override fun onDialogDismiss() = onDefaultClick()
}

internal interface ShareListener : ShareDialog.ShareClickListener {
    fun onDefaultClick()
    fun onPlatformClick(code: String)

    /**
     * This forwards exactly as LanShareListener does, but for the portrait share dialog.
     */
    override fun onHandleTrackEvent(itemId: String) = onPlatformClick(itemId)

    override fun onDialogDismiss() = onDefaultClick()
}

/** The retain plan B dialog answers only its confirm; onCancel is the page's own tracking hook. */
internal interface PayRetainListener : PayRetainDialog.Listener {
    /**
     * No default overrides are given here, so any abstract member of PayRetainDialog.Listener is
     * left for the page itself to implement.
     */
    fun onCancel()
}

/** A tier picked in the recharge dialog starts its purchase. */
internal interface RechargePayListener : RechargeDialog.PayListener {
    fun onConfirm(chargeItem: ChargeItemEntity)

    /**
     * rechargeOriginate is dropped, so the page starts the purchase from the chosen tier alone.
     * The four callbacks below have empty bodies.
     */
    override fun onCreateOrder(chargeItem: ChargeItemEntity, rechargeOriginate: Int) = onConfirm(chargeItem)

    override fun onCloseDialog() {}

    override fun onItemsExpose(items: List<ChargeItemEntity>?, posList: List<Int>) {}

    override fun onShowRechargeOff(chargeItem: ChargeItemEntity) {}

    override fun onShowViewBefore() {}
}

internal interface DiscountListener : DiscountActivitiesDialog.DiscountListener {
    fun onCancel()
    fun onConfirm()

    /**
     * The recharge-now button becomes onConfirm, and dismissing the discount dialog becomes
     * onCancel.
     */
    override fun onRechargeNow() = onConfirm()

    override fun onDismissDiscount() = onCancel()
}

/** "Play now" opens the recommended series (jump type 1). */
internal interface PromotionListener : PromotionDialog.PromotionClickListener {
    fun onAction(type: Int, seriesId: Int)

    /**
     * seriesNo and isAutoPlay are discarded, and the jump type is fixed. For example,
     * onPlayNow(42, 3, true) calls onAction(1, 42).
     */
    override fun onPlayNow(seriesId: Int, seriesNo: Int, isAutoPlay: Boolean) = onAction(1, seriesId)

    override fun onClose() {}
}

/**
 * The recharge dialog as the older page opens it: the tiers (as JSON) become the dialog's
 * recharge list and the episode price its price; the dialog reads the balance and bonus itself.
 * The current dialog has no place for the older discount arguments (top id, activity flag,
 * expiry, discount source, promotion type) nor an ad-unlock row here, so those go unused.
 */
internal fun RechargeDialog.Companion.newInstance(
    chargeListJson: String,
    price: Int,
    balance: Int,
    topRechargeId: Any,
    canJoinActivity: Int,
    expireAt: Long,
    fromDiscount: Boolean,
    promotionType: Int,
    bonus: Int
): RechargeDialog {
    // Gson parses the JSON array into tier entities through a TypeToken, so the element type
    // survives erasure. A null parse result becomes an empty list instead of failing later.
    val items: List<ChargeItemEntity> =
        Gson().fromJson(chargeListJson, object : TypeToken<List<ChargeItemEntity>>() {}.type) ?: emptyList()
    // All parsed tiers go into normalLevelList, while the other RechargeListEntity fields keep
    // their defaults.
    val rechargeData = RechargeListEntity().apply { normalLevelList = items }
    // The entity is serialized back to JSON because this factory overload takes the list as a
    // string. The last four arguments are passed as 0 whatever this function received.
    return RechargeDialog.newInstance(price, Gson().toJson(rechargeData), 0, 0, 0, 0)
}
