/*
 * Holds a video's name, path, thumbnail, resolution, size, duration and modification time, either
 * copied from a VideoBean2 or filled field by field through setters. It also carries two boolean
 * flags that only the setters change.
 */
package com.galvonor.screenrecorder.data.bean;

import com.pridelor.libbase.media.bean.VideoBean2;

public class VideoInfo {
	
	private String videoName;
	private String thumbUrl;
	private String videoResolution;
	private String path;
	private long videoSize;
	private long videoDuration;
	private long lastModified;
	/**
	 * Both flags start false and are not touched by the copying constructor; only setResetName and
	 * setCheck change them.
	 */
	private boolean isResetName;
	private boolean isCheck;
	
	/**
	 * Leaves every string null and every number zero until setters fill them.
	 */
	public VideoInfo() {
	}
	
	/**
	 * Copies seven values out of the bean once, so later changes to the bean are not reflected
	 * here; a null bean throws NullPointerException on the first getter call.
	 */
	public VideoInfo(VideoBean2 videoItem) {
		path = videoItem.getPath();
		thumbUrl = videoItem.getThumbUrl();
		videoName = videoItem.getName();
		videoSize = videoItem.getSize();
		videoResolution = videoItem.getResolution();
		videoDuration = videoItem.getDuration();
		// Holds whatever unit getLastModified returns; no conversion is done.
		lastModified = videoItem.getLastModified();
	}
	
	public long getLastModified() {
		return lastModified;
	}
	
	public String getPath() {
		return path;
	}
	
	public String getThumbUrl() {
		return thumbUrl;
	}
	
	public long getVideoDuration() {
		return videoDuration;
	}
	
	public String getVideoName() {
		return videoName;
	}
	
	public String getVideoResolution() {
		return videoResolution;
	}
	
	public long getVideoSize() {
		return videoSize;
	}
	
	public boolean isCheck() {
		return isCheck;
	}
	
	public boolean isResetName() {
		return isResetName;
	}
	
	/**
	 * Only stores the flag; nothing is notified, so whatever shows it must be refreshed by the
	 * caller.
	 */
	public void setCheck(boolean check) {
		isCheck = check;
	}
	
	public void setLastModified(long lastModified) {
		this.lastModified = lastModified;
	}
	
	public void setPath(String path) {
		this.path = path;
	}
	
	public void setResetName(boolean resetName) {
		isResetName = resetName;
	}
	
	public void setThumbUrl(String thumbUrl) {
		this.thumbUrl = thumbUrl;
	}
	
	public void setVideoDuration(long videoDuration) {
		this.videoDuration = videoDuration;
	}
	
	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}
	
	public void setVideoResolution(String videoResolution) {
		this.videoResolution = videoResolution;
	}
	
	public void setVideoSize(long videoSize) {
		this.videoSize = videoSize;
	}
	
}
