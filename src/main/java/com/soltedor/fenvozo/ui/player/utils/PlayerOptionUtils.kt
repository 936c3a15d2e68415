/*
 * Holds the player's shared settings in one lazily created instance: the user's chosen resolution
 * label and the automatically picked one, both persisted through MMKV, plus the playback speed. A
 * loading watchdog built on a Timer and a rebuffer counter turn long or repeated stalls into a
 * BufferExceptionEvent. Automatic resolution runs a network speed test, then maps the average
 * download rate and the screen width read in init to a label, saves it and reports it to the
 * registered listener. init should run before the automatic pick, because the mapping depends on
 * the width it reads. The class also maps rating numbers to icons and samples a view's pixels to
 * tell whether it shows a mostly black frame.
 */
package com.soltedor.fenvozo.ui.player.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.view.PixelCopy
import android.view.View
import android.view.Window
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.FlexApp
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.constant.FlexConfig
import com.soltedor.fenvozo.event.BufferExceptionEvent
import com.soltedor.fenvozo.util.AppUtil
import com.soltedor.fenvozo.util.DeviceUtils
import com.soltedor.fenvozo.util.EventUtil
import com.soltedor.fenvozo.util.NetworkSpeedTester
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.network.entity.Progressive
import com.soltedor.network.entity.Speed
import java.util.Timer
import java.util.TimerTask

/**
 * 播放器配置工具
 */
class PlayerOptionUtils {

    /**
     * File downloaded by the speed test started in startMeasuringNetSpeed.
     */
    private val mDownloadUrl = "https://file-cdn.example/image/c6/e0d3111d24025a8164c328335533ad.png"
    /**
     * Empty until the first getPlaySpeeds call fills it.
     */
    private val mPlaySpeeds : MutableList<Speed> = mutableListOf() // 播放倍速列表
    /**
     * Both set by getPixels during init; only the width affects setAutoDefinition, and the height
     * is only logged.
     */
    private var mHeightPixels = 0
    private var mWidthPixels = 0
    private var mCurrPlaySpeed = 1f // 播放器倍速
    private var mNetSpeedListener: NetSpeedListener? = null
    /**
     * Start time of the open loading window; 0 means no window is open, and stopLoading uses that
     * as its guard.
     */
    private var mBeginTime : Long = 0
    /**
     * Time the last buffering ended; 0 means no earlier end is known, so the next stall is treated
     * as the first.
     */
    private var mLoadingEndTime : Long = 0
    /**
     * Number of stalls that began within 2000 ms of the previous buffering end; cleared by
     * resetBufferExceptionNum.
     */
    private var mBufferExceptionNum = 0
    /**
     * The timer and its task are created together in startLoading and cleared together in
     * stopLoading.
     */
    private var mLoadingTimer: Timer? = null
    private var mLoadingTimerTask: TimerTask? = null


    companion object{
        /**
         * 分辨率：自动、480P、540P、720P、1080P
         */
        const val DEFINITION_AUTO = "Auto"
        const val DEFINITION_480P = "480P"
        const val DEFINITION_540P = "540P"
        const val DEFINITION_720P = "720P"
        const val DEFINITION_1080P = "1080P"
        const val VIP_DEFINITION = "1080P-MAX"
        /**
         * Download-rate bounds in KB/s used by setAutoDefinition; 720P has no bound of its own and
         * covers rates above 550 and below 875.
         */
        const val P_480_NET_SPEED_VALUE = 512
        const val P_540_NET_SPEED_VALUE = 550
        const val P_1080_NET_SPEED_VALUE = 875

        /**
         * 视频分辨率
         */
        var videoDefinition = DEFINITION_720P
        /**
         * 自动分辨率
         */
        var autoDefinition = DEFINITION_720P

        /**
         * Single shared instance, built on first access; Kotlin's default lazy mode is
         * synchronized.
         */
        val ins : PlayerOptionUtils by lazy {
            PlayerOptionUtils()
        }

    }

