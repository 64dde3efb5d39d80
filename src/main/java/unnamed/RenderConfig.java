/*
 * Holds the settings a renderer reads to place an input texture on an output target: a crop area
 * as fractions, input and output sizes, a scale mode, rotation and orientation. It is a plain
 * mutable holder with no checks and no derived values. The setters and configure only store what
 * they are given.
 */
package unnamed;

import android.util.Size;

/**
 * 渲染配置
 */
public class RenderConfig {
    
    /**
     * 缩放类型
     */
    public static final int SCALE_FIT = 2001;
    
    /**
     * Scale modes are plain ints from 2001 to 2004; setScaleType accepts any int, and SCALE_FIT is
     * the default.
     */
    public static final int SCALE_FILL = 2002;
    
    public static final int SCALE_CROP = 2003;
    
    public static final int SCALE_STRETCH = 2004;
    
    /**
     * 归一化矩形（0-1范围）
     */
    public static class NormalizedRect {
        /**
         * The four edges are final and stored as given, with no check that they lie in 0–1 or that
         * left is less than right.
         */
        public final float left;
        public final float top;
        public final float right;
        public final float bottom;
        
        public NormalizedRect(float left, float top, float right, float bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }
    }
    
    /**
     * 全图裁剪矩形（无裁剪）
     */
    public static final NormalizedRect FULL_RECT = new NormalizedRect(0, 0, 1, 1);
    
    /**
     * 裁剪区域（0-1范围）
     */
    private NormalizedRect cropRect = FULL_RECT;
    
    /**
     * 输入纹理尺寸
     */
    private Size inputSize;
    
    /**
     * 缩放类型
     */
    private int scaleType = SCALE_FIT;
    
    /**
     * 渲染目标尺寸
     */
    private Size outputSize;
    
    /**
     * 画面旋转角度
     */
    private int rotation = 0;
    
    /**
     * 方向
     */
    private int orientation = 0;
    
    /**
     * 获取裁剪区域（0-1范围）
     */
    public NormalizedRect getCropRect() {
        // Returns the shared FULL_RECT, covering 0,0 to 1,1, until setCropRect is called.
        return cropRect;
    }
    
    /**
     * 获取输入纹理尺寸
     */
    public Size getInputSize() {
        // Null until setInputSize or configure is called; the same holds for getOutputSize.
        return inputSize;
    }
    
    /**
     * 获取缩放类型
     */
    public int getScaleType() {
        return scaleType;
    }
    
    /**
     * 获取画面旋转角度
     */
    public int getRotation() {
        return rotation;
    }
    
    /**
     * 获取渲染目标尺寸
     */
    public Size getOutputSize() {
        return outputSize;
    }
    
    /**
     * 设置裁剪区域
     */
    public void setCropRect(NormalizedRect cropRect) {
        this.cropRect = cropRect;
    }
    
    /**
     * 获取方向
     */
    public int getOrientation() {
        // Orientation has no setter of its own; only configure changes it from 0.
        return orientation;
    }
    
    /**
     * 设置输入纹理尺寸
     */
    public void setInputSize(Size inputSize) {
        this.inputSize = inputSize;
    }
    
    /**
     * 设置缩放类型
     */
    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }
    
    /**
     * 设置画面旋转角度
     */
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }
    
    /**
     * 设置渲染目标尺寸
     */
    public void setOutputSize(Size outputSize) {
        this.outputSize = outputSize;
    }
    
    /**
     * 批量设置尺寸和方向信息
     * 
     * @param inputSize 输入纹理尺寸
     * @param outputSize 渲染目标尺寸
     * @param orientation 方向
     */
    public void configure(Size inputSize, Size outputSize, int orientation) {
        // Replaces both sizes and the orientation together; the crop area, scale type and rotation
        // keep their current values.
        this.inputSize = inputSize;
        this.outputSize = outputSize;
        this.orientation = orientation;
    }
}
