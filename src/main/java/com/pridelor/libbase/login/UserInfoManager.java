/*
 * Stores the signed-in user's profile and login state as key-value pairs in MMKV through a lazily
 * created singleton. Each getter and setter fetches the default MMKV instance anew and reads or
 * writes one key, so no values are cached in memory. isLogin combines two stored values: it needs
 * both a non-empty openid and a true login flag. clear resets most fields to empty strings, false
 * or zero. getUserInfo copies a subset of the stored fields into a UserInfoBean.
 */
package com.pridelor.libbase.login;

import android.text.TextUtils;

import com.pridelor.libbase.login.http.entity.bean.UserInfoBean;
import com.tencent.mmkv.MMKV;

public class UserInfoManager {

    private static String userNameKey="userName";
    private static String genderKey="gender";
    private static String iconUrlKey="iconUrl";
    private static String unionidKey="unionid";
    private static String openidKey="openid";
    private static String loginTypeKey="loginType";
    private static String isLoginKey="isLogin";
    private static String vipStatusKey="vipStatus";
    private static String userPhoneKey="userPhone";
    private static String thirdUserNameKey="thirdUserName";
    private static String idKey="id";
    private static String thirdLoginTypeKey="thirdLoginType";
    private static String thirdUserAvatarKey="thirdUserAvatar";
    private static String identityTypeKey="identityType";
    private static String userDirectoryKey="userDirectory";
    /**
     * Only read here, by isOrderPay; no setter in this class writes it, and clear leaves it
     * unchanged.
     */
    private static final String isOrderPayKey = "IS_ORDER_PAY";
    private static String displayIdKey="displayId";

    private UserInfoManager() {}

    public static UserInfoManager getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * The JVM initialises the holder class on the first getInstance call, which creates the single
     * instance once without explicit locking.
     */
    public static class InstanceHolder {
        private final static UserInfoManager instance = new UserInfoManager();

        private InstanceHolder() {}

        public static UserInfoManager getInstance() {
            return instance;
        }
    }

    /**
     * Opens the default MMKV instance in single-process mode with a crypt key. This runs on every
     * access, so callers always read the current stored values.
     */
    private MMKV getStorage() {
        return MMKV.defaultMMKV(MMKV.SINGLE_PROCESS_MODE, "MMKV_CRYPT_KEY_PLACEHOLDER");
    }

    /**
     * displayId, identityType and the order-pay flag are not reset, so they outlive a logout that
     * only calls clear.
     */
    public void clear() {
        setUserName("");
        setIconUrl("");
        setGender("");
        setOpenid("");
        setUnionid("");
        setLogin(false);
        setLoginType("");
        setVip(false);
        setUserPhone("");
        setId(0);
        setThirdLoginType("");
        setThirdUserAvatar("");
        setThirdUserName("");
        setUserDirectory("");
    }

    public String getGender() {
        return getStorage().decodeString(genderKey);
    }

    public String getDisplayId() {
        return getStorage().decodeString(displayIdKey);
    }

    public long getId() {
        // Returns 0 when no id has been stored, the same value clear writes.
        return getStorage().decodeLong(idKey,0);
    }

    public String getIconUrl() {
        return getStorage().decodeString(iconUrlKey);
    }

    public String getIdentityType() {
        return getStorage().decodeString(identityTypeKey);
    }

    public String getLoginType() {
        return getStorage().decodeString(loginTypeKey);
    }

    public boolean isOrderPay(){
        return getStorage().decodeBool(isOrderPayKey,false);
    }

    public String getOpenid() {
        return getStorage().decodeString(openidKey);
    }

    public String getThirdUserAvatar() {
        return getStorage().decodeString(thirdUserAvatarKey);
    }

    public String getThirdLoginType() {
        return getStorage().decodeString(thirdLoginTypeKey);
    }


    public String getUnionid() {
        return getStorage().decodeString(unionidKey);
    }

    public String getThirdUserName() {
        return getStorage().decodeString(thirdUserNameKey);
    }

    /**
     * Every getter opens storage separately, and isLogin also reads openid. The bean omits id,
     * gender, openid, unionid, displayId and identityType.
     */
    public UserInfoBean getUserInfo(){
        UserInfoBean infoBean=new UserInfoBean();
        infoBean.setLoginType(getLoginType());
        infoBean.setLogin(isLogin());
        infoBean.setUserName(getUserName());
        infoBean.setIconUrl(getIconUrl());
        infoBean.setPhone(getUserPhone());
        infoBean.setVip(isVip());
        infoBean.setThirdUserName(getThirdUserName());
        infoBean.setThirdUserAvatar(getThirdUserAvatar());
        infoBean.setThirdType(getThirdLoginType());
        infoBean.setUserDirectory(getUserDirectory());
        return infoBean;
    }

    public String getUserDirectory() {
        return getStorage().decodeString(userDirectoryKey);
    }

    public String getUserPhone() {
        return getStorage().decodeString(userPhoneKey);
    }

    public String getUserName() {
       return getStorage().decodeString(userNameKey);
    }

    /**
     * An empty openid overrides the stored flag, so setLogin(true) reports logged in only after
     * setOpenid stores a non-empty value.
     */
    public boolean isLogin(){
        if(TextUtils.isEmpty(getOpenid())){
            return false;
        }
        return getStorage().decodeBool(isLoginKey);
    }

    public boolean isVip(){
       // Reads through MMKV's SharedPreferences-style getBoolean with a false default, and uses
       // the same key that setVip encodes.
       return getStorage().getBoolean(vipStatusKey,false);
    }

    public void setGender(String gender){
        getStorage().encode(genderKey,gender);
    }

    public void setDisplayId(String displayId){
        getStorage().encode(displayIdKey,displayId);
    }

    public void setId(long id){
        getStorage().encode(idKey,id);
    }

    public void setIconUrl(String iconUrl){
        getStorage().encode(iconUrlKey,iconUrl);
    }

    public void setIdentityType(String identityType){
        getStorage().encode(identityTypeKey,identityType);
    }

    public void setLoginType(String loginType){
        getStorage().encode(loginTypeKey,loginType);
    }

    public void setLogin(boolean isLogin){
        getStorage().encode(isLoginKey,isLogin);
    }

    public void setThirdLoginType(String thirdLoginType){
        getStorage().encode(thirdLoginTypeKey,thirdLoginType);
    }

    public void setOpenid(String openid){
        getStorage().encode(openidKey,openid);
    }

    public void setThirdUserName(String thirdUserName){
        getStorage().encode(thirdUserNameKey,thirdUserName);
    }

    public void setThirdUserAvatar(String thirdUserAvatar){
        getStorage().encode(thirdUserAvatarKey,thirdUserAvatar);
    }

    public void setUserDirectory(String userDirectory){
        getStorage().encode(userDirectoryKey,userDirectory);
    }

    public void setUnionid(String unionid){
        getStorage().encode(unionidKey,unionid);
    }

    public void setUserPhone(String userPhone){
        getStorage().encode(userPhoneKey,userPhone);
    }

    public void setUserName(String userName){
        getStorage().encode(userNameKey,userName);
    }

    public void setVip(boolean vip){
        getStorage().encode(vipStatusKey,vip);
    }

}
