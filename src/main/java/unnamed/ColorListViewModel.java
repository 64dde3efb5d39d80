/*
 * Holds the fixed color palette as LiveData. The constructor builds eight entries, each pairing a
 * circle drawable with a hex color string, and publishes the list once. Nothing in the class
 * changes the list after that.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.ColorBean;

import java.util.ArrayList;
import java.util.List;

public class ColorListViewModel extends ViewModel {
    /**
     * Written only by loadColors during construction; observers read the palette from here.
     */
    public MutableLiveData<List<ColorBean>> colors = new MutableLiveData<>();

    public ColorListViewModel() {
        loadColors();
    }

    private void loadColors() {
        List<ColorBean> colorBeans = new ArrayList<>();
        // The index picks the entry: 0 is white, 1 black, 2 red, 3 yellow, 4 green, 5 blue, 6
        // purple, and the else branch gives 7 magenta. Raising the bound of 8 without adding a
        // branch would repeat magenta.
        for (int i = 0; i < 8; i++) {
            ColorBean colorBean = new ColorBean();
            if (i == 0) {
                colorBean.drawableId = R.drawable.shape_circle_white;
                colorBean.colorDes = "#ffffffff";
            } else if (i == 1) {
                colorBean.drawableId = R.drawable.shape_circle_black;
                colorBean.colorDes = "#000000";
            } else if (i == 2) {
                colorBean.drawableId = R.drawable.shape_circle_red;
                colorBean.colorDes = "#F44338";
            } else if (i == 3) {
                colorBean.drawableId = R.drawable.shape_circle_yellow;
                colorBean.colorDes = "#FBAA25";
            } else if (i == 4) {
                colorBean.drawableId = R.drawable.shape_circle_green;
                colorBean.colorDes = "#19DC18";
            } else if (i == 5) {
                colorBean.drawableId = R.drawable.shape_circle_blue;
                colorBean.colorDes = "#1F95F7";
            } else if (i == 6) {
                colorBean.drawableId = R.drawable.shape_circle_purple;
                colorBean.colorDes = "#822AF2";
            } else {
                colorBean.drawableId = R.drawable.shape_circle_magenta;
                colorBean.colorDes = "#FE1894";
            }

            colorBeans.add(colorBean);
        }
        // setValue must run on the main thread, so this ViewModel has to be constructed there;
        // observers that attach later still receive this list.
        colors.setValue(colorBeans);
    }
}
