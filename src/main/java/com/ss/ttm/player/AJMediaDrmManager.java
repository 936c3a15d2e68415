/*
 * Process-wide singleton that opens DRM sessions, provisions the device when needed and fetches
 * licenses over HTTP. OpenDrm opens a MediaDrm and session and, on NotProvisionedException, runs
 * doProvisionRequest and retries once. doKeyRequest builds a streaming key request from a Base64
 * PSSH, posts it to the license URL and feeds the reply back to MediaDrm. Both network calls block
 * the caller, going through the player's TTPNetClient when it exists and is enabled, otherwise
 * through the shared OkHttpClient. Failures return false or null with a negative code in
 * resultCode[0].
 */
package com.ss.ttm.player;

import android.media.DeniedByServerException;
import android.media.MediaDrm;
import android.media.NotProvisionedException;
import android.media.ResourceBusyException;
import android.media.UnsupportedSchemeException;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

@RequiresApi(api = 18)
public class AJMediaDrmManager {

    /**
     * 60*60*6 = 21600 seconds, six hours.
     */
    private static final int MAX_LICENSE_DURATION_TO_RENEW_SECONDS = 60*60*6;
    private static final AJMediaDrmManager INSTANCE = new AJMediaDrmManager();
    public static UUID WIDEVINE_UUID = new UUID(0xEDEF8BA979D64ACEL, 0xA3C827DCD51D21EDL);

    public static final String PROPERTY_LICENSE_DURATION_REMAINING = "LicenseDurationRemaining";
    public static final String PROPERTY_PLAYBACK_DURATION_REMAINING = "PlaybackDurationRemaining";

    /**
     * Codes are grouped by stage: from -1000 for opening, from -1050 for provisioning, and from
     * -1100 for key requests.
     */
    private static final int DRM_OPEN_FAILED_UNSUPPORTED_SCHEME = -1000;
    private static final int DRM_OPEN_FAILED_RESOURCE_BUSY = -1001;
    private static final int DRM_OPEN_FAILED_NO_PROVISIONED = -1002;
    private static final int DRM_PROVISION_FAILED_UNSUPPORTED_SCHEME = -1050;
    private static final int DRM_PROVISION_FAILED_REQUEST = -1051;
    private static final int DRM_PROVISION_FAILED_BAD_RESPONSE = -1052;
    private static final int DRM_PROVISION_FAILED_DENIED_BY_SERVER = -1053;
    private static final int DRM_KEY_REQUEST_FAILED_BAD_LICENSE_URL = -1100;
    private static final int DRM_KEY_REQUEST_FAILED_BAD_PSSH = -1101;
    private static final int DRM_KEY_REQUEST_FAILED_NO_PROVISIONED = -1102;
    private static final int DRM_KEY_REQUEST_FAILED_NULL = -1103;
    private static final int DRM_KEY_REQUEST_FAILED_REQUEST = -1104;
    private static final int DRM_KEY_REQUEST_FAILED_BAD_RESPONSE = -1105;
    private static final int DRM_KEY_REQUEST_FAILED_DENIED_BY_SERVER = -1106;
    private static final int DRM_KEY_REQUEST_FAILED_RESTORE_KEYS = -1107;

    /**
     * One lock and condition serve both blocking waits; each request has its own done flag, so
     * every waiter woken by signalAll rechecks only its own flag.
     */
    private final Lock mNetClientLock = new ReentrantLock();
    private final Condition mNetClientCon = mNetClientLock.newCondition();
    private AJMediaDrm mAJMediaDrm = null;

    /**
     * Defaults to false, so the OkHttp path is used until setUseNetClientEnable(true).
     */
    private boolean mEnableUseNetClient = false;
    private String TAG = "AJMediaDrmManager";
    private OkHttpClient mOkHttpClient;

    private AJMediaDrmManager() {
        mOkHttpClient = new OkHttpClient();
    }

    public static AJMediaDrmManager getInstance() {
        return INSTANCE;
    }

