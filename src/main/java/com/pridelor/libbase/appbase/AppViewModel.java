/*
 * ViewModel holding a load flag, initially false, and two LiveData holders for an integer and a
 * string.
 */
package com.pridelor.libbase.appbase;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class AppViewModel extends ViewModel {
    public boolean hasLoaded = false;
    public final MutableLiveData<Integer> countLiveData = new MutableLiveData<>();
    public MutableLiveData<String> textLiveData = new MutableLiveData<>();
}
