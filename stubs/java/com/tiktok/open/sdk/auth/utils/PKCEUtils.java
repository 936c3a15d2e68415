// Stands in for com.tiktok.open.sdk.auth.utils.PKCEUtils (TikTok OpenSDK, not served): a PKCE code verifier.
package com.tiktok.open.sdk.auth.utils;

import android.util.Base64;

import java.security.SecureRandom;

public final class PKCEUtils {

    private PKCEUtils() {
    }

    public static String generateCodeVerifier() {
        byte[] bytes = new byte[32];
        new SecureRandom().nextBytes(bytes);
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
