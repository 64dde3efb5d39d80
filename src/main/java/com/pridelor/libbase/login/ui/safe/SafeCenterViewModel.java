/*
 * View model for the safe-center screen; it only hands the Application to AndroidViewModel and
 * adds nothing.
 */
package com.pridelor.libbase.login.ui.safe;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class SafeCenterViewModel extends AndroidViewModel {
    public SafeCenterViewModel(@NonNull Application application) {
        super(application);
    }

}
