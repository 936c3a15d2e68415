// Stands in for com.google.android.gms.auth.api.signin.GoogleSignInAccount (Google Sign-In): the signed-in
// account, of which the app reads the ID token.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInAccount {

    private final String idToken;

    GoogleSignInAccount(String idToken) {
        this.idToken = idToken;
    }

    public String getIdToken() {
        return idToken;
    }
}
