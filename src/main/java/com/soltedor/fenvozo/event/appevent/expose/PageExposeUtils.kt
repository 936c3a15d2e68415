/*
 * Measures how long pages take to appear and how long their requests take, then reports the
 * elapsed milliseconds through CommonEvent.pageExpose or CommonEvent.interfaceTime. Each tracked
 * page or request has its own start timestamp. A call with isStart = true stores
 * System.currentTimeMillis(). A later call with isStart = false subtracts that stamp, reports the
 * difference and usually resets the stamp to zero. A zero stamp means nothing is being timed, so
 * an end call with no start reports nothing. Several page methods use one stamp for both a frame
 * report and an interface report, so the order of their end calls decides what each one measures.
 */
package com.soltedor.fenvozo.event.appevent.expose

import com.soltedor.fenvozo.event.appevent.CommonEvent

/**
 * As an object, all stamps are process-wide: a second start before the matching end overwrites the
 * first stamp and the earlier start is lost.
 */
object PageExposeUtils {

    /**
     * Set and read by homePage, but indexFloorInterface can also clear it, which cancels a pending
     * home report.
     */
    private var startHomeTime: Long = 0
    //分类
    private var startClassifyInterfaceTime: Long = 0
    /**
     * Once set, this is never cleared here, so the classify request is reported at most once per
     * process.
     */
    private var isReportClassify = false

    private var startIndexFloorInterfaceTime: Long = 0
    /**
     * Like isReportClassify, this limits the index floor report to once per process.
     */
    private var isReportIndexFloor = false

    private var startFeedRecommendTime: Long = 0
    private var startFeedFollowTime: Long = 0
    private var startMineTime: Long = 0
    private var startTopUpTime: Long = 0
    private var startVipTime: Long = 0
    private var startCollectionTime: Long = 0
    private var startLikeTime: Long = 0
    private var startHistoryTime: Long = 0
    private var startPlayerTime: Long = 0

    private var startRewardsTime: Long = 0
    private var startRechargeTime: Long = 0
    private var startRechargeInterfaceTime: Long = 0
    /**
     * Only the first non-zero classId given to a homePage start is kept; later starts with another
     * id leave it unchanged.
     */
    private var classId: Int = 0

    //task
    private var startTaskListInterfaceTime: Long = 0
    private var startSignListInterfaceTime: Long = 0


    /**
     * An end call reports only if its classId equals the latched one. Example: start with 3
     * latches 3. An end with 5 is ignored and the stamp stays. An end with 3 then reports the time
     * since the latest start.
     */
    fun homePage(isStart: Boolean = false,classId :Int) {
        if(isStart) {
            startHomeTime = System.currentTimeMillis()
            if(this.classId == 0) {
                this.classId = classId
            }
        }else if(startHomeTime > 0 && classId == this.classId){
            val time = System.currentTimeMillis() - startHomeTime
            // Cleared before the elapsed check, so a non-positive reading also ends this timing
            // without a report.
            startHomeTime = 0
            if(time <= 0){
                return
            }
            CommonEvent.pageExpose("50001", time.toString(),"MainActivity")
        }
    }

    /**
     * A frame end reports and clears the stamp. An interface end reports state but clears the
     * stamp only when state is 0. Example: start at 1000, interface end at 1400 with state 1
     * reports 400, then frame end at 1900 reports 900 from the same start.
     */
    fun feedRecommend(isStart: Boolean = false,isFrame:Boolean = false,isInterface:Boolean = false,state: Int = 1) {
        if(isStart) {
            startFeedRecommendTime = System.currentTimeMillis()
        }else if(startFeedRecommendTime > 0){
            val time = System.currentTimeMillis() - startFeedRecommendTime
            // A zero or negative difference, such as an end in the same millisecond or a clock set
            // back, is dropped and the stamp cleared.
            if(time <= 0){
                startFeedRecommendTime = 0
                return
            }
           // When neither isFrame nor isInterface is set, the id is empty, nothing below runs, and
           // the stamp stays set.
           val eventId = if(isFrame){
                "50002"
            }else if(isInterface){
                "50027"
            }else{
                ""
            }
            if(isFrame){
                // The trailing "2" is what tells this report apart from feedFollow, which sends
                // the same 50002 id with "1".
                CommonEvent.pageExpose(eventId, time.toString(),"ForYouFragment","2")
                startFeedRecommendTime = 0
            }else if(isInterface){
                CommonEvent.interfaceTime(eventId, time.toString(),"recsearch/feed/recommend",state)
                if(state == 0){
                    startFeedRecommendTime = 0
                }
            }

        }
    }

