package unnamed;

import androidx.camera.core.CameraFilter;
import androidx.camera.core.impl.CameraFilters;

import java.util.List;

/**
 * 将相机列表交给 CameraFilters 处理后原样返回
 */
public final class ListCameraFilter implements CameraFilter {

  public static final ListCameraFilter INSTANCE = new ListCameraFilter();

  /**
   * Returns the same list instance after passing it to CameraFilters.
   */
  @Override
  public final List filter(List list) {
    CameraFilters.ANY.filter(list);
    return list;
  }
}
