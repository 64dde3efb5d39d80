/*
 * Loads the bottom tab titles and icon resource ids from array resources once when the model is
 * created, and holds a LiveData flag for tab bar visibility that starts as true.
 */
package com.pridelor.libbase.appbase.ui.tab;

import android.app.Application;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.appbase.R;

public class TabViewModel extends AndroidViewModel {
    private final MutableLiveData<Boolean> tabVisible = new MutableLiveData<>(true);//是否展示bottom bar
    private String[] titles;//tabs 的 title
    private int[] icons;//tab 的icons

    public TabViewModel(@NonNull Application application) {
        super(application);
        titles = application.getResources().getStringArray(R.array.array_bottom_tab_title);

        TypedArray array = application.getResources().obtainTypedArray(R.array.array_bottom_tab_icon);
        if (array != null) {
            icons = new int[array.length()];
            for (int i = 0; i < array.length(); i++) {
                // An entry that is not a resource reference becomes -1.
                icons[i] = array.getResourceId(i, -1);
            }
            // Returns the typed array to its pool, so it must not be read afterwards.
            array.recycle();
        }
    }

    public MutableLiveData<Boolean> getTabVisible() {
        return tabVisible;
    }

    public String[] getTitles() {
        return titles;
    }

    public int[] getIcons() {
        return icons;
    }

    public void hideTabBar() {
        // postValue allows calls from any thread; observers receive false later on the main
        // thread.
        tabVisible.postValue(false);
    }
}
