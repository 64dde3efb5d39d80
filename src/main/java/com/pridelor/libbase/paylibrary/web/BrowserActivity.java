/*
 * Runs the parent's showVipPage, then calls startPay on a new VipPayHelper with this activity.
 */
package com.pridelor.libbase.paylibrary.web;

import com.pridelor.libbase.paylibrary.VipPayHelper;

public class BrowserActivity extends qcom.common.web.BrowserActivity {
    @Override
    public void showVipPage(){
        super.showVipPage();
        new VipPayHelper().startPay(this);
    }
}
