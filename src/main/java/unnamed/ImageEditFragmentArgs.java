/*
 * Holds the single required imagePath navigation argument for the image edit destination in a
 * private map, and converts it to and from a Bundle. An instance can only come from fromBundle or
 * from Builder. Both reject a missing or null path, so every parsed or built instance carries a
 * non-null imagePath. toBundle writes the value back under the same key, and equals and hashCode
 * depend only on that value.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ImageEditFragmentArgs implements NavArgs {
    /**
     * Untyped map keyed by argument name; every read casts the value back to String.
     */
    private final HashMap arguments = new HashMap<>();

    @NonNull
    public static ImageEditFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ImageEditFragmentArgs __result = new ImageEditFragmentArgs();
        // The class loader is set before any read so the Bundle can unparcel its contents with
        // this app's classes.
        bundle.setClassLoader(ImageEditFragmentArgs.class.getClassLoader());
        // The argument has no default, so a missing key throws IllegalArgumentException, and so
        // does a key mapped to null.
        if (bundle.containsKey("imagePath")) {
            String imagePath;
            imagePath = bundle.getString("imagePath");
            if (imagePath == null) {
                throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("imagePath", imagePath);
        } else {
            throw new IllegalArgumentException("Required argument \"imagePath\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Every instance made through fromBundle or Builder has this key, so for those the path is
        // always written.
        if (arguments.containsKey("imagePath")) {
            String imagePath = (String) arguments.get("imagePath");
            __result.putString("imagePath", imagePath);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImagePath() {
        return (String) arguments.get("imagePath");
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        ImageEditFragmentArgs that = (ImageEditFragmentArgs) object;
        // Key presence is compared first. A stored value is never null, so the second check then
        // compares the two path strings.
        if (arguments.containsKey("imagePath") != that.arguments.containsKey("imagePath")) {
            return false;
        }
        if (getImagePath() != null ? !getImagePath().equals(that.getImagePath()) : that.getImagePath() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // The hash is 31 * 1 plus the path's hash, so a path hashing to 5 gives 36 and a null path
        // gives 31.
        result = 31 * result + (getImagePath() != null ? getImagePath().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImageEditFragmentArgs{"
                + "imagePath=" + getImagePath()
                + "}";
    }

    private ImageEditFragmentArgs() {
    }

    /**
     * Copies the entries instead of keeping the builder's map, so later Builder setters do not
     * change an instance that is already built.
     */
    private ImageEditFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static class Builder {
        private final HashMap arguments = new HashMap<>();

        /**
         * Creates a new Builder from a given instance of ImageEditFragmentArgs.
         */
        @SuppressWarnings("unchecked")
        public Builder(ImageEditFragmentArgs original) {
            // Copies the original's entries, so changing this builder leaves the original
            // untouched.
            this.arguments.putAll(original.arguments);
        }

        /**
         * Creates a new Builder object.
         */
        public Builder(@NonNull String imagePath) {
            if (imagePath == null) {
                throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("imagePath", imagePath);
        }

        @NonNull
        public ImageEditFragmentArgs build() {
            ImageEditFragmentArgs result = new ImageEditFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setImagePath(@NonNull String imagePath) {
            if (imagePath == null) {
                throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("imagePath", imagePath);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getImagePath() {
            return (String) arguments.get("imagePath");
        }
    }
}