    /**
     * Example: the first open throws NotProvisionedException, provisioning succeeds, and the retry
     * returns a session; if provisioning fails, its own code stays in resultCode.
     */
    public AJMediaDrm OpenDrm(boolean is_overseas, int[] resultCode) {

        try {
            return OpenDrmInternal(resultCode);
        }
        catch (NotProvisionedException exception) {

            if (!doProvisionRequest(is_overseas, resultCode))
                return null;

            try {
                return OpenDrmInternal(resultCode);
            }
            catch (NotProvisionedException exception1) {
                // A second NotProvisionedException right after a successful provisioning is
                // reported as -1002.
                resultCode[0] = DRM_OPEN_FAILED_NO_PROVISIONED;
                return null;
            }
        }
    }

    public void closeDrm(AJMediaDrm ajMediaDrm) {

        if (ajMediaDrm == null)
            return;

        // The session is closed before MediaDrm is released, since closing needs a live MediaDrm.
        MediaDrm mediaDrm = ajMediaDrm.getMediaDrm();
        byte[] sessionId = ajMediaDrm.getSession();
        if (mediaDrm != null) {
            if (sessionId != null)
                mediaDrm.closeSession(sessionId);
            mediaDrm.release();
        }
        ajMediaDrm.setMediaDrm(null);
        ajMediaDrm.setSession(null);
    }

    public boolean doKeyRequest(AJMediaDrm ajMediaDrm, String licenseUrl, String pssh, int[] resultCode) {
        // The inputs are checked before the drm is touched, so a bad URL or PSSH fails without any
        // device call.
        if (licenseUrl == null || licenseUrl.isEmpty()) {
            resultCode[0] = DRM_KEY_REQUEST_FAILED_BAD_LICENSE_URL;
            return false;
        }
        if (pssh == null || pssh.isEmpty()) {
            resultCode[0] = DRM_KEY_REQUEST_FAILED_BAD_PSSH;
            return false;
        }

        MediaDrm mediaDrm = ajMediaDrm.getMediaDrm();
        byte[] sessionId = ajMediaDrm.getSession();

        // The PSSH arrives as Base64; invalid input makes Base64.decode throw
        // IllegalArgumentException, which is not caught here.
        byte[] initData = Base64.decode(pssh, Base64.DEFAULT);

        final MediaDrm.KeyRequest keyRequest;
        try {
            HashMap<String, String> keyOptionalParameters = new HashMap<String, String>();
            // A streaming key for mp4 content is requested with an empty set of optional
            // parameters.
            keyRequest = mediaDrm.getKeyRequest(sessionId, initData, "video/mp4", MediaDrm.KEY_TYPE_STREAMING, keyOptionalParameters);
        } catch (NotProvisionedException exception) {
            resultCode[0] = DRM_KEY_REQUEST_FAILED_NO_PROVISIONED;
            return false;
        }

        if (keyRequest == null) {
            resultCode[0] = DRM_KEY_REQUEST_FAILED_NULL;
            return false;
        }
        byte[] postData = keyRequest.getData();

        // One-element arrays let the anonymous callback store results that this thread reads after
        // the wait.
        final byte[][] response = {null};
        final boolean[] requestFailed = {false};

        final boolean[] done = {false};
        TTPNetClient ttpNetClient = TTPlayer.getNetClient();
        if (ttpNetClient != null && mEnableUseNetClient)
        {

            Map<String, String> httpHeader = new HashMap<>();
            httpHeader.put("Content-Type", "application/octet-stream");

            ttpNetClient.startTask(licenseUrl, httpHeader, postData, 1, new TTPNetClient.PlayerCompletionListener() {
                @Override
                public void onCompletion(byte[] bytes, int i, String s) {
                    // Success needs both a status of 0 and a null message; a success that delivers
                    // null bytes is reported later as a bad response.
                    if (i == 0 && s == null) {
                        response[0] = bytes;
                    } else {
                        requestFailed[0] = true;
                    }
                    // The flag is set and signalled under the lock, so the waiter cannot miss a
                    // signal sent between its check and its await.
                    mNetClientLock.lock();
                    try {
                        done[0] = true;
                        mNetClientCon.signalAll();
                    } finally {
                        mNetClientLock.unlock();
                    }
                }
            });

            mNetClientLock.lock();
            try {
                // Waits with no timeout until this request's completion flag is set.
                while (!done[0]) {
                    mNetClientCon.await();
                }
            } catch (InterruptedException e) {
                // After an interrupt the wait ends early with no response, which is reported as a
                // bad response unless the callback had already marked a failure.
                e.printStackTrace();
            } finally {
                mNetClientLock.unlock();
            }
        }
        else
        {
            // No media type is attached to the body; Content-Type is sent as an explicit header
            // instead.
            RequestBody requestBody = RequestBody.create(null, postData);

            Request request = new Request.Builder().url(licenseUrl).addHeader("Content-Type", "application/octet-stream").post(requestBody).build();

            try {
                Response okResponse = mOkHttpClient.newCall(request).execute();

                // Any non-2xx status counts as a request failure rather than a bad response.
                if (!okResponse.isSuccessful()) {
                    requestFailed[0] = true;
                } else {
                    response[0] = okResponse.body().bytes();
                }
            } catch (IOException exception) {
                // no response; reported as a bad response below
            }
        }

        // A request failure is checked before a missing body, so it takes precedence.
        if (requestFailed[0]) {
            resultCode[0] = DRM_KEY_REQUEST_FAILED_REQUEST;
            return false;
        }

        if (response[0] == null) {
            resultCode[0] = DRM_KEY_REQUEST_FAILED_BAD_RESPONSE;
            return false;
        }

        try {

            // This loads the license keys into the session; the decoder can decrypt only after
            // this succeeds.
            mediaDrm.provideKeyResponse(sessionId, response[0]);

        } catch (DeniedByServerException exception) {
            resultCode[0] = DRM_KEY_REQUEST_FAILED_DENIED_BY_SERVER;
            return false;
        } catch (NotProvisionedException exception) {
            resultCode[0] = DRM_KEY_REQUEST_FAILED_NO_PROVISIONED;
            return false;
        }

        return true;
    }

