/*
 * Adds identity, device and signing headers to each outgoing OkHttp request, forwards it, and
 * rewrites the response so callers see decrypted JSON. The constructor reads a signing secret and
 * an AES key and IV from KeyCtrlJNI once. intercept builds the header set and signs eight of those
 * header values plus request data through ParamsParseUtil and CommonUtils.hmacSHA256, then
 * proceeds. Responses with is_encrypt equal to 1 have their data field decrypted and re-embedded
 * as an object, array or string. A non-200 status or non-zero code is sent to
 * ReportApiErrorUseCase, and any exception becomes a synthetic 502 response instead of
 * propagating.
 */
package com.soltedor.fenvozo.net.client;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.soltedor.base.constant.BaseConstant;
import com.soltedor.base.util.LanguageUtil;
import com.soltedor.base.util.MMKVUtil;
import com.soltedor.fenvozo.FlexApp;
import com.soltedor.fenvozo.secret.AES;
import com.soltedor.fenvozo.util.AppUtil;
import com.soltedor.fenvozo.util.CommonUtils;
import com.soltedor.fenvozo.util.DateUtil;
import com.soltedor.fenvozo.util.DeviceIdUtil;
import com.soltedor.fenvozo.util.FlavorUtils;
import com.soltedor.fenvozo.util.ParamsParseUtil;
import com.soltedor.fenvozo.util.UserUtil;
import com.soltedor.fenvozo.util.usecase.ReportApiErrorUseCase;
import com.soltedor.keylibrary.KeyCtrlJNI;

import java.io.IOException;
import java.util.HashMap;
import java.util.Random;

