/*
 * Builds analytics report records and hands each one to insertEvent, which is inherited from
 * BaseAppEvent. The object is a single shared instance with no state of its own. Most public
 * methods fill an AppReportParameter through getEventParameter, which starts from
 * AppReportParameter.createBaseParameter and sets the event id, scene, three values and the from
 * pair. The payment reporters set more fields directly and pull extra data from FlexConfig,
 * ThirdPayUtils and an optional InfoData. The getSalesScheme functions report nothing: they only
 * map a popup name and a source scene to an event id string, with "mylist" picking one id and
 * every other scene the other.
 */
package com.soltedor.fenvozo.event.appevent

import com.soltedor.base.entity.InfoData
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.room.entity.AppReportParameter
import com.soltedor.fenvozo.util.ThirdPayUtils
import com.soltedor.network.entity.ChargeItemEntity
import com.soltedor.network.entity.ThirdPayEntity

object CommonEvent : BaseAppEvent() {

    /**
     * Every field left out defaults to an empty string rather than null, so callers that pass only
     * an event id still send empty scene, value and from fields. Callers that pass values by
     * position rely on the order scene, value1, value2, value3, from, fromId.
     */
    private fun getEventParameter(
        eventId: String,
        scene: String = "",
        value1: String = "",
        value2: String = "",
        value3: String = "",
        from: String = "",
        fromId: String = ""
    ): AppReportParameter {
        // apply fills the base parameter from createBaseParameter and returns that same object.
        return AppReportParameter.createBaseParameter().apply {
            this.event_id = eventId
            this.scene = scene
            this.value1 = value1
            this.value2 = value2
            this.value3 = value3
            this.from = from
            this.from_id = fromId
        }
    }

    /**
     * 充值-展示 (10464)
     */
    private fun rechargeExpose(
        productType: String,
        productPrice: String,
        rechargeOriginate: String,
        infoData: InfoData? = null,
        realPlatformName: String? = "",
        realPaymentName: String? = "",
        discountPrice: String? = ""
    ) {
        // Reached only through onItemsExpose. value1 and value2 come from
        // ThirdPayUtils.selectedThirdPay rather than from the item, while value8 and value9 prefer
        // the item's own names. So for an item whose platform_name is empty, value8 repeats
        // value1.
        val parameter = AppReportParameter.createBaseParameter()

        // A null or empty selected platform falls back to ThirdPayUtils.DEFAULT_PLATFORM; the
        // payment name below follows the same rule with DEFAULT_PAYMENT_NAME.
        val thirdPlatform =
            if (ThirdPayUtils.selectedThirdPay.platform.isNullOrEmpty()) ThirdPayUtils.DEFAULT_PLATFORM else ThirdPayUtils.selectedThirdPay.platform.toString()
        val thirdPaymentName =
            if (ThirdPayUtils.selectedThirdPay.payment_name.isNullOrEmpty()) ThirdPayUtils.DEFAULT_PAYMENT_NAME else ThirdPayUtils.selectedThirdPay.payment_name.toString()

        parameter.event_id = "10464"
        parameter.scene = "pay"
        parameter.value1 = thirdPlatform
        parameter.value2 = thirdPaymentName
        // Only the exact string "1" maps to non_subscription; any other product type, including an
        // empty one, is reported as subscription.
        parameter.value3 = if ("1" == productType) {
            "non_subscription"
        } else {
            "subscription"
        }
        parameter.value4 = productPrice
        parameter.value5 = rechargeOriginate

        // 收银台样式上报（仅限部分充值来源）
        val flexConfig = FlexConfig.get()
        // value6 is set only for the three listed origins; for any other origin it keeps whatever
        // createBaseParameter gave it. A display style of 0 or below is sent as an empty string,
        // so style 2 gives "2" and style 0 gives "".
        when (rechargeOriginate) {
            "1", "5", "19" -> {
                parameter.value6 =
                    if (flexConfig.recharge_display_style > 0) flexConfig.recharge_display_style.toString() else ""
            }
        }

        parameter.value7 = flexConfig.recharge_template_id // 充值模版ID
        parameter.value8 =
            if (realPlatformName.isNullOrEmpty()) thirdPlatform else realPlatformName
        parameter.value9 =
            if (realPaymentName.isNullOrEmpty()) thirdPaymentName else realPaymentName

        parameter.value10 = discountPrice // 折扣价格

        // video_type is fixed at "1" here, whereas thirdPartyPaymentBuy takes it as a parameter.
        parameter.video_type = "1"

        // With no InfoData, the numeric ids default to 0, while hit_type and config_version are
        // set to null.
        parameter.hit_id = infoData?.hit_id ?: 0
        parameter.group_id = infoData?.group_id ?: 0
        parameter.hit_type = infoData?.hit_type
        parameter.config_id = infoData?.config_id ?: 0
        parameter.config_version = infoData?.config_version

        insertEvent(parameter)
    }

