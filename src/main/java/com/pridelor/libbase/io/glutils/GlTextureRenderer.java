package com.pridelor.libbase.io.glutils;

import android.graphics.Bitmap;
import android.opengl.EGL14;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.opengl.Matrix;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a texture over the whole current EGL surface, optionally only a cropped part of it,
 * mirrored or turned by 180 degrees, with the watermark (if one is set) in the lower right corner.
 */
public class GlTextureRenderer {

    private static final String VERTEX_SHADER =
            "uniform mat4 uTexMatrix;\n" +
            "attribute vec4 aPosition;\n" +
            "attribute vec4 aTextureCoord;\n" +
            "varying vec2 vTextureCoord;\n" +
            "void main() {\n" +
            "    gl_Position = aPosition;\n" +
            "    vTextureCoord = (uTexMatrix * aTextureCoord).xy;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_EXT =
            "#extension GL_OES_EGL_image_external : require\n" +
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform samplerExternalOES sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    private static final String FRAGMENT_SHADER_2D =
            "precision mediump float;\n" +
            "varying vec2 vTextureCoord;\n" +
            "uniform sampler2D sTexture;\n" +
            "void main() {\n" +
            "    gl_FragColor = texture2D(sTexture, vTextureCoord);\n" +
            "}\n";

    private static final float[] FULL_RECT_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f,
    };

    /**
     * Set by the recorder before a session starts; null records without a watermark.
     */
    private static volatile Bitmap watermark;

    private final GlTexture texture;
    private final int program;
    private final int positionLoc;
    private final int texCoordLoc;
    private final int texMatrixLoc;

    private int watermarkProgram;
    private int watermarkTexture;
    private int watermarkWidth;
    private int watermarkHeight;

    private final FloatBuffer vertexBuffer = createFloatBuffer(8);
    private final FloatBuffer texCoordBuffer = createFloatBuffer(8);

    private float cropX = 0f;
    private float cropY = 0f;
    private float cropWidth = 1f;
    private float cropHeight = 1f;
    private boolean mirrored;
    private boolean rotated;

    public static void setWatermark(Bitmap bitmap) {
        watermark = bitmap;
    }

    public GlTextureRenderer(GlTexture texture) {
        this.texture = texture;
        program = createProgram(VERTEX_SHADER,
                texture.getTarget() == GlTexture.TextureTarget.TEXTURE_EXT ? FRAGMENT_SHADER_EXT : FRAGMENT_SHADER_2D);
        positionLoc = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordLoc = GLES20.glGetAttribLocation(program, "aTextureCoord");
        texMatrixLoc = GLES20.glGetUniformLocation(program, "uTexMatrix");
        Bitmap mark = watermark;
        if (mark != null && !mark.isRecycled()) {
            watermarkProgram = createProgram(VERTEX_SHADER, FRAGMENT_SHADER_2D);
            watermarkTexture = new GlTexture(GlTexture.TextureTarget.TEXTURE_2D).create();
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, watermarkTexture);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, mark, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            watermarkWidth = mark.getWidth();
            watermarkHeight = mark.getHeight();
        }
    }

    public int createTexture() {
        return texture.create();
    }

    /**
     * Draws only the given part of the frame, in frame fractions with a top-left origin.
     */
    public void setCropRect(float x, float y, float width, float height) {
        cropX = x;
        cropY = y;
        cropWidth = width;
        cropHeight = height;
    }

    /**
     * Whole frame, mirrored left to right and/or turned by 180 degrees.
     */
    public void setViewport(boolean mirrored, int width, int height, boolean rotated) {
        this.mirrored = mirrored;
        this.rotated = rotated;
        setCropRect(0f, 0f, 1f, 1f);
    }

    public void draw(int textureId, float[] texMatrix) {
        int[] size = currentSurfaceSize();
        GLES20.glViewport(0, 0, size[0], size[1]);
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

        float left = cropX;
        float right = cropX + cropWidth;
        float bottom = 1f - cropY - cropHeight;
        float top = 1f - cropY;
        if (mirrored) {
            float t = left;
            left = right;
            right = t;
        }
        float[] coords = {left, bottom, right, bottom, left, top, right, top};
        float[] positions = FULL_RECT_COORDS.clone();
        if (rotated) {
            for (int i = 0; i < positions.length; i++) {
                positions[i] = -positions[i];
            }
        }
        drawQuad(program, texture.getTarget().glTarget, textureId, texMatrix, positions, coords);

        if (watermarkTexture != 0 && size[0] > 0 && size[1] > 0) {
            // A third of the frame width, kept in proportion, 2% away from the lower right edges.
            float w = 2f / 3f;
            float h = w * watermarkHeight / watermarkWidth * size[0] / size[1];
            float margin = 0.04f;
            float r = 1f - margin;
            float b = -1f + margin;
            float[] markPositions = {r - w, b, r, b, r - w, b + h, r, b + h};
            float[] markCoords = {0f, 1f, 1f, 1f, 0f, 0f, 1f, 0f};
            float[] identity = new float[16];
            Matrix.setIdentityM(identity, 0);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            drawQuad(watermarkProgram, GLES20.GL_TEXTURE_2D, watermarkTexture, identity, markPositions, markCoords);
            GLES20.glDisable(GLES20.GL_BLEND);
        }
    }

    public void release() {
        GLES20.glDeleteProgram(program);
        if (watermarkProgram != 0) {
            GLES20.glDeleteProgram(watermarkProgram);
            GLES20.glDeleteTextures(1, new int[]{watermarkTexture}, 0);
            watermarkProgram = 0;
            watermarkTexture = 0;
        }
    }

    private void drawQuad(int prog, int target, int textureId, float[] texMatrix, float[] positions, float[] coords) {
        int posLoc = prog == program ? positionLoc : GLES20.glGetAttribLocation(prog, "aPosition");
        int coordLoc = prog == program ? texCoordLoc : GLES20.glGetAttribLocation(prog, "aTextureCoord");
        int matrixLoc = prog == program ? texMatrixLoc : GLES20.glGetUniformLocation(prog, "uTexMatrix");
        GLES20.glUseProgram(prog);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(target, textureId);
        GLES20.glUniformMatrix4fv(matrixLoc, 1, false, texMatrix, 0);
        vertexBuffer.clear();
        vertexBuffer.put(positions).position(0);
        texCoordBuffer.clear();
        texCoordBuffer.put(coords).position(0);
        GLES20.glEnableVertexAttribArray(posLoc);
        GLES20.glVertexAttribPointer(posLoc, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glEnableVertexAttribArray(coordLoc);
        GLES20.glVertexAttribPointer(coordLoc, 2, GLES20.GL_FLOAT, false, 8, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(posLoc);
        GLES20.glDisableVertexAttribArray(coordLoc);
        GLES20.glBindTexture(target, 0);
        GLES20.glUseProgram(0);
    }

    private static int[] currentSurfaceSize() {
        int[] width = new int[1];
        int[] height = new int[1];
        android.opengl.EGLSurface surface = EGL14.eglGetCurrentSurface(EGL14.EGL_DRAW);
        EGL14.eglQuerySurface(EGL14.eglGetCurrentDisplay(), surface, EGL14.EGL_WIDTH, width, 0);
        EGL14.eglQuerySurface(EGL14.eglGetCurrentDisplay(), surface, EGL14.EGL_HEIGHT, height, 0);
        return new int[]{width[0], height[0]};
    }

    private static FloatBuffer createFloatBuffer(int size) {
        return ByteBuffer.allocateDirect(size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    private static int loadShader(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compiled, 0);
        if (compiled[0] == 0) {
            String log = GLES20.glGetShaderInfoLog(shader);
            GLES20.glDeleteShader(shader);
            throw new RuntimeException("could not compile shader " + type + ": " + log);
        }
        return shader;
    }

    private static int createProgram(String vertexSource, String fragmentSource) {
        int vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, vertexSource);
        int fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource);
        int prog = GLES20.glCreateProgram();
        GLES20.glAttachShader(prog, vertexShader);
        GLES20.glAttachShader(prog, fragmentShader);
        GLES20.glLinkProgram(prog);
        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(prog, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] != GLES20.GL_TRUE) {
            String log = GLES20.glGetProgramInfoLog(prog);
            GLES20.glDeleteProgram(prog);
            throw new RuntimeException("could not link program: " + log);
        }
        return prog;
    }
}
