/*
 * Decides whether the device should report third-party push capability, using the phone's brand,
 * SDK level, model and a ROM version system property. isPush branches on Build.BRAND; vivo on SDK
 * 33 and OPPO on SDK 35 defer to isVivoCustomRom or isOppoCustomRom. Each of those requires the
 * model to be in its restricted list and isSpecifyOs to accept the ROM version. isSpecifyOs reads
 * that version through reflection on android.os.SystemProperties and parses it with
 * extractVersion. Exceptions are logged to CrashReporter and turn into a false result, or -1.0
 * from extractVersion.
 */
package com.pridelor.libbase.advertising.push;

import android.os.Build;
import android.text.TextUtils;

import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.qlog.pushlog.exception.PushLogException;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PushDeviceUtils {
    /**
     * Property names passed to isSpecifyOs: the vivo one is read only for listed vivo models on
     * SDK 33, the OPPO one only for listed OPPO models on SDK 35.
     */
    public static final String VIVO_OS_VERSION_PROP = "ro.vivo.os.build.display.id";
    public static final String OPPO_OS_VERSION_PROP = "ro.build.version.opporom";
    /**
     * vivo限制名单
     */
    public static final String[] VIVO_MODELS = {
            "V2270A", "V2230EA", "V2133A", "V2109", "V2036", "V2047A"
    };
    /**
     * OPPO限制名单
     */
    public static final String[] OPPO_MODELS = {
            "CPH2583",
            "OPD2201",
            "PHN110",
            "PJJ110",
            "PJA110",
            "PFFM10",
            "PHK110",
    };

    /**
     * 提取定制系统版本
     *
     * @param str 系统属性的值
     * @return 末尾的版本号，未匹配或解析出错时返回 -1.0
     */
    public static double extractVersion(String str) {
        try {
            // 正则表达式，按照以 数字.数字(任意多组) 结尾提取数字字符串
            Pattern pattern = Pattern.compile("(\\d+(\\.\\d+)?)(\\.\\d+)*$");
            // A null str makes matcher() throw, and the catch below turns that into -1.0 plus a
            // crash log.
            Matcher matcher = pattern.matcher(str);
            if (matcher.find()) {
                LogHelper.d("extractVersion_匹配到定制系统版本：" + Build.BRAND + "_" + Build.MODEL);
                return Double.parseDouble(matcher.group(1));
            } else {
                LogHelper.d("extractVersion_没有匹配到定制系统版本：" + Build.BRAND + "_" + Build.MODEL);
                return -1.0;
            }
        } catch (Exception e) {
            CrashReporter.logThrowable(new PushLogException("extractVersion_获取定制系统版本报错：" + e.getMessage()));
            return -1.0;
        }
    }

    /**
     * 根据品牌、机型和系统版本判断是否上报第三方推送能力
     *
     * @return true 则上报
     */
    public static boolean isPush() {
        try {
            String brand = Build.BRAND;
            LogHelper.d("isPush：" + brand + "_" + Build.MODEL);
            if (brand.equalsIgnoreCase("VIVO")) {
                // vivo reports on any SDK below 33, on 33 only if the model list and ROM check
                // pass, and never above 33, because control then falls through to the final false.
                int sdk = Build.VERSION.SDK_INT;
                // Android 13 上仅限制名单内且定制系统版本满足条件的机型上报
                if (sdk == 33 && isVivoCustomRom()) {
                    return true;
                } // Android 13 以下默认上报
                else if (sdk < 33) {
                    return true;
                }
            } else if (brand.equalsIgnoreCase("HONOR") || brand.equalsIgnoreCase("HUAWEI")) {
                // Android 13 以下上报
                int sdk = Build.VERSION.SDK_INT;
                // HONOR and HUAWEI report only below SDK 33, with no model or ROM check.
                if (sdk < 33) {
                    return true;
                }
            } else if (brand.equalsIgnoreCase("OPPO")) {
                // Android 15 上仅限制名单内且定制系统版本满足条件的机型上报
                int sdk = Build.VERSION.SDK_INT;
                // Same scheme as vivo, shifted to SDK 35: below 35 always reports, 35 needs the
                // list and ROM check, above 35 returns false.
                if (sdk == 35 && isOppoCustomRom()) {
                    return true;
                } // Android 15 以下默认上报
                else if (sdk < 35) {
                    return true;
                }
            } else if (brand.equalsIgnoreCase("XIAOMI")) {
                // Xiaomi reports on every SDK level.
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.logThrowable(new PushLogException("isPush方法报错：" + e.getMessage()));
        }
        // Reached for any other brand, for SDK ranges no branch accepts, and after an exception
        // such as a null Build.BRAND failing equalsIgnoreCase.
        return false;
    }

    /**
     * 判断是否为Vivo限制名单内且定制系统版本满足上报条件的手机
     *
     * @return true - 机型在限制名单内且定制系统版本满足上报条件；
     * false - 其它情况；
     */
    public static boolean isVivoCustomRom() {
        // 需要先保证该手机在Vivo限制上报名单里
        return Arrays.asList(VIVO_MODELS).contains(Build.MODEL) && isSpecifyOs(VIVO_OS_VERSION_PROP);
    }

    /**
     * 判断是否为OPPO限制名单内且定制系统版本满足上报条件的手机
     *
     * @return true - 机型在限制名单内且定制系统版本满足上报条件；
     * false - 其它情况；
     */
    public static boolean isOppoCustomRom() {
        // 需要先保证该手机在OPPO限制上报名单里
        return Arrays.asList(OPPO_MODELS).contains(Build.MODEL) && isSpecifyOs(OPPO_OS_VERSION_PROP);
    }

    /**
     * 判断指定系统属性对应的定制系统版本是否满足上报条件
     *
     * @param osStr 系统属性名
     * @return true - 未取到属性值、取不到版本号但包含 OCEAN，或版本低于 4.0；
     * false - 其它情况或出错；
     */
    public static boolean isSpecifyOs(String osStr) {
        try {
            // 通过反射读取系统属性
            Class<?> systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method getMethod = systemPropertiesClass.getDeclaredMethod("get", String.class);
            // SystemProperties.get is static, so the Class object passed as the receiver to invoke
            // is ignored.
            String os = (String) getMethod.invoke(systemPropertiesClass, osStr);

            if (TextUtils.isEmpty(os)) {
                LogHelper.d("isSpecifyOs_指定的手机没获取到定制系统版本，直接上报");
                return true;
            }

            // Example: "...13.1.5" gives 13.1, which fails both checks below and returns false;
            // "3.0" returns true; text with no trailing number gives -1.0, which is below 4.0 and
            // so also returns true.
            double version = extractVersion(os);
            LogHelper.d("gisSpecifyOs:" + os + "----extractVersion:" + version);

            /*
             * 取不到版本号但返回的字符串中包含 OCEAN 时直接上报
             * */
            if (version == -1.0 && os.contains("OCEAN")) {
                return true;
            }

            /*
             * 版本低于 4.0 时上报
             * */
            if (version < 4.0) {
                return true;
            }
        } catch (Exception e) {
            CrashReporter.logThrowable(new PushLogException("isSpecifyOs_获取定制系统版本报错：" + e.getMessage()));
        }
        // Also the result when reflection or invoke throws, so a device whose property cannot be
        // read does not report.
        return false;
    }
}
