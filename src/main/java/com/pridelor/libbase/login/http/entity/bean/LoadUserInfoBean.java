package com.pridelor.libbase.login.http.entity.bean;

/**
 * Body of /api/v1/userInfo.
 */
public class LoadUserInfoBean {

    private String nickname;
    private String avatar;
    private String maskedPhone;
    private String displayId;
    private String thirdPartyNickname;
    private String thirdPartyAvatar;
    private String thirdPartyType;
    private boolean isMember;

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMaskedPhone() {
        return maskedPhone;
    }

    public String getDisplayId() {
        return displayId;
    }

    public String getThirdPartyNickname() {
        return thirdPartyNickname;
    }

    public String getThirdPartyAvatar() {
        return thirdPartyAvatar;
    }

    public String getThirdPartyType() {
        return thirdPartyType;
    }

    public boolean isMember() {
        return isMember;
    }

    @Override
    public String toString() {
        return "LoadUserInfoBean{nickname=" + nickname + ", displayId=" + displayId + ", maskedPhone=" + maskedPhone
                + ", thirdPartyType=" + thirdPartyType + ", isMember=" + isMember + "}";
    }
}