    /**
     * 是否切换过分辨率
     */
    var isChangeDefinition = false
        /**
         * Read from MMKV in init and set by changeDefinition; together with a null listener and a
         * zero config value, it makes autoDefinition skip the test.
         */
        private set
    /**
     * 获取是否点击 MAX 分辨率
     */
    var isClickMAX = false
        private set

    /**
     * Loads the persisted labels, keeping the current values (720P) when a key has no entry, then
     * reads the screen size. In the device-level callback, the two labels are written as 720P when
     * the stored flag reads 0, and the flag is set to 1 so this happens once. These writes go to
     * MMKV only and do not change the fields read above.
     */
    fun init(context: Context) {
        videoDefinition = MMKVUtil.decodeString("video_definition", videoDefinition)
        autoDefinition = MMKVUtil.decodeString("auto_definition", autoDefinition)
        isChangeDefinition = MMKVUtil.decodeBoolean("is_change_definition_439", false)
        getPixels()
        // 首次初始化时强制设为 720P
        AppUtil.judgeDeviceLevel(context){
            val deviceLevel = AppUtil.deviceLevel
            log("手机级别「$deviceLevel」")
            val isLowDevice = "2" == deviceLevel
            val isForcedSwitch =  MMKVUtil.decodeInt("forced_switch_definition")
            if (isForcedSwitch == 0) {
                MMKVUtil.encode("video_definition", DEFINITION_720P)
                MMKVUtil.encode("auto_definition", DEFINITION_720P)
                MMKVUtil.encode("forced_switch_definition", 1)
            }
        }
    }

    /**
     * startLoading runs before mBeginTime is stamped because it calls stopLoading, which resets
     * mBeginTime to 0. If both flags are true, the watchdog starts and stops at once.
     */
    fun recordLoadingTime(isBegin: Boolean, isEnd: Boolean) {
        if (isBegin) { // 开始读取视频
            startLoading()
            mBeginTime = System.currentTimeMillis()
        }
        if (isEnd) stopLoading() // 读取结束，停止定时器
    }

    /**
     * 读取超时检测
     */
    private fun checkLoading() {
        val nowTime = System.currentTimeMillis()
        // The timer ticks every 10 s, so a load still open at the first tick about 10 s after it
        // began is reported once, and the watchdog stops itself.
        if (nowTime - mBeginTime >= 10000) {
            log("加载超过10S，提示异常")
            stopLoading()
            showBufferExceptionToast()
        }
    }

    /**
     * 开始定时检测长时间读取视频
     */
    private fun startLoading() {
        // stopLoading clears both the timer and the task, so the null check below passes and a new
        // pair is built.
        stopLoading() // 每次开启前需停止上一个
        log("开启「视频加载检测」定时器")
        if (mLoadingTimer == null && mLoadingTimerTask == null) {
            mLoadingTimer = Timer()
            mLoadingTimerTask = object : TimerTask() {
                override fun run() {
                    checkLoading()
                }
            }
            // First run after 0 ms, then every 10000 ms, on the Timer's own background thread, so
            // checkLoading and the event it may send run off the main thread.
            mLoadingTimer?.schedule(mLoadingTimerTask, 0, (1000 * 10).toLong())
        }
    }

    /**
     * 停止定时器
     */
    private fun stopLoading() {
        // A window is open only while mBeginTime is positive; without an open window, any timer
        // objects that exist are left running.
        if (mBeginTime > 0) { // 开始加载 到 结束加载
            log("停止「视频加载检测」定时器")
            mBeginTime = 0
            mLoadingTimerTask?.cancel()
            mLoadingTimerTask = null
            mLoadingTimer?.cancel()
            mLoadingTimer = null
        }
    }


