/*
 * An abstract base for the pay screens that draws the window under a transparent status bar and
 * decides from the shared pay configuration whether the current screen shows banners. onCreate
 * sets the window flags, then calls updateBannerState, which reads PayConfigManager's config and
 * sets bannerShown for PayExecuteActivity or PaySuccessActivity. After that it sets the layout
 * named by getLayoutName(), passes the view_top view to ActivityHelper when banners are shown, and
 * finally calls initViews. The remaining helpers read typed intent extras with fallbacks, resolve
 * resource ids by name and start other activities. Unlike BaseActivity, it does not touch the
 * action bar.
 */
package com.pridelor.libbase.paylibrary.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.pridelor.libbase.paylibrary.R;
import com.pridelor.libbase.paylibrary.PayConfigManager;
import com.pridelor.libbase.paylibrary.net.data.PayConfigData;
import com.pridelor.libbase.paylibrary.ui.PayExecuteActivity;
import com.pridelor.libbase.paylibrary.ui.PaySuccessActivity;

import java.io.Serializable;
import java.util.ArrayList;

import unnamed.ActivityHelper;

/**
 * 自定义Activity基类
 */
public abstract class BasePayActivity extends AppCompatActivity {
    /**
     * Only updateBannerState sets this, and only to true; nothing resets it, so for any subclass
     * other than the execute and success screens it stays false.
     */
    private boolean bannerShown = false;

    public BasePayActivity() {
    }

    /**
     * 获取布局名称
     *
     * @return 布局名称
     */
    public abstract String getLayoutName();

    /**
     * 初始化view
     */
    public void initViews() {
    }

    /**
     * 更新banner状态
     */
    private void updateBannerState() {
        // When no config is loaded the screen is left via onBackPressed and the flag stays false;
        // onCreate still carries on with its later steps.
        PayConfigData payConfigData = PayConfigManager.getInstance().getPayConfig();
        if (payConfigData == null) {
            onBackPressed();
            return;
        }
        // Banners count only when the section matching this screen has a non-empty list: buy info
        // for the execute screen, success info for the success screen. For example, a success
        // screen whose success info has an empty list keeps false even if buy info has banners.
        if (this instanceof PayExecuteActivity && payConfigData.getBuyInfo() != null && payConfigData.getBuyInfo().getBannerList() != null && payConfigData.getBuyInfo().getBannerList().size() > 0) {
            bannerShown = true;
        } else if (this instanceof PaySuccessActivity && payConfigData.getSuccessInfo() != null && payConfigData.getSuccessInfo().getBannerList() != null && payConfigData.getSuccessInfo().getBannerList().size() > 0) {
            bannerShown = true;
        }
    }

    /**
     * 是否显示Banner
     *
     * @return boolean
     */
    public boolean isBannerShown() {
        return bannerShown;
    }

    /**
     * getIdentifier gives 0 when no layout of that name exists in the app's package, and onCreate
     * passes that 0 on to setContentView.
     */
    private int getContentLayoutId() {
        return this.getLayoutResource(this.getLayoutName());
    }

