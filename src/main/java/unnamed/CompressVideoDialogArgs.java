package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the destination: videoPath.
 */
public class CompressVideoDialogArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private CompressVideoDialogArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static CompressVideoDialogArgs fromBundle(@NonNull Bundle bundle) {
        CompressVideoDialogArgs __result = new CompressVideoDialogArgs();
        bundle.setClassLoader(CompressVideoDialogArgs.class.getClassLoader());
        if (bundle.containsKey("videoPath")) {
            String videoPath = bundle.getString("videoPath");
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("videoPath", videoPath);
        } else {
            throw new IllegalArgumentException("Required argument \"videoPath\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getFilePath() {
        return (String) arguments.get("videoPath");
    }
}
