package com.pridelor.libbase.paylibrary.net.data;

import java.util.List;

/**
 * Answer of api/v1/goPay: the user's pay status, the product and the VIP options on sale.
 */
public class GoPayData {
    private PayUserStatus userStatus;
    private ProductDTO product;
    private List<VipTypeInfo> vipTypes;

    public PayUserStatus getUserStatus() {
        return userStatus;
    }

    public ProductDTO getProduct() {
        return product;
    }

    public List<VipTypeInfo> getVipTypes() {
        return vipTypes;
    }

    public static class ProductDTO {
        private String name;
        private String aliPrice;
        private String wxPrice;
        private String buyInfo;

        public String getName() {
            return name;
        }

        public String getAliPrice() {
            return aliPrice;
        }

        public String getWxPrice() {
            return wxPrice;
        }

        public String getBuyInfo() {
            return buyInfo;
        }
    }
}
