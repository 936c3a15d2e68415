/*
 * Holds the signed-in session in memory and mirrors it in MMKV under fixed keys. The token,
 * account type and user info are each loaded lazily from storage on first read and cached. The
 * save methods update the cache and storage together, and logout resets both and clears other app
 * caches. The remaining methods derive membership, user layer, ad and dialog eligibility, and
 * balance from the cached UserInfo.
 */
package com.soltedor.fenvozo.util

import androidx.fragment.app.FragmentManager
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.ad.AppLovinInitializer
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.constant.GlobalData
import com.soltedor.fenvozo.event.appevent.BasicEvent
import com.soltedor.fenvozo.ui.dialog.BuyVipDialog
import com.soltedor.fenvozo.ui.player.utils.PlayerHelper
import com.soltedor.fenvozo.ui.reader.utils.ShortStoryUtils
import com.soltedor.network.entity.UserInfo
import com.google.gson.Gson
import kotlin.Unit
import kotlin.jvm.JvmStatic

object UserUtil {
    const val USER_LAYER_1 = 1
    const val USER_LAYER_2 = 2
    const val USER_LAYER_3 = 3
    const val USER_LAYER_4 = 4
    const val USER_LAYER_5 = 5

    /**
     * An empty string means not yet loaded; getToken treats it as the cue to read storage.
     */
    private var mToken: String = ""
    // 账号类型
    private var mAccountType : Int = -1

    private var mUserInfo: UserInfo? = null

    @JvmStatic
    fun getUserInfo(): UserInfo {
        // With nothing stored, a new default UserInfo is returned but not cached, so each call
        // re-reads storage until saveUserInfo or a stored value exists.
        if (mUserInfo == null) {
            var userInfoRaw = MMKVUtil.decodeString("user_info")
            if (userInfoRaw.isEmpty()) {
                return UserInfo()
            } else {
                mUserInfo = Gson().fromJson(userInfoRaw, UserInfo::class.java)
            }
        }
        // The elvis operator covers a null result from the JSON parse.
        return mUserInfo ?: UserInfo()
    }

    fun getUid() : Int {
        return getUserInfo().uid
    }

    /**
     * JvmName renames the property getter so it does not clash on the JVM with the getUserInfo()
     * function; uid and token do the same.
     */
    @get:JvmName("userInfoValue")
    val userInfo: UserInfo
        get() = getUserInfo()

    @get:JvmName("uidValue")
    val uid: Int
        get() = getUid()

    @get:JvmName("tokenValue")
    val token: String
        get() = getToken()

    fun isMe(uid : Int) : Boolean {
        return getUserInfo().uid == uid
    }

    fun isEffectiveMember() : Boolean {
        val userInfo = getUserInfo()
        val isEffectiveMember = userInfo.sub_vip_type == 1
                || userInfo.sub_vip_type == 2
                || (userInfo.vip_type > 0 && userInfo.user_identity == 1)
        return isEffectiveMember
    }

    fun isEffectiveSubVip() : Boolean {
        val userInfo = getUserInfo()
        val isEffectiveSubVip = userInfo.sub_vip_type == 1
                || userInfo.sub_vip_type == 2
                || (userInfo.vip_type in 2..5 && userInfo.user_identity == 1)
        return isEffectiveSubVip
    }

    /**
     * 可以显示信息流
     */
    fun isInfoAdVisible(): Boolean {
        return getUserInfo().sub_info_ad_visible == 1
    }

    fun getUserLayer() : Int {
        val userGroupExtended = getUserInfo().user_group_extended
        // Several group codes share a layer: 0 and 202 give layer 1, and 100 and 203 give layer 4.
        // Unlisted codes give 0, which matches none of the layer constants.
        when(userGroupExtended){
            0 -> return USER_LAYER_1
            201 -> return USER_LAYER_3
            100 -> return USER_LAYER_4
            101 -> return USER_LAYER_5
            203 -> return USER_LAYER_4
            202 -> return USER_LAYER_1
            200 -> return USER_LAYER_2
            204 -> return USER_LAYER_5
            //可能会有用户无分层信息的情况
            else -> return 0
        }
    }

    fun isSeriesUser() : Boolean {
        return getUserInfo().traffic_source == 2
    }

    /**
     * 该用户分层的 名称
     */
    fun getUserGroupName(userGroup : Int = -1) : String {
        var group = userGroup
        // -1 is the sentinel for the current user's own group, so the default argument reads
        // user_group_extended.
        if (userGroup == -1) {
            group = getUserInfo().user_group_extended
        }

        when(group){
            0 -> return "0充新用户"
            201 -> return "促销用户"
            100 -> return "免费用户前2天"
            101 -> return "免费用户2天后"
            203 -> return "付费用户-转-免费用户前2天"
            202 -> return "付费用户不续充"
            200 -> return "付费用户"
            204 -> return "促销用户不续充"
            //可能会有用户无分层信息的情况
            else -> return "无"
        }
    }

