/*
 * Builds a ROM version string from vendor system properties and caches it in a static field. The
 * properties are read by reflection through the hidden SystemProperties.get(key, default), with
 * Build.DISPLAY as the fallback. A net-access version wins first, then an operator entry version.
 * Otherwise the build version is used, with a carrier tag inserted according to a customization
 * property.
 */
package com.pridelor.libbase.statistics.vivo;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

public class VivoRomVersion {

    public static final String PRODUCT_MODEL_PROP = "ro.vivo.product.model";
    public static final String CUSTOMIZE_BBK_PROP = "ro.product.customize.bbk";

    /**
     * An empty value means not yet computed; an exception or an empty result leaves it empty, so
     * the next call reads the properties again.
     */
    private static String cachedVersion = "";


    /**
     * getDeclaredMethod searches only the given class, not its superclasses, and setAccessible
     * lets non-public methods be invoked.
     */
    public static Method getAccessibleMethod(Class<?> c, String methodName, Class<?>... parameterTypes) throws Exception {
        Method method = c.getDeclaredMethod(methodName, parameterTypes);
        method.setAccessible(true);
        return method;
    }

    public static String getRomVersion() {
        if (TextUtils.isEmpty(cachedVersion)) {
            try {
                Class c = Class.forName("android.os.SystemProperties");
                Method get = getAccessibleMethod(c, "get", String.class, String.class);
                if ("yes".equals((String) get.invoke(null, "ro.vivo.net.entry", "no"))) {
                    cachedVersion = (String) get.invoke(null, "ro.build.netaccess.version", Build.DISPLAY);
                } else {
                    String operatorEntry = (String) get.invoke(null, "ro.vivo.op.entry", "no");
                    if ((!TextUtils.isEmpty(operatorEntry) && operatorEntry.contains("CMCC_RW")) || "CMCC".equals(operatorEntry)) {
                        cachedVersion = (String) get.invoke(null, "ro.vivo.op.entry.version", Build.DISPLAY);
                    } else {
                        String display = (String) get.invoke(null, "ro.build.version.bbk", Build.DISPLAY);
                        String customizeType = (String) get.invoke(null, CUSTOMIZE_BBK_PROP, "N");

                        // carrier-customized builds get a carrier tag inserted into the version
                        if (display.indexOf("_") >= 0) {
                            if ("CN-YD".equals(customizeType)) {
                                String productModel = (String) get.invoke(null, PRODUCT_MODEL_PROP, "unknown");
                                if ("PD1421".equals(productModel)) {
                                    display = display.replaceFirst("PD1421D", "PD1421L");
                                } else {
                                    display = display.replaceFirst("_", "-YD_");
                                }
                            } else if ("CN-DX".equals(customizeType)) {
                                display = display.replaceFirst("_", "-DX_");
                            } else if ("CN-YD-A".equals(customizeType)) {
                                display = display.replaceFirst("_", "-YD-A_");
                            } else if ("CN-YD-B".equals(customizeType)) {
                                display = display.replaceFirst("_", "-YD-B_");
                            }
                        }
                        cachedVersion = display;

                    }
                }
            } catch (Exception e) {
                // On failure the cache keeps its previous value, which is an empty string on the
                // first call.
                e.printStackTrace();
            }
        }
        return cachedVersion;
    }
}
