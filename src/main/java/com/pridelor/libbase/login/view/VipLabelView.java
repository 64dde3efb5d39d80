/*
 * A membership banner showing the VIP title, slogan and action text, which opens the pay flow when
 * tapped. The constructor inflates the layout and then starts a forever observer on
 * VipInfoManager's LiveData. Each change redraws through updateView, which refresh also calls.
 * updateView hides the whole banner when pay is closed and switches the children's selected state
 * for a logged-in VIP. The owner must call unregisterObserver, since the observer is not bound to
 * a lifecycle.
 */
package com.pridelor.libbase.login.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.paylibrary.VipPayHelper;

public class VipLabelView extends ConstraintLayout {

    private ImageView ivBackground;
    private ConstraintLayout backgroundLayout;
    private ImageView ivVipIcon;
    private TextView tvTitle;
    private TextView tvSubTitle;
    private TextView tvMoreBt;

    private Observer<VipInfoEntity> vipObserver;

    public VipLabelView(@NonNull Context context,
                        @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
        // Views are looked up before observing, so an immediate delivery of existing VIP data
        // finds them.
        registerObservers();
    }

    private void registerObservers() {
        vipObserver = this::onVipInfoChanged;
        VipInfoManager.getInstance().getVipInfoLiveData().observeForever(vipObserver);

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new VipPayHelper and starts payment with this view's context.
                VipPayHelper vipPayHelper = new VipPayHelper();
                vipPayHelper.startPay(getContext());
            }
        });
    }

    /**
     * The delivered entity is not used; updateView reads the current value from VipInfoManager.
     */
    private void onVipInfoChanged(VipInfoEntity vipInfoEntity) {
        updateView();
    }

    private void initViews(Context context) {
        LayoutInflater.from(context)
                .inflate(R.layout.qnet_view_vip_label, this, true);

        ivBackground = findViewById(R.id.iv_vip_background);
        backgroundLayout = findViewById(R.id.cl_background);
        ivVipIcon = findViewById(R.id.iv_vip_icon);
        tvTitle = findViewById(R.id.tv_vip_title);
        tvSubTitle = findViewById(R.id.tv_vip_sub_title);
        tvMoreBt = findViewById(R.id.tv_more_bt);
    }

    private void updateView() {
        VipPayHelper vipPayHelper = new VipPayHelper();
        boolean payOpen = vipPayHelper.isPayOpen();

        // Visibility follows only the pay switch; the content below is still updated while hidden,
        // so it is current when shown again.
        setVisibility(payOpen ? VISIBLE : GONE);

        VipInfoEntity vipInfo = VipInfoManager.getInstance().getVipInfo();
        boolean vip = vipInfo.isVip;

        boolean isLogin = UserInfoManager.getInstance().getUserInfo().isLogin();
        // The VIP flag counts only when logged in, so after logout the non-member look shows even
        // if the stored info still says VIP.
        vip = vip && isLogin;

        // The selected state lets state-based resources in the layout switch between the member
        // and non-member looks.
        if (ivBackground != null) {
            ivBackground.setSelected(vip);
        }

        if (backgroundLayout != null) {
            backgroundLayout.setSelected(vip);
        }

        if (ivVipIcon != null) {
            ivVipIcon.setSelected(vip);
        }

        tvTitle.setSelected(vip);
        tvSubTitle.setSelected(vip);
        tvMoreBt.setSelected(vip);

        tvTitle.setText(vipInfo.title);
        tvSubTitle.setText(vipInfo.slogan);
        // The action text follows the same combined flag, choosing the selected or unselected
        // string.
        tvMoreBt.setText(vip ? getResources().getString(R.string.my_vip_container_more_text_selected) :
                getResources().getString(R.string.my_vip_container_more_text_unselected));
    }

    /**
     * Removes the forever observer; until then LiveData keeps this view referenced and keeps
     * calling updateView.
     */
    public void unregisterObserver() {
        if (vipObserver != null) {
            VipInfoManager.getInstance().getVipInfoLiveData().removeObserver(vipObserver);
        }
    }

    public void refresh() {
        updateView();
    }

}
