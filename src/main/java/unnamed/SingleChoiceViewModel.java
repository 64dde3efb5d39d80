package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvonor.screenrecorder.bean.SingleChoiceBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The entries of the floating single-choice list, one of them selected.
 */
public class SingleChoiceViewModel extends ViewModel {
    public final MutableLiveData<List<SingleChoiceBean>> listData = new MutableLiveData<>();
    /**
     * True makes the list redraw its current items.
     */
    public final MutableLiveData<Boolean> notifyData = new MutableLiveData<>();

    /**
     * No options gives an empty list.
     */
    public void setData(int selectedIndex, String[] options) {
        List<SingleChoiceBean> data = new ArrayList<>();
        if (options != null) {
            for (int i = 0; i < options.length; i++) {
                SingleChoiceBean bean = new SingleChoiceBean();
                bean.setTitle(options[i]);
                bean.setSelected(i == selectedIndex);
                data.add(bean);
            }
        }
        listData.setValue(data);
        notifyData.setValue(true);
    }
}
