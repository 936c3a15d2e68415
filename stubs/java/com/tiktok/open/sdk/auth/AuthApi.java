// Stands in for com.tiktok.open.sdk.auth.AuthApi (TikTok OpenSDK, not served). There is no TikTok here:
// authorize() grants at once and sends the redirect intent straight back to the calling activity, its code
// being "tiktok-" + a random id, which the stand-in server accepts as a TikTok token.
package com.tiktok.open.sdk.auth;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.UUID;

public class AuthApi {

    public enum AuthMethod { ChromeTab, TikTokApp }

    private final Activity activity;

    public AuthApi(Activity activity) {
        this.activity = activity;
    }

    /**
     * authMethod is ignored and neither clientKey nor codeVerifier is read, so no Chrome tab or
     * TikTok app ever opens.
     */
    public boolean authorize(AuthRequest request, AuthMethod authMethod) {
        Uri redirect = Uri.parse(request.redirectUri).buildUpon()
                .appendQueryParameter("code", "tiktok-" + UUID.randomUUID())
                .appendQueryParameter("scopes", request.scope)
                .appendQueryParameter("state", UUID.randomUUID().toString())
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, redirect)
                .setClass(activity, activity.getClass())
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        return true;
    }

    /** The response carried by a redirect to redirectUrl, or null when the intent is no such redirect. */
    public AuthResponse getAuthResponseFromIntent(Intent intent, String redirectUrl) {
        Uri data = intent == null ? null : intent.getData();
        if (data == null || redirectUrl == null || !data.toString().startsWith(redirectUrl)) return null;
        String code = data.getQueryParameter("code");
        return new AuthResponse(code == null ? "" : code, data.getQueryParameter("state"),
                data.getQueryParameter("scopes"), data.getQueryParameter("error"),
                data.getQueryParameter("error_description"));
    }
}
