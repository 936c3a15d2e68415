/*
 * Runs the reader's network requests and hands the results back through callbacks. Callback-style
 * methods launch on a shared main-thread scope. getScope recreates that scope whenever it has been
 * cancelled, so a request made after cancelScope still runs. Collect and unlock from the reader
 * use the activity's lifecycleScope instead, and reading history uses a throwaway scope so that it
 * outlives the reader. Chapter text is fetched with a plain OkHttp client on the IO dispatcher,
 * and the top-level helpers turn a chapter-list reply into either its data or null for the
 * callback, logging failures.
 */
package com.soltedor.fenvozo.ui.reader.model.data

import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.soltedor.base.constant.BaseConstant
import com.soltedor.base.entity.ResponseResult
import com.soltedor.fenvozo.databinding.ActivityBookReaderBinding
import com.soltedor.fenvozo.net.RetrofitClient
import com.soltedor.fenvozo.ui.reader.activity.BaseReadActivity
import com.soltedor.fenvozo.ui.reader.activity.storyUnlock
import com.soltedor.fenvozo.ui.reader.activity.storyCollect
import com.soltedor.fenvozo.util.utils.DebugTool
import com.soltedor.network.entity.HandleResultEntity
import com.soltedor.network.entity.StoryChapterListEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The reader's requests: chapter list and chapter text, collect, unlock and reading history.
 * Requests run in one scope that the reader cancels when it is destroyed.
 */
object BookApi {

    private const val TAG = "BookApi"

    /**
     * Null until first use and after cancelScope; only getScope assigns it.
     */
    private var scope: CoroutineScope? = null

    private val textClient by lazy { OkHttpClient() }

    /**
     * Reuses the live scope and replaces a cancelled or missing one with a new SupervisorJob scope
     * on Main, so one failing request does not cancel its siblings. Despite the nullable type, it
     * never returns null.
     */
    val getScope: CoroutineScope?
        get() {
            val current = scope
            if (current != null && current.isActive) return current
            return CoroutineScope(SupervisorJob() + Dispatchers.Main).also { scope = it }
        }

    /**
     * Cancels every request launched through getScope that is still running; clearing the field
     * makes the next getScope build a fresh scope.
     */
    fun cancelScope() {
        scope?.cancel()
        scope = null
    }

    fun log(msg: String) {
        if (DebugTool.isCanTest()) {
            Log.d(TAG, msg)
        }
    }

    fun getChapterList(
        params: Map<String, String>,
        onSuccess: (StoryChapterListEntity) -> Unit,
        onError: (String) -> Unit = {}
    ) {
        // A null entity is reported through onError with the fixed text "data is null", not as an
        // exception.
        getScope?.launch {
            com.soltedor.fenvozo.ui.reader.model.data.getChapterList(params, params, params) { entity ->
                if (entity != null) onSuccess(entity) else onError("data is null")
            }
        }
    }

    /**
     * Text of one chapter from its url, read off the main thread.
     */
    suspend fun getChapterContent(url: String): String = withContext(Dispatchers.IO) {
        // execute blocks, which is why this runs on Dispatchers.IO; use closes the response both
        // on return and on a throw, including the throw for a non-2xx status.
        textClient.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code} $url")
            // A missing body yields an empty string rather than null.
            response.body?.string().orEmpty()
        }
    }

    /**
     * When no callbacks are given, the shared StoryCollectOnSuccess and StoryCollectOnFailed
     * handlers are used.
     */
    fun storyCollect(
        params: Map<String, String>,
        onSuccess: (List<HandleResultEntity>) -> Unit = StoryCollectOnSuccess,
        onFailed: (String) -> Unit = StoryCollectOnFailed
    ) {
        getScope?.launch {
            storyCollectRequest(params, params, params, onSuccess, onFailed)
        }
    }

    /**
     * Collect from the reader: on success the chapters are fetched again (an unlocked chapter now
     * has its text) through [BaseReadActivity.fetchNetChapters].
     */
    fun storyCollect(
        params: Map<String, String>,
        activity: BaseReadActivity<*, *>,
        binding: ActivityBookReaderBinding
    ) {
        // Runs in the activity's lifecycleScope, so it stops when the activity is destroyed,
        // independently of cancelScope.
        activity.lifecycleScope.launch {
            activity.storyCollect(params, params, params, binding)
        }
    }

    suspend fun requestStoryCollect(params: Map<String, Any>): ResponseResult<List<HandleResultEntity>> =
        com.soltedor.fenvozo.ui.reader.model.data.storyCollect(params)

    fun storyUnlock(
        params: Map<String, String>,
        owner: LifecycleOwner,
        binding: ActivityBookReaderBinding,
        activity: BaseReadActivity<*, *>
    ) {
        owner.lifecycleScope.launch {
            activity.storyUnlock(params, params, binding)
        }
    }

    fun reportStoryHistory(id: Int, readChapterNo: Int) {
        // Ids go as strings: story 12 read up to chapter 3 sends story_id "12" and chapter_no "3".
        val params = mapOf("story_id" to id.toString(), "chapter_no" to readChapterNo.toString())
        // The reader is finishing, so this does not use the scope its onDestroy cancels.
        CoroutineScope(SupervisorJob() + Dispatchers.Main).launch {
            com.soltedor.fenvozo.ui.reader.model.data.reportStoryHistory(params, params)
        }
    }
}

/**
 * A null map is sent as an empty one, so the request is made with no query values.
 */
internal suspend fun getChapterListRequest(params: Map<String, Any>?): ResponseResult<ChapterListEntity> =
    RetrofitClient.service.chapterList(params ?: emptyMap())

internal fun handleChapterListSuccess(
    result: ResponseResult<ChapterListEntity>?,
    params: Map<String, Any>?,
    body: ((ChapterListEntity?) -> Unit)?,
    source: Map<String, Any>?
) {
    // Success needs all three conditions: a reply, code 0 and non-null data. Anything else takes
    // the failure branch.
    if (result != null && result.code == 0 && result.data != null) {
        BookApi.log("「getChapterList success $params」")
        body?.invoke(result.data)
    } else {
        // An empty or missing msg is logged as "data is null"; a null reply logs null as its code.
        BookApi.log("「getChapterList failed $source」-> ${result?.code} ${result?.msg.orEmpty().ifEmpty { "data is null" }}")
        // The callback is still invoked, with null, so the caller learns of the failure.
        body?.invoke(null)
    }
}

internal fun handleChapterListError(exception: Exception?, throwable: Throwable, source: Map<String, Any>?) {
    // Without an Exception the logged code is -999; otherwise BaseConstant.fetchCode supplies it.
    // This only logs, and no callback is invoked here.
    val code = exception?.let { BaseConstant.fetchCode(it) } ?: -999
    BookApi.log("「getChapterList failed $source」-> $code ${throwable.message.orEmpty()}")
}
