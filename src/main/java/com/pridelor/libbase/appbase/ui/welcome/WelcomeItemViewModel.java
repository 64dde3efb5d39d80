/*
 * Holds, at fragment scope, the single WelcomeData that one welcome page displays; it is set from
 * the fragment's arguments.
 */
package com.pridelor.libbase.appbase.ui.welcome;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.pridelor.libbase.appbase.ui.welcome.bean.WelcomeData;

public class WelcomeItemViewModel extends AndroidViewModel {

    public WelcomeItemViewModel(@NonNull Application application) {
        super(application);
    }

    public WelcomeData welcomeData;
}
