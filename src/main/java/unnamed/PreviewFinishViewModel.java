/*
 * Marks the shared EvaluateShowPath as having finished the record-finish preview, but only when
 * its record-finish-preview flag is already set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.galvonor.screenrecorder.bean.EvaluateShowPath;

public class PreviewFinishViewModel extends ViewModel {
    public void finishPreview() {
        // Skips the update when no EvaluateShowPath exists; the static getter is read again on the
        // next line.
        if (RecordSettingsViewModel.getEvaluateShowPath() != null) {
            EvaluateShowPath evaluateShowPath = RecordSettingsViewModel.getEvaluateShowPath();
            if (evaluateShowPath.isRecordFinishPreview()) {
                evaluateShowPath.setRecordFinishPreviewFinish(true);
            }
        }
    }
}
