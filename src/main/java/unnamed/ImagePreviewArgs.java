package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the destination: images, selectImage.
 */
public class ImagePreviewArgs implements NavArgs {
    private final HashMap arguments = new HashMap();

    private ImagePreviewArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static ImagePreviewArgs fromBundle(@NonNull Bundle bundle) {
        ImagePreviewArgs __result = new ImagePreviewArgs();
        bundle.setClassLoader(ImagePreviewArgs.class.getClassLoader());
        if (bundle.containsKey("images")) {
            String[] images = bundle.getStringArray("images");
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("images", images);
        } else {
            throw new IllegalArgumentException("Required argument \"images\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("selectImage")) {
            String selectImage = bundle.getString("selectImage");
            if (selectImage == null) {
                throw new IllegalArgumentException("Argument \"selectImage\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("selectImage", selectImage);
        } else {
            throw new IllegalArgumentException("Required argument \"selectImage\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String[] getImagePaths() {
        return (String[]) arguments.get("images");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImagePath() {
        return (String) arguments.get("selectImage");
    }
}
