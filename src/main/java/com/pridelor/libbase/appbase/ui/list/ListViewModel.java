package com.pridelor.libbase.appbase.ui.list;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pridelor.libbase.appbase.bean.ListItem;

import java.util.List;

/**
 * State of an entry list page: its entries, the grid's span count, whether it is ready to show,
 * and the spacing of the entries in pixels.
 */
public class ListViewModel extends ViewModel {
    public final MutableLiveData<List<ListItem>> entries = new MutableLiveData<>();
    public final MutableLiveData<Integer> spanCount = new MutableLiveData<>(1);
    public final MutableLiveData<Boolean> ready = new MutableLiveData<>(false);
    public final MutableLiveData<Float> spacing = new MutableLiveData<>(0f);
    public final MutableLiveData<Float> marginTopBottom = new MutableLiveData<>(0f);
}
