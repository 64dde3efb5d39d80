/*
 * Holds the one required "url" navigation argument for a fragment and converts it to and from a
 * Bundle. fromBundle rejects a missing or null url with IllegalArgumentException, and the Builder
 * guards the same way. Equality, hashing and toString all go through the url value. Values live in
 * a raw HashMap keyed by argument name, which is copied into each built instance.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PublicWebFragmentArgs implements NavArgs {

    private final HashMap values;

    private PublicWebFragmentArgs() {
        this.values = new HashMap();
    }

    /**
     * Copies the map, so later Builder changes do not reach an instance already built.
     */
    private PublicWebFragmentArgs(HashMap map) {
        this.values = new HashMap();
        this.values.putAll(map);
    }

    @NonNull
    public static PublicWebFragmentArgs fromBundle(@NonNull Bundle bundle) {
        PublicWebFragmentArgs publicWebFragmentArgs = new PublicWebFragmentArgs();
        // Sets this class's loader on the bundle before any value is read from it.
        bundle.setClassLoader(PublicWebFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("url")) {
            String string = bundle.getString("url");
            if (string == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }
            publicWebFragmentArgs.values.put("url", string);
            return publicWebFragmentArgs;
        }
        throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
    }

    @NonNull
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        // Instances from fromBundle or the Builder always have the key, so the url is written.
        if (this.values.containsKey("url")) {
            bundle.putString("url", (String) this.values.get("url"));
        }
        return bundle;
    }

    @NonNull
    public String getUrl() {
        return (String) this.values.get("url");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PublicWebFragmentArgs publicWebFragmentArgs = (PublicWebFragmentArgs) obj;
        // Compares key presence first and then the url values, treating two nulls as equal.
        if (this.values.containsKey("url") != publicWebFragmentArgs.values.containsKey("url")) {
            return false;
        }
        return getUrl() == null ? publicWebFragmentArgs.getUrl() == null : getUrl().equals(publicWebFragmentArgs.getUrl());
    }

    public int hashCode() {
        // Equals 31 plus the url's hash. A null url gives 31.
        return 31 + (getUrl() != null ? getUrl().hashCode() : 0);
    }

    public String toString() {
        return "PublicWebFragmentArgs{url=" + getUrl() + "}";
    }

    public static class Builder {
        private final HashMap values = new HashMap();

        /**
         * Starts from a copy of existing args, so setUrl can change one value without touching the
         * original.
         */
        public Builder(PublicWebFragmentArgs publicWebFragmentArgs) {
            this.values.putAll(publicWebFragmentArgs.values);
        }

        public Builder(@NonNull String str) {
            if (str != null) {
                this.values.put("url", str);
                return;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public PublicWebFragmentArgs build() {
            PublicWebFragmentArgs publicWebFragmentArgs = new PublicWebFragmentArgs(this.values);
            return publicWebFragmentArgs;
        }

        @NonNull
        public Builder setUrl(@NonNull String str) {
            if (str != null) {
                this.values.put("url", str);
                return this;
            }
            throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
        }

        @NonNull
        public String getUrl() {
            return (String) this.values.get("url");
        }
    }
}
