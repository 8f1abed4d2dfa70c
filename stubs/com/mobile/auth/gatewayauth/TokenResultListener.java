// Stand-in for the one-click sign-in SDK's listener of check and login results (JSON text).
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
