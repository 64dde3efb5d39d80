package com.galvonor.screenrecorder.data.bean;

/**
 * The signed-in user's name and avatar as the mine page shows them.
 */
public class UserInfo {

    private final String name;
    private final String iconUrl;

    public UserInfo(String name, String iconUrl) {
        this.name = name;
        this.iconUrl = iconUrl;
    }

    public String getName() {
        return name;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
