/*
 * Holds the tutorial list for observers and fills it from a GET request to the course endpoint.
 * Success posts the returned list with postValue, so the callback may run off the main thread. A
 * null list or an error leaves tutorialList unchanged, and the error is only logged.
 */
package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.pridelor.libbase.qlog.LogHelper;
import qcom.common.QApiResult;
import com.galvonor.screenrecorder.http.entity.TutorialEntity;
import com.galvonor.screenrecorder.http.entity.bean.TutorialBean;

import java.util.List;

public class TutorialViewModel extends AndroidViewModel {

    private static final String TAG = "TutorialViewModel";

    /**
     * Stays null until a successful load; each successful load replaces the whole list.
     */
    public MutableLiveData<List<TutorialBean>> tutorialList = new MutableLiveData<>();

    public TutorialViewModel(@NonNull Application application) {
        super(application);
    }

    public void loadTutorialData() {
        HttpClient.get("/screencorder/course")
                .enqueue(new ApiCallback<QApiResult<TutorialEntity>, TutorialEntity>(new ApiCallback2<TutorialEntity>() {
                    @Override
                    public void onError(ApiException e) {
                        LogHelper.logDebug(TAG, "加载loadTutorialData失败" + e.getMessage());
                    }

                    @Override
                    public void onSuccess(TutorialEntity tutorialEntity) {
                        List<TutorialBean> list = tutorialEntity.getList();
                        if (list != null) {
                            LogHelper.logDebug(TAG, "加载loadTutorialData success" + list.toString());
                            tutorialList.postValue(list);
                        }
                    }
                }){});
    }

}
