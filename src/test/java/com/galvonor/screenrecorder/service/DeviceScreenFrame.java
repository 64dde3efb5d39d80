package com.galvonor.screenrecorder.service;

import android.graphics.Color;
import android.media.Image;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowImageReader;

import java.nio.ByteBuffer;

/**
 * The pixels of a frame the device's display hands to an ImageReader (RGBA_8888, one plane): the
 * device fills them, Robolectric's images carry none. The frame is the screen in one colour.
 */
@Implements(className = "android.media.ImageReader$SurfaceImage")
public class DeviceScreenFrame extends ShadowImageReader.ShadowSurfaceImage {

    static final int SCREEN_COLOR = Color.BLUE;

    @RealObject
    private Image image;

    @Implementation
    protected Image.Plane[] getPlanes() {
        int width = image.getWidth();
        int height = image.getHeight();
        ByteBuffer pixels = ByteBuffer.allocateDirect(width * height * 4);
        for (int i = 0; i < width * height; i++) {
            pixels.put((byte) Color.red(SCREEN_COLOR)).put((byte) Color.green(SCREEN_COLOR))
                    .put((byte) Color.blue(SCREEN_COLOR)).put((byte) Color.alpha(SCREEN_COLOR));
        }
        pixels.rewind();
        return new Image.Plane[]{new Image.Plane() {
            @Override
            public int getRowStride() {
                return width * 4;
            }

            @Override
            public int getPixelStride() {
                return 4;
            }

            @Override
            public ByteBuffer getBuffer() {
                return pixels;
            }
        }};
    }
}
