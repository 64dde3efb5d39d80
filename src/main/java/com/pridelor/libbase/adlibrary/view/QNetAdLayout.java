package com.pridelor.libbase.adlibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class QNetAdLayout extends FrameLayout {
    private QNetAdLayout.LifeListener lifeListener;

    public QNetAdLayout(@NonNull Context context) {
        super(context);
        initClickListener(context);
    }

    /**
     * 设置点击监听,点击时转交给 onClicked 处理
     */
    private void initClickListener(Context context) {
        setOnClickListener(v -> {
            onClicked(v);
        });
    }

    /**
     * 设置了点击事件后,收到此方法,通知上层view点击了
     */
    private void onClicked(View v) {
        if (lifeListener != null) {
            lifeListener.onClick();
        }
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
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            if (lifeListener != null) {
                lifeListener.onFocus();
            }
        }
    }

    public void setLifeListener(QNetAdLayout.LifeListener listener) {
        this.lifeListener = listener;
    }

    public interface LifeListener {
        void onAttach();

        void onClick();

        void onFocus();

        void onDestroy();
    }

    public QNetAdLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initClickListener(context);
    }

    public QNetAdLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initClickListener(context);
    }
}
