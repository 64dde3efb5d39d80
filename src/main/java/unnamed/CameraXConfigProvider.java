/*
 * Wraps one fixed CameraXConfig and, each time CameraX asks for it, also hands it to
 * ProcessCameraProvider.configureInstance before returning the same object.
 */
package unnamed;

import androidx.camera.core.CameraXConfig;
import androidx.camera.lifecycle.ProcessCameraProvider;

/**
 * 提供给 ProcessCameraProvider 的 CameraX 配置。
 */
public final class CameraXConfigProvider implements CameraXConfig.Provider{

  public final CameraXConfig config;

  public CameraXConfigProvider(CameraXConfig config) {
    super();
    this.config = config;
  }

  @Override
  public final CameraXConfig getCameraXConfig() {
    CameraXConfig cameraXConfig = this.config;
    ProcessCameraProvider.configureInstance(cameraXConfig);
    return cameraXConfig;
  }
}
