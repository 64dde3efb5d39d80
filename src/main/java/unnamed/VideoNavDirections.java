/*
 * Builds navigation directions for the destinations reached from the image page. Most methods
 * forward to ImageFragmentDirections, two return argument-free ActionOnlyNavDirections, and three
 * return the nested action classes below. Each nested class keeps one required string argument in
 * a map and rejects null in its constructor and setter. It copies the argument into a Bundle under
 * the same key and counts two actions equal when their class, argument and action id match.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.galvonor.screenrecorder.R;

import java.util.HashMap;

public class VideoNavDirections {
    /**
     * The private constructor means the class offers only static factories.
     */
    private VideoNavDirections() {
    }

    @NonNull
    public static ImageFragmentDirections.TitleDirections toVideoPreview(
            @NonNull String videoPath) {
        return ImageFragmentDirections.actionShowImageEdit(videoPath);
    }

    @NonNull
    public static ImageFragmentDirections.SecondaryDirections toMediaSelectorRemote(
            @NonNull String mediaSelectorType) {
        return ImageFragmentDirections.actionShowPublicWeb(mediaSelectorType);
    }

    @NonNull
    public static MediaSelectorAction toMediaSelectorAction(
            @NonNull String mediaSelectorType) {
        // The nested classes have private constructors, so this factory and its two siblings are
        // the only way to create those actions.
        return new MediaSelectorAction(mediaSelectorType);
    }

    @NonNull
    public static ImageFragmentDirections.FlaggedDirections toEditorFragment(
            @NonNull String pictureDir, boolean imgFinish) {
        return ImageFragmentDirections.actionShowVideoEditFinish(pictureDir, imgFinish);
    }

    @NonNull
    public static ImageFragmentDirections.TaggedDirections toShareFragment(
            @NonNull String videoPath) {
        return ImageFragmentDirections.actionShowVideoPreview(videoPath);
    }

    @NonNull
    public static NavDirections toAboutFragment() {
        // Carries no arguments; only the action id is passed.
        return new ActionOnlyNavDirections(R.id.showAboutFragment);
    }

    @NonNull
    public static NavDirections toDefaultAction() {
        return ImageFragmentDirections.actionShowBindPhone();
    }

    @NonNull
    public static NavDirections toListFragment() {
        return ImageFragmentDirections.actionShowIndividualityAdSetting();
    }

    @NonNull
    public static NavDirections toImageFragment() {
        return new ActionOnlyNavDirections(R.id.showImageFragment);
    }

    @NonNull
    public static ImageSelectAction toImageSelectDialog(
            @NonNull String imageSelectorType) {
        return new ImageSelectAction(imageSelectorType);
    }

    @NonNull
    public static NavDirections toDefaultTab() {
        return ImageFragmentDirections.actionShowLogoutAccount();
    }

    @NonNull
    public static ImageFragmentDirections.NamedFlaggedDirections toPlayerFragment(
            @NonNull String videoPath, boolean enableEditor) {
        return ImageFragmentDirections.actionShowVideoEdit(videoPath, enableEditor);
    }

    @NonNull
    public static CompressVideoAction toCompressVideoDialog(
            @NonNull String videoPath) {
        return new CompressVideoAction(videoPath);
    }

    @NonNull
    public static NavDirections toSettingsFragment() {
        return ImageFragmentDirections.actionShowRecyclerBin();
    }

    @NonNull
    public static NavDirections toHelpFragment() {
        return ImageFragmentDirections.actionShowRecordPermissionSetting();
    }

    @NonNull
    public static NavDirections toFeedbackFragment() {
        return ImageFragmentDirections.actionShowSet();
    }

    @NonNull
    public static NavDirections toMineFragment() {
        return ImageFragmentDirections.actionShowSafeCenter();
    }

    @NonNull
    public static ImageFragmentDirections.ArrayDirections toMultiSelect(
            @NonNull String[] imgSrc, @NonNull String currentImg) {
        // Passes the whole array of image sources together with the one to show first.
        return ImageFragmentDirections.actionShowImagePreview(imgSrc, currentImg);
    }

    @NonNull
    public static ImageFragmentDirections.NamedDirections toUploadFragment(
            @NonNull String videoPath) {
        return ImageFragmentDirections.actionShowVideoPlayer(videoPath);
    }

    @NonNull
    public static NavDirections toToolFragment() {
        return ImageFragmentDirections.actionShowUserInfo();
    }

    @NonNull
    public static NavDirections toLoginFragment() {
        return ImageFragmentDirections.actionShowTutorial();
    }

    /**
     * Directions to showMediaSelectorFragment with a single mediaSelectorType string argument.
     */
    public static class MediaSelectorAction implements NavDirections {
        /**
         * Raw map keyed by argument name. Values are cast back to String on read, which is why the
         * getters suppress unchecked warnings.
         */
        private final HashMap arguments = new HashMap();

        private MediaSelectorAction(@NonNull String mediaSelectorType) {
            // @NonNull is only an annotation, so a null from Java code still reaches here. It is
            // refused with IllegalArgumentException before anything is stored.
            if (mediaSelectorType == null) {
                throw new IllegalArgumentException("Argument \"mediaSelectorType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mediaSelectorType", mediaSelectorType);
        }

        @NonNull
        public MediaSelectorAction setMediaSelectorType(
                @NonNull String mediaSelectorType) {
            if (mediaSelectorType == null) {
                throw new IllegalArgumentException("Argument \"mediaSelectorType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("mediaSelectorType", mediaSelectorType);
            // Returns this so calls can be chained onto the factory result.
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The constructor always stores the key, so the Bundle always carries it; the check
            // only guards against an absent entry.
            if (this.arguments.containsKey("mediaSelectorType")) {
                String mediaSelectorType = (String) this.arguments.get("mediaSelectorType");
                __outArguments.putString("mediaSelectorType", mediaSelectorType);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.showMediaSelectorFragment;
        }

        /**
         * @return The value of the "mediaSelectorType" argument
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getMediaSelectorType() {
            return (String) arguments.get("mediaSelectorType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            MediaSelectorAction that = (MediaSelectorAction) object;
            // Key presence, then the value (compared null-safely), then the action id are checked;
            // all instances of this class share one id.
            if (arguments.containsKey("mediaSelectorType") != that.arguments.containsKey("mediaSelectorType")) {
                return false;
            }
            if (getMediaSelectorType() != null ? !getMediaSelectorType().equals(that.getMediaSelectorType()) : that.getMediaSelectorType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // A 31-multiplier hash over the argument and then the action id. With argument hash h
            // and id d the result is 31*(31+h)+d, so h=0 and d=5 give 966. Equal actions share
            // both parts and so get equal hashes.
            result = 31 * result + (getMediaSelectorType() != null ? getMediaSelectorType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Debug text with the action name, its id and the argument.
            return "ShowMediaSelectorFragment(actionId=" + getActionId() + "){"
                    + "mediaSelectorType=" + getMediaSelectorType()
                    + "}";
        }
    }


    /**
     * Same pattern as MediaSelectorAction, for showImageSelectFragment with an imageSelectorType
     * argument.
     */
    public static class ImageSelectAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private ImageSelectAction(@NonNull String imageSelectorType) {
            // Null is refused here and in the setter, so getImageSelectorType returns null only if
            // the map entry is never set.
            if (imageSelectorType == null) {
                throw new IllegalArgumentException("Argument \"imageSelectorType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("imageSelectorType", imageSelectorType);
        }

        @NonNull
        public ImageSelectAction setImageSelectorType(
                @NonNull String imageSelectorType) {
            if (imageSelectorType == null) {
                throw new IllegalArgumentException("Argument \"imageSelectorType\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("imageSelectorType", imageSelectorType);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("imageSelectorType")) {
                String imageSelectorType = (String) this.arguments.get("imageSelectorType");
                __outArguments.putString("imageSelectorType", imageSelectorType);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.showImageSelectFragment;
        }

        /**
         * @return The value of the "imageSelectorType" argument
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getImageSelectorType() {
            return (String) arguments.get("imageSelectorType");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ImageSelectAction that = (ImageSelectAction) object;
            if (arguments.containsKey("imageSelectorType") != that.arguments.containsKey("imageSelectorType")) {
                return false;
            }
            if (getImageSelectorType() != null ? !getImageSelectorType().equals(that.getImageSelectorType()) : that.getImageSelectorType() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // Same formula as MediaSelectorAction.hashCode, using the hash of imageSelectorType.
            result = 31 * result + (getImageSelectorType() != null ? getImageSelectorType().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowImageSelectFragment(actionId=" + getActionId() + "){"
                    + "imageSelectorType=" + getImageSelectorType()
                    + "}";
        }
    }


    /**
     * Same pattern again, for showCompressVideoDialog with a videoPath argument.
     */
    public static class CompressVideoAction implements NavDirections {
        private final HashMap arguments = new HashMap();

        private CompressVideoAction(@NonNull String videoPath) {
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("videoPath", videoPath);
        }

        @NonNull
        public CompressVideoAction setVideoPath(@NonNull String videoPath) {
            if (videoPath == null) {
                throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("videoPath", videoPath);
            return this;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (this.arguments.containsKey("videoPath")) {
                String videoPath = (String) this.arguments.get("videoPath");
                __outArguments.putString("videoPath", videoPath);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.showCompressVideoDialog;
        }

        /**
         * @return The value of the "videoPath" argument
         */
        @SuppressWarnings("unchecked")
        @NonNull
        public String getVideoPath() {
            return (String) arguments.get("videoPath");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            CompressVideoAction that = (CompressVideoAction) object;
            if (arguments.containsKey("videoPath") != that.arguments.containsKey("videoPath")) {
                return false;
            }
            // Paths compare with String.equals, so two separately built actions with the same path
            // text are equal.
            if (getVideoPath() != null ? !getVideoPath().equals(that.getVideoPath()) : that.getVideoPath() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            result = 31 * result + (getVideoPath() != null ? getVideoPath().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ShowCompressVideoDialog(actionId=" + getActionId() + "){"
                    + "videoPath=" + getVideoPath()
                    + "}";
        }
    }

}
