// Stand-in for the QQ SDK's UserInfo: answers the profile of the QQ user a test has mocked, for a valid session.
package com.tencent.connect;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class UserInfo {

    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (token == null || !token.isSessionValid() || token.getOpenId() == null
                || !token.getAccessToken().equals(Tencent.TOKEN_PREFIX + token.getOpenId())) {
            handler.post(() -> listener.onError(new UiError(100030, "invalid access token", null)));
            return;
        }
        handler.post(() -> {
            JSONObject profile = new JSONObject();
            try {
                profile.put("ret", 0);
                profile.put("nickname", Tencent.getMockNickname());
                profile.put("figureurl_qq_2", "");
                profile.put("gender", "男");
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            listener.onComplete(profile);
        });
    }
}
