package com.pridelor.libbase.paylibrary.ui;

import android.view.View;

import com.pridelor.libbase.paylibrary.PayActivityNames;
import com.pridelor.libbase.paylibrary.PayConfigManager;
import com.pridelor.libbase.paylibrary.R;
import com.pridelor.libbase.paylibrary.base.BasePayActivity;
import com.pridelor.libbase.paylibrary.net.data.VipFeature;
import com.pridelor.libbase.paylibrary.ui.adapter.VipFeatureBannerAdapter;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 支付成功页，有成功页banner配置时展示banner
 */
public class PaySuccessActivity extends BasePayActivity {

    @Override
    public String getLayoutName() {
        return PayActivityNames.PAY_SUCCESS_ACTIVITY;
    }

    @Override
    public void initViews() {
        findViewById(R.id.qnet_page_close).setOnClickListener(v -> finish());
        if (isBannerShown()) {
            List<VipFeature> features = new ArrayList<>();
            for (String url : PayConfigManager.getInstance().getPayConfig().getSuccessInfo().getBannerList()) {
                features.add(new VipFeature(url));
            }
            Banner banner = findViewById(R.id.qnet_page_banner);
            banner.addBannerLifecycleObserver(this).setAdapter(new VipFeatureBannerAdapter(features));
            banner.setIndicator(new CircleIndicator(this));
            banner.setVisibility(View.VISIBLE);
        }
    }
}
