/*
 * An empty AndroidViewModel, holding only the Application reference, that BindPhoneRepeatDialog
 * passes into its layout binding.
 */
package com.pridelor.libbase.login.ui.dialog;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

public class BindRepeatViewModel extends AndroidViewModel {

    public BindRepeatViewModel(@NonNull Application application) {
        super(application);
    }

}
