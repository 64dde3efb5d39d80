package com.pridelor.libbase.statistics.vivo;

import android.os.Build;
import android.text.TextUtils;

/**
 * Describes the device's CPU ABIs as a bitness prefix followed by a comma-separated ABI list.
 */
public class AbiUtils {

    public static final String BITNESS_32 = "32";
    public static final char ABI_SEPARATOR = ',';


    /**
     * Determines if the specified {@link String ABI} is null, empty or the string "null".
     *
     * @param abi the ABI to test.
     * @return true if the specified {@link String ABI} is null, empty or the string "null".
     */
    public static boolean isEmptyAbi(final String abi) {
        // Some devices report the literal text "null", so it counts as empty too.
        return TextUtils.isEmpty(abi) || "null".equals(abi);
    }

    /**
     * Determine if a 64 bit runtime is supported: the {@link Build.VERSION#SDK_INT}
     * is at least Lollipop and one of {@link Build#SUPPORTED_ABIS} contains "64".
     *
     * @return {@code true} if a 64 bit runtime is supported on this device.
     */
    public static boolean is64BitSupported() {
        boolean result = false;
        String[] supportedAbis;

        // SUPPORTED_ABIS only exists from Lollipop on, so older devices are treated as 32-bit.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return false;
        }

        supportedAbis = Build.SUPPORTED_ABIS;
        for (String supportedAbi : supportedAbis) {
            if (!isEmptyAbi(supportedAbi) && supportedAbi.contains("64")) {
                result = true;
                break;
            }
        }

        return result;
    }

    public static String getAbiInfo() {
        final String[] abiList;
        // Before API 21 only the two legacy fields exist, and CPU_ABI2 may be empty, which leaves
        // an empty entry before the trailing comma.
        if (Build.VERSION.SDK_INT >= 21) {
            abiList = Build.SUPPORTED_ABIS;
        } else {
            abiList = new String[]{Build.CPU_ABI, Build.CPU_ABI2};
        }

        StringBuilder builder = new StringBuilder();
        if (is64BitSupported()) {
            builder.append("64");
        } else {
            builder.append(BITNESS_32);
        }
        builder.append("_");
        for (String abi : abiList) {
            builder.append(abi);
            builder.append(ABI_SEPARATOR);
        }
        // Drops the trailing separator, e.g. "64_arm64-v8a,armeabi-v7a,"; the "_" appended earlier
        // guarantees at least one character is removed even when the list is empty.
        return builder.toString().substring(0, builder.length() - 1);
    }


}