import kotlin.Pair;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class AbstractHeaderInterceptor implements Interceptor {
    /**
     * Set once in the constructor. jniSignature keys the HMAC signature, while aesKey and aesIv
     * are passed to AES.decrypt for encrypted response data.
     */
    KeyCtrlJNI keyCtrlJNI;
    String jniSignature;
    String aesKey;
    String aesIv;
    ParamsParseUtil paramsParseUtil;

    public AbstractHeaderInterceptor() {
        keyCtrlJNI = new KeyCtrlJNI();
        jniSignature = keyCtrlJNI.getSSByPhotoKey();
        aesKey = keyCtrlJNI.getAkByPhotoKey();
        aesIv = keyCtrlJNI.getAiByPhotoKey();
        paramsParseUtil = new ParamsParseUtil();
    }

    @NotNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        Request request = chain.request();
        String customErrorMessage;
        Exception failure;
        // Every path through this try returns, so the code after the catch runs only when an
        // exception was thrown, which is also what leaves customErrorMessage and failure assigned
        // there.
        try {
            Headers.Builder requestBuilder = request.headers().newBuilder();

            requestBuilder.add("appId", "YOUR_APP_ID");
            String lang = getLanguage();
            requestBuilder.add("lang", lang);
            long timestamp = System.currentTimeMillis();
            // Sent in seconds: 1700000123456 ms becomes "1700000123". The same string goes into
            // the signature map, so both must stay in step.
            String timestampStr = String.valueOf(timestamp / 1000);
            requestBuilder.add("timestamp", timestampStr);

            //登录信息
            requestBuilder.add("token", UserUtil.INSTANCE.getToken());
            requestBuilder.add("client", "ANDROID");
            requestBuilder.add("gmtTd", String.valueOf(DateUtil.INSTANCE.getTimeZoneRawOffset()));
            String deviceNumber = DeviceIdUtil.getAndroidId();
            requestBuilder.add("deviceNumber", deviceNumber);
            String timeZoneId = DateUtil.INSTANCE.getTimeZoneID();
            // OkHttp's Headers.Builder.add rejects null values, so a null time zone or a missing
            // app falls back to an empty string instead of ending in the catch and a 502.
            requestBuilder.add("timeZone", timeZoneId == null ? "" : timeZoneId);
            requestBuilder.add("appVersion", "4.7.0");

            //设备信息
            requestBuilder.add("device", AppUtil.getModelName());
            requestBuilder.add("mcc", AppUtil.getMCC());
            requestBuilder.add("mnc", AppUtil.getMNC());
            requestBuilder.add("isVpn", AppUtil.isVPNOpen() ? "1" : "0");
            requestBuilder.add("phoneBrand", AppUtil.getBrandName());
            requestBuilder.add("systemVersion", AppUtil.getOsVersionCode());
            requestBuilder.add("countryCode", AppUtil.getCountryCode());
            requestBuilder.add("storeCountryCode", AppUtil.getGoogleCurrencyCode());
            requestBuilder.add("accept-language", getSystemLanguage());

            //网络信息
            FlexApp app = FlexApp.Companion.getApp();
            requestBuilder.add("network", app == null ? "" : AppUtil.getNetType(app));

            //随机数
            String nonceStr = getRandomStr(8);
            // Generated once per request and reused in the signature map below, so the header and
            // the signed value agree.
            requestBuilder.add("nonceStr", nonceStr);

            //渠道
            requestBuilder.add("appSource", FlavorUtils.INSTANCE.getAppSource());

            //接口地址， 不携带参数的接口地址
            String url = request.url().toString().split("\\?")[0];
            String apiUrl = CommonUtils.md5Str(url);
            apiUrl = apiUrl.toLowerCase();
            requestBuilder.add("apiUrl", apiUrl);

            //签名
            HashMap<String, Object> initSignatureParam = new HashMap<>();
            initSignatureParam.put("apiUrl", apiUrl);
            initSignatureParam.put("appId", "YOUR_APP_ID");
            initSignatureParam.put("appVersion", "4.7.0");
            initSignatureParam.put("client", "ANDROID");
            initSignatureParam.put("deviceNumber", deviceNumber);
            initSignatureParam.put("lang", lang);
            initSignatureParam.put("nonceStr", nonceStr);
            initSignatureParam.put("timestamp", timestampStr);

            Pair<String, String> pairResult = paramsParseUtil.initSignatureByParam(
                    request,
                    initSignatureParam,
                    url
            );

            // The first element of the pair is the text that gets signed; the second is kept as
            // requestParam only for error reports.
            requestBuilder.add("signature", CommonUtils.hmacSHA256(jniSignature, pairResult.getFirst()));
            String requestParam = pairResult.getSecond();
            Response response = chain.proceed(request.newBuilder().headers(requestBuilder.build()).build());
            int code = response.code();
            String message = response.message();
            // A non-200 status is reported, but the body is still processed below.
            if (code != 200) {
                ReportApiErrorUseCase.INSTANCE.reportError(timestamp, code, message, url, "", "", requestParam);
            }
            ResponseBody body = response.body();
            if (body == null) {
                return response;
            }
            // string() consumes the one-shot body, so every later return rebuilds the body from
            // responseMessage with the original content type.
            String responseMessage = body.string();

            // Only the outer brackets are checked, so "{oops}" passes here, then fails in new
            // JSONObject, lands in the catch and becomes a 502.
            if (!isJson(responseMessage)) {
                return response.newBuilder()
                        .body(ResponseBody.create(responseMessage, body.contentType()))
                        .build();
            }

            JSONObject jsonObject = new JSONObject(responseMessage);
            // Refers to the same object as jsonObject, so the put calls below change both.
            JSONObject immutableJsonObject = jsonObject;

            // optInt yields 0 for a missing or non-numeric field, so only an explicit 1 triggers
            // decryption.
            int isEncrypt = jsonObject.optInt("is_encrypt");
            if (isEncrypt == 1) {
                //data数据如果加密 需要解密后, 再构建新的ResponseBody返回
                try {
                    MediaType mediaType = body.contentType();
                    //服务端返回的加密数据
                    String data = jsonObject.optString("data");
                    // An empty data field skips decryption and leaves the object unchanged, though
                    // it is still rebuilt and checked for errors below.
                    if (!data.isEmpty()) {
                        JSONObject decryptJson;
                        //把加密数据进行解密后返回,我这里用的是AES解密
                        String json = AES.decrypt(data, aesKey, aesIv);
                        if (json.equals("{}")) {
                            immutableJsonObject.put("data", new JSONObject());
                        } else {
                            // An object maps to 1 and an array to 2. Anything else maps to 3, so
                            // decrypted text such as 42 is stored in data as the raw string "42",
                            // not parsed.
                            int type = getTypeByString(json);
                            switch (type) {
                                case 1:
                                    decryptJson = new JSONObject(json);
                                    immutableJsonObject.put("data", decryptJson);
                                    break;
                                case 2:
                                    JSONArray jsonArray = new JSONArray(json);
                                    immutableJsonObject.put("data", jsonArray);
                                    break;
                                case 3:
                                    immutableJsonObject.put("data", json);
                                    break;
                            }
                        }
                    }
                    ResponseBody newBody = ResponseBody.create(immutableJsonObject.toString(), mediaType);
                    // code, msg and request_id are read from the top level, but the report passes
                    // the still-encrypted responseMessage.
                    int errCode = immutableJsonObject.optInt("code");
                    String errMsg = immutableJsonObject.optString("msg");
                    String requestId = immutableJsonObject.optString("request_id"); // 获取requestId
                    if (errCode != 0) {
                        ReportApiErrorUseCase.INSTANCE.reportError(timestamp, errCode, errMsg, url, responseMessage, requestId, requestParam);
                    }
                    return response.newBuilder().body(newBody).build();
                } finally {
                    // The original body was already read into responseMessage, and newBody is
                    // built from a string, so closing here does not empty the returned response.
                    // The finally also closes the body when decryption throws.
                    if (response.body() != null) response.body().close();
                }
            } else {
                int errCode = jsonObject.optInt("code");
                String errMsg = jsonObject.optString("msg");
                String requestId = jsonObject.optString("request_id"); // 获取requestId
                if (errCode != 0) {
                    ReportApiErrorUseCase.INSTANCE.reportError(timestamp, errCode, errMsg, url, responseMessage, requestId, requestParam);
                }
            }
            return response.newBuilder()
                    .body(ResponseBody.create(responseMessage, body.contentType()))
                    .build();
        } catch (Exception e) {
            failure = e;
            // The greedy pattern strips everything through the last "@word " on a line, e.g.
            // "Foo@1a2b timeout" becomes "timeout"; an empty message gets a fixed text instead.
            String errorMessage = TextUtils.isEmpty(e.getMessage())
                    ? "net work failed to connect"
                    : e.getMessage().replaceAll(".*@\\w+ ", "");
            customErrorMessage = errorMessage.toLowerCase();
        }

        // Failures while reporting are swallowed, so the synthetic response below is still
        // returned.
        try {
            // Messages that contain "cancel" after lowercasing are not reported, but the caller
            // still gets the 502 below.
            if (!customErrorMessage.contains("cancel")) {
                int errorCode = BaseConstant.INSTANCE.fetchCode(failure);
                MultiDnsManager.Companion.log("网络层：errorCode=" + errorCode + " ,errorMsg=" + customErrorMessage);
                String url = request.url().toString().split("\\?")[0];
                ReportApiErrorUseCase.INSTANCE.reportError(
                        System.currentTimeMillis(),
                        errorCode,
                        customErrorMessage,
                        url,
                        "",
                        "",
                        ""
                );
            }
        } catch (Exception ignore) {
        }
        // Callers see HTTP 502 with the lowercased error as the status message and a JSON body
        // whose code is -2, rather than an exception.
        return new Response.Builder()
                .request(request)
                .protocol(Protocol.HTTP_1_1)
                .code(502)
                .message(customErrorMessage)
                .body(ResponseBody.create("{\"code\":-2,\"msg\":\"network error\"}", MediaType.get("application/json")))
                .build();
    }

    private int getTypeByString(String json) throws JSONException {
        // Only the kind of the value read is checked: "{\"a\":1}" gives 1, "[1,2]" gives 2, and
        // "true" or 42 gives 3; unparsable text throws JSONException.
        Object value = new JSONTokener(json).nextValue();
        if (value instanceof JSONObject) {
            return 1;
        } else if (value instanceof JSONArray) {
            return 2;
        } else {
            return 3;
        }
    }

    private boolean isJson(String str) {
        // Surrounding whitespace is ignored; an empty string returns false.
        str = str.trim();
        return (str.startsWith("{") && str.endsWith("}")) ||
                (str.startsWith("[") && str.endsWith("]"));
    }

    private static final String LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXTZabcdefghiklmnopqrstuvwxyz";
    private static final String NUMBERS = "1234567890";

    private String getRandomStr(int len) {
        // A fresh Random is created on each call, and each of the len positions is drawn
        // independently from the combined LETTERS and NUMBERS pool.
        Random random = new Random();
        String termStr = LETTERS + NUMBERS;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < len; i++) {
            stringBuilder.append(termStr.charAt(random.nextInt(termStr.length())));
        }
        return stringBuilder.toString();
    }

    private String getLanguage() {
        return LanguageUtil.Companion.getAppLanguage();
    }

    private String getSystemLanguage() {
        // Falls back to "en" when no value is stored under key_system_language.
        return MMKVUtil.Companion.decodeString("key_system_language", "en");
    }
}
