package com.pridelor.libbase.adlibrary.view;

import android.content.Context;
import android.util.AttributeSet;

import qcom.common.banner.BannerView;

public class QNetBannerView extends BannerView {
    private QNetBannerView.LifeListener lifeListener;
    public QNetBannerView(Context context) {
        super(context);

    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (lifeListener != null) {
            lifeListener.onAttach();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifeListener != null) {
            lifeListener.onDestroy();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            if (lifeListener != null) {
                lifeListener.onFocus();
            }
        }
    }

    public void setLifeListener(QNetBannerView.LifeListener listener) {
        this.lifeListener = listener;
    }

    public interface LifeListener {
        void onAttach();

        void onClick();

        void onFocus();

        void onDestroy();
    }


    public QNetBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public QNetBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
