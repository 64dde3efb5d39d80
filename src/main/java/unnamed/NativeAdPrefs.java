/*
 * Persists two on/off flags for native ads, one for the tutorial screen and one for the question
 * screen, in the default MMKV store. getInstance hands out one shared object built through the
 * Holder class.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * @Description: 信息流广告
 */
public class NativeAdPrefs {

    /** 教程界面是否显示原生广告 */
    private static final String KEY_NATIVE_AD_TUTORIAL = "is_show_native_ad_tutorial";

    /** 问题界面是否显示原生广告 */
    private static final String KEY_NATIVE_AD_QUESTION = "is_show_native_ad_question";

    public static NativeAdPrefs getInstance() {
        return Holder.getInstance();
    }

    public boolean isTutorialShown() {
        // Returns true until setTutorialShown has stored a value. isQuestionShown uses the same
        // default of true.
        return MMKV.defaultMMKV().decodeBool(KEY_NATIVE_AD_TUTORIAL, true);
    }

    public boolean isQuestionShown() {
        return MMKV.defaultMMKV().decodeBool(KEY_NATIVE_AD_QUESTION, true);
    }

    public void setTutorialShown(boolean isShow) {
        MMKV.defaultMMKV().encode(KEY_NATIVE_AD_TUTORIAL, isShow);
    }

    public void setQuestionShown(boolean isShow) {
        MMKV.defaultMMKV().encode(KEY_NATIVE_AD_QUESTION, isShow);
    }

    public static class Holder {
        /**
         * Created when Holder is first touched. Every instance reads the same MMKV keys anyway, so
         * the state lives in storage rather than in the object.
         */
        private final static NativeAdPrefs INSTANCE = new NativeAdPrefs();

        private Holder() {
        }

        public static NativeAdPrefs getInstance() {
            return INSTANCE;
        }
    }
}
