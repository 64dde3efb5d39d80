/*
 * Saves the brush colour index and brush size as ints in the default MMKV store, behind one shared
 * instance held by the Holder class. Every read goes back to storage, so no value is cached in the
 * object.
 */
package unnamed;

import com.tencent.mmkv.MMKV;

/**
 * @Description: 画笔持久化
 */
public class PaintPrefs {

    /**
     * 画笔颜色选择索引
     */
    private static final String KEY_SELECTED_COLOR_POSITION = "selected_color_position";

    /**
     * 画笔粗细尺寸
     */
    private static final String KEY_PAINT_SIZE = "paint_size";

    public static PaintPrefs getInstance() {
        return Holder.getInstance();
    }

    public int getSelectedColorPosition() {
        // Falls back to colour index 2 until a position has been stored.
        return MMKV.defaultMMKV().decodeInt(KEY_SELECTED_COLOR_POSITION, 2);
    }

    public int getPaintSize() {
        // Returns -1 until setPaintSize has stored a size.
        return MMKV.defaultMMKV().decodeInt(KEY_PAINT_SIZE, -1);
    }

    public void setSelectedColorPosition(int position) {
        MMKV.defaultMMKV().encode(KEY_SELECTED_COLOR_POSITION, position);
    }

    public void setPaintSize(int size) {
        MMKV.defaultMMKV().encode(KEY_PAINT_SIZE, size);
    }

    public static class Holder {
        private final static PaintPrefs INSTANCE = new PaintPrefs();

        private Holder() {
        }

        public static PaintPrefs getInstance() {
            return INSTANCE;
        }
    }
}
