/*
 * Gson serializer that builds a JSON object from an AppReportParameter by reflection rather than
 * by Gson's default field handling. Each declared field is read after forcing access, tested
 * against the inclusion rules, and added through the supplied context. That way, fields whose
 * names contain "value" appear only when they hold a non-empty string.
 */
package com.soltedor.fenvozo.event.appevent.tack

import android.text.TextUtils
import com.soltedor.fenvozo.room.entity.AppReportParameter
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

class EmptyStringAsNullTypeAdapter : JsonSerializer<AppReportParameter> {
    override fun serialize(
        src: AppReportParameter?,
        typeOfSrc: Type?,
        context: JsonSerializationContext?
    ): JsonElement {
        val jsonObject = JsonObject()

        // Only the runtime class's own declared fields are visited, not inherited ones; a null src
        // skips the loop and yields an empty object.
        src?.javaClass?.declaredFields?.forEach { field ->
            field.isAccessible = true
            try {
                //上报json中 各个字段满足条件显示
                //1.字段包含"value" 且不是null或"" [报数字类型 Json中不添加]
                //2.report_id 和 is_report 不上报, 其余字段都上报
                val value = field[src]
                val fieldName = field.name
                val shouldAppend = if (fieldName.contains("value")){
                    // The type check drops any non-String "value" field outright: "abc" is kept,
                    // while "", null or a number are all left out.
                    value != null && value is String && !TextUtils.isEmpty(value)
                }else  fieldName != "report_id" && fieldName != "is_report"


                // Without a context nothing can be serialized, so every field is skipped and the
                // result is an empty object.
                if (shouldAppend && context != null) {
                    jsonObject.add(fieldName, context.serialize(value))
                }

            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            }
        }

        return jsonObject
    }
}
