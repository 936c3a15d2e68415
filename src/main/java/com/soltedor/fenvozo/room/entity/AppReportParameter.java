/*
 * Holds one analytics report as a Room table row: device, app and user context, event details such
 * as scene, source and config ids, and twenty spare string slots, value1 to value20.
 * createBaseParameter delegates to the BasicEvent singleton, which builds a prefilled instance.
 * dump turns a row into readable multi-line text for logging. Room skips the static helpers.
 */
package com.soltedor.fenvozo.room.entity;

import android.text.TextUtils;

import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import com.soltedor.fenvozo.event.appevent.BasicEvent;

import java.io.Serializable;

@Entity
public class AppReportParameter implements Serializable {
    public int is_report;//上报用标志位
    // 自动生成主键
    @PrimaryKey(autoGenerate = true)
    public  int report_id;
    /**
     * String fields start as empty strings rather than null, so a fresh instance prints blanks
     * instead of "null" in dump.
     */
    public  String pv_id = "";
    public  String uid = "";
    public long pv_create_time = 0L;
    public String ip = "";
    public String platform_type = "";
    public String os = "";
    public String os_version = "";
    public String os_timezone = "";//Asia/Shanghai
    public String  os_language = "";//zh   en
    public String device_id = "";
    public String device_manufacturer = "";
    public String device_model = "";
    public String device_abi = "";
    public String device_soc = "";
    public String device_hardware = "";
    public int device_screen_height = 0;
    public int device_screen_width = 0;
    public String gaid = "";//ad id
    public String network_type = "";//4G
    public int is_vip = 0;
    public int user_group_extended = 0;
    public String app_version = "";
    public int is_16_page_size = 0;//是否启动16页数
    public String app_language  = "";
    public String event_id = "";
    public String scene= "";
    public String from= "";
    public String from_id= "";
    public String video_type= "";
    public int hit_id= 0;
    public int group_id = 0;
    public String hit_type = "";
    public int config_id = 0;
    public String config_version = "";
    //预留字段
    public String value1 = "";
    public String value2 = "";
    public String value3 = "";
    public String value4 = "";
    public String value5 = "";
    public String value6 = "";
    public String value7 = "";
    public String value8 = "";
    public String value9 = "";
    public String value10 = "";
    public String value11 = "";
    public String value12 = "";
    public String value13 = "";
    public String value14 = "";
    public String value15 = "";
    public String value16 = "";
    public String value17 = "";
    public String value18 = "";
    public String value19 = "";
    public String value20 = "";

    @Ignore
    public static AppReportParameter createBaseParameter() {
        return BasicEvent.Companion.getIns().createBaseParameter();
    }

    @Ignore
    public static String dump(AppReportParameter parameter) {
        // A null row gives an empty string rather than throwing.
        if(parameter == null) return "";
        StringBuilder sb = new StringBuilder();
        // The context fields share one comma-separated line after "{". Each event field starts its
        // own line. Spare slots follow only when non-empty, and the text ends with "}" on its own
        // line.
        sb.append("\n{\n")
                .append("  pv_id=").append(parameter.pv_id)
                .append(", uid=").append(parameter.uid)
                .append(", time=").append(parameter.pv_create_time)
                .append(", os_language=").append(parameter.os_language)
                .append(", device_id=").append(parameter.device_id)
                .append(", gaid=").append(parameter.gaid)
                .append(", app_version=").append(parameter.app_version)
                .append(", app_language=").append(parameter.app_language)
                .append("\n  event_id=").append(parameter.event_id)
                .append("\n  scene=").append(parameter.scene)
                .append("\n  from=").append(parameter.from)
                .append("\n  from_id=").append(parameter.from_id)
                .append("\n  video_type=").append(parameter.video_type)
                .append("\n  hit_id=").append(parameter.hit_id)
                .append("\n  group_id=").append(parameter.group_id)
                .append("\n  hit_type=").append(parameter.hit_type)
                .append("\n  config_id=").append(parameter.config_id)
                .append("\n  config_version=").append(parameter.config_version)
                .append(AppReportParameter.toValue(1, parameter.value1))
                .append(AppReportParameter.toValue(2, parameter.value2))
                .append(AppReportParameter.toValue(3, parameter.value3))
                .append(AppReportParameter.toValue(4, parameter.value4))
                .append(AppReportParameter.toValue(5, parameter.value5))
                .append(AppReportParameter.toValue(6, parameter.value6))
                .append(AppReportParameter.toValue(7, parameter.value7))
                .append(AppReportParameter.toValue(8, parameter.value8))
                .append(AppReportParameter.toValue(9, parameter.value9))
                .append(AppReportParameter.toValue(10, parameter.value10))
                .append(AppReportParameter.toValue(11, parameter.value11))
                .append(AppReportParameter.toValue(12, parameter.value12))
                .append(AppReportParameter.toValue(13, parameter.value13))
                .append(AppReportParameter.toValue(14, parameter.value14))
                .append(AppReportParameter.toValue(15, parameter.value15))
                .append(AppReportParameter.toValue(16, parameter.value16))
                .append(AppReportParameter.toValue(17, parameter.value17))
                .append(AppReportParameter.toValue(18, parameter.value18))
                .append(AppReportParameter.toValue(19, parameter.value19))
                .append(AppReportParameter.toValue(20, parameter.value20))
                .append("\n}")
        ;
        return sb.toString();
    }

    @Ignore
    private static String toValue(int id, String value){
        // TextUtils.isEmpty is true for null and "". For example, toValue(3, "abc") gives "\n
        // value3=abc", while toValue(3, "") gives "".
        if(TextUtils.isEmpty(value)) return "";
        return "\n  value"+id+"="+value;
    }

}
