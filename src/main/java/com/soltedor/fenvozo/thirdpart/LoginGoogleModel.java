/*
 * Lazily created singleton around Google Sign-In. init builds a client that asks for the account
 * id, profile, email and an ID token for the web client id in resources. login starts the sign-in
 * screen with request code 9001, and the host must forward onActivityResult here. The result
 * reaches the single listener as the ID token, or as an int failure code: -1 for an empty token,
 * the ApiException status code, or an unexpected request code. logOut signs out of both the Google
 * client and FirebaseAuth.
 */
package com.soltedor.fenvozo.thirdpart;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.soltedor.fenvozo.FlexApp;
import com.soltedor.fenvozo.R;
import com.soltedor.fenvozo.util.utils.DebugTool;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;

public class LoginGoogleModel {
    private final static String TAG = "LoginGoogleModel";
    private static LoginGoogleModel mInstance;
    /**
     * onActivityResult uses this request code to recognise its own sign-in result.
     */
    private final int GOOGLE_REQUEST_CODE = 9001;
    private GoogleSignInClient mGoogleSignInClient;

    public interface GoogleListener {
        void onGoogleSuccess(String token);

        void onGoogleFailed(int code);
    }

    private GoogleListener googleListener;

    public static LoginGoogleModel getInstance() {
        if (mInstance == null) {
            synchronized (LoginGoogleModel.class) {
                if (mInstance == null) {
                    mInstance = new LoginGoogleModel();
                }
            }
        }
        return mInstance;
    }

    private void log(String msg) {
        if (DebugTool.isCanTest()) {
            msg = "「LoginGoogle」" + msg;
        }
    }

    /**
     * Builds the client on first use. It is null when no application instance exists.
     */
    private GoogleSignInClient getClient() {
        if(mGoogleSignInClient == null) {
            return init();
        }
        return mGoogleSignInClient;
    }

    public GoogleSignInClient init() {
        // Without the application instance no options can be built, so no client is kept and null
        // is returned.
        if(FlexApp.Companion.getApp() != null) {
            GoogleSignInOptions gso = new GoogleSignInOptions
                            .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                            .requestId()
                            .requestIdToken(FlexApp.Companion.getApp()
                            .getResources().getString(R.string.default_web_client_id))
                            .requestProfile()
                            .requestEmail()
                            .build();
            mGoogleSignInClient = GoogleSignIn.getClient(FlexApp.Companion.getApp(), gso);
            return mGoogleSignInClient;
        } else {
            return null;
        }
    }

    public void login(Activity act) {
        init();
        // init runs first, so each login uses a freshly built client.
        act.startActivityForResult(mGoogleSignInClient.getSignInIntent(), GOOGLE_REQUEST_CODE);
    }

    public void login(Fragment fragment) {
        init();
        fragment.startActivityForResult(mGoogleSignInClient.getSignInIntent(), GOOGLE_REQUEST_CODE);
    }

    public void logOut() {
        getClient().signOut();
        FirebaseAuth.getInstance().signOut();
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled, and the catch
            // below turns that into a status code.
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);
            if (googleListener != null) {
                String token = account.getIdToken();
                // A null or empty token counts as failure code -1, even when an account came back.
                if (TextUtils.isEmpty(token)) {
                    googleListener.onGoogleFailed(-1);
                } else {
                    googleListener.onGoogleSuccess(token);
                }
            }
        } catch (ApiException e) {
            e.printStackTrace();
            if (googleListener != null) {
                googleListener.onGoogleFailed(e.getStatusCode());
            }
        }
    }

    public void onActivityResult(int requestCode, Intent data) {
        // Any other request code goes to the listener as its failure code. For example, a
        // forwarded 1234 calls onGoogleFailed(1234).
        if (requestCode == GOOGLE_REQUEST_CODE) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        } else {
            if (googleListener != null) {
                googleListener.onGoogleFailed(requestCode);
            }
        }
    }

    public void removeListener() {
        // After this, results are dropped, because handleSignInResult and onActivityResult check
        // for a listener first.
        if (googleListener != null) {
            googleListener = null;
        }
    }

    public void setGoogleListener(GoogleListener listener) {
        googleListener = listener;
    }
}
