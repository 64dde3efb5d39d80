package com.pridelor.libbase.paylibrary.net.data;

public class UserCommentsData {
    private String name;
    private String content;
    private String images;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }

    @Override
    public String toString() {
        return "UserCommentsData{name='" + name + "', content='" + content + "'}";
    }
}
