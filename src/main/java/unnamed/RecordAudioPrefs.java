/*
 * Singleton over MMKV's default instance that remembers whether the record-audio tip should still
 * be shown; the flag reads true until false is stored.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

public class RecordAudioPrefs {
    public static RecordAudioPrefs getInstance() {
        return RecordAudioPrefs.Holder.getInstance();
    }

    public static class Holder {
        /**
         * Created when Holder is first loaded, which the JVM does once, on the first getInstance
         * call.
         */
        private final static RecordAudioPrefs INSTANCE = new RecordAudioPrefs();

        private Holder() {}

        public static RecordAudioPrefs getInstance() {
            return INSTANCE;
        }
    }

    private static final String KEY_SHOW_RECORD_AUDIO_NEW_TAG = "show_record_audio_setting_new_tag";

    public void setShowRecordAudioTip(boolean isShow) {
        MMKV.defaultMMKV().encode(KEY_SHOW_RECORD_AUDIO_NEW_TAG, isShow);
    }

    public boolean isShowRecordAudioTip() {
        return MMKV.defaultMMKV().decodeBool(KEY_SHOW_RECORD_AUDIO_NEW_TAG, true);
    }

}
