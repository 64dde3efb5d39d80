package com.pridelor.libbase.login.http.entity;

/**
 * Body of /api/v1/user/login.
 */
public class LoginEntity {

    private String uid;
    private String nickName;
    private String avatar;
    private String maskedPhone;
    private String userDirectory;
    private String thirdPartyNickname;
    private String thirdPartyAvatar;
    private String thirdPartyType;
    private boolean isMember;
    private boolean isNewUser;

    public String getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getMaskedPhone() {
        return maskedPhone;
    }

    public String getUserDirectory() {
        return userDirectory;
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

    public boolean isNewUser() {
        return isNewUser;
    }

    @Override
    public String toString() {
        return "LoginEntity{uid=" + uid + ", nickName=" + nickName + ", maskedPhone=" + maskedPhone
                + ", thirdPartyType=" + thirdPartyType + ", isMember=" + isMember + ", isNewUser=" + isNewUser + "}";
    }
}