    /**
     * Same frame and interface scheme as feedRecommend, but with its own stamp and request path.
     */
    fun feedFollow(isStart: Boolean = false,isFrame:Boolean = false,isInterface:Boolean = false,state: Int = 1) {
        if(isStart) {
            startFeedFollowTime = System.currentTimeMillis()
        }else if(startFeedFollowTime > 0){
            val time = System.currentTimeMillis() - startFeedFollowTime
            if(time <= 0){
                startFeedFollowTime = 0
                return
            }
            val eventId = if(isFrame){
                "50002"
            }else if(isInterface){
                "50037"
            }else{
                ""
            }
            if(isFrame){
                CommonEvent.pageExpose(eventId, time.toString(),"ForYouFragment","1")
                startFeedFollowTime = 0
            }else if(isInterface){
                CommonEvent.interfaceTime(eventId, time.toString(),"recsearch/feed/following",state)
                if(state == 0){
                    startFeedFollowTime = 0
                }
            }

        }
    }

    /**
     * Same scheme: a frame end always clears the stamp, while an interface end clears it only with
     * state 0.
     */
    fun minePage(isStart: Boolean = false,isFrame:Boolean = false,isInterface:Boolean = false,state: Int = 1) {
        if (isStart) {
            startMineTime = System.currentTimeMillis()
        } else if (startMineTime > 0) {
            val time = System.currentTimeMillis() - startMineTime
            if (time <= 0) {
                startMineTime = 0
               return
            }
            val eventId = when {
                isFrame -> "50006"
                isInterface -> "50031"
                else -> ""
            }
            if( isFrame) {
                CommonEvent.pageExpose(
                    eventId, time.toString(),"MineFragment"
                )
                startMineTime = 0
            }else if(isInterface){
                CommonEvent.interfaceTime(eventId, time.toString(),"getUserInfo",state)
                if(state == 0){
                    startMineTime = 0
                }
            }
        }
    }

    /**
     * Same scheme; its interface id 50034 differs from rechargeDialogInterface's 50033 although
     * both name getRechargeListV5, and each keeps its own stamp.
     */
    fun topUpPage(isStart: Boolean = false,isFrame:Boolean = false,isInterface:Boolean = false, state: Int = 1) {
        if(isStart) {
            startTopUpTime = System.currentTimeMillis()
        }else if(startTopUpTime > 0){
            val time = System.currentTimeMillis() - startTopUpTime
            if(time <= 0){
                startTopUpTime = 0
                return
            }
            val eventId = if(isFrame){
                "50009"
            }else if(isInterface){
                "50034"
            }else{
                ""
            }
            if(isFrame){
                CommonEvent.pageExpose(eventId, time.toString(),"RechargeActivity")
                startTopUpTime = 0
            }else if(isInterface){
                CommonEvent.interfaceTime(eventId, time.toString(),"getRechargeListV5",state)
                if(state == 0){
                    startTopUpTime = 0
                }
            }


        }
    }

    /**
     * Same scheme for the vip page; a non-zero state on the interface end leaves the stamp for a
     * later frame end.
     */
    fun vipPage(isStart: Boolean = false,isFrame:Boolean = false,isInterface:Boolean = false, state: Int = 1) {
        if(isStart) {
            startVipTime = System.currentTimeMillis()
        }else if(startVipTime > 0){
            val time = System.currentTimeMillis() - startVipTime
            if(time <= 0){
                startVipTime = 0
                return
            }
            val eventId = if(isFrame){
                "50010"
            }else if(isInterface){
                "50035"
            }else{
                ""
            }
            if(isFrame){
                CommonEvent.pageExpose(eventId, time.toString(),"BuyVipActivity")
                startVipTime = 0
            }else if(isInterface){
                CommonEvent.interfaceTime(eventId, time.toString(),"subscribeVip/getVipList",state)
                if(state == 0){
                    startVipTime = 0
                }
            }

        }
    }

