package com.pridelor.libbase.http.entity;

/**
 * The operating model (trial or not) the server assigns to this install.
 */
public class OperationModelEntity {
    private String operatingModel;
    private long experienceStartTime;
    private long experienceTime;
    private String trialStrategy;
    private String channelCode;

    public String getOperatingModel() {
        return operatingModel;
    }

    public long getExperienceStartTime() {
        return experienceStartTime;
    }

    public long getExperienceTime() {
        return experienceTime;
    }

    public String getTrialStrategy() {
        return trialStrategy;
    }

    public String getChannelCode() {
        return channelCode;
    }

    @Override
    public String toString() {
        return "OperationModelEntity{operatingModel='" + operatingModel + "', experienceStartTime=" + experienceStartTime
                + ", experienceTime=" + experienceTime + ", trialStrategy='" + trialStrategy + "', channelCode='"
                + channelCode + "'}";
    }
}
