// Stand-in for the one-click sign-in SDK's listener of the prefetch result.
package com.mobile.auth.gatewayauth;

public interface PreLoginResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String vendor, String ret);
}
