/*
 * Wraps the one required string argument, imageSelectorType, for the image select destination,
 * storing it in a private map keyed by name. An instance comes either from fromBundle, which reads
 * and validates the key, or from Builder, which validates on each set and copies its map on build.
 * toBundle reverses fromBundle, and equality and hashing look only at the stored selector type.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class ImageSelectFragmentArgs implements NavArgs {
    /**
     * Raw map from argument name to value; the getters cast entries to String.
     */
    private final HashMap arguments = new HashMap<>();

    @NonNull
    public static ImageSelectFragmentArgs fromBundle(@NonNull Bundle bundle) {
        ImageSelectFragmentArgs __result = new ImageSelectFragmentArgs();
        // Setting this class's loader first lets the Bundle unparcel its entries with the app's
        // classes.
        bundle.setClassLoader(ImageSelectFragmentArgs.class.getClassLoader());
        // No default exists, so a missing key throws, and a key present with a null value throws
        // as well.
        if (bundle.containsKey("imageSelectorType")) {
            String imageSelectorType;
            imageSelectorType = bundle.getString("imageSelectorType");
            if (imageSelectorType == null) {
                throw new IllegalArgumentException("Argument \"imageSelectorType\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("imageSelectorType", imageSelectorType);
        } else {
            throw new IllegalArgumentException("Required argument \"imageSelectorType\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle toBundle() {
        Bundle __result = new Bundle();
        // Any instance from fromBundle or Builder reaches this with the key set, because neither
        // finishes without a non-null value.
        if (arguments.containsKey("imageSelectorType")) {
            String imageSelectorType = (String) arguments.get("imageSelectorType");
            __result.putString("imageSelectorType", imageSelectorType);
        }
        return __result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getImageSelectorType() {
        return (String) arguments.get("imageSelectorType");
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
        ImageSelectFragmentArgs that = (ImageSelectFragmentArgs) object;
        // If one side holds the key and the other does not, they differ. Otherwise the stored
        // strings decide, and two nulls count as equal.
        if (arguments.containsKey("imageSelectorType") != that.arguments.containsKey("imageSelectorType")) {
            return false;
        }
        if (getImageSelectorType() != null ? !getImageSelectorType().equals(that.getImageSelectorType()) : that.getImageSelectorType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Starts from 1, so a selector type with hash 10 yields 31 + 10 = 41, and no value yields
        // 31.
        result = 31 * result + (getImageSelectorType() != null ? getImageSelectorType().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ImageSelectFragmentArgs{"
                + "imageSelectorType=" + getImageSelectorType()
                + "}";
    }

    private ImageSelectFragmentArgs() {
    }

    /**
     * Used by Builder.build. putAll copies the entries, so the new instance is decoupled from the
     * builder's map.
     */
    private ImageSelectFragmentArgs(HashMap argumentsMap) {
        this.arguments.putAll(argumentsMap);
    }

    public static class Builder {
        private final HashMap arguments = new HashMap<>();

        /**
         * Creates a new Builder from a given instance of ImageSelectFragmentArgs.
         */
        @SuppressWarnings("unchecked")
        public Builder(ImageSelectFragmentArgs original) {
            // Starts from a copy of an existing instance's entries; a null original throws
            // NullPointerException on the field access.
            this.arguments.putAll(original.arguments);
        }

        /**
         * Creates a new Builder object.
         */
        public Builder(@NonNull String imageSelectorType) {
            if (imageSelectorType == null) {
                throw new IllegalArgumentException("Argument \"imageSelectorType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("imageSelectorType", imageSelectorType);
        }

        @NonNull
        public ImageSelectFragmentArgs build() {
            ImageSelectFragmentArgs result = new ImageSelectFragmentArgs(arguments);
            return result;
        }

        @NonNull
        public Builder setImageSelectorType(@NonNull String imageSelectorType) {
            // The null check runs even though the parameter is annotated @NonNull, because the
            // annotation is not enforced at runtime.
            if (imageSelectorType == null) {
                throw new IllegalArgumentException("Argument \"imageSelectorType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("imageSelectorType", imageSelectorType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getImageSelectorType() {
            return (String) arguments.get("imageSelectorType");
        }
    }
}
