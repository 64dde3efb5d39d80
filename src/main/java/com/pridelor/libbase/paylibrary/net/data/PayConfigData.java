package com.pridelor.libbase.paylibrary.net.data;

import java.util.List;

/**
 * Pay config from app/member/info: whether pay is open, the entry icon, the pay page texts and
 * banners, the channels offered and the service contacts.
 */
public class PayConfigData {
    private boolean isOpen;
    private boolean mustPay;
    private String entryIcon;
    private String buyHtml;
    private String qq;
    private String email;
    private List<String> payTypeList;
    private BuyInfoDTO buyInfo;
    private SuccessInfoDTO successInfo;

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isMustPay() {
        return mustPay;
    }

    public String getEntryIcon() {
        return entryIcon;
    }

    public String getBuyHtml() {
        return buyHtml;
    }

    public String getQq() {
        return qq;
    }

    public String getEmail() {
        return email;
    }

    public List<String> getPayTypeList() {
        return payTypeList;
    }

    public BuyInfoDTO getBuyInfo() {
        return buyInfo;
    }

    public SuccessInfoDTO getSuccessInfo() {
        return successInfo;
    }

    @Override
    public String toString() {
        return "PayConfigData{isOpen=" + isOpen + ", mustPay=" + mustPay + ", entryIcon='" + entryIcon
                + "', payTypeList=" + payTypeList + ", qq='" + qq + "', email='" + email + "'}";
    }

    public static class BuyInfoDTO {
        private String buyTitle;
        private String buySubTitle;
        private List<String> bannerList;

        public String getBuyTitle() {
            return buyTitle;
        }

        public String getBuySubTitle() {
            return buySubTitle;
        }

        public List<String> getBannerList() {
            return bannerList;
        }
    }

    public static class SuccessInfoDTO {
        private List<String> bannerList;

        public List<String> getBannerList() {
            return bannerList;
        }
    }
}