    /**
     * Each reader below gives null, 0, false or the caller's default when getIntent() is null, and
     * otherwise returns the Intent getter's result with that default.
     */
    public final String getStringExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        return intent == null ? null : intent.getStringExtra(key);
    }

    public final ArrayList<String> getStringArrayListExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        return intent == null ? null : intent.getStringArrayListExtra(key);
    }

    /**
     * The cast to T is unchecked, so an extra stored as a different Parcelable type fails only
     * where the caller assigns the result.
     */
    public final <T extends Parcelable> T getParcelableExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        return (T) (intent == null ? null : intent.getParcelableExtra(key));
    }

    public final Parcelable[] getParcelableArrayExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        return intent == null ? null : intent.getParcelableArrayExtra(key);
    }

    public final ArrayList<Parcelable> getParcelableArrayListExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        return intent == null ? null : intent.getParcelableArrayListExtra(key);
    }

    public final short getShortExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        return intent == null ? 0 : intent.getShortExtra(key, (short) 0);
    }

    /**
     * Reads a short but widens it to int on return.
     */
    public final int getShortExtra(@NonNull String key, short defaultValue) {
        Intent intent = this.getIntent();
        return intent == null ? defaultValue : intent.getShortExtra(key, defaultValue);
    }

    public final double getDoubleExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        return intent == null ? 0.0D : intent.getDoubleExtra(key, 0.0D);
    }

    public final double getDoubleExtra(@NonNull String key, double defaultValue) {
        Intent intent = this.getIntent();
        return intent == null ? defaultValue : intent.getDoubleExtra(key, defaultValue);
    }

    public final boolean getBooleanExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        return intent != null && intent.getBooleanExtra(key, false);
    }

    public final boolean getBooleanExtra(@NonNull String key, boolean defaultValue) {
        Intent intent = this.getIntent();
        return intent == null ? defaultValue : intent.getBooleanExtra(key, defaultValue);
    }

    /**
     * Passes to the two-argument overload with 0, which checks the intent again before reading.
     */
    public final float getFloatExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        return intent == null ? 0.0F : this.getFloatExtra(key, 0.0F);
    }

    public final float getFloatExtra(@NonNull String key, float defaultValue) {
        Intent intent = this.getIntent();
        return intent == null ? defaultValue : intent.getFloatExtra(key, defaultValue);
    }

    public final int getIntExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        return intent == null ? 0 : intent.getIntExtra(key, 0);
    }

    public final int getIntExtra(@NonNull String key, int defaultValue) {
        Intent intent = this.getIntent();
        return intent == null ? defaultValue : intent.getIntExtra(key, defaultValue);
    }

    public final long getLongExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        return intent == null ? 0L : intent.getLongExtra(key, 0L);
    }

    public final long getLongExtra(@NonNull String key, long defaultValue) {
        Intent intent = this.getIntent();
        return intent == null ? defaultValue : intent.getLongExtra(key, defaultValue);
    }

    public final <T extends Serializable> T getSerializableExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        return (T) (intent == null ? null : intent.getSerializableExtra(key));
    }

    /**
     * Falls back to defaultValue only when the extra is absent or null; an empty string is
     * returned as stored.
     */
    public final String getStringExtra(@NonNull String key, String defaultValue) {
        String result = this.getStringExtra(key);
        return result == null ? defaultValue : result;
    }

    /**
     * The resource lookups below search by name and type in the package from getPackageName(), and
     * return 0 for an unknown name.
     */
    public int getDrawableId(String name) {
        return this.getResources().getIdentifier(name, "drawable", this.getPackageName());
    }

    public int getIdResource(String name) {
        return this.getResources().getIdentifier(name, "id", this.getPackageName());
    }

    public int getLayoutResource(String name) {
        return this.getResources().getIdentifier(name, "layout", this.getPackageName());
    }

    public int getStringResource(String name) {
        return this.getResources().getIdentifier(name, "string", this.getPackageName());
    }

    /**
     * These helpers start the target with plain startActivity; only launchActivityForResult asks
     * for a result, which comes back under requestCode.
     */
    public void launchActivity(@NonNull Class<?> clazz) {
        this.startActivity(new Intent(this, clazz));
    }

    public void launchActivityWithParcelable(@NonNull Class<?> clazz, @NonNull String fieldName, Parcelable p) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(fieldName, p);
        this.startActivity(intent);
    }

    public void launchActivityWithSerializable(@NonNull Class<?> clazz, @NonNull String fieldName, Serializable serializable) {
        Intent intent = new Intent(this, clazz);
        intent.putExtra(fieldName, serializable);
        this.startActivity(intent);
    }

    public void launchAction(@NonNull String action, @NonNull Uri uri) {
        this.startActivity(new Intent(action, uri));
    }

    public void launchActivityWithBundle(@NonNull Class<?> clazz, Bundle bundle) {
        Intent intent = new Intent(this, clazz);
        intent.putExtras(bundle);
        this.startActivity(intent);
    }

    public void launchActivityForResult(@NonNull Class<?> clazz, int requestCode) {
        this.startActivityForResult(new Intent(this, clazz), requestCode);
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        // Set before super.onCreate, these flags let the content lay out behind the status bar,
        // which the next line makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(getResources().getColor(android.R.color.transparent));
        super.onCreate(savedInstanceState);
        // Must run before the view_top check below, because that check reads bannerShown.
        updateBannerState();
        this.setContentView(this.getContentLayoutId());
        // view_top is optional: a layout without it skips the ActivityHelper call even when
        // banners are shown.
        if (isBannerShown() && findViewById(R.id.view_top) != null) {
            ActivityHelper.with(this).topView(findViewById(R.id.view_top)).apply();
        }
        // Runs last, after the content view exists, so subclasses can find their views here.
        this.initViews();
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item triggers onBackPressed, and the item still goes on to super, whose result
        // is returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
