package unnamed;

/**
 * 进度回调接口
 */
public interface ProgressCallback {
    /**
     * 失败
     */
    void onError();
    
    /**
     * 进度更新
     * @param percent 进度
     */
    void onProgress(int percent);
    
    /**
     * 取消
     */
    void onCancel();
    
    /**
     * 完成
     */
    void onFinish();
}
