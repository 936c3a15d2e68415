/*
 * Runs a series search screen with four parts: up to four trending hot words, a stored search
 * history, a recommended-series list, and paged search results or a no-result panel. initData
 * reads the intent extras (hot words as JSON, a suggested keyword, the source page), fills the
 * local sections and asks SearchVM for whatever is missing. collectState renders each SearchVM
 * state and clears it afterwards. The listeners change the shared fields (keyword, page index,
 * default-search flag, history, visible hot words), which the state handlers and click handlers
 * then read. Taps on a hot word, a recommended series, a result or a command search open the play
 * page and log analytics events.
 */
package com.soltedor.fenvozo.ui.home.activity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import com.soltedor.base.activity.BaseVMActivity
import com.soltedor.base.util.LanguageUtil
import com.soltedor.base.util.MMKVUtil
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ActivitySearchBinding
import com.soltedor.fenvozo.event.appevent.SearchEvent
import com.soltedor.fenvozo.event.appevent.VodPlayerEvent
import com.soltedor.fenvozo.event.appevent.expose.ExposeHelper
import com.soltedor.fenvozo.event.appevent.expose.ScrollExposeHandler
import com.soltedor.fenvozo.navigation.NavigationHelper
import com.soltedor.fenvozo.ui.decoration.VerLinearSpaceItemDecoration
import com.soltedor.fenvozo.ui.home.action.SearchViewIntent
import com.soltedor.fenvozo.ui.home.adapter.SearchListAdapter
import com.soltedor.fenvozo.ui.home.adapter.SearchResultListAdapter
import com.soltedor.fenvozo.ui.home.state.SearchViewState
import com.soltedor.fenvozo.ui.home.viewmodel.SearchVM
import com.soltedor.fenvozo.util.KeyboardHelper
import com.soltedor.fenvozo.util.utils.FireBaseAnalyticsTool
import com.soltedor.fenvozo.widget.hotwordflowlayout.HotWordFlowLayout
import com.soltedor.network.entity.HotSeriesEntity
import com.soltedor.network.entity.HotWordEntity
import com.soltedor.network.entity.SearchResultPagingEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kennyc.view.MultiStateView

import kotlinx.coroutines.launch

class SearchActivity : BaseVMActivity<ActivitySearchBinding, SearchVM>(){
    /**
     * Either replaced by the list parsed from the intent JSON or refilled by initHotWord; the
     * no-result panel redraws the trending slots from it.
     */
    private var hotWordList: MutableList<HotWordEntity> = mutableListOf()
    /**
     * Newest search first, at most 8 entries after each search click, stored as JSON under
     * "search_history_list" so it survives restarts.
     */
    private val historyList: MutableList<HotWordEntity> = mutableListOf()
    /**
     * True when the last search used the hint because the box was empty; result clicks use it to
     * pick the analytics label.
     */
    private var isDefaultSearch: Boolean = false
    private val recommendAdapter: SearchListAdapter = SearchListAdapter()
    private val searchResultAdapter: SearchResultListAdapter =
        SearchResultListAdapter(arrayListOf())
    /**
     * One-based page of the current search; reset to 1 on a new search, incremented on load-more,
     * then overwritten by the page number the server returns.
     */
    private var curSearchPageIndex = 1
    /**
     * Copied onto every result item and used as the source id when a result or command search
     * opens the play page.
     */
    private var curSearchKeyWord = ""
    /**
     * Source page taken from the intent; when it is empty, no page-show event is sent in initData
     * or onRestart.
     */
    private var fromPage = ""
    /**
     * Holds the first hot words in the order of slots flHotWord1..4; each slot's click handler
     * checks the size before indexing, so an empty or short list makes those clicks do nothing.
     */
    private val fourHotList: MutableList<HotWordEntity> = mutableListOf()
    private var exposeHelper: ExposeHelper? = null

    override fun initBinding(): ActivitySearchBinding = ActivitySearchBinding.inflate(layoutInflater)

    /**
     * Called after every HotSeriesSuccess; focuses the search box, then hands the keyboard change
     * to KeyboardHelper.
     */
    private fun initEditState() {
        binding?.editSearchRecommend?.isFocusableInTouchMode = true
        binding?.editSearchRecommend?.requestFocus()
        KeyboardHelper.toggleKeyboard(this)
    }