    /**
     * 记录缓冲异常
     */
    fun recordBufferException(isLoading: Boolean, isTracking: Boolean) {
        // A stall starts the watchdog. A stall that is not the first and does not come from a seek
        // is counted when it begins within 2000 ms of the previous end. Example: end at 5000,
        // stall at 6200 counts 1; end at 7000, stall at 8500 counts 2 and sends the event, as does
        // every later counted stall until a reset.
        if (isLoading) { // 开始缓冲
            recordLoadingTime(isBegin = true, isEnd = false)
            if (mLoadingEndTime != 0L && !isTracking) { // 非首次正在加载，并且不是拖拽
                log("「视频加载中」")
                val nowTime = System.currentTimeMillis()
                if (nowTime - mLoadingEndTime < 2000) {
                    mBufferExceptionNum += 1
                    log("「记录缓冲异常次数：$mBufferExceptionNum」")
                    if (mBufferExceptionNum >= 2) {
                        showBufferExceptionToast()
                    }
                }
            } else {
                log("「忽略缓冲条件：首次或者拖拽」")
            }
        } else { // 缓冲结束
            // The end time is stamped first, so the next stall is measured against this moment.
            log("「视频加载完成」")
            mLoadingEndTime = System.currentTimeMillis()
            recordLoadingTime(isBegin = false, isEnd = true)
        }
    }

    /**
     * 重置缓冲次数
     */
    fun resetBufferExceptionNum() {
        // Acts only when stalls were counted; clearing mLoadingEndTime too makes the next stall
        // count as the first.
        if (mBufferExceptionNum > 0) {
            mBufferExceptionNum = 0
            mLoadingEndTime = 0
            log("「重置缓冲次数为0」当前分辨率:$videoDefinition")
        }
    }

    /**
     * 显示缓冲异常弹窗
     */
    private fun showBufferExceptionToast() {
        // Whatever subscribes through EventUtil decides how the exception is shown.
        val data = BufferExceptionEvent()
        EventUtil.sendBufferExceptionEvent(data)
    }

    /**
     * 设置播放速度
     */
    fun setPlaySpeed(playSpeed: Float) {
        // No range check; destroy puts it back to 1f.
        mCurrPlaySpeed = playSpeed
    }

    /**
     * 获取当前播放速度
     */
    fun getCurrPlaySpeed(): Float {
        return mCurrPlaySpeed
    }

    /**
     * 获取播放速度列表
     */
    fun getPlaySpeeds(): List<Speed> {
        // Filled once with 0.5, 1, 1.5 and 2, where only 1 has its flag set to true. The same
        // backing list is returned on every call.
        if (mPlaySpeeds.isEmpty()) {
            mPlaySpeeds.add(Speed(0.5f, false))
            mPlaySpeeds.add(Speed(1f, true))
            mPlaySpeeds.add(Speed(1.5f, false))
            mPlaySpeeds.add(Speed(2f, false))
        }
        return mPlaySpeeds
    }

    /**
     * 获取评级图标列表
     */
    fun getKrRatingIcon(list:List<Int>):List<Int>{
        // One output per input, in order; values outside 1..7 give 0, so [2, 9] becomes
        // [ic_kr_rating_2, 0].
        val iconList = mutableListOf<Int>()
        list.forEach {
            when (it) {
                1 -> iconList.add(R.mipmap.ic_kr_rating_1)
                2 -> iconList.add(R.mipmap.ic_kr_rating_2)
                3 -> iconList.add(R.mipmap.ic_kr_rating_3)
                4 -> iconList.add(R.mipmap.ic_kr_rating_4)
                5 -> iconList.add(R.mipmap.ic_kr_rating_5)
                6 -> iconList.add(R.mipmap.ic_kr_rating_6)
                7 -> iconList.add(R.mipmap.ic_kr_rating_7)
                else -> iconList.add(0)
            }
        }
        return iconList
    }

    /**
     * 切换分辨率
     */
    fun updateDefinition(definition: String, atDefinition: String = "") {
        // An empty atDefinition keeps the current autoDefinition. The save writes both keys
        // because neither is empty here. NetworkSpeedTester is stopped afterwards.
        videoDefinition = definition
        if (atDefinition.isNotEmpty()) {
            autoDefinition = atDefinition
        }
        saveVideoDefinition(videoDefinition, autoDefinition)
        NetworkSpeedTester.stop()
    }

