// Stand-in for the Kuaishou ad response: the templates of one load.
package com.kwad.sdk.core.response.model;

import java.util.ArrayList;
import java.util.List;

public class AdResultData {
    public List<AdTemplate> adTemplateList = new ArrayList<>();
}
