package com.soltedor.fenvozo.ui.home.adapter

import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ItemHomeDiscoverVerIntroduceBinding
import com.soltedor.fenvozo.databinding.ViewTagFlowBinding
import com.soltedor.fenvozo.widget.hotwordflowlayout.TagFlowLayout

/**
 * The row's tag flow: the layout holds it behind the flTagVs stub, inflated on first use (as the
 * other home adapters do).
 */
internal val ItemHomeDiscoverVerIntroduceBinding.flTag: TagFlowLayout
    get() = root.findViewById<TagFlowLayout?>(R.id.flTag) ?: ViewTagFlowBinding.bind(flTagVs.inflate()).flTag
