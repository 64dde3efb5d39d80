// Stand-in for the Kuaishou image loader result.
package com.kwad.sdk.core.imageloader.core.decode;

import android.graphics.Bitmap;

public class DecodedResult {
    public Bitmap bitmap;
}
