/*
 * Holds the three carrier codes and the addresses of each carrier's agreement page as static
 * strings. It also saves and reads the current carrier name in the default MMKV store under
 * "carrierName", and masks phone numbers for display.
 */
package com.pridelor.libbase.login.utils;

import com.tencent.mmkv.MMKV;

/**
 * 运营商名称及协议地址操作类
 */
public class AgreementHelper {

    public static String CARRIER_CMCC = "CMCC";

    public static String CARRIER_CTCC = "CTCC";

    public static String CARRIER_CUCC = "CUCC";

    public static String CMCC_PROTOCOL_URL = "https://wap.cmpassport.com/resources/html/contract.html?hidetop=true";

    public static String CTCC_PROTOCOL_URL = "https://e.189.cn/sdk/agreement/detail.do?hidetop=true";

    public static String CUCC_PROTOCOL_URL = "https://auth.wosms.cn/html/oauth/protocol3.html?hidetop=true";

    public static String getCarrierName() {
        // Returns an empty string when no carrier name has been saved yet.
        return MMKV.defaultMMKV().decodeString("carrierName", "");
    }

    public static void saveCarrierName(String carrierName) {
        // Null and "unknown" in any letter case are saved as an empty string, so readers see the
        // same value as when nothing was ever saved.
        if (carrierName == null || carrierName.equalsIgnoreCase("unknown")) {
            carrierName = "";
        }
        MMKV.defaultMMKV().encode("carrierName", carrierName);
    }

    public static String maskPhone(String phone) {
        // Keeps the first three and last four characters, e.g. "12345678901" becomes "123****8901"
        // and "1234567" becomes "123****4567"; null or shorter input is returned unchanged.
        if (phone != null && phone.length() >= 7) {
            try {
                String start = phone.substring(0, 3);
                String end = phone.substring(phone.length() - 4);
                return start + "****" + end;
            } catch (Exception ignored) {
            }
        }
        return phone;
    }
}
