// Stand-in for the Kuaishou ad template: the placeholder ad a widget shows.
package com.kwad.sdk.core.response.model;

public class AdTemplate {
    public AdInfo adInfo = new AdInfo();
}
