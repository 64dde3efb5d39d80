package com.pridelor.libbase.login.http.entity.bean;

/**
 * The signed-in user as the screens show it, copied out of UserInfoManager.
 */
public class UserInfoBean {

    private String loginType;
    private boolean login;
    private String userName;
    private String iconUrl;
    private String phone;
    private boolean vip;
    private String thirdUserName;
    private String thirdUserAvatar;
    private String thirdType;
    private String userDirectory;

    public String getLoginType() {
        return loginType;
    }

    public void setLoginType(String loginType) {
        this.loginType = loginType;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isVip() {
        return vip;
    }

    public void setVip(boolean vip) {
        this.vip = vip;
    }

    public String getThirdUserName() {
        return thirdUserName;
    }

    public void setThirdUserName(String thirdUserName) {
        this.thirdUserName = thirdUserName;
    }

    public String getThirdUserAvatar() {
        return thirdUserAvatar;
    }

    public void setThirdUserAvatar(String thirdUserAvatar) {
        this.thirdUserAvatar = thirdUserAvatar;
    }

    public String getThirdType() {
        return thirdType;
    }

    public void setThirdType(String thirdType) {
        this.thirdType = thirdType;
    }

    public String getUserDirectory() {
        return userDirectory;
    }

    public void setUserDirectory(String userDirectory) {
        this.userDirectory = userDirectory;
    }
}
