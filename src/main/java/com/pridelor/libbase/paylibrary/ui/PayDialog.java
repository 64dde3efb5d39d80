package com.pridelor.libbase.paylibrary.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.pridelor.libbase.paylibrary.R;

/**
 * 选择支付方式：0 支付宝，1 微信，2 扫码
 */
public class PayDialog extends DialogFragment {
    public static final int CHANNEL_ALIPAY = 0;
    public static final int CHANNEL_WECHAT = 1;
    public static final int CHANNEL_QRCODE = 2;

    private PayExecuteActivity.VipOption vipOption;
    private OnPayChannelClickListener listener;

    public static PayDialog newInstance() {
        return new PayDialog();
    }

    public void setVipOption(PayExecuteActivity.VipOption vipOption) {
        this.vipOption = vipOption;
    }

    public void setOnPayChannelClickListener(OnPayChannelClickListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.qnet_dialog_pay_channel, container, false);
        view.findViewById(R.id.qnet_pay_channel_ali).setOnClickListener(v -> onChannelClick(CHANNEL_ALIPAY));
        view.findViewById(R.id.qnet_pay_channel_wx).setOnClickListener(v -> onChannelClick(CHANNEL_WECHAT));
        view.findViewById(R.id.qnet_pay_channel_qrcode).setOnClickListener(v -> onChannelClick(CHANNEL_QRCODE));
        return view;
    }

    private void onChannelClick(int position) {
        dismissAllowingStateLoss();
        if (listener != null) {
            listener.onPayChannelClick(position, vipOption);
        }
    }

    public interface OnPayChannelClickListener {
        void onPayChannelClick(int position, PayExecuteActivity.VipOption vipOption);
    }
}
