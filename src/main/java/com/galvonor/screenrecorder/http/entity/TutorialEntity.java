package com.galvonor.screenrecorder.http.entity;

import com.galvonor.screenrecorder.http.entity.bean.TutorialBean;

import java.util.List;

/**
 * The tutorial videos the server lists (/screencorder/course).
 */
public class TutorialEntity {
    private List<TutorialBean> list;

    public List<TutorialBean> getList() {
        return list;
    }
}
