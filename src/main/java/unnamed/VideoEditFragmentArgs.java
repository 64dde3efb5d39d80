/*
 * Holds the two navigation arguments for the video edit screen, a non-null "videoPath" string and
 * an "isToGif" flag, in one map keyed by those names. fromBundle checks and copies both keys out
 * of an incoming Bundle, and toBundle writes back whichever keys the map holds. The nested Builder
 * fills its own map, either from both values or from an existing instance, and build() hands that
 * map to the private constructor, which copies it. equals, hashCode and toString all read through
 * the same two getters.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoEditFragmentArgs implements NavArgs {

    /**
     * Raw map from argument name to its boxed value (a String or a Boolean); every getter and the
     * Bundle round trip go through it.
     */
    private final HashMap values = new HashMap();

    @SuppressWarnings("unchecked")

    private VideoEditFragmentArgs() {
    }

    private VideoEditFragmentArgs(HashMap values) {
        // Copies the entries, so later changes to the Builder's map do not reach an instance
        // already built.
        this.values.putAll(values);
    }

    public static HashMap valuesOf(VideoEditFragmentArgs args) {
        // Returns the live internal map, not a copy, so changes made through it alter these args.
        return args.values;
    }

    @SuppressWarnings("unchecked")
    @NonNull

    public static VideoEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VideoEditFragmentArgs __result = new VideoEditFragmentArgs();
        // Gives the bundle the app's class loader before any value is read out of it.
        bundle.setClassLoader(VideoEditFragmentArgs.class.getClassLoader());
        // Presence is checked first because getString returns null for an absent key and
        // getBoolean returns false, so a missing key could not be told apart from a real value
        // afterwards.
        if (!bundle.containsKey("videoPath")) {
            throw new IllegalArgumentException("Required argument \"videoPath\" is missing and does not have an android:defaultValue");
        }
        String videoPath;
        videoPath = bundle.getString("videoPath");
        // Covers a key that is present but explicitly holds null.
        if (videoPath == null) {
            throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
        }
        __result.values.put("videoPath", videoPath);
        if (!bundle.containsKey("isToGif")) {
            throw new IllegalArgumentException("Required argument \"isToGif\" is missing and does not have an android:defaultValue");
        }
        boolean isToGif;
        isToGif = bundle.getBoolean("isToGif");
        // Stored autoboxed as Boolean; isToGif() unboxes it again.
        __result.values.put("isToGif", isToGif);
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoPath() {
        return (String) values.get("videoPath");
    }

    @SuppressWarnings("unchecked")

    public boolean isToGif() {
        return (Boolean) values.get("isToGif");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Only keys present in the map are written, so args from fromBundle or from the
        // two-argument Builder always yield both keys.
        if (values.containsKey("videoPath")) {
            String videoPath = (String) values.get("videoPath");
            __result.putString("videoPath", videoPath);
        }
        if (values.containsKey("isToGif")) {
            boolean isToGif = (Boolean) values.get("isToGif");
            __result.putBoolean("isToGif", isToGif);
        }
        return __result;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        VideoEditFragmentArgs that = (VideoEditFragmentArgs) object;
        // Key presence is compared separately, since a missing key and a stored null both read
        // back as null from the getter.
        if (values.containsKey("videoPath") != that.values.containsKey("videoPath")) {
            return false;
        }
        if (getVideoPath() != null ? !getVideoPath().equals(that.getVideoPath()) : that.getVideoPath() != null) {
            return false;
        }
        if (values.containsKey("isToGif") != that.values.containsKey("isToGif")) {
            return false;
        }
        if (isToGif() != that.isToGif()) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Example: if the path's hash is 10 and isToGif is true, the result is 31 + 10 = 41, then
        // 41 * 31 + 1 = 1272.
        result = 31 * result + (getVideoPath() != null ? getVideoPath().hashCode() : 0);
        result = 31 * result + (isToGif() ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "VideoEditFragmentArgs{"
                + "videoPath=" + getVideoPath()
                + ", isToGif=" + isToGif()
                + "}";
    }

    public static class Builder {
        private final HashMap values = new HashMap();

        /**
         * Starts from a copy of an existing instance's entries, so the setters below leave that
         * instance unchanged.
         */
        public Builder(VideoEditFragmentArgs original) {
            this.values.putAll(original.values);
        }

        /**
         * Requires both values up front, so build() after this constructor always yields args with
         * both keys.
         */
        public Builder(@NonNull String videoPath, boolean isToGif) {
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }
            this.values.put("videoPath", videoPath);
            this.values.put("isToGif", isToGif);
        }

        @NonNull

        public VideoEditFragmentArgs build() {
            // The constructor copies this map, so the Builder can go on being changed and reused
            // after build().
            VideoEditFragmentArgs result = new VideoEditFragmentArgs(values);
            return result;
        }

        @NonNull

        public String getVideoPath() {
            return (String) values.get("videoPath");
        }

        public boolean isToGif() {
            return (Boolean) values.get("isToGif");
        }

        @NonNull
        public Builder setVideoPath(@NonNull String videoPath) {
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }
            this.values.put("videoPath", videoPath);
            // Returns the same Builder so calls can be chained.
            return this;
        }

        @NonNull
        public Builder setToGif(boolean isToGif) {
            this.values.put("isToGif", isToGif);
            return this;
        }
    }
}
