/*
 * Builds the list of welcome pages from two matching array resources and holds the LiveData fields
 * that carry page clicks to the hosting dialog. loadWelcomeData publishes the list, the dialog
 * observes it, and each page writes its clicks into the other three fields.
 */
package com.pridelor.libbase.appbase.ui.welcome;

import android.app.Application;
import android.content.res.TypedArray;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.appbase.R;
import com.pridelor.libbase.appbase.ui.welcome.bean.WelcomeData;

import java.util.ArrayList;
import java.util.List;

public class WelcomeViewModel extends AndroidViewModel {

    public MutableLiveData<List<WelcomeData>> welcomeDataList = new MutableLiveData<>();

    public MutableLiveData<Integer> leftTopIconId = new MutableLiveData<>();

    public MutableLiveData<String> rightTopText = new MutableLiveData<>();

    public MutableLiveData<String> bottomButtonText = new MutableLiveData<>();

    public WelcomeViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadWelcomeData(int arrayBackgroundColorResId,int arrayBackgroundIconResId){
        List<WelcomeData> welcomeDataArrayList = new ArrayList<>();
        TypedArray backgroundColorArray = getApplication().getResources().obtainTypedArray(arrayBackgroundColorResId);
        int[] backgroundColorIds = getApplication().getResources().getIntArray(arrayBackgroundColorResId);
        TypedArray backgroundIconArray = getApplication().getResources().obtainTypedArray(arrayBackgroundIconResId);
        int[] backgroundIconIds = getApplication().getResources().getIntArray(arrayBackgroundIconResId);
        // The two arrays must have the same length, or this throws before any page is built. For
        // example, 3 colours with 3 icons give pages 0 and 1 the "next" text, and page 2 gets the
        // "complete" text and the video.
        if (backgroundColorIds.length != backgroundIconIds.length){
            throw new NullPointerException("Welcome 配置length不对");
        }
        for (int i = 0; i < backgroundIconIds.length; i++) {
            //设置下一页文字
            WelcomeData welcomeData = new WelcomeData();
            if (i == backgroundIconIds.length - 1){
                welcomeData.setBottomBtText(getApplication().getResources().getString(R.string.welcome_complete_text));
                welcomeData.setVideoResId(R.raw.welcome_video);
            }else {
                welcomeData.setBottomBtText(getApplication().getResources().getString(R.string.welcome_next_text));
            }
            // getResourceId returns 0 for an entry that is not a resource reference.
            welcomeData.setBackgroundIconResId(backgroundIconArray.getResourceId(i,0));
            welcomeData.setBackgroundColorResId(backgroundColorArray.getResourceId(i,0));
            welcomeDataArrayList.add(welcomeData);
        }
        // Both TypedArrays are recycled after the loop, because the values were copied into
        // WelcomeData objects as they were read.
        backgroundColorArray.recycle();
        backgroundIconArray.recycle();
        // setValue must be called on the main thread. An observer registered later still receives
        // this list.
        welcomeDataList.setValue(welcomeDataArrayList);
    }
}
