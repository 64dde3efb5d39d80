package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the destination: videoPath, isToGif.
 */
public class FinishFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private FinishFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static FinishFragmentArgs fromBundle(@NonNull Bundle bundle) {
        FinishFragmentArgs __result = new FinishFragmentArgs();
        bundle.setClassLoader(FinishFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("videoPath")) {
            String videoPath = bundle.getString("videoPath");
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("videoPath", videoPath);
        } else {
            throw new IllegalArgumentException("Required argument \"videoPath\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("isToGif")) {
            __result.arguments.put("isToGif", bundle.getBoolean("isToGif"));
        } else {
            __result.arguments.put("isToGif", false);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getPath() {
        return (String) arguments.get("videoPath");
    }

    @SuppressWarnings("unchecked")
    public boolean isGif() {
        return (Boolean) arguments.get("isToGif");
    }
}
