// Stands in for Google Sign-In's sign-in screen (com.google.android.gms.auth.api.signin.internal.SignInHubActivity,
// which needs Google Play services). The device has one Google account, signed in at once with no screen: the
// result carries its ID token ("google-" + the account's id, which the stand-in server accepts) when the
// client asked for one.
package com.google.android.gms.auth.api.signin.internal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class SignInHubActivity extends Activity {

    /**
     * Drawn anew in each process, so after a restart the device signs in as a different account.
     */
    private static final String ACCOUNT_ID = UUID.randomUUID().toString();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent result = new Intent();
        if (getIntent().getStringExtra("requestIdToken") != null) {
            result.putExtra("googleSignInIdToken", "google-" + ACCOUNT_ID);
        }
        setResult(RESULT_OK, result);
        finish();
    }
}
