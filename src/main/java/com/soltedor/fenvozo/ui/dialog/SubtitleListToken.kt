/*
 * Captures the generic MutableList<Subtitle> type for Gson parsing.
 */
package com.soltedor.fenvozo.ui.dialog

import com.soltedor.network.entity.Subtitle
import com.google.gson.reflect.TypeToken

class SubtitleListToken : TypeToken<MutableList<Subtitle>>()
