package com.galvonor.screenrecorder.bean;

/**
 * Which screens the user has passed through, used to decide when to ask for a rating.
 */
public class EvaluateShowPath {

    private boolean recordFinishPreview;
    private boolean recordFinishPreviewFinish;
    private boolean editFinishGoHome;

    public boolean isRecordFinishPreview() {
        return recordFinishPreview;
    }

    public void setRecordFinishPreview(boolean recordFinishPreview) {
        this.recordFinishPreview = recordFinishPreview;
    }

    public boolean isRecordFinishPreviewFinish() {
        return recordFinishPreviewFinish;
    }

    public void setRecordFinishPreviewFinish(boolean recordFinishPreviewFinish) {
        this.recordFinishPreviewFinish = recordFinishPreviewFinish;
    }

    public boolean isEditFinishGoHome() {
        return editFinishGoHome;
    }

    public void setEditFinishGoHome(boolean editFinishGoHome) {
        this.editFinishGoHome = editFinishGoHome;
    }
}
