package com.pridelor.libbase.appbase.ui.about;

import android.app.Application;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.appbase.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rows of the about page. On a short screen the app icon and name above the list are hidden.
 */
public class AboutViewModel extends AndroidViewModel {

    private static final int SMALL_SCREEN_HEIGHT_DP = 600;

    public final MutableLiveData<Boolean> smallScreen = new MutableLiveData<>();
    public final MutableLiveData<List<String>> entries = new MutableLiveData<>();
    /**
     * Set once the app config has arrived, so the rows are drawn again with it.
     */
    public final MutableLiveData<Boolean> checked = new MutableLiveData<>(false);

    public AboutViewModel(@NonNull Application application) {
        super(application);
        DisplayMetrics metrics = application.getResources().getDisplayMetrics();
        smallScreen.setValue(metrics.heightPixels / metrics.density < SMALL_SCREEN_HEIGHT_DP);
        loadEntries(false);
    }

    /**
     * The rows of about_fragment_items, plus the ICP record row when the app has one.
     */
    public void loadEntries(boolean withIcp) {
        List<String> rows = new ArrayList<>(Arrays.asList(
                getApplication().getResources().getStringArray(R.array.about_fragment_items)));
        if (withIcp) {
            rows.add(getApplication().getString(R.string.about_fragment_text_icp));
        }
        entries.postValue(rows);
    }
}
