/*
 * Keeps one retention-offer recharge item in shared process-wide state. setRechargeOffItem fetches
 * the retention item list, stores the first item of the first group whose platform is 1, and
 * stores the returned InfoData and an auto-open flag read from FlexConfig. fillRechargeOffItem
 * then copies prices and billing details from RechargeHelp's local store cache onto that item,
 * once per fetch. The show and use checks combine the item, Google service support, membership,
 * two MMKV keys and a countdown window, and getOff with formatOffStr turns regular and promo
 * prices into a localized percent label.
 */
package com.soltedor.fenvozo.util

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.InfoData
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.billing.GooglePlayCenter
import com.soltedor.fenvozo.billing.RechargeHelp
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.GPayPriceEntity
import com.soltedor.network.entity.NewVipListItem
import com.soltedor.network.entity.RechargeLocation
import com.soltedor.network.utils.getDefaultCoroutineScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RechargeOffUtils {

    /**
     * Fragment tag that dismissDialog looks up, so the dialog must be added under this tag to be
     * found.
     */
    private const val Default_Tag = "recharge_off"

    private var mRechargeOffItem: ChargeItemEntity? = null
    private var mInfoData: InfoData? = null

    /**
     * Set by callers; while true, isUseRechargeOffItem returns false.
     */
    var isOffDialogShow = false

    /**
     * Makes fillRechargeOffItem run its copy at most once per fetched item; a successful fetch
     * resets it.
     */
    private var isFillInfo = false

    /**
     * True only when the fetched config value equals 1, and false before any successful fetch.
     */
    private var isLoop = false

    val infoData: InfoData?
        get() = mInfoData

    /**
     * Does nothing when there is no item or it is already filled; if the cache has no entry for
     * the key, the flag stays false so a later call retries.
     */
    fun fillRechargeOffItem() {
        if (isFillInfo) {
            return
        }
        val rechargeOffItem = mRechargeOffItem
        if (rechargeOffItem != null) {
            val key = GooglePlayCenter.getPriceKey(
                rechargeOffItem.store_product_id,
                rechargeOffItem.base_plan_id,
                rechargeOffItem.offer_id
            )

            rechargeLog("商店查询key -> $key")
            (RechargeHelp.getLocalRechargeData()[key] as GPayPriceEntity?)?.let {
                rechargeOffItem.googleProductPrice = it.googleProductPrice
                rechargeOffItem.productPriceStr = it.productPriceStr
                rechargeOffItem.symbol = it.currency_code
                rechargeOffItem.perDayCostStr = it.perDayCostStr

                rechargeOffItem.promoGoogleProductPrice = it.promoGoogleProductPrice
                rechargeOffItem.promoProductPriceStr = it.promoProductPriceStr
                rechargeOffItem.promoPerDayCostStr = it.promoPerDayCostStr

                // This replaces the offer id the key was built from, and isFillInfo stops a rerun
                // on the changed key until the next fetch.
                rechargeOffItem.offer_id = it.offerId

                // Label comes from the store prices, for example 9.99 and 4.99 give "50".
                rechargeOffItem.page_corner_mark_text = getOff(
                    it.googleProductPrice,
                    it.promoGoogleProductPrice
                )
                rechargeOffItem.page_corner_mark_type = 3

                rechargeOffItem.recurrenceMode = it.recurrenceMode
                rechargeOffItem.billingCycleCount = it.billingCycleCount
                rechargeOffItem.billingPeriod = it.billingPeriod

                rechargeLog("通过商店补价格信息 -> $rechargeOffItem")

                isFillInfo = true
            }
        }
    }

    /**
     * Arabic and Turkish put the percent sign first ("%50"), other languages put it last ("50%").
     */
    fun formatOffStr(off: String?): String {
        val locale = LanguageUtil.getAppLanguage()
        return if (locale == "ar" || locale == "tr") {
            "%$off"
        } else {
            "$off%"
        }
    }

    /**
     * Null or empty prices become 0.0, and commas become dots before parsing. The result is (price
     * - promo) / price * 100, cut to an Int. 9.99 and 4.99 give about 50.05, so "50". A zero price
     * gives NaN or infinity, which toInt turns into 0 or Int.MAX_VALUE, and only a parse exception
     * yields "".
     */
    fun getOff(price: String?, promoPrice: String?): String {
        return try {
            val priceText = price?.ifEmpty { "0.0" } ?: "0.0"
            val promoText = promoPrice?.ifEmpty { "0.0" } ?: "0.0"
            ((CommonUtils.decimal2Two(priceText.replace(",", ".").trim { it <= ' ' }
                .toDouble()).toDouble() - CommonUtils.decimal2Two(
                promoText.replace(
                    ",", "."
                ).trim { it <= ' ' }.toDouble()
            ).toDouble()) / CommonUtils.decimal2Two(
                priceText.replace(",", ".").trim { it <= ' ' }.toDouble()
            ).toDouble() * 100).toInt().toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * With the default true, the item is returned whenever it is set; passing false also requires
     * isUseRechargeOffItem to pass.
     */
    fun getRechargeOffItem(isCloseDialog: Boolean = true): ChargeItemEntity? {
        if (isCloseDialog || isUseRechargeOffItem()) {
            fillRechargeOffItem()
            return mRechargeOffItem
        }
        return null
    }

    /**
     * If store prices were never filled, both sides fall back to 0.0 and the label comes out as
     * "0%".
     */
    fun getVipOffStr(): String {
        val item = getRechargeOffItem()
        if (item != null) {
            val off = getOff(item.googleProductPrice, item.promoGoogleProductPrice)
            return formatOffStr(off)
        }
        return ""
    }

    /**
     * Checks run in order: the item exists and has a store price, Google services are present and
     * the user is not a member. After that, an offer never shown before passes right away, and a
     * shown one needs auto-open enabled and its countdown window over.
     */
    fun isShowRechargeOffDialog(): Boolean {
        val item = mRechargeOffItem
        if (item == null) {
            rechargeLog("无挽留档位数据")
            return false
        }
        if (item.googleProductPrice.isNullOrEmpty()) {
            rechargeLog("没有在谷歌商店中补全信息")
            return false
        }
        if (!AppUtil.isSupportGoogleService()) {
            rechargeLog("不支持谷歌服务")
            return false
        }
        if (UserUtil.isEffectiveMember()) {
            rechargeLog("已经是VIP")
            return false
        }

        if (!MMKVUtil.decodeBoolean("is_show_recharge_retain_dialog")) {
            rechargeLog("本地无显示记录-可直接显示")
            return true
        }
        if (!isLoop) {
            rechargeLog("服务器配置不自动开启")
            return false
        }
        return !isCountdown("isShowRechargeOffDialog")
    }

    /**
     * True while now is before open time plus retention_countdown seconds. For example, an open
     * time of 1,000,000 ms with a countdown of 60 stays true until 1,060,000 ms, and an open time
     * of 0 gives false. Also false when no item is set.
     */
    private fun isCountdown(tag: String): Boolean {
        val item = mRechargeOffItem
        var inTime = false
        if (item != null) {
            val openTime = MMKVUtil.decodeLong("recharge_retain_open_time_millis_new")
            val currentTimeMillis = System.currentTimeMillis()
            inTime = (openTime + (item.retention_countdown * 1000L)) > currentTimeMillis
            rechargeLog(
                "$tag -> 是否在时间间隔内{$inTime}，挽留配置时间{${item.retention_countdown}} 本地时间{${openTime / 1000L}}秒  当前时间{${
                    currentTimeMillis / 1000L
                }}秒"
            )
        }
        return inTime
    }

    /**
     * True only inside the countdown window while the dialog is not showing; the isLoop check
     * below only logs.
     */
    fun isUseRechargeOffItem(): Boolean {
        if (isOffDialogShow) {
            rechargeLog("挽留窗口正在显示")
            return false
        }

        if (isCountdown("isUseRechargeOffItem")) {
            return true
        }

        if (!isLoop) {
            rechargeLog("服务器配置不自动开启")
        }
        return false
    }

    fun rechargeLog(msg: String) {
        VLog.l("TAG353908", "「挽留商品」$msg")
    }

    /**
     * Exits early with no network, runs the request on IO and updates state on Main. Any throwable
     * is logged with the code from BaseConstant.fetchCode, or -999 when it is not an Exception.
     */
    fun setRechargeOffItem() {
        getDefaultCoroutineScope().launch {
            runCatching {
                if (!NetworkMonitor.hasNet) {
                    rechargeLog("无数据：code=-2 errorMsg=net work failed to connect")
                    return@launch
                }
                val request = mapOf("recharge_location" to RechargeLocation.RECHARGE_RETENTION.value)

                var code: Int
                var data: List<NewVipListItem>? = null
                var info: InfoData? = null
                var msg: String
                withContext(Dispatchers.IO) {
                    val result = RetrofitClient.service.getVipListV2(request)
                    code = result.code
                    data = result.data
                    info = result.info
                    msg = result.msg
                }

                withContext(Dispatchers.Main) {
                    val d = data
                    if (code == 0 && d != null) {
                        // Lets the next fillRechargeOffItem copy store prices onto the newly
                        // fetched item.
                        isFillInfo = false
                        mInfoData = info
                        val listAll = d
                        // An empty list keeps the previous item, while a list with no platform 1
                        // group sets it to null.
                        if (listAll.isNotEmpty()) {
                            val data = listAll.firstOrNull { items -> items.platform == 1 }
                            mRechargeOffItem = data?.data?.get(0)
                        }
                        rechargeLog("===挽留-用户分层数据：${mInfoData} \n$mRechargeOffItem")

                        var recharge_retention_automatically_open = 0
                        FlexConfig.getOtherConfig().run {
                            recharge_retention_automatically_open =
                                this.recharge_retention_automatically_open
                        }
                        isLoop = recharge_retention_automatically_open == 1
                        rechargeLog("配置项：$recharge_retention_automatically_open")
                    } else {
                        val errorMsg = msg.ifEmpty {
                            "data is null"
                        }
                        rechargeLog("无数据：code=${code} errorMsg=$errorMsg")
                    }
                }
            }.onFailure {
                withContext(Dispatchers.Main) {
                    val code = (it as? Exception)?.let { e -> BaseConstant.fetchCode(e) } ?: -999
                    val msg = it.message ?: ""
                    rechargeLog("无数据：code=${code} errorMsg=$msg")
                }
            }
        }
    }

    /**
     * A null manager or a fragment under the tag that is not a DialogFragment is ignored. Allowing
     * state loss lets the dismiss run after state has been saved.
     */
    fun dismissDialog(manager: FragmentManager?) {
        val fragment = manager?.findFragmentByTag(Default_Tag)
        if (fragment is DialogFragment) {
            fragment.dismissAllowingStateLoss()
        }
    }

    /**
     * Afterwards isShowRechargeOffDialog treats the offer as never shown, and isCountdown measures
     * from time 0, so it returns false.
     */
    fun clearDataCache() {
        MMKVUtil.encode("recharge_retain_open_time_millis_new", 0L)
        MMKVUtil.encode("is_show_recharge_retain_dialog", false)
    }
}
