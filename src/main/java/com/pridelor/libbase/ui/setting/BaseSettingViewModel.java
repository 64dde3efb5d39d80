/*
 * Holds the settings item list and the styling values that the settings layout and every row bind
 * to. The styling defaults are read from resources when the view model is created, and the
 * fragment's setters overwrite them. loadItems turns a title array and an icon array into
 * SettingItem objects paired by index.
 */
package com.pridelor.libbase.ui.setting;

import android.app.Application;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.setting.bean.SettingItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApplicationQualifier;

/**
 * 设置页 ViewModel
 *
 * @see R.mipmap
 * @see R.color
 */
public class BaseSettingViewModel extends AndroidViewModel {

    /**
     * 设置项列表
     */
    public final MutableLiveData<List<SettingItem>> items = new MutableLiveData<>();
    /**
     * The fragment sets this to true once a non-null app config has been received; it has no value
     * before that.
     */
    public final MutableLiveData<Boolean> configLoaded = new MutableLiveData<>();

    /**
     * 左边小图标，默认值：由整型资源文件 set_item_left_icon_visible 读取
     */
    public MutableLiveData<Integer> leftIconVisible = new MutableLiveData<>(getApplication().getResources().getInteger(R.integer.set_item_left_icon_visible));

    /**
     * 底部分割线是否显示，默认值：由整型资源文件 set_divider_small_visible 读取
     */
    public MutableLiveData<Integer> dividerVisible = new MutableLiveData<>(getApplication().getResources().getInteger(R.integer.set_divider_small_visible));

    /**
     * 标题字体大小，默认值：由浮点尺寸文件 set_item_title_text_size 读取
     */
    public MutableLiveData<Float> titleTextSize = new MutableLiveData<>(getApplication().getResources().getDimension(R.dimen.set_item_title_text_size));

    /**
     * 每一项的内间距，默认值：由浮点尺寸文件 set_item_padding_dimen 读取
     */
    public MutableLiveData<Float> paddingSize = new MutableLiveData<>(getApplication().getResources().getDimension(R.dimen.set_item_padding_dimen));

    /**
     * 分割线的间距，默认值：由浮点尺寸文件 set_item_padding_divider_dimen 读取
     */
    public MutableLiveData<Float> dividerPadding = new MutableLiveData<>(getApplication().getResources().getDimension(R.dimen.set_item_padding_divider_dimen));

    /**
     * 当前设置页背景颜色，默认值：由颜色资源文件 color_set_background 读取
     */
    public MutableLiveData<Integer> backgroundColor = new MutableLiveData<>(R.color.color_set_background);

    /**
     * 当前设置页标题字体颜色，默认值：由颜色资源文件 color_set_title 读取
     */
    public MutableLiveData<ColorStateList> titleColor = new MutableLiveData<>(ContextCompat.getColorStateList(getApplication(), R.color.color_set_title));

    public BaseSettingViewModel(@NonNull @ApplicationQualifier Application application){
        // The field initializers above call getApplication(); Java runs them right after this
        // super call, so the application is already set when the resources are read.
        super(application);
    }

    /**
     * 加载设置项
     *
     * @param arrayResId 标题（名称）资源文件数组
     * @param iconResId  图标资源文件数组
     */
    public void loadItems(int arrayResId, int iconResId){
        // 0 selects the default arrays, so a subclass that overrides neither getter gets the stock
        // list.
        if (arrayResId == 0){
            arrayResId = R.array.array_set_item_title;
        }

        if (iconResId == 0){
            iconResId = R.array.array_set_item_icon;
        }

        TypedArray iconArray = getApplication().getResources().obtainTypedArray(iconResId);
        // Read only for its length, which sets how many items are built; the ids themselves come
        // from iconArray.
        int[] icons = getApplication().getResources().getIntArray(iconResId);
        String[] strings = getApplication().getResources().getStringArray(arrayResId);

        List<SettingItem> items = new ArrayList<>();

        // Titles use the same index i, so the title array needs at least as many entries as the
        // icon array; e.g. 5 icons and 6 titles give 5 items, while 6 icons and 5 titles throw
        // ArrayIndexOutOfBoundsException.
        for (int i = 0; i < icons.length;) {
            SettingItem resourceItem = new SettingItem();
            // Falls back to ic_set_about when the entry at i is not a resource reference.
            resourceItem.setIcon(iconArray.getResourceId(i, R.mipmap.ic_set_about));
            resourceItem.setTitle(strings[i]);

            // Add list
            items.add(resourceItem);
            i++;
        }

        // setValue must run on the main thread, which holds here because the fragment calls this
        // from onViewCreated.
        this.items.setValue(items);
        // Recycled after the loop; iconArray must not be read after this.
        iconArray.recycle();
    }
}
