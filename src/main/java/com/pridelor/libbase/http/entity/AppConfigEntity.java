package com.pridelor.libbase.http.entity;

/**
 * The app configuration the server sends (/screencorder/getConfig).
 */
public class AppConfigEntity {
    /** Comma-separated keys of the functions to hide. */
    private String hidesSwitch;
    private String icpCode;
    private boolean openUploadPic;
    private int uploadMinDur;
    private int intervals;

    public String getHidesSwitch() {
        return hidesSwitch;
    }

    public void setHidesSwitch(String hidesSwitch) {
        this.hidesSwitch = hidesSwitch;
    }

    public String getIcpCode() {
        return icpCode;
    }

    public boolean isOpenUploadPic() {
        return openUploadPic;
    }

    public int getUploadMinDur() {
        return uploadMinDur;
    }

    public int getIntervals() {
        return intervals;
    }

    @Override
    public String toString() {
        return "AppConfigEntity{hidesSwitch='" + hidesSwitch + "', icpCode='" + icpCode + "', openUploadPic="
                + openUploadPic + ", uploadMinDur=" + uploadMinDur + ", intervals=" + intervals + '}';
    }
}
