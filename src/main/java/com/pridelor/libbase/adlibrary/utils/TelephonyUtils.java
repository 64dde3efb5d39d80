/*
 * Reads device identifiers per SIM slot through TelephonyManager. It tries the public API first,
 * then reflection, then system properties, and turns failures into empty strings. The methods that
 * check READ_PHONE_STATE return "" when it isn't granted; getDeviceIdLegacy and the direct and
 * reflection slot helpers don't check it themselves. getImeiOrFallback backs getImei and
 * getUniqueId, and getUniqueId compares slots 0 and 1.
 */
package com.pridelor.libbase.adlibrary.utils;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

public class TelephonyUtils {

    /**
     * After the permission check, tries the direct API and uses the legacy reflection path only
     * when the direct result is null or empty.
     */
    public static String getDeviceId(Context context) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String deviceId = getDeviceIdDirect(context);
        if (TextUtils.isEmpty(deviceId))
            return getDeviceIdLegacy(context);
        return deviceId;
    }

    public static String getDeviceIdLegacy(Context context) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

            // From Lollipop on, the default SIM index from the hidden getDefaultSim is passed to
            // getDeviceId(int). Earlier versions go through IPhoneSubInfo from the hidden
            // getSubscriberInfo. Any throw, including toString on a null result, ends at the
            // empty-string return.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Object defaultSimIdx = TelephonyManager.class.getDeclaredMethod("getDefaultSim", new Class[]{}).invoke(telephonyManager, new Object[]{});
                String deviceId = TelephonyManager.class.getDeclaredMethod("getDeviceId", new Class[]{int.class}).invoke(telephonyManager, new Object[]{defaultSimIdx}).toString();
                return deviceId;
            } else {
                Class ipsClz = Class.forName("com.android.internal.telephony.IPhoneSubInfo");
                Method getSubInfoMethod = TelephonyManager.class.getDeclaredMethod("getSubscriberInfo", new Class[]{});
                getSubInfoMethod.setAccessible(true);
                Object ips = getSubInfoMethod.invoke(telephonyManager, new Object[]{});
                Method getDeviceIdMethod = ipsClz.getDeclaredMethod("getDeviceId", new Class[]{});
                String deviceId = getDeviceIdMethod.invoke(ips, new Object[]{}).toString();
                return deviceId;
            }
        } catch (Throwable e) {
        }
        return "";
    }

    /**
     * Uses the direct slot API from M on and falls back to reflection when that is empty. Neither
     * helper returns null, so the result is either a string or "".
     */
    public static String getDeviceIdForSlot(Context context, int slotId) {
        String deviceId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            deviceId = getDeviceIdForSlotDirect(context, slotId);
        }

        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getDeviceIdForSlotByReflection(context, slotId);
        }
        return deviceId;
    }

    /**
     * Can return null when the manager reports no ID, and getDeviceId treats null like an empty
     * string.
     */
    public static String getDeviceIdDirect(Context context) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId();
            }
        } catch (Throwable t) {
        }

        return deviceId;
    }

    public static String getDeviceIdForSlotByReflection(Context context, int slotId) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            // Looks up the public getDeviceId(int). A null result makes toString throw, which
            // leaves "".
            Method getImei = telephonyManager.getClass().getMethod("getDeviceId", int.class);
            deviceId = getImei.invoke(telephonyManager, slotId).toString();
        } catch (Throwable t) {
        }
        return deviceId;
    }


    /**
     * Looks up slot 0 through getImeiOrFallback, and any exception becomes an empty string.
     */
    public static String getImei(Context context) {
        try {
            return getImeiOrFallback(context, 0);
        } catch (Exception ignored) {
            return "";
        }
    }


    @RequiresApi(api = Build.VERSION_CODES.M)
    public static String getDeviceIdForSlotDirect(Context context, int slotId) {
        String deviceId = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (telephonyManager != null) {
                deviceId = telephonyManager.getDeviceId(slotId);
            }
        } catch (Throwable t) {
        }
        return deviceId;
    }

    /**
     * From O on, calls getImei(int) by reflection. Lollipop through N read the ril.gsm.imei
     * property, which ignores the slot. A fallback device ID is accepted only if it has at least
     * 15 characters, so a 14-character ID is rejected.
     */
    public static String getImeiForSlot(Context context, int slotId) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imei = "";
        try {
            final TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = (String) tm.getClass().getMethod("getImei", int.class).invoke(tm, slotId);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imei = getSystemProperty("ril.gsm.imei");
                } else {
                    imei = "";
                }
            }
        } catch (final Exception e) {
        }

        if (TextUtils.isEmpty(imei)) {
            String deviceId = getDeviceIdForSlot(context, slotId);
            if (!TextUtils.isEmpty(deviceId) && deviceId.length() >= 15) {
                imei = deviceId;
            }
        }
        return imei;
    }

    /**
     * Returns "" unless slot 0 yields an IMEI. Otherwise it returns the slot 1 value if it differs
     * from that IMEI, then the recomputed slot 0 value if it differs, and "" if neither does. For
     * example, slot 0 "A" and slot 1 "B" give "B", while both "A" give "".
     */
    public static String getUniqueId(Context context) {
        String imei = getImei(context);
        if (TextUtils.isEmpty(imei)) {
            return "";
        }
        String imei0 = getImeiOrFallback(context, 0);
        String imei1 = getImeiOrFallback(context, 1);
        if (!TextUtils.equals(imei1, imei)) {
            return imei1;
        }
        if (!TextUtils.equals(imei0, imei)) {
            return imei0;
        }
        return "";
    }


    /**
     * Follows the same chain as getImeiForSlot but uses getMeid and the ril.cdma.meid property. A
     * fallback device ID is accepted only at exactly 14 characters, so a 15-character ID is not
     * used. getDeviceIdForSlot never returns null, so length() is safe here.
     */
    public static String getMeidForSlot(Context context, int slotId) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String meid = "";
        try {
            final TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    meid = (String) tm.getClass().getMethod("getMeid", int.class).invoke(tm, slotId);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    meid = getSystemProperty("ril.cdma.meid");
                } else {
                    meid = "";
                }
            }
        } catch (final Exception e) {
        }
        if (TextUtils.isEmpty(meid)) {
            String deviceId = getDeviceIdForSlot(context, slotId);
            if (deviceId.length() == 14) {
                meid = deviceId;
            }
        }

        return meid;
    }

    /**
     * Follows the same chain as getImeiForSlot, but takes the fallback device ID with no length
     * check, so any non-empty slot ID is returned.
     */
    public static String getImeiOrFallback(Context context, int slotId) {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        String imei = "";
        try {
            final TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
            if (tm != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = (String) tm.getClass().getMethod("getImei", int.class).invoke(tm, slotId);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    imei = getSystemProperty("ril.gsm.imei");
                } else {
                    imei = "";
                }
            }
        } catch (final Exception e) {
        }

        if (TextUtils.isEmpty(imei)) {
            imei = getDeviceIdForSlot(context, slotId);
        }
        return imei;
    }

    /**
     * Reads SystemProperties.get(key, "") through reflection, and any failure gives "". Because
     * get is static, the receiver passed to invoke is ignored.
     */
    private static String getSystemProperty(String key) {
        String ret;
        try {
            Class<?> systemPropertyClazz = Class.forName("android.os.SystemProperties");
            ret = (String) systemPropertyClazz.getMethod("get", new Class[]{String.class, String.class}).invoke(systemPropertyClazz, new Object[]{key, ""});
        } catch (Exception e) {
            ret = "";
        }
        return ret;
    }


}
