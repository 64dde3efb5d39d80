/*
 * Builds navigation requests for the androidx Navigation library, one static factory method per
 * destination, each returning a NavDirections that pairs a fixed action id with the arguments that
 * destination takes. Destinations without arguments get an ActionOnlyNavDirections. The others get
 * one of the nested classes, which can only be built through these factories because their
 * constructors are private. Each nested class keeps its arguments in its own HashMap keyed by
 * argument name, rejects null for required values, and turns the map into a new Bundle whenever
 * getArguments is called. The same map drives equals, hashCode and toString, so two requests with
 * the same values compare equal.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.R;

import java.util.Arrays;
import java.util.HashMap;

/**
 * Navigation directions to the app's fragments, with their arguments.
 */
public class ImageFragmentDirections {
    /**
     * Private and empty, so the class holds only static factories and is never instantiated.
     */
    private ImageFragmentDirections()
    {
    }

    /**
     * A destination with no arguments needs only its action id, so the library's
     * ActionOnlyNavDirections is enough and no nested class is defined for it.
     */
    @NonNull
    public static NavDirections actionShowBindPhone()
    {
        return new ActionOnlyNavDirections(R.id.showBindPhoneFragment);
    }

    /**
     * Both values are required, and the constructor checks images before selectImage, so when both
     * are null the exception names images.
     */
    @NonNull
    public static ArrayDirections actionShowImagePreview(@NonNull String[] images,
                                                         @NonNull String selectImage)
    {
        // A new object is built on every call, and nothing is cached or shared between calls.
        return new ArrayDirections(images, selectImage);
    }

    @NonNull
    public static TitleDirections actionShowImageEdit(@NonNull String imagePath)
    {
        return new TitleDirections(imagePath);
    }

    @NonNull
    public static NavDirections actionShowLogoutAccount()
    {
        return new ActionOnlyNavDirections(R.id.showLogoutAccountFragment);
    }

    @NonNull
    public static NavDirections actionShowIndividualityAdSetting()
    {
        return new ActionOnlyNavDirections(R.id.showIndividualityAdSettingFragment);
    }

    @NonNull
    public static NavDirections actionShowRecordPermissionSetting()
    {
        return new ActionOnlyNavDirections(R.id.showRecordPermissionSettingFragment);
    }

    /**
     * The url goes through the same null check as the other required strings, and its content is
     * stored as given, not validated.
     */
    @NonNull
    public static SecondaryDirections actionShowPublicWeb(@NonNull String url)
    {
        return new SecondaryDirections(url);
    }

    @NonNull
    public static NavDirections actionShowSafeCenter()
    {
        return new ActionOnlyNavDirections(R.id.showSafeCenterFragment);
    }

    @NonNull
    public static NavDirections actionShowRecyclerBin()
    {
        return new ActionOnlyNavDirections(R.id.showRecyclerBinFragment);
    }

    @NonNull
    public static NavDirections actionShowTutorial()
    {
        return new ActionOnlyNavDirections(R.id.showTutorialFragment);
    }

    @NonNull
    public static NavDirections actionShowSet()
    {
        return new ActionOnlyNavDirections(R.id.showSetFragment);
    }

    /**
     * isToGif is a primitive boolean, so it needs no null check and is always present in the
     * argument map from construction on.
     */
    @NonNull
    public static FlaggedDirections actionShowVideoEditFinish(@NonNull String videoPath,
                                                              boolean isToGif)
    {
        return new FlaggedDirections(videoPath, isToGif);
    }

    @NonNull
    public static NavDirections actionShowUserInfo()
    {
        return new ActionOnlyNavDirections(R.id.showUserInfoFragment);
    }

    /**
     * isRecycler is not a parameter here; a caller who needs it chains setIsRecycler on the
     * result, and otherwise the bundle carries false.
     */
    @NonNull
    public static NamedDirections actionShowVideoPlayer(@NonNull String videoPath)
    {
        return new NamedDirections(videoPath);
    }