    /**
     * Resets both labels to 720P in memory and in MMKV and clears the MAX flag; isChangeDefinition
     * is left as it is.
     */
    fun clearVideoDefinition() {
        videoDefinition = DEFINITION_720P
        autoDefinition = DEFINITION_720P
        MMKVUtil.encode("video_definition", videoDefinition)
        MMKVUtil.encode("auto_definition", autoDefinition)
        clickMAXDefinition(false)
    }

    /**
     * 从 ui 刷新 分辨率
     */
    fun uiToDefinition(title: String, isWithMax:Boolean = false, isShowAuto:Boolean = false):String {
        // Builds display text: "1080P-MAX" gives "1080P Max" with isWithMax and "Max" without it.
        // "Auto" stays "Auto" only when isShowAuto is set, and otherwise shows the picked label
        // such as "540P". Any other title is returned unchanged.
        return when (title) {
            VIP_DEFINITION -> {
                if(isWithMax) "$DEFINITION_1080P Max" else "Max"
            }
            DEFINITION_AUTO -> {
                if (isShowAuto) DEFINITION_AUTO else autoDefinition
            }
            else -> {
               title
            }
        }
    }

    /**
     * 获取当前显示的分辨率
     */
    fun getDefinition():String {
        // In auto mode this returns the measured label, otherwise the user's choice.
        return if (isAutoMode()) autoDefinition else videoDefinition
    }

    /**
     * 保存分辨率到 MMKV
     */
    private fun saveVideoDefinition(videoDefinition:String = "", autoDefinition: String = "") {
        // An empty argument skips its key, which lets setAutoDefinition save only the auto label
        // through a named argument.
        if (videoDefinition.isNotEmpty()) {
            MMKVUtil.encode("video_definition", videoDefinition)
        }
        if (autoDefinition.isNotEmpty()) {
            MMKVUtil.encode("auto_definition", autoDefinition)
        }
    }

    /**
     * 是否开启自动分辨率
     */
    fun isAutoMode():Boolean {
        return videoDefinition == DEFINITION_AUTO
    }

    /**
     * 是否点击MAX分辨率
     */
    fun clickMAXDefinition(isClick:Boolean) {
        // Kept in memory only; clearVideoDefinition sets it back to false.
        isClickMAX = isClick
    }

    /**
     * Persisted, so init reloads it; no code in this class sets it back to false.
     */
    fun changeDefinition() {
        isChangeDefinition = true
        MMKVUtil.encode("is_change_definition_439", true)
    }


    /**
     * 开始测试自动分辨率
     * @param netSpeedListener 为空、已切换过分辨率且未开启自动测速时，不再进行测速
     */
    fun autoDefinition(netSpeedListener: NetSpeedListener?) {
        // The test is skipped only when all three hold: no listener, a resolution change is
        // recorded, and the config value is 0. Otherwise, a null listener still runs the test and
        // saves the result, but nobody is notified.
        val testSpeed : Int = FlexConfig.get().auto_detect_speed
        if (netSpeedListener == null && isChangeDefinition && testSpeed == 0) {
            log("已经切过分辨率了，不再进行自动检测")
            return
        }
        removeListener()
        mNetSpeedListener = netSpeedListener
        startMeasuringNetSpeed()
    }

    /**
     * Drops the current listener so a result from the new test goes only to the one set next.
     */
    private fun removeListener() {
        mNetSpeedListener?.let {
            mNetSpeedListener = null
        }
    }

    /**
     * 开始检测网络速度
     */
    private fun startMeasuringNetSpeed() {
        // Without the application object or its info, no test runs and the listener just stored
        // receives nothing.
        val uid = FlexApp.app?.applicationInfo?.uid
        if (uid == null) return
        log("开始测试App「$uid」实际网速，$mDownloadUrl")
        // The progress callback only logs; the finish callback passes the average download rate to
        // setAutoDefinition.
        NetworkSpeedTester.testAppNetSpeed(
            uid,
            3000,
            1000,
            mDownloadUrl, { speedResult ->
                log("..\n" +
                    "瞬时下载速度：${speedResult.downloadKBps} kb/s\n" +
                    "上传速度：${speedResult.uploadKBps} kb/s\n" +
                    "带宽：${speedResult.bandwidthMbps} Mbps"
                )
            }
        ){ finish ->
            log("测网速结束 -> 平均下载速度：${finish.downloadKBps}，平均带宽：${finish.bandwidthMbps}")
            setAutoDefinition(finish.downloadKBps)
        }
    }

