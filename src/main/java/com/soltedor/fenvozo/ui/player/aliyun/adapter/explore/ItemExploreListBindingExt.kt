/*
 * Reaches views of an explore row through the binding's root. Each read looks the view up again by
 * its id, not through a generated binding field.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.explore

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemExploreListBinding

/**
 * The "watch all" tip of an explore row (with its trailer progress), looked up in the row the
 * binding holds.
 */
val ItemExploreListBinding.clTipProgress: ConstraintLayout
    get() = root.findViewById(R.id.cl_tip_progress)

val ItemExploreListBinding.pbTrailer: ProgressBar
    get() = root.findViewById(R.id.pbTrailer)