    /**
     * Takes the same two arguments as actionShowVideoEditFinish but returns a different class with
     * a different action id, so the two results never compare equal.
     */
    @NonNull
    public static NamedFlaggedDirections actionShowVideoEdit(@NonNull String videoPath,
                                                             boolean isToGif)
    {
        return new NamedFlaggedDirections(videoPath, isToGif);
    }

    @NonNull
    public static TaggedDirections actionShowVideoPreview(@NonNull String videoPath)
    {
        return new TaggedDirections(videoPath);
    }

    /**
     * Request for the video preview destination, with one required string argument, videoPath.
     */
    public static class TaggedDirections implements NavDirections {
        /**
         * Raw map from argument name to value, the single store read by getArguments, equals and
         * hashCode; whether a key is present tells a set argument from an unset one.
         */
        private final HashMap arguments = new HashMap();

        private TaggedDirections(@NonNull String videoPath)
        {
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("videoPath", videoPath);
        }

        @NonNull
        public String getVideoPath()
        {
            // The cast is needed because the map is raw; only Strings are ever put under this key.
            return (String) this.arguments.get("videoPath");
        }

        /**
         * Replaces the stored value and returns this, so calls can be chained on the factory
         * result.
         */
        @NonNull
        public TaggedDirections setVideoPath(@NonNull String videoPath)
        {
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("videoPath", videoPath);
            return this;
        }

        /**
         * Builds a fresh Bundle on each call, so changes a caller makes to the returned bundle do
         * not reach this object's map.
         */
        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments()
        {
            Bundle __res = new Bundle();
            // The constructor always stores videoPath, so for any instance this branch is taken;
            // the bundle key matches the map key.
            if (this.arguments.containsKey("videoPath")) {
                __res.putString("videoPath", (String) this.arguments.get("videoPath"));
            }

            return __res;
        }

        /**
         * The id is the same constant whatever the arguments hold, and it names which navigation
         * action the library should run.
         */
        @Override
        public int getActionId()
        {
            return R.id.showVideoPreviewFragment;
        }

