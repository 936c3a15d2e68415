/*
 * Looks up the two share views by id in the portrait control layer on every read; nothing is
 * cached, so each access searches the layer's view tree again.
 */
package com.soltedor.fenvozo.ui.player.aliyun.adapter.playpage

import android.widget.ImageView
import android.widget.TextView
import com.soltedor.fenvozo.R
import com.soltedor.fenvozo.databinding.ViewPlayerControlPortraitBinding

/**
 * The share button and its label of the portrait control layer, looked up in the layer the
 * binding holds.
 */
val ViewPlayerControlPortraitBinding.ivSharePor: ImageView
    get() = root.findViewById(R.id.iv_share_por)

val ViewPlayerControlPortraitBinding.tvSharePor: TextView
    get() = root.findViewById(R.id.tv_share_por)
