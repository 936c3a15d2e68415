// Stands in for com.tiktok.open.sdk.auth.AuthResponse (TikTok OpenSDK, not served): the result carried back
// on the redirect intent.
package com.tiktok.open.sdk.auth;

public class AuthResponse {

    private final String authCode;
    private final String state;
    private final String grantedPermissions;
    private final String authError;
    private final String authErrorDescription;

    public AuthResponse(String authCode, String state, String grantedPermissions, String authError,
                        String authErrorDescription) {
        this.authCode = authCode;
        this.state = state;
        this.grantedPermissions = grantedPermissions;
        this.authError = authError;
        this.authErrorDescription = authErrorDescription;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getGrantedPermissions() {
        return grantedPermissions;
    }

    public String getAuthError() {
        return authError;
    }

    public String getAuthErrorDescription() {
        return authErrorDescription;
    }
}