    /**
     * The flag is checked before isStart, so after one report even start calls are ignored.
     */
    fun classifyInterface(isStart: Boolean = false, state: Int = 1) {
        if(isReportClassify){
            return
        }
        if(isStart) {
            startClassifyInterfaceTime = System.currentTimeMillis()
        }else if(startClassifyInterfaceTime > 0){
            val time = System.currentTimeMillis() - startClassifyInterfaceTime
            // Reset before the check, so a non-positive difference also drops this timing, and the
            // flag stays false, allowing another try.
            startClassifyInterfaceTime = 0
            if(time <= 0){
                return
            }
            isReportClassify = true
            CommonEvent.interfaceTime("50025", time.toString(),"seriesClassify/getClassifyBanner",state)
        }
    }

    /**
     * Besides its own report, this clears startHomeTime when the elapsed time is non-positive or
     * state is 0, so a later homePage end then reports nothing.
     */
    fun indexFloorInterface(isStart: Boolean = false, state: Int = 1) {
        if(isReportIndexFloor){
            return
        }
        if(isStart) {
            startIndexFloorInterfaceTime = System.currentTimeMillis()
        }else if(startIndexFloorInterfaceTime > 0){
            val time = System.currentTimeMillis() - startIndexFloorInterfaceTime
            startIndexFloorInterfaceTime = 0
            if(time <= 0){
                startHomeTime = 0
                return
            }
            isReportIndexFloor = true
            CommonEvent.interfaceTime("50026", time.toString(),"getIndexFloorListV4",state)
            if(state == 0){
                startHomeTime = 0
            }
        }
    }

    /**
     * Same frame and interface scheme, but the fixed 300 ms is taken off before the non-positive
     * check.
     */
    fun collectionPage(isStart: Boolean = false,isFrame:Boolean = false,isInterface:Boolean = false,state: Int = 1) {
        if(isStart) {
            startCollectionTime = System.currentTimeMillis()
        }else if(startCollectionTime > 0){
            // reported time excludes a fixed 300 ms
            val time = System.currentTimeMillis() - startCollectionTime - 300
            // Any end within 300 ms of the start lands here and clears the stamp. Example: 1250 ms
            // elapsed reports 950, while 280 ms elapsed reports nothing.
            if(time <= 0){
                startCollectionTime = 0
                return
            }
            val eventId = when {
                isFrame -> "50004"
                isInterface -> "50029"
                else -> ""
            }
            if( isFrame) {
                CommonEvent.pageExpose(eventId, time.toString(),"FollowListFragment")
                startCollectionTime = 0
            }else if( isInterface){
                CommonEvent.interfaceTime(eventId, time.toString(),"getCollectList", state)
                if(state == 0){
                    startCollectionTime = 0
                }
            }

        }
    }

    fun likePage(isStart: Boolean = false,isFrame:Boolean = false,isInterface:Boolean = false, state: Int = 1) {

    }

    /**
     * Uses the same 300 ms deduction as collectionPage, so ends within 300 ms of the start are
     * dropped.
     */
    fun historyPage(isStart: Boolean = false,isFrame:Boolean = false,isInterface:Boolean = false,state: Int = 1) {
        if(isStart) {
            startHistoryTime = System.currentTimeMillis()
        }else if(startHistoryTime > 0){
            // reported time excludes a fixed 300 ms
            val time = System.currentTimeMillis() - startHistoryTime - 300
            if(time <= 0){
                startHistoryTime = 0
                return
            }
            val eventId = if(isFrame){
                "50005"
            }else if(isInterface){
                "50030"
            }else{
                ""
            }
            if(isFrame){
                CommonEvent.pageExpose(eventId, time.toString(),"HistoryListFragment")
                startHistoryTime = 0
            }else if(isInterface){
                CommonEvent.interfaceTime(eventId, time.toString(),"getHistoryList", state)
                if(state == 0){
                    startHistoryTime = 0
                }
            }
        }
    }

