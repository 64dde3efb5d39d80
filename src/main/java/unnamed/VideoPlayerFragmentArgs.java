package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the destination: videoPath, isRecycler.
 */
public class VideoPlayerFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private VideoPlayerFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VideoPlayerFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VideoPlayerFragmentArgs __result = new VideoPlayerFragmentArgs();
        bundle.setClassLoader(VideoPlayerFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("videoPath")) {
            String videoPath = bundle.getString("videoPath");
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("videoPath", videoPath);
        } else {
            throw new IllegalArgumentException("Required argument \"videoPath\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isRecycler")) {
            __result.arguments.put("isRecycler", bundle.getBoolean("isRecycler"));
        } else {
            __result.arguments.put("isRecycler", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoPath() {
        return (String) arguments.get("videoPath");
    }

    @SuppressWarnings("unchecked")
    public boolean getReadOnly() {
        return (Boolean) arguments.get("isRecycler");
    }
}
