// Stand-in for Aliyun number authentication's TokenResultListener: receives the JSON result of a token request.
package com.mobile.auth.gatewayauth;

public interface TokenResultListener {

    void onTokenSuccess(String result);

    void onTokenFailed(String result);
}