    /**
     * 设置当前分辨率
     */
    private fun setAutoDefinition(downloadKBps: Double) {
        // A rate of 0 or less changes nothing. The order of checks matters: the 480P check comes
        // before the 540P one, so 500 KB/s gives 480P. Width 1080 at 600 KB/s gives 720P and at
        // 900 gives 1080P; width 800 at 900 gives 720P; width 600 always gives 480P.
        if (downloadKBps > 0) {
            val isLow = mWidthPixels < 1080
            val isOverflow = mWidthPixels in 720..1079
            val autoDef = when {
                !isLow -> {
                    when {
                        downloadKBps >= P_1080_NET_SPEED_VALUE -> {
                            DEFINITION_1080P
                        }
                        downloadKBps <= P_480_NET_SPEED_VALUE -> {
                            DEFINITION_480P
                        }
                        downloadKBps <= P_540_NET_SPEED_VALUE -> {
                            DEFINITION_540P
                        }
                        else -> DEFINITION_720P
                    }
                }
                isOverflow -> when {
                            downloadKBps <= P_480_NET_SPEED_VALUE -> {
                                DEFINITION_480P
                            }
                            downloadKBps <= P_540_NET_SPEED_VALUE -> {
                                DEFINITION_540P
                            }
                            else -> DEFINITION_720P
                        }
                else -> DEFINITION_480P
            }
            val log =  "自动分配${autoDef}分辨率"
            log(log)
            // Only autoDefinition changes, so the new label shows through getDefinition only while
            // the user is in auto mode. The listener hears about it after the save.
            autoDefinition = autoDef
            saveVideoDefinition(autoDefinition = autoDefinition)
            mNetSpeedListener?.measureSpeedFinish(autoDefinition)
        } else {
            log("网速无效，保持当前分辨率")
        }
    }

    /**
     * Stops the watchdog, returns the speed to 1x and drops the listener; the rebuffer count and
     * the resolution labels are kept.
     */
    fun destroy() {
        stopLoading()
        setPlaySpeed(1f) // 重置播放速度
        removeListener()
    }

    private fun getPixels() {
        mWidthPixels = DeviceUtils.getScreenWidth()
        mHeightPixels = DeviceUtils.getScreenHeight()
         log("屏幕宽：$mWidthPixels 屏幕高：$mHeightPixels 分辨率：$videoDefinition 自动分辨率：$autoDefinition")
    }

    /**
     * 根据文件后缀判断是否为 m3u8
     * @param videoUrl 视频URL或文件名
     */
    fun isM3u8(videoUrl: String): Boolean {
        // The text after the last dot, or the whole string when there is no dot, is compared
        // case-sensitively, so "a.m3u8?x=1" gives false.
        val extension = videoUrl.substring(videoUrl.lastIndexOf(".") + 1) // 例如: "m3u8"、"mp4"
        return extension == "m3u8"
    }

