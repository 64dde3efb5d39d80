package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;

import java.util.ArrayList;
import java.util.List;

/**
 * 将相机列表交给 CameraFilters 处理后原样返回
 */
public final class ListCameraFilter implements CameraFilter {

  public static final ListCameraFilter INSTANCE = new ListCameraFilter();

  /**
   * Returns the cameras CameraFilters lets through, in a list of its own: CameraSelector trims the
   * returned list in place, and the list it passes in can't be changed.
   */
  @Override
  public final List filter(List list) {
    return new ArrayList<>(CameraFilters.ANY.filter(list));
  }
}
