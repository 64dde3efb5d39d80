package com.galvonor.screenrecorder.service;

import android.content.Intent;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;

import java.lang.reflect.Proxy;

/**
 * What the system's screen-capture consent screen hands back when the user agrees: a result intent
 * carrying the projection token (system_server's side of MediaProjection, which Robolectric lacks).
 */
final class ScreenCaptureGrant {

    /** MediaProjectionManager.EXTRA_MEDIA_PROJECTION (hidden). */
    private static final String EXTRA_MEDIA_PROJECTION = "android.media.projection.extra.EXTRA_MEDIA_PROJECTION";

    private ScreenCaptureGrant() {
    }

    static Intent agreed() {
        Binder token = new Binder();
        IMediaProjection projection = (IMediaProjection) Proxy.newProxyInstance(
                IMediaProjection.class.getClassLoader(), new Class<?>[]{IMediaProjection.class},
                (proxy, method, args) -> {
                    if (method.getName().equals("asBinder")) {
                        return token;
                    }
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) {
                        return method.getName().equals("canProjectVideo") || method.getName().equals("isValid");
                    }
                    if (type == int.class) {
                        return 0;
                    }
                    if (type == long.class) {
                        return 0L;
                    }
                    return null;
                });
        token.attachInterface(projection, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        extras.putBinder(EXTRA_MEDIA_PROJECTION, token);
        return new Intent().putExtras(extras);
    }
}