    /**
     * Returns true only when Google services are supported, the user is not a VIP, and at least an
     * hour has passed since the last show. Beyond that, the user must be in layer 1 or 4 or have a
     * low balance.
     */
    fun checkShowBuyVipDialog() : Boolean{
        if(!AppUtil.isSupportGoogleService()) return false

        val userInfo = getUserInfo()
        //用户是vip用户 不用显示
        if(userInfo.user_identity == 1){
            return false
        }
        val vipDialogOpenTime = MMKVUtil.decodeLong("VIP_DIALOG_SHOW_TIME", 0L)
        // 60*60*1000 = 3,600,000 ms. The stored time defaults to 0, so the first ever check always
        // passes this throttle.
        if(System.currentTimeMillis() - vipDialogOpenTime > 60*60*1000){
            val userLayer = UserUtil.getUserLayer()

            if(userLayer == UserUtil.USER_LAYER_1 || userLayer == UserUtil.USER_LAYER_4){
                return true
            }

            val insufficientBalance = FlexConfig.get().uge_insufficient_balance
            // A threshold of 0 always shows the dialog. Otherwise, coin 30 plus bonus 20 = 50
            // against a threshold of 100 shows it.
            if(userInfo.coin + userInfo.bonus < insufficientBalance || insufficientBalance == 0){
                return true
            }
        }

        return false
    }

    fun showBuyVipDialog(
        manager: FragmentManager,
        onClose : () -> Unit
    ) {
        val buyVipDialog = BuyVipDialog.newInstance()
        buyVipDialog.setOnBuyVipListener(object : BuyVipDialog.OnBuyVipListener {
            override fun onClose() {
                onClose()
            }

        })
        buyVipDialog.show(manager,"buyVipDialog")
        // The show time is recorded here; it feeds the one-hour throttle in checkShowBuyVipDialog.
        MMKVUtil.encode("VIP_DIALOG_SHOW_TIME",System.currentTimeMillis())
    }

    fun saveUserInfo(userInfo: UserInfo) {
        // The cache is set first, so later getUserInfo calls, including any made by the event
        // listener below, see the new value.
        mUserInfo = userInfo
        AppLovinInitializer.setUserIdentifier(mUserInfo!!.uid.toString())
        val json = Gson().toJson(userInfo)
        MMKVUtil.encode("user_info", json)
        BasicEvent.ins.getUserInfo(userInfo)
    }

    fun saveToken(token: String?) {

        // Null or empty tokens are ignored, so this cannot clear a stored token; logout writes the
        // empty value directly.
        if (token.isNullOrEmpty()) {
            return
        }

        mToken = token
        MMKVUtil.encode("token", mToken)
    }

    fun saveAccessToken(accessToken: String) {
        MMKVUtil.encode("access_token", accessToken)
    }

    fun getAccessToken(): String {
        return MMKVUtil.decodeString("access_token")
    }

    fun getToken(): String {

        // If storage also holds an empty token, mToken stays empty and every call reads storage
        // again.
        if (mToken.isNotEmpty())
            return mToken

        mToken = MMKVUtil.decodeString("token")
        return mToken
    }

    fun isLogin(): Boolean {
        return getToken().isNotEmpty()
    }

    fun needLogin() : Boolean {
        return false
    }

    fun saveAccountType(accountType : Int){
        mAccountType = accountType
        MMKVUtil.encode("account_type",mAccountType)
    }

    fun getAccountType() : Int{
        if(mAccountType != -1){
            return mAccountType
        }

        // Whatever is stored, including a stored -1, is cached; after logout the stored value is
        // 0, so isVisitor then reports true.
        mAccountType = MMKVUtil.decodeInt("account_type")
        return mAccountType
    }

    fun saveCodeVerifier(coderVerifier: String){
        MMKVUtil.encode("code_verifier",coderVerifier)
    }

    fun getCodeVerifier() : String{
        return MMKVUtil.decodeString("code_verifier")
    }

    fun saveRedirectUri(redirectUri: String){
        MMKVUtil.encode("redirect_uri",redirectUri)
    }

    fun getRedirectUri() : String{
        return MMKVUtil.decodeString("redirect_uri")
    }

    /**
     * 是否为第三方登录
     */
    fun isThirdLogin() : Boolean{
        val oldLogin = getAccountType()
        return oldLogin == 3 || oldLogin == 5 ||
            oldLogin == 6
    }

    fun isVisitor() : Boolean{
        return getAccountType() == 0
    }

    //是否为创作者
    fun isAuthor() : Boolean{
        val creatorStatus = getUserInfo().creator
        return creatorStatus != null && creatorStatus.creator_id != 0
    }

    /**
     * 100、101、203、204 分层的用户可以看广告解锁
     */
    fun  isCanAdUnlockUser():Boolean{
        // These are exactly the codes that getUserLayer maps to layers 4 and 5.
        val userGroupExtended = getUserInfo().user_group_extended
        return userGroupExtended == 100 || userGroupExtended == 101 || userGroupExtended == 203
            || userGroupExtended == 204
    }

    fun logout() {
        // The in-memory fields go back to their not-loaded sentinels, so the next getter call
        // reloads from the values cleared below.
        mToken = ""
        mAccountType = -1
        mUserInfo = null
        MMKVUtil.encode("access_token", "")
        MMKVUtil.encode("account_type",0)
        MMKVUtil.encode("token", "")
        MMKVUtil.encode("user_info", "")
        MMKVUtil.encode("code_verifier", "")
        MMKVUtil.encode("redirect_uri", "")
        MMKVUtil.encode("today_show_check_in_dialog_time", "")
        MMKVUtil.encode("notification_task_coins_data", "")
        PlayerHelper.ins.clearCache()
        GlobalData.clearDataCache()
        SalesSchemeUtils.clearDataCache()
        ShortStoryUtils.deleteAllBooks()
        RechargeOffUtils.clearDataCache()
        CountDownTimerUtil.getInstance().cancelAll()
    }

    /**
     * 用户可用余额（金币 + 赠送）
     */
    fun getUserBalance() : Int{
        val userInfo = getUserInfo()
        // This is the same coin plus bonus sum that checkShowBuyVipDialog compares with the
        // balance threshold.
        return userInfo.coin + userInfo.bonus
    }
}