    /**
     * A non-empty list replaces hotWordList, redraws the trending slots and uses the first word as
     * the hint. An empty list only hides the section and leaves the earlier words in place.
     */
    private fun initHotWord(data: List<HotWordEntity>) {
        if (data.isNotEmpty()) {
            hotWordList.clear()
            hotWordList.addAll(data)
            initTrending(data)
            binding?.clTrending?.visibility = View.VISIBLE
            setSearchHitKey(data[0].word)
        } else {
            binding?.clTrending?.visibility = View.GONE
        }
    }

    /**
     * Restores history from storage. An empty stored string, which the delete-confirm handler
     * writes, and an empty parsed list both hide the history section.
     */
    private fun initSearchHistory() {
        val jsonList = MMKVUtil.decodeString("search_history_list")
        if(jsonList.isNotEmpty()){
            val list = Gson().fromJson<List<HotWordEntity>>(
                jsonList,
                object : TypeToken<List<HotWordEntity>>() {}.type
            )
            if(list.isNotEmpty()){
                historyList.clear()
                historyList.addAll(list)
                binding?.flHistory?.setTextList(historyList)
                binding?.clHistory?.visibility = View.VISIBLE
            }else{
                binding?.clHistory?.visibility = View.GONE
            }
        }else{
            binding?.clHistory?.visibility = View.GONE
        }
    }

    /**
     * Copies up to four words into fourHotList and shows one slot per word; unused slots become
     * INVISIBLE, not GONE, so they keep their place in the layout. For example, 6 words fill all
     * four slots, and 2 words show slots 1 and 2 only. An empty list leaves fourHotList empty and
     * hides the section. Returns the binding, or null when there is none.
     */
    private fun initTrending(hotWordList: List<HotWordEntity>): ActivitySearchBinding? {
        return binding?.apply {
            fourHotList.clear()
            if (hotWordList.isNotEmpty()) {
                val firstFourItems = hotWordList.take(4)
                fourHotList.addAll(firstFourItems)
                // take(4) caps the size at 4 and the empty case goes to the else branch, so these
                // four cases cover every size.
                when (firstFourItems.size) {
                    1 -> {
                        flHotWord4.setVisibility(View.INVISIBLE)
                        flHotWord3.setVisibility(View.INVISIBLE)
                        flHotWord2.setVisibility(View.INVISIBLE)
                        flHotWord1.setVisibility(View.VISIBLE)
                        setHotUi(tvHotWord1, ivHotWord1, firstFourItems[0])
                    }
                    2 -> {
                        flHotWord4.setVisibility(View.INVISIBLE)
                        flHotWord3.setVisibility(View.INVISIBLE)
                        flHotWord2.setVisibility(View.VISIBLE)
                        flHotWord1.setVisibility(View.VISIBLE)
                        setHotUi(tvHotWord2, ivHotWord2, firstFourItems[1])
                        setHotUi(tvHotWord1, ivHotWord1, firstFourItems[0])
                    }
                    3 -> {
                        flHotWord4.setVisibility(View.INVISIBLE)
                        flHotWord3.setVisibility(View.VISIBLE)
                        flHotWord2.setVisibility(View.VISIBLE)
                        flHotWord1.setVisibility(View.VISIBLE)
                        setHotUi(tvHotWord3, ivHotWord3, firstFourItems[2])
                        setHotUi(tvHotWord2, ivHotWord2, firstFourItems[1])
                        setHotUi(tvHotWord1, ivHotWord1, firstFourItems[0])
                    }
                    4 -> {
                        flHotWord4.setVisibility(View.VISIBLE)
                        flHotWord3.setVisibility(View.VISIBLE)
                        flHotWord2.setVisibility(View.VISIBLE)
                        flHotWord1.setVisibility(View.VISIBLE)
                        setHotUi(tvHotWord4, ivHotWord4, firstFourItems[3])
                        setHotUi(tvHotWord3, ivHotWord3, firstFourItems[2])
                        setHotUi(tvHotWord2, ivHotWord2, firstFourItems[1])
                        setHotUi(tvHotWord1, ivHotWord1, firstFourItems[0])
                    }
                }
                binding?.clTrending?.visibility = View.VISIBLE
            } else {
                binding?.clTrending?.visibility = View.GONE
            }
        }
    }

