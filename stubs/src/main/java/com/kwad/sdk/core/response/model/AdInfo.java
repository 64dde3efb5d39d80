// Stand-in for the Kuaishou ad info: whether the compliance notice is shown.
package com.kwad.sdk.core.response.model;

public class AdInfo {
    public boolean complianceEnabled;
}
