/*
 * Maps a recording audio-mode code to the localized label picked from string resources: 0 mute, 1
 * mic, 2 interior, 3 mic and interior.
 */
package unnamed;

import android.content.Context;

import com.galvonor.screenrecorder.R;

public class RecordAudioLabels {

    /**
     * A null context or any code outside 0–3 returns an empty string instead of a label.
     */
    public static String getAudioModeLabel(Context context, int audioMode) {
        if (context != null) {
            if (audioMode == 0) {
                return context.getResources().getString(R.string.dialog_record_audio_mute);
            } else if (audioMode == 1) {
                return context.getResources().getString(R.string.dialog_record_audio_mic);
            } else if (audioMode == 2) {
                return context.getResources().getString(R.string.dialog_record_audio_interior);
            } else if (audioMode == 3) {
                return context.getResources().getString(R.string.dialog_record_audio_mic_and_interior);
            }
        }
        return "";
    }

}
