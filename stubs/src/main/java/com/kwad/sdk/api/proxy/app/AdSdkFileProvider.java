// Stand-in for the Kuaishou SDK file provider (a plain androidx FileProvider).
package com.kwad.sdk.api.proxy.app;

import androidx.core.content.FileProvider;

public class AdSdkFileProvider extends FileProvider {
}
