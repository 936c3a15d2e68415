/*
 * A Gson TypeToken that captures HashMap<Int, Int>, so the generic type survives deserialization.
 */
package com.soltedor.fenvozo.ui.player.activity

import com.google.gson.reflect.TypeToken
import java.util.HashMap

class SeriesAutoRecordMapType : TypeToken<HashMap<Int, Int>>()
