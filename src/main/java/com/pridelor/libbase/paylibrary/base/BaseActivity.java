/*
 * An abstract activity base that builds its screen from a layout named by the subclass, sets up
 * the support action bar and then hands over to an initViews hook. onCreate resolves
 * getLayoutName() through getLayoutResource, sets that layout, gives any support action bar an up
 * arrow and getDefaultTitle(), and only then calls initViews, so subclass code there can find the
 * layout's views. The other helpers read typed intent extras with fallbacks, look up resource ids
 * by name in the app's package, and start other activities.
 */
package com.pridelor.libbase.paylibrary.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AppCompatActivity {
    public BaseActivity() {
    }
    /**
     * Names a layout resource without package or type prefix; onCreate resolves it by name, so a
     * layout with exactly this name must exist in the app's package.
     */
    public abstract String getLayoutName();
    /**
     * Title that onCreate puts on the support action bar; the empty default leaves the bar with no
     * title text.
     */
    public String getDefaultTitle() {
        return "";
    }
    /**
     * getIdentifier gives 0 when no layout has that name, and that 0 then goes straight to
     * setContentView in onCreate.
     */
    private int getContentLayoutId() {
        return this.getLayoutResource(this.getLayoutName());
    }

    /**
     * Each typed reader below gives null, 0, false or the caller's default when getIntent() is
     * null, and otherwise returns the Intent getter's result using that same default.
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
     * The cast to T is unchecked, so an extra stored under this key as another Parcelable type
     * fails only where the caller assigns the result.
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

    public final float getFloatExtra(@NonNull String key) {
        Intent intent = this.getIntent();
        // Passes to the two-argument overload with a default of 0, which checks the intent again
        // before reading.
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
     * returned as it is.
     */
    public final String getStringExtra(@NonNull String key, String defaultValue) {
        String result = this.getStringExtra(key);
        return result == null ? defaultValue : result;
    }

    /**
     * The four lookups below search by name and resource type in the package from
     * getPackageName(), and return 0 when no resource matches.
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

    public void setActionBarTitle(String title) {
        if (this.getSupportActionBar() != null) {
            //noinspection ConstantConditions
            this.getSupportActionBar().setTitle(title);
        }

    }

    public void launchActivity(@NonNull Class<?> clz) {
        this.startActivity(new Intent(this, clz));
    }

    public void launchActivityWithParcelable(@NonNull Class<?> clz, @NonNull String fieldName, Parcelable p) {
        Intent intent = new Intent(this, clz);
        intent.putExtra(fieldName, (Parcelable) p);
        this.startActivity(intent);
    }

    public void launchActivityWithSerializable(@NonNull Class<?> clz, @NonNull String fieldName, Serializable serializable) {
        Intent intent = new Intent(this, clz);
        intent.putExtra(fieldName, (Serializable) serializable);
        this.startActivity(intent);
    }

    public void launchAction(@NonNull String action, @NonNull Uri uri) {
        this.startActivity(new Intent(action, uri));
    }

    public void launchActivityWithBundle(@NonNull Class<?> clz, Bundle args) {
        Intent intent = new Intent(this, clz);
        intent.putExtras(args);
        this.startActivity(intent);
    }

    public void launchActivityForResult(@NonNull Class<?> clz, int requestCode) {
        this.startActivityForResult(new Intent(this, clz), requestCode);
    }

    /**
     * The content view is set before the action bar is read and before initViews, so subclasses
     * can safely look up their views inside initViews.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getContentLayoutId());
        // Only when the theme gives a support action bar does the screen get an up arrow, a
        // clickable home button and the default title.
        if (this.getSupportActionBar() != null) {
            ActionBar supportActionBar = this.getSupportActionBar();
            Objects.requireNonNull(supportActionBar).setDisplayHomeAsUpEnabled(true);
            this.getSupportActionBar().setHomeButtonEnabled(true);
            this.getSupportActionBar().setTitle(this.getDefaultTitle());
        }

        this.initViews();
    }

    /**
     * Hook for subclasses, called once at the very end of onCreate; empty by default.
     */
    public void initViews() {
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, 0).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // When the item id equals 16908332 the screen calls onBackPressed, and in every case the
        // item still goes on to super, whose return value is used.
        int id = item.getItemId();
        if (id == 16908332) {
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}
