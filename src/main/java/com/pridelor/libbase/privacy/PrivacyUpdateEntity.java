/*
 * Holds one privacy update as returned by the config fetch: whether renewal is required, the
 * update time, title, description and version number. It is Serializable so PrivacyUpdateActivity
 * can receive it as an Intent extra.
 */
package com.pridelor.libbase.privacy;

import java.io.Serializable;

/**
 * @Description: 隐私政策变更 模型
 */
public class PrivacyUpdateEntity implements Serializable {
    //0不需要，1需要
    private int renewPrivacy;
    private String updatedTime;
    private String title;
    private String updateDesc;

    /**
     * Compared against the version stored in MMKV; a higher value here means an update not yet
     * seen.
     */
    private  int privacyVersion;

    /**
     * The argument order matches the call in ConfigFetchThread: renew flag, time, title,
     * description, version.
     */
    public PrivacyUpdateEntity(int renewPrivacy, String updatedTime, String title, String updateDesc,int privacyVersion) {
        this.renewPrivacy = renewPrivacy;
        this.updatedTime = updatedTime;
        this.title = title;
        this.updateDesc = updateDesc;
        this.privacyVersion=privacyVersion;

    }

    public int getPrivacyVersion() {
        return privacyVersion;
    }

    public int getRenewPrivacy() {
        return renewPrivacy;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateDesc() {
        return updateDesc;
    }

    public String getUpdatedTime() {
        return updatedTime;
    }

    public void setPrivacyVersion(int privacyVersion) {
        this.privacyVersion = privacyVersion;
    }

    public void setRenewPrivacy(int renewPrivacy) {
        this.renewPrivacy = renewPrivacy;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUpdateDesc(String updateDesc) {
        this.updateDesc = updateDesc;
    }

    public void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    /**
     * Used in debug logging; privacyVersion is printed in quotes even though it is an int.
     */
    @Override
    public String toString() {
        return "PrivacyUpdateEntity{" +
                "renewPrivacy=" + renewPrivacy +
                ", updatedTime='" + updatedTime + '\'' +
                ", title='" + title + '\'' +
                ", updateDesc='" + updateDesc + '\'' +
                ", privacyVersion='" + privacyVersion + '\'' +
                '}';
    }
}
