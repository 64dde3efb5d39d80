package com.pridelor.libbase.io.glutils;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

/**
 * A texture kind: plain 2D or an external (SurfaceTexture) image.
 */
public class GlTexture {

    public enum TextureTarget {
        TEXTURE_2D(GLES20.GL_TEXTURE_2D),
        TEXTURE_EXT(GLES11Ext.GL_TEXTURE_EXTERNAL_OES);

        final int glTarget;

        TextureTarget(int glTarget) {
            this.glTarget = glTarget;
        }
    }

    private final TextureTarget target;

    public GlTexture(TextureTarget target) {
        this.target = target;
    }

    public TextureTarget getTarget() {
        return target;
    }

    /**
     * Generates a texture of this kind with linear filtering and edge clamping.
     */
    public int create() {
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        int textureId = textures[0];
        GLES20.glBindTexture(target.glTarget, textureId);
        GLES20.glTexParameterf(target.glTarget, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(target.glTarget, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(target.glTarget, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(target.glTarget, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glBindTexture(target.glTarget, 0);
        return textureId;
    }
}