        /**
         * Objects are equal only when both have exactly this class, the same set of keys present,
         * and equal values under each key.
         */
        @Override
        public boolean equals(Object object)
        {
            if (this == object) {
                return true;
            }
            else {
                // Compares getClass rather than using instanceof, so an object of any other class,
                // even another NavDirections, is never equal.
                if (object != null && this.getClass() == object.getClass()) {
                    TaggedDirections that = (TaggedDirections) object;
                    // Presence is compared first, so one object with the key and one without are
                    // unequal even before values are looked at.
                    if (this.arguments.containsKey("videoPath") != that.arguments.containsKey("videoPath")) {
                        return false;
                    }
                    else {
                        // Null-safe string comparison: equal when both are null or both hold equal
                        // text.
                        if (this.getVideoPath() != null) {
                            if (!this.getVideoPath().equals(that.getVideoPath())) {
                                return false;
                            }
                        }
                        else if (that.getVideoPath() != null) {
                            return false;
                        }

                        // Both objects return the same constant id, so once the arguments match
                        // this comparison yields true.
                        return this.getActionId() == that.getActionId();
                    }
                }
                else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode()
        {
            // Follows the usual 31-multiplier pattern over the fields equals uses, with a null
            // path counting as 0; for a path whose hash is 97 the result is (31 + 97) * 31 + id =
            // 3968 + id, and int overflow simply wraps.
            int videoPathH = this.getVideoPath() != null ? this.getVideoPath().hashCode() : 0;
            return (31 + videoPathH) * 31 + this.getActionId();
        }

        @Override
        public String toString()
        {
            // Text is built from the action id and the current argument values, for logging and
            // debugging.
            return "ShowVideoPreviewFragment(actionId=" + this.getActionId() + "){" + "videoPath=" + this.getVideoPath() + "}";
        }
    }

    /**
     * Request for the video edit finish destination, carrying a required videoPath and a boolean
     * isToGif.
     */
    public static class FlaggedDirections implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Only videoPath needs a null check; the boolean cannot be null.
         */
        private FlaggedDirections(@NonNull String videoPath, boolean isToGif)
        {
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("videoPath", videoPath);
            // Autoboxed to Boolean because the map holds objects; getIsToGif unboxes it again.
            this.arguments.put("isToGif", isToGif);
        }

        public boolean getIsToGif()
        {
            // Unboxing cannot meet null here, since the constructor and setIsToGif are the only
            // writers of this key and both store a boxed primitive.
            return (Boolean) this.arguments.get("isToGif");
        }

        @NonNull
        public FlaggedDirections setIsToGif(boolean isToGif)
        {
            // Overwrites the flag in place and returns this for chaining.
            this.arguments.put("isToGif", isToGif);
            return this;
        }

        @NonNull
        public String getVideoPath()
        {
            return (String) this.arguments.get("videoPath");
        }

        @NonNull
        public FlaggedDirections setVideoPath(@NonNull String videoPath)
        {
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("videoPath", videoPath);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments()
        {
            Bundle __res = new Bundle();
            if (this.arguments.containsKey("videoPath")) {
                __res.putString("videoPath", (String) this.arguments.get("videoPath"));
            }

            if (this.arguments.containsKey("isToGif")) {
                // Stored with putBoolean, so the receiving side reads it as a primitive boolean
                // under the same key.
                __res.putBoolean("isToGif", (Boolean) this.arguments.get("isToGif"));
            }

            return __res;
        }

        @Override
        public int getActionId()
        {
            // Fixed action id for the video edit finish destination, used by equals, hashCode and
            // toString as well.
            return R.id.showVideoEditFinishFragment;
        }

        @Override
        public boolean equals(Object object)
        {
            if (this == object) {
                return true;
            }
            else {
                if (object != null && this.getClass() == object.getClass()) {
                    FlaggedDirections that = (FlaggedDirections) object;
                    // Same null-safe path comparison as in TaggedDirections, then the flag, then
                    // the action id.
                    if (this.arguments.containsKey("videoPath") != that.arguments.containsKey("videoPath")) {
                        return false;
                    }
                    else {
                        if (this.getVideoPath() != null) {
                            if (!this.getVideoPath().equals(that.getVideoPath())) {
                                return false;
                            }
                        }
                        else if (that.getVideoPath() != null) {
                            return false;
                        }

                        // The key is present on every instance, so the comparison falls through to
                        // the unboxed values.
                        if (this.arguments.containsKey("isToGif") != that.arguments.containsKey("isToGif")) {
                            return false;
                        }
                        else if (this.getIsToGif() != that.getIsToGif()) {
                            return false;
                        }
                        else {
                            return this.getActionId() == that.getActionId();
                        }
                    }
                }
                else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode()
        {
            int videoPathH = this.getVideoPath() != null ? this.getVideoPath().hashCode() : 0;
            // The flag contributes 1 or 0; with a null path and true, (31 * (31 + 0) + 1) * 31 =
            // 962 * 31 = 29822, to which the action id is added.
            int isToGifH = this.getIsToGif() ? 1 : 0;
            return (31 * (31 + videoPathH) + isToGifH) * 31 + this.getActionId();
        }

        @Override
        public String toString()
        {
            // Prints both argument values after the destination label and the id.
            return "ShowVideoEditFinishFragment(actionId=" + this.getActionId() + "){" + "videoPath=" + this.getVideoPath() + ", isToGif=" + this.getIsToGif() + "}";
        }
    }

    /**
     * Request for the public web destination, carrying one required string, url.
     */
    public static class SecondaryDirections implements NavDirections {
        private final HashMap arguments = new HashMap();

        private SecondaryDirections(@NonNull String url)
        {
            // Fails fast on null, since the bundle and equals both rely on url being a String.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("url", url);
        }

        @NonNull
        public String getUrl()
        {
            // Returns the stored String itself; the map never holds anything else under url.
            return (String) this.arguments.get("url");
        }

        @NonNull
        public SecondaryDirections setUrl(@NonNull String url)
        {
            // Same check as the constructor, so url stays non-null however the object is changed.
            if (url == null) {
                throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("url", url);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments()
        {
            Bundle __res = new Bundle();
            // url is always present after construction, so the bundle always contains it.
            if (this.arguments.containsKey("url")) {
                __res.putString("url", (String) this.arguments.get("url"));
            }

            return __res;
        }

        @Override
        public int getActionId()
        {
            // Constant id for the public web destination, the same for every instance.
            return R.id.showPublicWebFragment;
        }

        @Override
        public boolean equals(Object object)
        {
            if (this == object) {
                return true;
            }
            else {
                if (object != null && this.getClass() == object.getClass()) {
                    SecondaryDirections that = (SecondaryDirections) object;
                    if (this.arguments.containsKey("url") != that.arguments.containsKey("url")) {
                        return false;
                    }
                    else {
                        // Equal when both urls are null or both hold equal text; a difference in
                        // either returns false before the action id is compared.
                        if (this.getUrl() != null) {
                            if (!this.getUrl().equals(that.getUrl())) {
                                return false;
                            }
                        }
                        else if (that.getUrl() != null) {
                            return false;
                        }

                        return this.getActionId() == that.getActionId();
                    }
                }
                else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode()
        {
            // A null url would hash as 0; with a url hash of 5 the result is (31 + 5) * 31 + id =
            // 1116 + id.
            int urlH = this.getUrl() != null ? this.getUrl().hashCode() : 0;
            return (31 + urlH) * 31 + this.getActionId();
        }

        @Override
        public String toString()
        {
            return "ShowPublicWebFragment(actionId=" + this.getActionId() + "){" + "url=" + this.getUrl() + "}";
        }
    }

    /**
     * Request for the video edit destination; it has the same two arguments and the same equality
     * and hash rules as FlaggedDirections, but its own action id and label.
     */
    public static class NamedFlaggedDirections implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Stores both arguments at once, so every instance starts with both keys present.
         */
        private NamedFlaggedDirections(@NonNull String videoPath, boolean isToGif)
        {
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("videoPath", videoPath);
            this.arguments.put("isToGif", isToGif);
        }

        public boolean getIsToGif()
        {
            // Safe to unbox because the key is written only with a primitive, by the constructor
            // or setIsToGif.
            return (Boolean) this.arguments.get("isToGif");
        }

        @NonNull
        public NamedFlaggedDirections setIsToGif(boolean isToGif)
        {
            // Replaces the flag and returns this for chaining.
            this.arguments.put("isToGif", isToGif);
            return this;
        }

        @NonNull
        public String getVideoPath()
        {
            return (String) this.arguments.get("videoPath");
        }

        @NonNull
        public NamedFlaggedDirections setVideoPath(@NonNull String videoPath)
        {
            // Rejects null so getArguments never writes a null path into the bundle.
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("videoPath", videoPath);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments()
        {
            Bundle __res = new Bundle();
            if (this.arguments.containsKey("videoPath")) {
                __res.putString("videoPath", (String) this.arguments.get("videoPath"));
            }

            if (this.arguments.containsKey("isToGif")) {
                // The flag is always present here, because the constructor stores it.
                __res.putBoolean("isToGif", (Boolean) this.arguments.get("isToGif"));
            }

            return __res;
        }

        @Override
        public int getActionId()
        {
            // This id is the only value that sets this class apart from FlaggedDirections when a
            // request is built.
            return R.id.showVideoEditFragment;
        }

        @Override
        public boolean equals(Object object)
        {
            if (this == object) {
                return true;
            }
            else {
                if (object != null && this.getClass() == object.getClass()) {
                    // Because equals checks the exact class, an instance of FlaggedDirections
                    // holding identical values is still unequal to this one.
                    NamedFlaggedDirections that = (NamedFlaggedDirections) object;
                    if (this.arguments.containsKey("videoPath") != that.arguments.containsKey("videoPath")) {
                        return false;
                    }
                    else {
                        if (this.getVideoPath() != null) {
                            if (!this.getVideoPath().equals(that.getVideoPath())) {
                                return false;
                            }
                        }
                        else if (that.getVideoPath() != null) {
                            return false;
                        }

                        if (this.arguments.containsKey("isToGif") != that.arguments.containsKey("isToGif")) {
                            return false;
                        }
                        else if (this.getIsToGif() != that.getIsToGif()) {
                            return false;
                        }
                        else {
                            return this.getActionId() == that.getActionId();
                        }
                    }
                }
                else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode()
        {
            int videoPathH = this.getVideoPath() != null ? this.getVideoPath().hashCode() : 0;
            int isToGifH = this.getIsToGif() ? 1 : 0;
            // Same formula as FlaggedDirections; two objects of the two classes with equal
            // arguments hash differently only through their action ids.
            return (31 * (31 + videoPathH) + isToGifH) * 31 + this.getActionId();
        }

        @Override
        public String toString()
        {
            // The label names the edit destination, so log lines tell this request apart from the
            // edit finish one.
            return "ShowVideoEditFragment(actionId=" + this.getActionId() + "){" + "videoPath=" + this.getVideoPath() + ", isToGif=" + this.getIsToGif() + "}";
        }
    }

    /**
     * Request for the video player destination, with a required videoPath and an optional
     * isRecycler that is absent from the map until it is set.
     */
    public static class NamedDirections implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * Only videoPath is stored here, so a new instance has no isRecycler key.
         */
        private NamedDirections(@NonNull String videoPath)
        {
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("videoPath", videoPath);
        }

        public boolean getIsRecycler()
        {
            // Not set until setIsRecycler is called; defaults to false as in getArguments
            Boolean isRecycler = (Boolean) this.arguments.get("isRecycler");
            return isRecycler != null && isRecycler;
        }

        @NonNull
        public NamedDirections setIsRecycler(boolean isRecycler)
        {
            // Adds the key on first use; after this, getArguments copies the stored value rather
            // than the default.
            this.arguments.put("isRecycler", isRecycler);
            return this;
        }

        @NonNull
        public String getVideoPath()
        {
            // The constructor guarantees a non-null path, and the setter keeps it so.
            return (String) this.arguments.get("videoPath");
        }

        @NonNull
        public NamedDirections setVideoPath(@NonNull String videoPath)
        {
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("videoPath", videoPath);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments()
        {
            Bundle __res = new Bundle();
            if (this.arguments.containsKey("videoPath")) {
                __res.putString("videoPath", (String) this.arguments.get("videoPath"));
            }

            // The bundle always contains isRecycler, the stored value when set and false
            // otherwise, so the destination can read it without a presence check.
            if (this.arguments.containsKey("isRecycler")) {
                __res.putBoolean("isRecycler", (Boolean) this.arguments.get("isRecycler"));
            }
            else {
                __res.putBoolean("isRecycler", false);
            }

            return __res;
        }

        @Override
        public int getActionId()
        {
            return R.id.showVideoPlayerFragment;
        }

        @Override
        public boolean equals(Object object)
        {
            if (this == object) {
                return true;
            }
            else {
                if (object != null && this.getClass() == object.getClass()) {
                    NamedDirections that = (NamedDirections) object;
                    if (this.arguments.containsKey("videoPath") != that.arguments.containsKey("videoPath")) {
                        return false;
                    }
                    else {
                        if (this.getVideoPath() != null) {
                            if (!this.getVideoPath().equals(that.getVideoPath())) {
                                return false;
                            }
                        }
                        else if (that.getVideoPath() != null) {
                            return false;
                        }

                        // Presence is compared before value, so an instance where
                        // setIsRecycler(false) was called is unequal to one where it never was,
                        // although both report false and both bundles hold false.
                        if (this.arguments.containsKey("isRecycler") != that.arguments.containsKey("isRecycler")) {
                            return false;
                        }
                        else if (this.getIsRecycler() != that.getIsRecycler()) {
                            return false;
                        }
                        else {
                            return this.getActionId() == that.getActionId();
                        }
                    }
                }
                else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode()
        {
            int videoPathH = this.getVideoPath() != null ? this.getVideoPath().hashCode() : 0;
            // An unset flag hashes like false; with a null path and true, (31 * 31 + 1) * 31 =
            // 29822, plus the action id.
            int isRecyclerH = this.getIsRecycler() ? 1 : 0;
            return (31 * (31 + videoPathH) + isRecyclerH) * 31 + this.getActionId();
        }

        @Override
        public String toString()
        {
            // Prints the flag as read through getIsRecycler, so an unset flag appears as false.
            return "ShowVideoPlayerFragment(actionId=" + this.getActionId() + "){" + "videoPath=" + this.getVideoPath() + ", isRecycler=" + this.getIsRecycler() + "}";
        }
    }

    /**
     * Request for the image edit destination, carrying one required string, imagePath.
     */
    public static class TitleDirections implements NavDirections {
        private final HashMap arguments = new HashMap();

        private TitleDirections(@NonNull String imagePath)
        {
            // Rejects null before storing, so the map always holds a String under imagePath.
            if (imagePath == null) {
                throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("imagePath", imagePath);
        }

        @NonNull
        public String getImagePath()
        {
            return (String) this.arguments.get("imagePath");
        }

        @NonNull
        public TitleDirections setImagePath(@NonNull String imagePath)
        {
            // Same check as the constructor, so imagePath stays non-null through any setter call.
            if (imagePath == null) {
                throw new IllegalArgumentException("Argument \"imagePath\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("imagePath", imagePath);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments()
        {
            Bundle __res = new Bundle();
            // Present on every instance, so the bundle always holds imagePath.
            if (this.arguments.containsKey("imagePath")) {
                __res.putString("imagePath", (String) this.arguments.get("imagePath"));
            }

            return __res;
        }

        @Override
        public int getActionId()
        {
            return R.id.showImageEditFragment;
        }

        @Override
        public boolean equals(Object object)
        {
            if (this == object) {
                return true;
            }
            else {
                if (object != null && this.getClass() == object.getClass()) {
                    TitleDirections that = (TitleDirections) object;
                    if (this.arguments.containsKey("imagePath") != that.arguments.containsKey("imagePath")) {
                        return false;
                    }
                    else {
                        // Null-safe text comparison of the two paths, done before the action id is
                        // checked.
                        if (this.getImagePath() != null) {
                            if (!this.getImagePath().equals(that.getImagePath())) {
                                return false;
                            }
                        }
                        else if (that.getImagePath() != null) {
                            return false;
                        }

                        return this.getActionId() == that.getActionId();
                    }
                }
                else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode()
        {
            int imagePathH = this.getImagePath() != null ? this.getImagePath().hashCode() : 0;
            // With a path hash of 10 this gives (31 + 10) * 31 + id = 1271 + id; a null path would
            // count as 0.
            return (31 + imagePathH) * 31 + this.getActionId();
        }

        @Override
        public String toString()
        {
            return "ShowImageEditFragment(actionId=" + this.getActionId() + "){" + "imagePath=" + this.getImagePath() + "}";
        }
    }

    /**
     * Request for the image preview destination, carrying an array of image strings and a required
     * selectImage string.
     */
    public static class ArrayDirections implements NavDirections {
        private final HashMap arguments = new HashMap();

        /**
         * images is checked and stored before selectImage is checked; a null selectImage still
         * throws, so the partly filled object is never returned.
         */
        private ArrayDirections(@NonNull String[] images, @NonNull String selectImage)
        {
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }
            else {
                // The array reference itself is stored, not a copy, so later changes to the
                // caller's array show up in getImages and in bundles built afterwards.
                this.arguments.put("images", images);
                if (selectImage == null) {
                    throw new IllegalArgumentException("Argument \"selectImage\" is marked as non-null but was passed a null value.");
                }
                else {
                    this.arguments.put("selectImage", selectImage);
                }
            }
        }

        @NonNull
        public String[] getImages()
        {
            // Returns the stored array, not a copy, so changes made through the returned array
            // alter this object's arguments.
            return (String[]) this.arguments.get("images");
        }

        @NonNull
        public ArrayDirections setImages(@NonNull String[] images)
        {
            if (images == null) {
                throw new IllegalArgumentException("Argument \"images\" is marked as non-null but was passed a null value.");
            }

            // Replaces the whole array reference; any earlier array passed in is no longer used.
            this.arguments.put("images", images);
            return this;
        }

        @NonNull
        public String getSelectImage()
        {
            // Always non-null, since both the constructor and setSelectImage reject null.
            return (String) this.arguments.get("selectImage");
        }

        @NonNull
        public ArrayDirections setSelectImage(@NonNull String selectImage)
        {
            if (selectImage == null) {
                throw new IllegalArgumentException("Argument \"selectImage\" is marked as non-null but was passed a null value.");
            }

            this.arguments.put("selectImage", selectImage);
            return this;
        }

        @SuppressWarnings("unchecked")
        @Override
        @NonNull
        public Bundle getArguments()
        {
            Bundle __res = new Bundle();
            if (this.arguments.containsKey("images")) {
                // Written with putStringArray, so the receiving side reads it back as a String[]
                // under the same key.
                __res.putStringArray("images", (String[]) this.arguments.get("images"));
            }

            if (this.arguments.containsKey("selectImage")) {
                // selectImage is written after images; the two keys are independent in the bundle.
                __res.putString("selectImage", (String) this.arguments.get("selectImage"));
            }

            return __res;
        }

        @Override
        public int getActionId()
        {
            // Constant id for the image preview destination, shared by every instance.
            return R.id.showImagePreviewFragment;
        }

        @Override
        public boolean equals(Object object)
        {
            if (this == object) {
                return true;
            }
            else {
                if (object != null && this.getClass() == object.getClass()) {
                    ArrayDirections that = (ArrayDirections) object;
                    // Both objects always hold the images key, so this check passes through to the
                    // value comparison.
                    if (this.arguments.containsKey("images") != that.arguments.containsKey("images")) {
                        return false;
                    }
                    else {
                        if (this.getImages() != null) {
                            if (!this.getImages().equals(that.getImages())) {
                                return false;
                            }
                        }
                        else if (that.getImages() != null) {
                            return false;
                        }

                        // selectImage is compared the same null-safe way as the path strings in
                        // the other classes, then the action id.
                        if (this.arguments.containsKey("selectImage") != that.arguments.containsKey("selectImage")) {
                            return false;
                        }
                        else {
                            if (this.getSelectImage() != null) {
                                if (!this.getSelectImage().equals(that.getSelectImage())) {
                                    return false;
                                }
                            }
                            else if (that.getSelectImage() != null) {
                                return false;
                            }

                            return this.getActionId() == that.getActionId();
                        }
                    }
                }
                else {
                    return false;
                }
            }
        }

        @Override
        public int hashCode()
        {
            // Arrays.hashCode combines the elements in order and gives 0 for a null array and 1
            // for an empty one.
            int imagesH = Arrays.hashCode(this.getImages());
            int selectImageH = this.getSelectImage() != null ? this.getSelectImage().hashCode() : 0;
            // With an empty array and a selectImage hash of 97: ((31 + 1) * 31 + 97) * 31 = 1089 *
            // 31 = 33759, to which the action id is added.
            return ((31 + imagesH) * 31 + selectImageH) * 31 + this.getActionId();
        }

        @Override
        public String toString()
        {
            return "ShowImagePreviewFragment(actionId=" + this.getActionId() + "){" + "images=" + this.getImages() + ", selectImage=" + this.getSelectImage() + "}";
        }
    }
}
