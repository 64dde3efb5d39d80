/*
 * A TimedLiveData whose postValue logs the value's hash and reads the app's audio-state EventData.
 * It reports an exception to the crash reporter when that state's event count is not 0, then
 * stores the value's hash as the new count and posts the state back. Only after that does it pass
 * the value on.
 */
package unnamed;

import android.content.Context;

import com.pridelor.libbase.bridge.TimedLiveData;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;

public class RecordEventLiveData<T> extends TimedLiveData<T> {

    private static final String TAG = "fav";

    @Override
    public void postValue(T value) {
        LogHelper.logDebug(TAG, "sendHash : " + value.hashCode());

        final Context context = ScreenRecorderApp.getAppContext2();
        ScreenRecorderApp recorderApp = (ScreenRecorderApp) context;
        EventData audioState = recorderApp.getStateViewModel().getAudioState().getValue();
        if (context != null && audioState != null) {
            int eventCount = audioState.getEventCount();
            if (eventCount != 0) {
                CrashReporter.report(new Exception("录屏事件触发异常"));
            }
            int hashCode = value.hashCode();
            // The EventData object read from the LiveData is changed in place and then handed to
            // postAudioState.
            audioState.setEventCount(hashCode);
            recorderApp.getStateViewModel().postAudioState(audioState);
        }

        super.postValue(value);
    }
}
