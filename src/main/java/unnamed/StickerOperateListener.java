package unnamed;

/**
 * 选中模式下，点击事件的处理回调
 */
public interface StickerOperateListener {
    /**
     * 开始处理操作
     *
     * @param stickerView 操作对象
     */
    void onHandleStart(StickerView stickerView);

    /**
     * 结束处理操作
     *
     * @param stickerView 操作对象
     */
    void onHandleEnd(StickerView stickerView);

    /**
     * 移动
     *
     * @param stickerView 移动的stickerview
     */
    void onHandleMove(StickerView stickerView);
}
