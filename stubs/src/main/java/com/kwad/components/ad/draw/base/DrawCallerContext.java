// Stand-in for the Kuaishou draw-ad context that presenters share.
package com.kwad.components.ad.draw.base;

import android.view.ViewGroup;

import com.kwad.components.ad.webcard.WebCardController;
import com.kwad.sdk.core.response.model.AdTemplate;

public class DrawCallerContext {
    public AdListener adListener;
    public WebCardController webCard;
    public ViewGroup mRootContainer;
    public AdTemplate mAdTemplate;
    public Object mApkDownloadHelper;

    public interface AdListener {
        void onAdClicked();
    }
}