    private fun setHotUi(text: TextView, hot: ImageView, entity: HotWordEntity) {
        text.text = entity.word.toString()
        // The hot marker image is shown only when is_hot equals exactly 1; any other value hides
        // it.
        hot.visibility = if (entity.is_hot == 1) View.VISIBLE else View.GONE
    }

    private fun setSearchHitKey(keyword: String?) {
        // A null keyword clears the hint. The search click uses the hint as the keyword when the
        // box is empty.
        binding?.editSearchRecommend?.hint = keyword ?: ""
    }

    /**
     * Closes the keyboard and moves focus to clParent so the box stops being focused. Load-more
     * appends the page's items, or marks no more data when the page is empty. A first page resets
     * the load-more state, puts a header row first and shows the results. An empty first page
     * shows the no-result panel instead, with trending redrawn and history and recommendations
     * hidden.
     */
    private fun setSearchResult(data: SearchResultPagingEntity, isLoadMore: Boolean) {
        KeyboardHelper.closeKeyboard(this)
        binding?.apply {
            clParent.isFocusableInTouchMode = true
            clParent.requestFocus()
            if (isLoadMore) {
                refreshLayout.finishLoadMore()
                // Takes the page number from the server, or 1 when paging is missing; a reply with
                // page_no 3 makes the next load-more ask for page 4.
                curSearchPageIndex = data.paging?.page_no ?: 1
                if (!data.list.isNullOrEmpty()) {
                    // Each item is tagged with the keyword that produced it.
                    data.list!!.forEach { it.searchKeyWord = curSearchKeyWord }
                    searchResultAdapter.addAll(data.list!!)
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
            } else {
                // A new search clears the no-more-data flag left by the previous keyword's last
                // page, so load-more works again.
                refreshLayout.resetNoMoreData()
                refreshLayout.setEnableLoadMore(true)
                if (refreshLayout.isRefreshing) {
                    refreshLayout.finishRefresh()
                }
                if (!data.list.isNullOrEmpty()) {
                    data.list!!.forEach { it.searchKeyWord = curSearchKeyWord }
                    // The header entity takes adapter position 0, so the first real result is at
                    // position 1; the result click handler skips the header.
                    data.list!!.add(0, HotSeriesEntity(isHeader = true))
                    searchResultAdapter.submitList(data.list)
                    clSearchResult.visibility = View.VISIBLE
                    clRecommendAndNoResult.visibility = View.GONE
                    FireBaseAnalyticsTool.logEvent("search_have_result_display", "keyword", curSearchKeyWord)
                } else {
                    clSearchResult.visibility = View.GONE
                    clRecommendAndNoResult.visibility = View.VISIBLE
                    clNoResult.visibility = View.VISIBLE
                    initTrending(hotWordList)
                    clHistory.visibility = View.GONE
                    clRecommend.visibility = View.GONE
                    FireBaseAnalyticsTool.logEvent("search_no_result_display", "keyword", curSearchKeyWord)

                }
                // Only the first-page branch sets CONTENT here, which replaces the LOADING view
                // the search click showed; load-more leaves the multi-state view as it is.
                handleStateView(multiStateView, MultiStateView.ViewState.CONTENT)
            }
        }
    }

    /**
     * Redraws the history chips from historyList in memory; saving is done by the caller.
     */
    private fun updateSearchHistory(){
        if (historyList.isNotEmpty()) {
            binding?.flHistory?.setTextList(historyList)
            binding?.clHistory?.visibility = View.VISIBLE
        } else {
            binding?.clHistory?.visibility = View.GONE
        }
    }

    override fun collectState() {

        // repeatOnLifecycle starts the collection each time the activity reaches RESUMED and
        // cancels it when the activity drops below. If there is no view model, that round collects
        // nothing.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                val viewModel = viewModel ?: return@repeatOnLifecycle
                viewModel.state.collect { state ->
                    when (state) {
                        is SearchViewState.HandleError -> {
                            binding?.multiStateView?.viewState =
                                MultiStateView.ViewState.ERROR
                            // Error code 10009 shows the tvContactUs and tvOr views in the error
                            // layout; every other code hides them, so a view shown for an earlier
                            // error does not stay visible.
                            if (state.errorCode == 10009) {
                                binding?.multiStateView?.getView(MultiStateView.ViewState.ERROR)?.let {
                                    it.findViewById<TextView>(R.id.tvContactUs).visibility = View.VISIBLE
                                    it.findViewById<TextView>(R.id.tvOr).visibility = View.VISIBLE
                                }
                            } else {
                                binding?.multiStateView?.getView(MultiStateView.ViewState.ERROR)?.let {
                                    it.findViewById<TextView>(R.id.tvContactUs).visibility = View.GONE
                                    it.findViewById<TextView>(R.id.tvOr).visibility = View.GONE
                                }
                            }
                        }

                        is SearchViewState.HotWordsSuccess -> {
                            initHotWord(state.data)
                        }

                        is SearchViewState.HotSeriesSuccess -> {
                            // With no recommended series, the whole page shows EMPTY only when
                            // history and hot words are also empty; otherwise the other sections
                            // keep the page in CONTENT.
                            if (state.data.isNullOrEmpty()) {
                                binding?.tvRecommendTitle?.visibility = View.GONE
                                if (historyList.isEmpty() && hotWordList.isEmpty()) {
                                    handleStateView(binding!!.multiStateView, MultiStateView.ViewState.EMPTY)
                                } else {
                                    handleStateView(binding!!.multiStateView, MultiStateView.ViewState.CONTENT)
                                }
                            } else {
                                binding?.tvRecommendTitle?.visibility = View.VISIBLE
                                handleStateView(binding!!.multiStateView, MultiStateView.ViewState.CONTENT)
                            }
                            // Passes the data even when it is null or empty, which replaces any
                            // earlier recommendations.
                            recommendAdapter.submitList(state.data)
                            initEditState()
                        }

                        is SearchViewState.SearchSuccess -> {
                            // An is_command of 0 is a normal search. Any other value opens the
                            // first returned series straight in the player and renders no result
                            // list; an empty list does nothing beyond the CONTENT switch below.
                            if (state.data.is_command == 0) {
                                setSearchResult(state.data, state.isLoadMore)
                            } else {
                                // 密碼搜索的口令走播放
                                state.data.list?.let { list ->
                                    if (list.isNotEmpty()) {
                                        KeyboardHelper.closeKeyboard(this@SearchActivity)
                                        val item = list[0]
                                        /* 播放页来源 */
                                        VodPlayerEvent.eventSource(
                                            fromScene = "search",
                                            from = "search_command",
                                            fromId = curSearchKeyWord
                                        )
                                        NavigationHelper.openPlayPage(
                                            this@SearchActivity,
                                            item.series_id,
                                            fromPage = "30"
                                        )
                                        FireBaseAnalyticsTool.logEvent("search_password_direct", "keyword", curSearchKeyWord)
                                    }
                                }
                            }
                            // Runs for both branches, so the LOADING view from the search click
                            // always gives way to content, even after a command search.
                            handleStateView(binding!!.multiStateView, MultiStateView.ViewState.CONTENT)
                        }

                        SearchViewState.DefaultState -> {}
                    }
                    // Called after every state, DefaultState included, once the handler above has
                    // run.
                    viewModel.clearState()
                }
            }
        }
    }

    /**
     * Sets up the lists, a top spacing of 20 between results, and pull-to-refresh turned off
     * (results only grow through load-more). It mirrors the delete icon horizontally in RTL
     * layouts. It then fills hot words, history and recommendations, and logs the page show.
     */
    override fun initData() {
        binding?.apply {
            initBar(vTop)
            rcvRecommend.adapter = recommendAdapter
            rcvSearchResult.adapter = searchResultAdapter
            rcvSearchResult.addItemDecoration(
                VerLinearSpaceItemDecoration(
                    0,
                    top = 20
                )
            )
            refreshLayout.setEnableRefresh(false)
            // 适配 RTL 布局
            if (LanguageUtil.isRtlLayout()) {
                ivDelete.scaleX = -1f
            }
        }
        val jsonHotWordList = intent.getStringExtra(KEY_HOT_WORD_LIST) ?: ""
        val curRecommendKeyWord = intent.getStringExtra(KEY_CUR_RECOMMEND_KEY_WORD) ?: ""
        fromPage = intent.getStringExtra(KEY_FROM_PAGE) ?: ""
        // The suggested keyword from the intent is the first hint; the first hot word overwrites
        // it below, either here or later in initHotWord.
        setSearchHitKey(curRecommendKeyWord)
        if (jsonHotWordList.isNotEmpty()) {
            // Replaces the field with the parsed list instead of filling the existing one.
            hotWordList = Gson().fromJson<MutableList<HotWordEntity>>(
                jsonHotWordList,
                object : TypeToken<MutableList<HotWordEntity>>() {}.type
            )
        }
        if (hotWordList.isNotEmpty()) {
            initTrending(hotWordList)
            setSearchHitKey(hotWordList[0].word)
        } else {
            // Hot words are fetched from SearchVM only when the intent brought none.
            viewModel?.dispatchIntent(SearchViewIntent.HotWords)
        }
        initSearchHistory()
        // Recommended series are always requested; their arrival also focuses the search box.
        viewModel?.dispatchIntent(SearchViewIntent.HotSeries)
        FireBaseAnalyticsTool.logEvent("search_homepage_display", "from", "index")
        if (fromPage.isNotEmpty()) {
            SearchEvent.searchPageShow(fromPage)
        }
    }

    override fun initListener() {
        super.initListener()
        binding?.apply {
            ivBack.setOnClickListener {
                KeyboardHelper.closeKeyboard(this@SearchActivity)
                finish()
            }
            // Every search goes through here, including IME search and history chip taps. A
            // keyword already in the history is removed first and put back at the front, so
            // repeating it moves it to the top. A blank keyword is searched but not recorded. At
            // most one entry is added per click, so dropping the last one keeps the list at 8; for
            // example, a ninth new word pushes out the oldest.
            ivSearch.setOnClickListener {
                curSearchPageIndex = 1
                curSearchKeyWord = editSearchRecommend.getText().toString()
                if (curSearchKeyWord.isEmpty()) {
                    isDefaultSearch = true
                    // With an empty box the hint becomes the keyword and is written into the box,
                    // so the user sees what was searched.
                    curSearchKeyWord = editSearchRecommend.hint.toString()
                    editSearchRecommend.setText(curSearchKeyWord)
                } else {
                    isDefaultSearch = false
                }
                historyList.removeIf { it.word == curSearchKeyWord }
                if (curSearchKeyWord.trim().isNotEmpty()) {
                    historyList.add(0, HotWordEntity(0, 0, 0, curSearchKeyWord))
                }
                if (historyList.size > 8) {
                    historyList.removeAt(historyList.size - 1)
                }
                updateSearchHistory()
                viewModel?.dispatchIntent(SearchViewIntent.Search(curSearchKeyWord, curSearchPageIndex, false))
                handleStateView(multiStateView, MultiStateView.ViewState.LOADING)
                FireBaseAnalyticsTool.logEvent("search_request", "keyword", curSearchKeyWord)
                // History is saved on every search, before any result arrives.
                val json = Gson().toJson(historyList)
                MMKVUtil.encode("search_history_list", json)
                KeyboardHelper.closeKeyboard(this@SearchActivity)
            }
            // Resets the keyword and page, then switches back from results to the recommend panel
            // and hides the no-result message.
            ivCleanSearchWord.setOnClickListener {
                curSearchPageIndex = 1
                curSearchKeyWord = ""
                editSearchRecommend.setText("")
                clSearchResult.visibility = View.GONE
                clRecommendAndNoResult.visibility = View.VISIBLE
                clNoResult.visibility = View.GONE
                clTrending.visibility = View.VISIBLE
                clHistory.visibility = View.VISIBLE
                clRecommend.visibility = View.VISIBLE
            }
            editSearchRecommend.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                // The clear button is visible only while the box has text.
                override fun onTextChanged(content: CharSequence?, start: Int, before: Int, count: Int) {
                    if (content != null) {
                        if (content.toString().isNotEmpty()) {
                            binding?.ivCleanSearchWord?.visibility = View.VISIBLE
                        } else {
                            binding?.ivCleanSearchWord?.visibility = View.GONE
                        }
                    }
                }
            })
            // Only the IME search action triggers a search, by reusing the search button's click
            // handler. Returning false lets the system's default handling of the action go on.
            editSearchRecommend.setOnEditorActionListener { v, actionId, event ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    ivSearch.performClick()
                }
                return@setOnEditorActionListener false
            }
            // Deleting history needs confirmation: this only shows the prompt and the delete icon.
            ivDeleteHistory.setOnClickListener {
                llDeleteTips.visibility = View.VISIBLE
                ivDelete.visibility = View.VISIBLE
            }
            // Clears the list in memory, the chips and the stored value, then reuses the cancel
            // handler to hide the prompt.
            tvDeleteTrue.setOnClickListener {
                historyList.clear()
                binding?.flHistory?.cleanAllItems()
                binding?.clHistory?.visibility = View.GONE
                MMKVUtil.encode("search_history_list", "")
                tvDeleteCancel.performClick()
            }
            tvDeleteCancel.setOnClickListener {
                llDeleteTips.visibility = View.GONE
                ivDelete.visibility = View.GONE
            }
            // Tapping the surrounding area works like cancel.
            deleteArea.setOnClickListener {
                tvDeleteCancel.performClick()
            }
        }

        // The page index goes up before the request is sent; isLoadMore=true sends the reply to
        // the append branch of setSearchResult.
        binding?.refreshLayout?.setOnLoadMoreListener {
            curSearchPageIndex++
            viewModel?.dispatchIntent(SearchViewIntent.Search(curSearchKeyWord, curSearchPageIndex, true))

        }

        // Hot word slots do not run a search; they open the stored series_id directly in the
        // player. Each slot's size check matches its index, so a missing word makes the tap do
        // nothing.
        binding?.flHotWord1?.setOnClickListener {
            if (fourHotList.isNotEmpty()) {
                val entity = fourHotList[0]
                SearchEvent.searchHotWordPageClick(entity.word ?: "", "word", fromPage)
                KeyboardHelper.closeKeyboard(this@SearchActivity)
                VodPlayerEvent.eventSource(
                    fromScene = "search",
                    from = "search_trending",
                    fromId = entity.word ?: ""
                )
                NavigationHelper.openPlayPage(this@SearchActivity, entity.series_id, fromPage = "26")
                FireBaseAnalyticsTool.logEvent("search_hotwords_click", "hotword", entity.word ?: "")
            }

        }
        binding?.flHotWord2?.setOnClickListener {
            if (fourHotList.size > 1) {
                val entity = fourHotList[1]
                SearchEvent.searchHotWordPageClick(entity.word ?: "", "word", fromPage)
                KeyboardHelper.closeKeyboard(this@SearchActivity)
                VodPlayerEvent.eventSource("search", "search_trending", entity.word ?: "")
                NavigationHelper.openPlayPage(this@SearchActivity, entity.series_id, fromPage = "26")
                FireBaseAnalyticsTool.logEvent("search_hotwords_click", "hotword", entity.word ?: "")
            }
        }
        binding?.flHotWord3?.setOnClickListener {
            if (fourHotList.size > 2) {
                val entity = fourHotList[2]
                SearchEvent.searchHotWordPageClick(entity.word ?: "", "word", fromPage)
                KeyboardHelper.closeKeyboard(this@SearchActivity)
                VodPlayerEvent.eventSource("search", "search_trending", entity.word ?: "")
                NavigationHelper.openPlayPage(this@SearchActivity, entity.series_id, fromPage = "26")
                FireBaseAnalyticsTool.logEvent("search_hotwords_click", "hotword", entity.word ?: "")
            }
        }
        binding?.flHotWord4?.setOnClickListener {
            if (fourHotList.size > 3) {
                val entity = fourHotList[3]
                SearchEvent.searchHotWordPageClick(entity.word ?: "", "word", fromPage)
                KeyboardHelper.closeKeyboard(this@SearchActivity)
                VodPlayerEvent.eventSource("search", "search_trending", entity.word ?: "")
                NavigationHelper.openPlayPage(this@SearchActivity, entity.series_id, fromPage = "26")
                FireBaseAnalyticsTool.logEvent("search_hotwords_click", "hotword", entity.word ?: "")
            }
        }
        // Putting the chip's text in the box before the click makes the search treat it as user
        // input (isDefaultSearch false) and moves it to the top of the history.
        binding?.flHistory?.setOnClickItemListener(object : HotWordFlowLayout.OnClickItemListener {
            override fun onItemClick(v: View, text: String, seriesId: Int, position: Int) {
                binding?.editSearchRecommend?.setText(text)
                binding?.ivSearch?.performClick()
            }
        })
        // Any scroll of the page closes the keyboard.
        binding?.nScrollView?.setOnScrollChangeListener(View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            KeyboardHelper.closeKeyboard(this@SearchActivity)
        })

        // Items are cast to HotSeriesEntity; each tap logs the series id and opens the play page.
        recommendAdapter.setOnItemClickListener { adapter, view, position ->
            KeyboardHelper.closeKeyboard(this@SearchActivity)
            val item = adapter.getItem(position) as HotSeriesEntity
            SearchEvent.searchHotDramaPageClick(item.series_id.toString(), "drama_card", fromPage)
            VodPlayerEvent.eventSource(
                fromScene = "search",
                from = "most_popular_drama",
                fromId = item.series_id.toString()
            )
            NavigationHelper.openPlayPage(this@SearchActivity, item.series_id, fromPage = "27")
            FireBaseAnalyticsTool.logEvent("search_popular_drama_click", "episode_id", item.series_id)
        }

        // The header row at position 0 is ignored. Alias hits (is_alias_search 1) report link_id
        // and use the alias source values; other hits use the result source values, labelled by
        // whether the keyword came from the hint. The logged position includes the header, so the
        // first result is reported as "1".
        searchResultAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as HotSeriesEntity
            val isHeader = item.isHeader
            if (!isHeader) {
                KeyboardHelper.closeKeyboard(this@SearchActivity)
                if (item.is_alias_search == 1) {
                    viewModel?.dispatchIntent(SearchViewIntent.Report(item.link_id, "0", "alias"))
                }
                val from = if (item.is_alias_search == 1) {
                    "29"
                } else {
                    "28"
                }
                val sourcePage = if (item.is_alias_search == 1)
                    "search"
                else
                    "search_result"
                val eventPhytonId = if (item.is_alias_search == 1)
                    "search_aliases"
                else {
                    if (isDefaultSearch)
                        "default_search_words"
                    else
                        "user_input_search_words"
                }
                val keyword = curSearchKeyWord
                // This label depends only on isDefaultSearch, so alias hits still get the default
                // or user-input label here.
                SearchEvent.searchResultPageClick(
                    curSearchKeyWord,
                    item.series_id.toString(),
                    position.toString(),
                    fromPage,
                    if (isDefaultSearch)
                        "default_search_words"
                    else
                        "user_input_search_words"
                )
                VodPlayerEvent.eventSource(
                    fromScene = sourcePage,
                    from = eventPhytonId,
                    fromId = keyword
                )
                NavigationHelper.openPlayPage(this@SearchActivity, item.series_id, fromPage = from)
            }
        }

        // When the keyboard hides, focus moves to clParent so the search box is no longer focused;
        // the listener returns false.
        KeyboardHelper.with(this)
            .setEnable()
            .setOnKeyboardVisibilityChangedListener { activity, visible, navigationBarHeight, statusBarHeight ->
                if (!visible) {
                    binding?.clParent?.isFocusableInTouchMode = true
                    binding?.clParent?.requestFocus()
                }
                false
            }

        binding?.apply {
            // Watches the recommended list with the lifecycle and a ratio of 1f, and logs a show
            // event for each reported position that is still within the adapter's items; positions
            // past the end are skipped.
            exposeHelper = ExposeHelper(lifecycle, rcvRecommend, 1f).apply {
                addHandler(object: ScrollExposeHandler() {
                    override fun onItemsExpose(posList: List<Int>) {
                        for (i in posList) {
                            if (i < recommendAdapter.items.size) {
                                SearchEvent.searchDramaPageShow(
                                    (recommendAdapter.getItem(i) as HotSeriesEntity).series_id.toString(),
                                    fromPage
                                )
                            }
                        }
                    }
                })
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The keyboard is closed both when the activity stops and when it is destroyed.
        KeyboardHelper.closeKeyboard(this)
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart follows onStop, so coming back from another screen, such as the play page,
        // logs the page show again; the first show is logged in initData.
        if (fromPage.isNotEmpty()) {
            SearchEvent.searchPageShow(fromPage)
        }
    }

    override fun onStop() {
        super.onStop()
        KeyboardHelper.closeKeyboard(this)
    }

    companion object {
        /**
         * Intent extra keys read in initData: hot words as JSON, the suggested keyword and the
         * source page.
         */
        const val KEY_HOT_WORD_LIST = "key_hot_word_list"
        const val KEY_CUR_RECOMMEND_KEY_WORD = "key_cur_recommend_key_word"
        const val KEY_FROM_PAGE = "key_from_page"
    }

}
