package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the destination: mediaSelectorType.
 */
public class MediaSelectorFragmentArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private MediaSelectorFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static MediaSelectorFragmentArgs fromBundle(@NonNull Bundle bundle) {
        MediaSelectorFragmentArgs __result = new MediaSelectorFragmentArgs();
        bundle.setClassLoader(MediaSelectorFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("mediaSelectorType")) {
            String mediaSelectorType = bundle.getString("mediaSelectorType");
            if (mediaSelectorType == null) {
                throw new IllegalArgumentException("Argument \"mediaSelectorType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("mediaSelectorType", mediaSelectorType);
        } else {
            throw new IllegalArgumentException("Required argument \"mediaSelectorType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getType() {
        return (String) arguments.get("mediaSelectorType");
    }
}