    /**
     * 作者主页事件上报-展示 (10332)
     */
    fun authorHomeEventShow(value1: Int, from: String) {
        // The author value is sent as text in value1, and scene stays empty.
        insertEvent(getEventParameter("10332", value1 = value1.toString(), from = from))
    }

    /**
     * 粉丝列表事件上报-展示 (10339)
     */
    fun fansListEventShow() {
        // Only the fixed event id is filled; every other field is an empty string.
        insertEvent(getEventParameter("10339"))
    }

    /**
     * 关注列表事件上报-展示 (10340)
     */
    fun followListEventShow() {
        insertEvent(getEventParameter("10340"))
    }

    /**
     * 促销弹窗按钮点击-充值按钮
     */
    fun getSalesSchemeEventId2RechargeClick(fromScene: String): String {
        // The match on "mylist" is exact and case-sensitive, so any other scene, including an
        // empty one, yields 10112. The same rule picks the id in every getSalesScheme function.
        return if ("mylist" == fromScene)
            "10140"
        else
            "10112"
    }

    /**
     * 促销弹窗按钮展示-充值按钮
     */
    fun getSalesSchemeEventId2RechargeShow(fromScene: String): String {
        return if ("mylist" == fromScene)
            "10081"
        else
            "10049"
    }

    /**
     * 促销弹窗按钮充值成功
     */
    fun getSalesSchemeEventId2RechargeSuccess(
        viewScreen: String, fromScene: String
    ): String {
        // Popup names not listed here give an empty string, which is the value callers receive
        // when no event id applies. This table covers four popups, while the scene click and show
        // tables also cover whatsapp, push rewards, email rewards and recommended drama.
        return when (viewScreen) {

            // 促销-弹窗-10times
            "promotional_popup_10times" -> {
                if ("mylist" == fromScene)
                    "10167"
                else
                    "10163"
            }

            // 促销-弹窗-100%
            "promotional_popup_100%" -> {
                if ("mylist" == fromScene)
                    "10164"
                else
                    "10160"
            }

            // 促销-弹窗-50%
            "promotional_popup_50%" -> {
                if ("mylist" == fromScene)
                    "10165"
                else
                    "10161"
            }

            // 促销-弹窗-buy 1 drama & get 1 drama free
            "promotional_popup_buy1free1" -> {
                if ("mylist" == fromScene)
                    "10166"
                else
                    "10162"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 促销弹窗按钮点击-场景按钮
     */
    fun getSalesSchemeEventId2SceneClick(viewScreen: String, fromScene: String): String {
        // For example, viewScreen "whatsapp_popup" with fromScene "mylist" gives "10144", and with
        // "home" it gives "10116".
        return when (viewScreen) {

            // 促销-弹窗-10times
            "promotional_popup_10times" -> {
                if ("mylist" == fromScene)
                    "10139"
                else
                    "10111"
            }


            // 促销-弹窗-100%
            "promotional_popup_100%" -> {
                if ("mylist" == fromScene)
                    "10136"
                else
                    "10108"
            }


            // 促销-弹窗-50%
            "promotional_popup_50%" -> {
                if ("mylist" == fromScene)
                    "10137"
                else
                    "10109"
            }


            // 促销-弹窗-buy 1 drama & get 1 drama free
            "promotional_popup_buy1free1" -> {
                if ("mylist" == fromScene)
                    "10138"
                else
                    "10110"
            }


            // whatsapp弹窗
            "whatsapp_popup" -> {
                if ("mylist" == fromScene)
                    "10144"
                else
                    "10116"
            }


            // 促销-弹窗-奖励推送
            "promotional_popup_push_rewards" -> {
                if ("mylist" == fromScene)
                    "10141"
                else
                    "10113"
            }


            // 促销-弹窗-邮件奖励
            "promotional_popup_email_rewards" -> {
                if ("mylist" == fromScene)
                    "10142"
                else
                    "10114"
            }

            // 促销-弹窗-推荐剧
            "promotional_popup_recommended_drama" -> {
                if ("mylist" == fromScene)
                    "10143"
                else
                    "10115"
            }


            else -> {
                ""
            }
        }
    }

    /**
     * 促销弹窗按钮展示-场景按钮
     */
    fun getSalesSchemeEventId2SceneShow(viewScreen: String, fromScene: String): String {
        // Covers the same eight popup names as getSalesSchemeEventId2SceneClick, each again split
        // by whether fromScene is "mylist"; any other name returns an empty string.
        return when (viewScreen) {

            // 促销-弹窗-10times
            "promotional_popup_10times" -> {
                if ("mylist" == fromScene)
                    "10082"
                else
                    "10048"
            }

            // 促销-弹窗-100%
            "promotional_popup_100%" -> {
                if ("mylist" == fromScene)
                    "10078"
                else
                    "10045"
            }

            // 促销-弹窗-50%
            "promotional_popup_50%" -> {
                if ("mylist" == fromScene)
                    "10079"
                else
                    "10046"
            }

            // 促销-弹窗-buy 1 drama & get 1 drama free
            "promotional_popup_buy1free1" -> {
                if ("mylist" == fromScene)
                    "10080"
                else
                    "10047"
            }

            // whatsapp弹窗
            "whatsapp_popup" -> {
                if ("mylist" == fromScene)
                    "10086"
                else
                    "10053"
            }

            // 促销-弹窗-奖励推送
            "promotional_popup_push_rewards" -> {
                if ("mylist" == fromScene)
                    "10083"
                else
                    "10050"
            }


            // 促销-弹窗-邮件奖励
            "promotional_popup_email_rewards" -> {
                if ("mylist" == fromScene)
                    "10084"
                else
                    "10051"
            }

            // 促销-弹窗-推荐剧
            "promotional_popup_recommended_drama" -> {
                if ("mylist" == fromScene)
                    "10085"
                else
                    "10052"
            }

            else -> {
                ""
            }
        }
    }

    /**
     * 界面停留时长统计
     * value1: Page code
     * value2: Page name
     * value3: Page time
     */
    fun interfaceTime(eventId: String, value1: String, value2: String, value3: Int) {
        // The duration is converted with toString, so 15 becomes "15" in value3 under scene
        // "interface"; the event id comes from the caller.
        insertEvent(
            getEventParameter(
                eventId,
                "interface",
                value1,
                value2,
                value3.toString()
            )
        )
    }

    /**
     * Reports the fixed id 10334 with every other field empty.
     */
    fun messageActionEventClick() {
        insertEvent(getEventParameter("10334"))
    }

    /**
     * Reports the fixed id 10333 with every other field empty.
     */
    fun messageEventClick() {
        insertEvent(getEventParameter("10333"))
    }

    /*推送*/
    fun notifyExpose(eventId: String, seriesId: Int, seriesNo: Int) {
        // The series id and number go into value1 and value2 by position, under scene "push", and
        // value3 stays empty.
        insertEvent(
            getEventParameter(
                eventId,
                "push",
                seriesId.toString(),
                seriesNo.toString()
            )
        )
    }

    /*
    * 充值-展示 (10464)
    * 列表曝光：按item独立上报，位置去重并过滤越界位置
    * */
    fun onItemsExpose(
        items: List<ChargeItemEntity>?,
        posList: List<Int>,
        infoData: InfoData?,
    ) {
        // A null or empty item list reports nothing. Positions are deduplicated and any index
        // outside the list is dropped, so posList [2, 2, 5, -1] on a three-item list reports only
        // item 2, once.
        items?.takeIf { it.isNotEmpty() }?.let { list ->
            val indices = posList
                .distinct()
                .filter { it in list.indices }

            // Each remaining item produces its own 10464 event, in the order its position first
            // appears in posList.
            indices.map { list[it] }.forEach { entity ->
                val rechargeOriginate = if (entity.retention_countdown > 0) {
                    // A positive retention_countdown reports origin 25, otherwise 5. Only 5 is in
                    // the set for which rechargeExpose adds the display style.
                    25
                } else {
                    5
                }
                rechargeExpose(
                    productType = entity.product_type.toString(),
                    productPrice = entity.product_price.toString(),
                    rechargeOriginate = rechargeOriginate.toString(),
                    infoData = infoData,
                    realPlatformName = entity.platform_name,
                    realPaymentName = entity.product_payment_name,
                    discountPrice = entity.discount_price.toString()
                )
            }
        }
    }


    /**
     * 通用页面展示事件上报
     * @param eventId 事件ID
     * @param value1 页面ID
     * @param value2 页面名称
     * @param value3 来源
     */
    fun pageExpose(
        eventId: String,
        value1: String,
        value2: String,
        value3: String = ""
    ) {
        // Fixes scene to "page"; value3 is empty when no source is given.
        insertEvent(getEventParameter(eventId, "page", value1, value2, value3))
    }

    /**
     * 小窗事件点击上报
     * @param action 操作类型
     */
    fun pipEventClick(action: Int) {
        // The action code is sent as text in value1.
        insertEvent(getEventParameter("10324", value1 = action.toString()))
    }

    /**
     * 小窗事件展示上报
     */
    fun pipEventShow() {
        insertEvent(getEventParameter("10323"))
    }

    /**
     * 播放错误上报
     */
    fun playErrorExpose(eventId: String) {
        // Only the event id is filled; all other fields are empty strings.
        insertEvent(getEventParameter(eventId))
    }

    /*
    * push推送
    * */
    fun pushEvent(eventId: String, value1: String) {
        // value1 is passed by name, so scene stays empty.
        insertEvent(getEventParameter(eventId, value1 = value1))
    }

    /**
     * 促销弹窗-展示
     * @param eventId 对应事件ID
     * @param scene 场景
     * @param from 一级入口，如Deeplink/Push
     * @param fromId 一级入口id
     * @param contentId 内容ID
     */
    fun scenePromotionalPopupShow(
        eventId: String,
        scene: String,
        from: String,
        fromId: String,
        contentId: String = ""
    ) {
        // contentId lands in value1 by position, while from and fromId are passed by name, so
        // value2 and value3 stay empty.
        insertEvent(getEventParameter(eventId, scene, contentId, from = from, fromId = fromId))
    }

    /**
     * 促销弹窗-点击
     * @param eventId 对应事件ID
     * @param scene 场景
     * @param from 一级入口，如Deeplink/Push
     * @param fromId 一级入口id
     * @param contentId 内容ID
     * @param clickTarget 点击目标
     * @param clickTargetType 点击目标类型
     */
    fun scenePromotionalPopupClick(
        eventId: String,
        scene: String,
        from: String,
        fromId: String,
        contentId: String = "",
        clickTarget: String = "",
        clickTargetType: String = ""
    ) {
        // The arguments are positional: contentId, clickTarget and clickTargetType fill value1 to
        // value3, followed by from and fromId.
        insertEvent(getEventParameter(eventId, scene, contentId, clickTarget, clickTargetType, from, fromId))
    }

    /**
     * 促销弹窗-充值
     * @param eventId 对应事件ID
     * @param scene 场景
     * @param contentId 内容ID
     * @param from 一级入口，如Deeplink/Push
     * @param fromId 一级入口id
     */
    fun scenePromotionalPopupRecharge(
        eventId: String,
        scene: String,
        contentId: String,
        from: String,
        fromId: String
    ) {
        // Sends the same fields as the show event, but calls insertEvent with a second argument of
        // true, as the payment reporters below do.
        insertEvent(getEventParameter(eventId, scene, contentId, from = from, fromId = fromId), true)
    }

    /**
     * 充值弹窗-展示
     * @param eventId 对应事件ID
     * @param scene 场景
     * @param contentId 充值内容
     * @param from 一级入口，如Deeplink/Push
     * @param fromId 一级入口id
     */
    fun sceneRechargePopupShow(
        eventId: String,
        scene: String,
        contentId: String,
        from: String,
        fromId: String
    ) {
        // Uses the one-argument insertEvent, unlike scenePromotionalPopupRecharge.
        insertEvent(getEventParameter(eventId, scene, contentId, from = from, fromId = fromId))
    }

    /**
     * 充值弹窗-点击
     * @param eventId 对应事件ID
     * @param scene 场景
     * @param contentId 充值内容
     * @param clickTarget 点击目标
     * @param clickTargetType 点击目标类型
     * @param from 一级入口，如Deeplink/Push
     * @param fromId 一级入口id
     */
    fun sceneRechargePopupClick(
        eventId: String,
        scene: String,
        contentId: String,
        clickTarget: String,
        clickTargetType: String,
        from: String,
        fromId: String
    ) {
        insertEvent(getEventParameter(eventId, scene, contentId, clickTarget, clickTargetType, from, fromId))
    }


    /**
     * 第三方充值上报
     * 根据传入参数决定上报 10222 / 10223（成功）/ 10224（创建订单成功）
     */
    fun thirdPartyPaymentBuy(
        platform: String,
        paymentName: String,
        productType: String,
        price: String,
        rechargeOriginate: String,
        isCreateOrderSuccess: Boolean = false,
        isSuccess: Boolean = false,
        videoType: Int = 1,
        infoData: InfoData? = null,
        realPlatformName: String? = "",
        realPaymentName: String? = "",
        discountPrice: String? = ""
    ) {
        val parameter = AppReportParameter.createBaseParameter()

        // The order of the checks decides the id when both flags are true. isCreateOrderSuccess
        // wins, so (true, true) reports 10224, (false, true) gives 10223 and (false, false) gives
        // 10222.
        val eventId = when {
            isCreateOrderSuccess -> "10224"
            isSuccess -> "10223"
            else -> "10222"
        }

        parameter.event_id = eventId
        parameter.scene = "pay"
        // Unlike rechargeExpose, value1 and value2 are taken from the arguments, not from
        // ThirdPayUtils.selectedThirdPay.
        parameter.value1 = platform // 充值渠道
        parameter.value2 = paymentName // 充值渠道子类
        parameter.value3 = if ("1" == productType) {
            "non_subscription"
        } else {
            "subscription"
        } // 商品类型
        parameter.value4 = price // 产品价格
        parameter.value5 = rechargeOriginate// 充值来源
        parameter.video_type = videoType.toString()// 视频类型

        // 收银台样式上报（仅限部分充值来源）
        val flexConfig = FlexConfig.get()
        // Uses the same origin filter as rechargeExpose, so value6 is filled only for origins "1",
        // "5" and "19".
        when (rechargeOriginate) {
            "1", "5", "19" -> {
                parameter.value6 =
                    if (flexConfig.recharge_display_style > 0) flexConfig.recharge_display_style.toString() else ""
            }
        }

        parameter.value7 = flexConfig.recharge_template_id // 充值模版ID
        // Empty or null real names fall back to the given platform and payment name. Because
        // platform and paymentName are non-null parameters, value8 and value9 are never null here.
        parameter.value8 = if (realPlatformName.isNullOrEmpty()) platform else realPlatformName // 真实支付渠道
        parameter.value9 = if (realPaymentName.isNullOrEmpty()) paymentName else realPaymentName // 真实支付渠道子类
        parameter.value10 = discountPrice // 折扣价格

        parameter.hit_id = infoData?.hit_id ?: 0
        parameter.group_id = infoData?.group_id ?: 0
        parameter.hit_type = infoData?.hit_type
        parameter.config_id = infoData?.config_id ?: 0
        parameter.config_version = infoData?.config_version

        // Reported with insertEvent's second argument set to true.
        insertEvent(parameter, true)
    }


    /**
     * 第三方支付渠道展示上报 (10231)
     */
    fun thirdPartyPaymentShow(
        list: List<ThirdPayEntity>?,
        rechargeOriginate: Int,
    ) {
        // A null or empty list sends nothing.
        if (list.isNullOrEmpty()) return
        val parameter = AppReportParameter.createBaseParameter()

        // An entry is skipped as a whole pair if either its platform or its payment name is
        // missing or blank, so the two joined lists stay aligned by position. For example, [(a,
        // x), (b, null), (c, z)] gives value1 "a,c" and value2 "x,z". If every entry is skipped,
        // both values are empty strings, but the event is still sent.
        val validPairs = list.mapNotNull {
            val platform = it.platform?.takeIf { pf -> pf.isNotBlank() }
            val paymentName = it.payment_name?.takeIf { pn -> pn.isNotBlank() }
            if (paymentName != null && platform != null) platform to paymentName else null
        }

        parameter.event_id = "10231"
        parameter.scene = "pay"
        parameter.value1 = validPairs.joinToString(",") { it.first } // 充值渠道
        parameter.value2 =
            validPairs.joinToString(",") { it.second } // 充值渠道子类

        // Only value1, value2 and value5 are set; no FlexConfig or real-name fields are added
        // here.
        parameter.value5 = rechargeOriginate.toString() // 充值来源

        // The experiment fields come from ThirdPayUtils.mInfoData rather than from a parameter.
        // When it is null, they keep createBaseParameter's values instead of the 0 defaults used
        // in the other payment reporters.
        ThirdPayUtils.mInfoData?.run {
            parameter.hit_id = this.hit_id
            parameter.group_id = this.group_id
            parameter.hit_type = this.hit_type
            parameter.config_id = this.config_id
            parameter.config_version = this.config_version
        }

        insertEvent(parameter, true)
    }


    /**
     * 兜底未捕获异常上报
     * @param scene 异常级别
     * @param value1 异常信息摘要
     */
    fun uncaughtException(scene: String, value1: String) {
        // Uses the fixed id 35391, with the caller's severity level in scene and the summary in
        // value1.
        insertEvent(
            getEventParameter(
                eventId = "35391",
                scene = scene,
                value1 = value1
            )
        )
    }


}
