package unnamed;

import androidx.databinding.BindingBuildInfo;

/**
 * Holds no members; carrying the annotation is its whole role.
 */
@BindingBuildInfo
public class BindingBuildInfoMarker {
  /*
   * marker class to indicate that databinding has buildinfo class
   */
}