    /**
     * Same scheme for the player page; an interface end with non-zero state keeps timing for the
     * frame end.
     */
    fun playerPage(isStart: Boolean = false,isFrame:Boolean = false,isInterface:Boolean = false, state: Int = 1, ) {
        if(isStart) {
            startPlayerTime = System.currentTimeMillis()
        }else if(startPlayerTime > 0){
            val time = System.currentTimeMillis() - startPlayerTime
            if(time <= 0){
                startPlayerTime = 0
                return
            }
            val eventId = if(isFrame){
                "50007"
            }else if(isInterface){
                "50032"
            }else{
                ""
            }
            if(isFrame){
                CommonEvent.pageExpose(eventId, time.toString(),"VodPlayPageActivity")
                startPlayerTime = 0
            }else if( isInterface){
                CommonEvent.interfaceTime(eventId,time.toString(),"series/getSeriesSectionFullListV2",state)
                if(state == 0){
                    startPlayerTime = 0
                }
            }
        }
    }
    /**
     * Single report with no interface variant; the stamp is cleared before the elapsed check.
     */
    fun rewardsPage(isStart: Boolean = false) {
        if(isStart) {
            startRewardsTime = System.currentTimeMillis()
        }else if(startRewardsTime > 0){
            val time = System.currentTimeMillis() - startRewardsTime
            startRewardsTime = 0
            if(time <= 0){
                return
            }
            CommonEvent.pageExpose("50003", time.toString(),"RewardsFragment")
        }
    }

    /**
     * Same single-report pattern as rewardsPage, with its own stamp.
     */
    fun rechargeDialog(isStart: Boolean = false) {
        if(isStart) {
            startRechargeTime = System.currentTimeMillis()
        }else if(startRechargeTime > 0){
            val time = System.currentTimeMillis() - startRechargeTime
            startRechargeTime = 0
            if(time <= 0){
                return
            }
            CommonEvent.pageExpose("50008", time.toString(),"RechargeDialog")
        }
    }

    /**
     * Unlike the page methods, this clears the stamp on every end, whatever state is, so each
     * start yields at most one report.
     */
    fun rechargeDialogInterface(isStart: Boolean = false, state: Int = 1) {
        if(isStart) {
            startRechargeInterfaceTime = System.currentTimeMillis()
        }else if(startRechargeInterfaceTime > 0){
            val time = System.currentTimeMillis() - startRechargeInterfaceTime
            startRechargeInterfaceTime = 0
            if(time <= 0){
                return
            }
            CommonEvent.interfaceTime("50033", time.toString(),"getRechargeListV5",state)
        }
    }

    /**
     * Same one-shot pattern: each start allows one report, and an end without a start reports
     * nothing.
     */
    fun taskListInterface(isStart: Boolean = false, state: Int = 1) {
        if(isStart) {
            startTaskListInterfaceTime = System.currentTimeMillis()
        }else if(startTaskListInterfaceTime > 0){
            val time = System.currentTimeMillis() - startTaskListInterfaceTime
            startTaskListInterfaceTime = 0
            if(time <= 0){
                return
            }
            CommonEvent.interfaceTime("50028",time.toString(),"getTaskList", state)
        }
    }

    /**
     * Same one-shot pattern as taskListInterface, with its own stamp and event id.
     */
    fun signListInterface(isStart: Boolean = false, state: Int = 1) {
        if(isStart) {
            startSignListInterfaceTime = System.currentTimeMillis()
        }else if(startSignListInterfaceTime > 0){
            val time = System.currentTimeMillis() - startSignListInterfaceTime
            startSignListInterfaceTime = 0
            if(time <= 0){
                return
            }
            CommonEvent.interfaceTime("50036",time.toString(),"userV2/getSignList", state)
        }
    }



}