    public boolean doProvisionRequest(boolean is_overseas, int[] resultCode) {

        MediaDrm mediaDrm;
        try {
            // A separate MediaDrm instance is created just for provisioning, apart from any
            // playback session.
            mediaDrm = new MediaDrm(WIDEVINE_UUID);
        } catch (UnsupportedSchemeException exception) {
            resultCode[0] = DRM_PROVISION_FAILED_UNSUPPORTED_SCHEME;
            return false;
        }

        MediaDrm.ProvisionRequest request = mediaDrm.getProvisionRequest();

        // The provisioning data is sent as UTF-8 text in a signedRequest query parameter on the
        // default URL, while the POST body is empty.
        String data = new String(request.getData(), Charset.forName("UTF-8"));
        String url = request.getDefaultUrl() + "&signedRequest=" + data;

        // Outside the overseas case, the default provisioning host is swapped for the alternative
        // host before sending.
        if (!is_overseas) {
            url = url.replace("www.googleapis.com", "www.googleapis.cn");
        }

        byte[] postData = new byte[0];

        final byte[][] response = {null};
        final boolean[] requestFailed = {false};

        final boolean[] done = {false};
        TTPNetClient ttpNetClient = TTPlayer.getNetClient();
        if (ttpNetClient != null && mEnableUseNetClient)
        {
            // Unlike the key request, this call sends no headers.
            ttpNetClient.startTask(url, null, postData, 1, new TTPNetClient.PlayerCompletionListener() {
                @Override
                public void onCompletion(byte[] bytes, int i, String s) {
                    if (i == 0 && s == null) {
                        response[0] = bytes;
                    } else {
                        requestFailed[0] = true;
                    }
                    mNetClientLock.lock();
                    try {
                        done[0] = true;
                        mNetClientCon.signalAll();
                    } finally {
                        mNetClientLock.unlock();
                    }
                }
            });

            mNetClientLock.lock();
            try {
                while (!done[0]) {
                    mNetClientCon.await();
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {
                mNetClientLock.unlock();
            }
        }
        else
        {
            RequestBody requestBody = RequestBody.create(null, postData);

            Request requestOk = new Request.Builder().url(url).post(requestBody).build();

            try {
                Response okResponse = mOkHttpClient.newCall(requestOk).execute();

                if (!okResponse.isSuccessful()) {
                    requestFailed[0] = true;
                } else {
                    response[0] = okResponse.body().bytes();
                }
            } catch (IOException exception) {
                // no response; reported as a bad response below
            }
        }

        if (requestFailed[0]) {
            resultCode[0] = DRM_PROVISION_FAILED_REQUEST;
            return false;
        }

        if (response[0] == null) {
            resultCode[0] = DRM_PROVISION_FAILED_BAD_RESPONSE;
            return false;
        }

        try {

            // A successful response provisions the device, which lets OpenDrm's retry open a
            // session.
            mediaDrm.provideProvisionResponse(response[0]);

        } catch (DeniedByServerException exception) {
            resultCode[0] = DRM_PROVISION_FAILED_DENIED_BY_SERVER;
            return false;
        }

        return true;
    }

    /**
     * A NotProvisionedException from openSession propagates to OpenDrm; an empty session id
     * returns null without setting a code, so callers see their initial value.
     */
    private AJMediaDrm OpenDrmInternal(int[] resultCode) throws NotProvisionedException {
        MediaDrm mediaDrm = null;
        byte[] sessionId = null;
        try {
            mediaDrm = new MediaDrm(WIDEVINE_UUID);
            sessionId = mediaDrm.openSession();
        } catch (UnsupportedSchemeException exception) {
            resultCode[0] = DRM_OPEN_FAILED_UNSUPPORTED_SCHEME;
            mediaDrm = null;
        } catch (ResourceBusyException exception) {
            resultCode[0] = DRM_OPEN_FAILED_RESOURCE_BUSY;
            mediaDrm = null;
        }

        if (mediaDrm == null || sessionId == null || sessionId.length <= 0)
            return null;

        AJMediaDrm ajMediaDrm = new AJMediaDrm(mediaDrm, sessionId);
        return  ajMediaDrm;
    }

    public long getLicenseDurationRemainingSec() {

        // Requires setAJMediaDrm to have stored a non-null instance first.
        MediaDrm mediaDrm = mAJMediaDrm.getMediaDrm();
        byte[] session = mAJMediaDrm.getSession();

        HashMap<String, String> map = mediaDrm.queryKeyStatus(session);
        if (map == null) {
            // With no key status, the remaining time is treated as unlimited.
            return Long.MAX_VALUE;
        }
        Pair<Long, Long> result = new Pair<>(getDurationRemainingSec(map,
                PROPERTY_LICENSE_DURATION_REMAINING),
                getDurationRemainingSec(map,
                        PROPERTY_PLAYBACK_DURATION_REMAINING));
        // Example: with a license value of "3600" and no playback entry, the minimum is the
        // unknown sentinel, not 3600.
        return Math.min(result.first, result.second);
    }

    /**
     * Returns the parsed number of seconds; a missing or non-numeric value gives the unknown
     * sentinel Long.MIN_VALUE + 1.
     */
    private static long getDurationRemainingSec(Map<String, String> info, String property) {
        if (info != null) {
            try {
                String value = info.get(property);
                if (value != null) {
                    return Long.parseLong(value);
                }
            } catch (NumberFormatException e) {
                // do nothing
            }
        }

        // unknown duration
        return -9223372036854775807L;
    }

    public AJMediaDrm getAjMediaDrm() {
        return mAJMediaDrm;
    }

    public void setAJMediaDrm(AJMediaDrm mAJMediaDrm) {
        this.mAJMediaDrm = mAJMediaDrm;
    }

    /**
     * Unboxing means a null argument throws NullPointerException.
     */
    public void setUseNetClientEnable(Boolean enable) {
        mEnableUseNetClient = enable;
    }
}
