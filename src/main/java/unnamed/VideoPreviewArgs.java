/*
 * Carries one required string argument, videoPath, for a navigation destination, stored in a raw
 * map keyed by argument name. fromBundle reads and checks the value from a Bundle, and toBundle
 * writes it back. Builder creates new instances or copies existing ones. Equality and hashing
 * depend on videoPath alone. So fromBundle(args.toBundle()) gives an instance equal to args.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class VideoPreviewArgs implements NavArgs {
  private final HashMap arguments = new HashMap();

  private VideoPreviewArgs() {
  }

  @SuppressWarnings("unchecked")
  private VideoPreviewArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @NonNull
  @SuppressWarnings("unchecked")
  public static VideoPreviewArgs fromBundle(@NonNull Bundle bundle) {
    VideoPreviewArgs __result = new VideoPreviewArgs();
    // The class loader is set before reading so that any parcelled values in the bundle can be
    // unmarshalled with this app's classes.
    bundle.setClassLoader(VideoPreviewArgs.class.getClassLoader());
    // A missing key and a key that is present with a null value both throw
    // IllegalArgumentException. A successful result therefore always holds a non-null path.
    if (bundle.containsKey("videoPath")) {
      String videoPath;
      videoPath = bundle.getString("videoPath");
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
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("videoPath")) {
      String videoPath = (String) arguments.get("videoPath");
      __result.putString("videoPath", videoPath);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getVideoPath() {
    return (String) arguments.get("videoPath");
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
    VideoPreviewArgs that = (VideoPreviewArgs) object;
    // Key presence is compared before the value, so an absent key and a key mapped to null are not
    // treated as equal.
    if (arguments.containsKey("videoPath") != that.arguments.containsKey("videoPath")) {
      return false;
    }
    if (getVideoPath() != null ? !getVideoPath().equals(that.getVideoPath()) : that.getVideoPath() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // The hash is 31 plus the path's hash, or exactly 31 when the path is null. This matches
    // equals, which also compares only videoPath.
    result = 31 * result + (getVideoPath() != null ? getVideoPath().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "VideoPreviewFragmentArgs{"
        + "videoPath=" + getVideoPath()
        + "}";
  }

  public static class Builder {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public Builder(VideoPreviewArgs original) {
      // The entries are copied into the builder's own map, so builder setters never change the
      // original instance.
      this.arguments.putAll(original.arguments);
    }

    @SuppressWarnings("unchecked")
    public Builder(@NonNull String videoPath) {
      // @NonNull is not enforced at run time, so the null check is done explicitly.
      if (videoPath == null) {
        throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoPath", videoPath);
    }

    @NonNull
    public VideoPreviewArgs build() {
      // The private constructor copies the map with putAll, so calling setVideoPath after build
      // does not change instances that were already built.
      VideoPreviewArgs result = new VideoPreviewArgs(arguments);
      return result;
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Builder setVideoPath(@NonNull String videoPath) {
      if (videoPath == null) {
        throw new IllegalArgumentException("Argument \"videoPath\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("videoPath", videoPath);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getVideoPath() {
      return (String) arguments.get("videoPath");
    }
  }
}
