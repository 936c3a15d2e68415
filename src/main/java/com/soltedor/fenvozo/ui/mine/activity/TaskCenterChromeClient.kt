package com.soltedor.fenvozo.ui.mine.activity

import android.webkit.WebChromeClient

/**
 * Chrome client of the H5 task centre; [pageType] tells which task page it serves (1 = task centre).
 */
class TaskCenterChromeClient(val pageType: Int) : WebChromeClient()
