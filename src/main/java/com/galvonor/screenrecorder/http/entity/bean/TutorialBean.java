package com.galvonor.screenrecorder.http.entity.bean;

/**
 * One tutorial video.
 */
public class TutorialBean {
    private String title;
    private String content;
    /** Duration as display text, e.g. "01:30". */
    private String longTime;
    private String videoCover;
    private String videoUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getLongTime() {
        return longTime;
    }

    public String getVideoCover() {
        return videoCover;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    @Override
    public String toString() {
        return "TutorialBean{title='" + title + "', videoUrl='" + videoUrl + "'}";
    }
}