    /**
     * 检测 对应的 view 是否出现黑屏
     */
    fun checkTextureViewBlackScreen(
        view: View?,
        window: Window?,
        onResult: (isBlack: Boolean) -> Unit
    ) {
        // Missing inputs or an unlaid view report false synchronously, before any copy is
        // attempted.
        if (view == null || window == null) {
            log("PixelCheck view{$view} window{$window}")
            onResult(false)
            return
        }
        if (view.width == 0 || view.height == 0) {
            log("PixelCheck View 未布局完成，宽高为 0")
            onResult(false)
            return
        }

        // 获取 view 在窗口中的坐标
        val location = IntArray(2)
        // Window coordinates are used because PixelCopy reads from the window's surface; the rect
        // has the same size as the bitmap it fills.
        view.getLocationInWindow(location)
        val x = location[0]
        val y = location[1]

        val rect = Rect(x, y, x + view.width, y + view.height)
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        // The result arrives on the main thread through the main-looper Handler; any result other
        // than SUCCESS reports false.
        PixelCopy.request(window, rect, bitmap, { copyResult ->
            if (copyResult == PixelCopy.SUCCESS) {
                val isBlack = isBitmapMostlyBlack(bitmap)
                onResult(isBlack)
            } else {
                log("PixelCheck PixelCopy failed: $copyResult")
                onResult(false)
            }
        }, Handler(Looper.getMainLooper()))
    }

    /**
     * Checks every 10th pixel in both directions and counts a sample as black when red, green and
     * blue are each below 10. For a 1080×600 bitmap, totalSamples is 108×60 = 6480, so at least
     * 5184 black samples mean true. Any exception gives false.
     */
    private fun isBitmapMostlyBlack(bitmap: Bitmap): Boolean {
        return try {
            val threshold = 10
            val sampleInterval = 10 // 每隔10像素取一个样本
            val totalSamples = (bitmap.width / sampleInterval) * (bitmap.height / sampleInterval)
            var blackCount = 0
            for (x in 0 until bitmap.width step sampleInterval) {
                for (y in 0 until bitmap.height step sampleInterval) {
                    val pixel = bitmap.getPixel(x, y)
                    // 位图格式为ARGB_8888，所以直接使用Color类
                    val red = Color.red(pixel)
                    val green = Color.green(pixel)
                    val blue = Color.blue(pixel)
                    if (red < threshold && green < threshold && blue < threshold) {
                        blackCount++
                    }
                }
            }
            // 如果超过80%的采样点都是黑色，则认为是黑屏
            blackCount >= totalSamples * 0.8
        } catch (e: Exception) {
            // 完全静默失败，不记录日志
            false
        }
    }

    /**
     * Fixed list of four entries from MAX down to 480P, each with its flag set to false.
     */
    fun testProgressives():List<Progressive>{
        return mutableListOf(
            Progressive(VIP_DEFINITION, "https://video-cdn.example/901daae2d22071ee850e86c6360c0102/00927906ad1f8b4cbf174769e4e585a7-sd-encrypt-stream.mp4?etavirp_nuyila=1", false),
            Progressive(DEFINITION_1080P, "https://video-cdn.example/f07314aed21b71eebffd5014c1da0102/abbf780c5667bf843bb4b781a921540f-sd-encrypt-stream.mp4?etavirp_nuyila=1", false),
            Progressive("720P", "https://video-cdn.example/a0da742bd22771ee87445014c1ca0102/d4487f6ddff08df956be09d42bc2349b-sd-encrypt-stream.mp4?etavirp_nuyila=1", false),
            Progressive("480P", "https://video-cdn.example/30bcc918d21e71ee952e1426d1800102/cf1b9245be3358ecde1b4aee2078b260-sd-encrypt-stream.mp4?etavirp_nuyila=1", false))
    }

    /**
     * Compares the label getDefinition shows; when it is MAX, updateDefinition switches to 720P,
     * saves it and stops the speed tester.
     */
    fun forcedSet1080P() {
        // 当前分辨率为 1080P-MAX 时改为 720P
        val currDefinition : String = getDefinition()
        if (currDefinition == VIP_DEFINITION) {
            updateDefinition(DEFINITION_720P)
        }
    }

    /**
     * A fun interface, so callers can pass a lambda; setAutoDefinition invokes it with the chosen
     * label.
     */
    fun interface NetSpeedListener {
        fun measureSpeedFinish(definition:String)
    }

    /**
     * Every log call in this class goes through here, so none of these messages reach any output.
     */
    fun log(msg :String) {
        // 仅拼接日志内容，不输出
        if (DebugTool.isCanTest()) StringBuilder().append("「PlayerOptionUtils」➡ ").append(msg)
    }
}
