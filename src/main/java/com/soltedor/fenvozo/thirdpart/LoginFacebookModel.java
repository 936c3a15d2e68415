/*
 * Lazily created singleton around the Facebook LoginManager. Each login call first runs init,
 * which registers a callback through a new CallbackManager, and then starts the login. The host
 * screen must forward onActivityResult here so the CallbackManager can deliver the result. Results
 * go to the single listener held in facebookListener: success passes the access token, a cancel
 * passes "", and an error passes the exception text.
 */
package com.soltedor.fenvozo.thirdpart;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.soltedor.fenvozo.util.utils.DebugTool;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.Profile;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;

import org.json.JSONObject;

public class LoginFacebookModel {
    private final static String TAG = "LoginFacebookModel";
    private static LoginFacebookModel mInstance;
    private CallbackManager callbackManager;
    /**
     * Only one listener is kept; each set replaces the last, and every callback checks for null
     * before use.
     */
    private FacebookListener facebookListener;

    public interface FacebookListener {
        void onFacebookSuccess(String token);

        void onFacebookFailed(String code);
    }

    /**
     * The second null check inside the lock stops two threads that both saw null from each making
     * an instance.
     */
    public static LoginFacebookModel getInstance() {
        if (mInstance == null) {
            synchronized (LoginFacebookModel.class) {
                if (mInstance == null) {
                    mInstance = new LoginFacebookModel();
                }
            }
        }
        return mInstance;
    }

    private void log(String msg) {
        if (DebugTool.isCanTest()) {
            msg = "「LoginFaceBook」" + msg;
        }
    }

    public void init() {
        // Each call makes a new CallbackManager, and that becomes the one onActivityResult
        // forwards to.
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                getLoginInfo(loginResult);
            }

            @Override
            public void onCancel() {
                // A cancel is reported as a failure with an empty code. An error passes
                // exception.toString(), which is not empty, so listeners can tell the two apart.
                if (facebookListener != null) {
                    facebookListener.onFacebookFailed("");
                }
            }

            @Override
            public void onError(@NonNull FacebookException exception) {
                if (facebookListener != null) {
                    facebookListener.onFacebookFailed(exception.toString());
                }
            }
        });
    }

    public void login(Activity act) {
        init();
        // init has to run before the login starts, so the callback is registered before any result
        // comes back. The login asks for the public_profile and email read permissions.
        LoginManager.getInstance().logInWithReadPermissions(act, Arrays.asList("public_profile", "email"));
    }

    public void login(Fragment fragment) {
        init();
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email"));
    }

    public void logOut() {
        // Clears the cached token and profile before asking LoginManager to log out.
        AccessToken.setCurrentAccessToken(null);
        Profile.setCurrentProfile(null);
        LoginManager.getInstance().logOut();
    }

    private void getLoginInfo(LoginResult loginResult) {
        // With a listener set, the token string goes to it at once. The Graph profile request runs
        // only when no listener is set.
        if (facebookListener != null) {
            String accessToken = loginResult.getAccessToken().getToken();
            facebookListener.onFacebookSuccess(accessToken);
        } else {
            //如果需要获取用户信息，则走这个流程
            GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), (object, response) -> {
                if (object != null) {
                    try {
                        String uid = object.optString("id");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        if (facebookListener != null) {
                            facebookListener.onFacebookFailed("-1");
                        }
                    }
                }
            });

            Bundle parameters = new Bundle();
            // Asks the Graph API for these profile fields, including a large picture.
            parameters.putString("fields",
                    "id,name,link,gender,birthday,email,picture.type(large),locale,updated_time,timezone,age_range,first_name,last_name");
            request.setParameters(parameters);
            request.executeAsync();
        }
    }

    /**
     * 需要在使用这个model的onActivityResult中调用
     */
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Before any login, callbackManager is null, and the request code is sent to the listener
        // as text. For example, request code 5 arrives as "5".
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        } else {
            if (facebookListener != null) {
                facebookListener.onFacebookFailed("" + requestCode);
            }
        }
    }

    public void removeListener() {
        // After this, login results are dropped, because each callback needs a non-null listener.
        if (facebookListener != null) {
            facebookListener = null;
        }
    }

    public void setFacebookListener(FacebookListener listener) {
        facebookListener = listener;
    }
}
