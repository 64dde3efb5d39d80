package com.pridelor.libbase.adlibrary.http.entity;

import java.util.HashMap;
import java.util.List;

/**
 * Answer of ad/white/app/config: the enabled ad review rules and the app lists to push.
 */
public class AdWhiteEntity {
    private HashMap<String, String> adReviewRules;
    private List<String> pushList;

    public HashMap<String, String> getAdReviewRules() {
        return adReviewRules;
    }

    public List<String> getPushList() {
        return pushList;
    }

    @Override
    public String toString() {
        return "AdWhiteEntity{adReviewRules=" + adReviewRules + ", pushList=" + pushList + "}";
    }
}
