package com.pridelor.libbase.login.http.entity.bean;

/**
 * What a login request is made of: the way the user signs in and the values that way needs.
 */
public class LoginParams {

    public enum LoginType {
        PHONE_LOGIN,
        ONE_CLICK_LOGIN,
        THIRD_PARTY_LOGIN
    }

    private LoginType type;
    private String phone;
    private String code;
    private String verifyToken;
    private String token;
    private String openId;
    private String unionId;
    private String avatarUrl;
    private String nickname;
    private String thirdPlatform;
    private String userId;

    public static LoginParams phone(String phone, String code, String verifyToken) {
        LoginParams params = new LoginParams();
        params.type = LoginType.PHONE_LOGIN;
        params.phone = phone;
        params.code = code;
        params.verifyToken = verifyToken;
        return params;
    }

    public static LoginParams oneClick(String token) {
        LoginParams params = new LoginParams();
        params.type = LoginType.ONE_CLICK_LOGIN;
        params.token = token;
        return params;
    }

    public static LoginParams open(String openId, String unionId, String avatarUrl, String nickname, String thirdPlatform) {
        LoginParams params = new LoginParams();
        params.type = LoginType.THIRD_PARTY_LOGIN;
        params.openId = openId;
        params.unionId = unionId;
        params.avatarUrl = avatarUrl;
        params.nickname = nickname;
        params.thirdPlatform = thirdPlatform;
        return params;
    }

    public LoginType getType() {
        return type;
    }

    public String getPhone() {
        return phone;
    }

    public String getCode() {
        return code;
    }

    public String getVerifyToken() {
        return verifyToken;
    }

    public String getToken() {
        return token;
    }

    public String getOpenId() {
        return openId;
    }

    public String getUnionId() {
        return unionId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getNickname() {
        return nickname;
    }

    public String getThirdPlatform() {
        return thirdPlatform;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        return "LoginParams{type=" + type + ", phone=" + phone + ", openId=" + openId + ", unionId=" + unionId
                + ", nickname=" + nickname + ", thirdPlatform=" + thirdPlatform + ", userId=" + userId + "}";
    }
}
