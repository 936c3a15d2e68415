// Stands in for com.tiktok.open.sdk.auth.AuthRequest (TikTok OpenSDK, not served): what an authorize call asks.
package com.tiktok.open.sdk.auth;

public class AuthRequest {

    public final String clientKey;
    public final String scope;
    public final String redirectUri;
    public final String codeVerifier;

    public AuthRequest(String clientKey, String scope, String redirectUri, String codeVerifier) {
        this.clientKey = clientKey;
        this.scope = scope;
        this.redirectUri = redirectUri;
        this.codeVerifier = codeVerifier;
    }
}
