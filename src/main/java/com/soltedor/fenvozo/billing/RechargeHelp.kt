/*
 * Keeps Google Play price entries for recharge products, keyed by price key, in an in-memory map
 * and as JSON in MMKV, and uses them to decide whether Google Play is reachable. googleAccessible
 * either reuses today's cached prices or asks the server, whose answer with ifUsed 0 sets
 * isGoogleAccessible and chains into getRestoreRechargeListAnd. That method hands products not yet
 * priced to a callback on the main thread, split into subscription and in-app lists. Once
 * saveRechargeData has been called with both type 1 and type 2, the map is persisted, and on the
 * first such save of a day it is reported to the server with ifUsed 1.
 */
package com.soltedor.fenvozo.billing

import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.util.MMKVUtil
import com.soltedor.base.util.NetworkMonitor
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.CountryCurrencyMapper
import com.soltedor.fenvozo.util.DateUtil
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.fenvozo.util.utils.VLog
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.ConfigEntity
import com.soltedor.network.entity.GPayPriceEntity
import com.soltedor.network.utils.defaultCoroutineScope
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object RechargeHelp {
    /**
     * Null until getLocalRechargeData loads it; googleAccessible replaces it with an empty map on
     * a new day, and saveRechargeData serializes it.
     */
    private var mQueryGPayPriceMap: MutableMap<String, GPayPriceEntity>? = null
    private var mAppConfig: ConfigEntity? = null
    /**
     * Set by saveRechargeData: type 2 sets this flag and type 1 sets isQueryFinishRecharge; the
     * report runs only when both are true, and then both are reset.
     */
    private var isQueryFinishVip = false
    private var isQueryFinishRecharge = false
    /**
     * True when the stored report timestamp falls on today; saveRechargeData also sets it true
     * once it starts a report, so later saves that day only persist.
     */
    private var isToday = false // 今天是否存在上报
    /**
     * Defaults to true and is overwritten only by the server answer to an ifUsed 0 request; while
     * false, getRestoreRechargeListAnd returns at once.
     */
    internal var isGoogleAccessible: Boolean = true

    fun getConfig(): ConfigEntity? {
        // Loaded lazily; if FlexConfig.get() returns null, the next call tries again.
        if (mAppConfig == null) mAppConfig = FlexConfig.get()
        return mAppConfig
    }

    /**
     * Returns the cached map itself, so entries callers add to it are what saveRechargeData later
     * stores and reports.
     */
    fun getLocalRechargeData(): MutableMap<String, GPayPriceEntity> {
        try {
            if (mQueryGPayPriceMap != null) {
                return mQueryGPayPriceMap!!
            }
            val decodeString = MMKVUtil.decodeString("google_pay_recharge_data", "")
            val mapValue: MutableMap<String, GPayPriceEntity>? = if (decodeString.isEmpty()) {
                mutableMapOf()
            } else {
                val type = object : TypeToken<MutableMap<String, GPayPriceEntity>>() {}.type
                // A null result or malformed JSON throws here and falls into the catch below.
                Gson().fromJson<MutableMap<String, GPayPriceEntity>>(decodeString, type)!!
            }
            mQueryGPayPriceMap = mapValue
            return mapValue ?: mutableMapOf()
        } catch (e: Exception) {
            // Clearing the stored JSON leaves the cache null, so the next call starts again from
            // an empty stored string.
            MMKVUtil.encode("google_pay_recharge_data", "")
            return mutableMapOf()
        }
    }

    // 记录充值依赖接口
    internal fun getRestoreRechargeListAnd(
        queryProducts:
            (rechargeList: List<ChargeItemEntity>, vip: List<ChargeItemEntity>) -> Unit
    ) {
        if (!isGoogleAccessible) return
        defaultCoroutineScope.launch {
            try {
                // Without network the callback is never invoked.
                if (!NetworkMonitor.hasNet) return@launch
                val responseResult = withContext(Dispatchers.IO) {
                    RetrofitClient.service.getRestoreRechargeListAnd()
                }
                withContext(Dispatchers.Main) {
                    val result = responseResult.data
                    if (responseResult.code == 0 && result != null) {
                        val response = responseResult.info
                        // Drops items with a blank store_product_id, keeps the first item per
                        // price key, then skips keys already in the cache; e.g. two items with the
                        // same product, plan and offer ids yield one entry, or none if that key is
                        // already priced.
                        val queryList = result.filter {
                            !it.store_product_id.isNullOrBlank()
                        }
                            .distinctBy {
                                GooglePlayCenter.getPriceKey(
                                    it.store_product_id,
                                    it.base_plan_id,
                                    it.offer_id
                                )
                            }
                            .filter {
                                // 商品id 是否已经查询过
                                val priceKey = GooglePlayCenter.getPriceKey(
                                    it.store_product_id,
                                    it.base_plan_id,
                                    it.offer_id
                                )
                                priceKey.length > 0 && !getLocalRechargeData().containsKey(priceKey)
                            }
                        val mRechargeList: MutableList<ChargeItemEntity> = mutableListOf()
                        val mRechargeListVip: MutableList<ChargeItemEntity> = mutableListOf()
                        queryList.onEach { it ->
                            if ((it.store_product_id?.length ?: 0) > 0) {
                                // Only the six identifying fields are copied into a fresh entity.
                                val goods = ChargeItemEntity().apply {
                                    product_type = it.product_type
                                    package_type = it.package_type
                                    recharge_id = it.recharge_id
                                    store_product_id = it.store_product_id
                                    base_plan_id = it.base_plan_id
                                    offer_id = it.offer_id
                                }
                                // product_type 2 goes to the subscription list; every other value
                                // goes to the in-app list.
                                if (goods.product_type == 2) {
                                    mRechargeListVip.add(goods)
                                } else {
                                    mRechargeList.add(goods)
                                }
                            }
                        }
                        printIds(mRechargeListVip, "订阅商品")
                        printIds(mRechargeList, "内购商品")
                        // Runs on the main dispatcher and only when code is 0 with non-null data;
                        // the in-app list is the first argument.
                        queryProducts.invoke(mRechargeList, mRechargeListVip)
                    }
                }
            } catch (e: Throwable) {
                // Throwables that are not Exceptions are swallowed; Exceptions are passed to
                // BaseConstant.fetchCode on the main thread.
                val exception = e as? Exception
                withContext(Dispatchers.Main) {
                    exception?.let { BaseConstant.fetchCode(it) }
                }
            }
        }
    }

    /**
     * With ifUsed 0 this is the accessibility check and leads to the restore-list fetch; with any
     * other value it is the daily price report, and its success only stamps the time.
     */
    private fun googleAccessibleRequest(
        ifUsed: Int,
        priceInfo: String,
        queryProducts:
            (rechargeList: List<ChargeItemEntity>, vip: List<ChargeItemEntity>) -> Unit,
    ) {
        defaultCoroutineScope.launch {
            try {
                if (!NetworkMonitor.hasNet) return@launch
                val responseResult = withContext(Dispatchers.IO) {
                    val params = mapOf(
                        "if_used" to ifUsed.toString(),
                        "price_info" to priceInfo
                    )
                    RetrofitClient.service.isGoogleAccessible(params)
                }
                withContext(Dispatchers.Main) {
                    val result = responseResult.data
                    if (responseResult.code == 0 && result != null) {
                        val response = responseResult.info
                        val first = result
                        if (ifUsed == 0) {
                            isGoogleAccessible = first.is_google_accessible == 1 // 支持的话：1
                            getRestoreRechargeListAnd(
                                queryProducts
                            )
                        } else {
                            // googleAccessible reads this timestamp to decide whether today's
                            // cache is still valid.
                            MMKVUtil.encode("google_pay_recharge_data_time", System.currentTimeMillis())
                        }
                    }
                }
            } catch (e: Throwable) {
                val exception = e as? Exception
                withContext(Dispatchers.Main) {
                    exception?.let { BaseConstant.fetchCode(it) }
                }
            }
        }
    }

    // 查询商品信息
    fun googleAccessible(
        ifUsed: Int = 0,
        priceInfo: String = "",
        queryProducts:
            (rechargeList: List<ChargeItemEntity>, vip: List<ChargeItemEntity>) -> Unit = { _, _ -> },
    ) {
        // The report path skips the day and version checks entirely.
        if (ifUsed == 1) {
            googleAccessibleRequest(ifUsed, priceInfo, queryProducts)
            return
        }
        isToday = DateUtil.isToday(
            MMKVUtil.decodeLong("google_pay_recharge_data_time").toLong()
        )
        // On a new day, the stored and in-memory prices are both cleared, so the cache-reuse
        // branch below cannot be taken and the server is asked again.
        if (!isToday) {
            MMKVUtil.encode("google_pay_recharge_data", "")
            mQueryGPayPriceMap = mutableMapOf()
        }
        val localRechargeData = getLocalRechargeData()
        val versionName = "4.7.0"
        val googleAccessibleEntity = localRechargeData.values.firstOrNull()
        val code = MMKVUtil.decodeString("google_pay_recharge_data_version", "")
        // The cache is reused only when the stored version string equals versionName and at least
        // one price is cached; the first entry's country_code is passed to CountryCurrencyMapper
        // to set the currency code.
        if (code == versionName && localRechargeData.isNotEmpty()) {
            isGoogleAccessible = true
            AppUtil.mGoogleCurrencyCode =
                CountryCurrencyMapper.getCountryByCurrency(googleAccessibleEntity?.country_code
                    ?: "")
            // 执行记录充值
            getRestoreRechargeListAnd(queryProducts)
        } else {
            // Storing the version before the request lets a later run on the same day reuse the
            // prices saved by saveRechargeData.
            MMKVUtil.encode("google_pay_recharge_data_version", versionName)
            googleAccessibleRequest(ifUsed, priceInfo, queryProducts)
        }
    }

    fun isGoogleAccessible(): Boolean {
        // Any cached price implies accessibility regardless of the flag.
        return if (mQueryGPayPriceMap.isNullOrEmpty()) {
            isGoogleAccessible
        } else true
    }

    fun log(msg: String, tag: String? = null) {
        if (!DebugTool.isCanTest()) return
        // A null tag is replaced by a default prefix.
        val tag = if (tag == null) "「⬇⬇⬇」" else "「$tag」"
        val log = "$tag$msg"
    }

    fun printIds(list: List<ChargeItemEntity>, tag: String) {
        if (!DebugTool.isCanTest()) return
        // One line per item listing its three ids.
        val ids = list.joinToString(separator = "\n") {
            "store_product_id=${it.store_product_id} , base_plan_id=${it.base_plan_id} , offer_id=${it.offer_id}"
        }
        rechargeLog("$tag-size(${list.size})} \n$ids")
    }

    fun rechargeLog(msg: String) {
        VLog.l("TAG353908", "「谷歌商店档位相关」$msg")
    }

    /**
     * Type 1 marks in-app prices done and fills an empty currency code from the first cached
     * entry, type 2 marks subscriptions done, and any other value changes neither flag; the two
     * calls may arrive in either order.
     */
    fun saveRechargeData(type: Int) {
        if (type == 1) {
            isQueryFinishRecharge = true
            // 国家码为空时查询国家码
            if (AppUtil.mGoogleCurrencyCode.isNullOrEmpty()
            ) {
                AppUtil.mGoogleCurrencyCode = CountryCurrencyMapper.getCountryByCurrency(
                    mQueryGPayPriceMap?.values?.firstOrNull()?.country_code ?: ""
                )
            }
        }
        if (type == 2) isQueryFinishVip = true
        if (!isQueryFinishRecharge || !isQueryFinishVip) return
        mQueryGPayPriceMap?.let { data ->
            try {
                // 上报的请求参数，不含价格展示字段
                val gson = GsonBuilder().setExclusionStrategies(object : ExclusionStrategy {
                    override fun shouldSkipClass(clazz: Class<*>): Boolean {
                        return false
                    }

                    override fun shouldSkipField(f: FieldAttributes): Boolean {
                        return try {
                            f.name == "googleProductPrice" || f.name == "productPriceStr" || f.name == "perDayCostStr"
                        } catch (e: Exception) {
                            false
                        }
                    }
                }).create()
                var queryJson = gson.toJson(data)
                // 要存储到本地的数据
                val json = Gson().toJson(mQueryGPayPriceMap)
                MMKVUtil.encode("google_pay_recharge_data", json)
                // Already reported today: the flags stay set, so each further call persists again
                // without reporting.
                if (isToday) {
                    return
                }
                // Set before the request so that repeated saves today only persist; the reset
                // flags mean a later report needs both queries to finish again.
                isToday = true
                isQueryFinishRecharge = false
                isQueryFinishVip = false
                googleAccessible(ifUsed = 1, priceInfo = queryJson)
            } catch (e: Exception) {
                e.printStackTrace()
                // After a failure the cache is emptied, so isGoogleAccessible falls back to the
                // flag.
                mQueryGPayPriceMap?.clear()
            }
        }
    }
}
