// Stand-in for the Pangle location source type.
package com.bytedance.sdk.openadsdk;

public interface LocationProvider {
}
