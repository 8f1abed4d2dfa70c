// Stand-in for the one-click sign-in SDK's helper. The operator's network check and sign-in can't
// be had here: the check passes when SDK info was set and mobile data is connected, the login page
// opens and its login answers with a token made for that login. Every answer comes later on the
// main thread, through the listener set at that time.
package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class PhoneNumberAuthHelper {
    private static final String TAG = "PhoneNumberAuthHelper";
    private static PhoneNumberAuthHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Reporter reporter = new Reporter();
    private Context context;
    private TokenResultListener listener;
    private String sdkInfo;
    private boolean checked;
    private AuthUIConfig authUIConfig;
    private boolean pageShown;

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) {
            instance = new PhoneNumberAuthHelper();
        }
        instance.context = context.getApplicationContext();
        instance.listener = listener;
        return instance;
    }

    public Reporter getReporter() {
        return reporter;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    public void setAuthSDKInfo(String sdkInfo) {
        this.sdkInfo = sdkInfo;
    }

    /**
     * The type argument is ignored here. The SDK uses it to pick the service, login or
     * verification, whose support it checks.
     */
    public void checkEnvAvailable(int type) {
        NetworkInfo mobile = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        checked = false;
        if (sdkInfo == null || sdkInfo.isEmpty()) {
            answer(false, "600025", "未设置SDK秘钥", null);
        } else if (mobile == null || !mobile.isConnected()) {
            answer(false, "600008", "移动网络未开启", null);
        } else {
            checked = true;
            answer(true, "600024", "终端支持认证", null);
        }
    }

    /**
     * The timeout is ignored: the result is posted at once, where the SDK may take up to the given
     * time.
     */
    public void accelerateLoginPage(int timeout, PreLoginResultListener preLoginListener) {
        String ret = result(checked ? "600012" : "600025", checked ? "预取号成功" : "未通过环境检查", null);
        handler.post(() -> {
            if (checked) {
                preLoginListener.onTokenSuccess(ret);
            } else {
                preLoginListener.onTokenFailed("", ret);
            }
        });
    }

    public void getLoginToken(Context context, int timeout) {
        if (!checked) {
            answer(false, "600025", "未通过环境检查", null);
            return;
        }
        pageShown = true;
        Log.i(TAG, "login page opened");
        answer(true, "600001", "唤起授权页成功", null);
        handler.post(() -> {
            if (pageShown) {
                answer(true, "600000", "获取token成功", UUID.randomUUID().toString());
            }
        });
    }

    public void setAuthUIConfig(AuthUIConfig authUIConfig) {
        this.authUIConfig = authUIConfig;
    }

    public AuthUIConfig getAuthUIConfig() {
        return authUIConfig;
    }

    // This page has no registered views, and its login shows no loading of its own.
    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
        if (pageShown) {
            pageShown = false;
            Log.i(TAG, "login page closed");
        }
    }

    private void answer(boolean success, String code, String msg, String token) {
        String ret = result(code, msg, token);
        handler.post(() -> {
            if (listener == null) {
                return;
            }
            if (success) {
                listener.onTokenSuccess(ret);
            } else {
                listener.onTokenFailed(ret);
            }
        });
    }

    private static String result(String code, String msg, String token) {
        try {
            return new JSONObject().put("code", code).put("msg", msg)
                    .put("requestId", UUID.randomUUID().toString()).put("token", token).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public static class Reporter {
        /**
         * Does nothing in this stub, where the SDK's reporter turns its log output on or off.
         */
        public void setLoggerEnable(boolean enable) {
        }
    }
}
