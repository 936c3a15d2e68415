package com.soltedor.fenvozo.ui.mine.adapter

/**
 * One row of TestAdapter: the name it shows.
 */
data class TestItemModel(val name: String)
