/*
 * Holds the visibility state of an image editing toolbar as LiveData, plus a fixed list of eight
 * brush colours. Six flags (crop, sticker, mosaic, filter, doodle, adjust) form a group: each of
 * the six group methods sets one of them true and the other five false, and resetPanels clears
 * them all. A second set of flags, showPanel, showBrush and showText, is switched by the text,
 * brush, colour picker and text edit methods. confirmEnabled is derived from two content flags and
 * recomputed whenever either changes.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.ColorBean;

import java.util.ArrayList;
import java.util.List;

public class ToolbarViewModel extends ViewModel {
    public MutableLiveData<Boolean> showPanel = new MutableLiveData<>();
    public MutableLiveData<Boolean> showBrush = new MutableLiveData<>();
    public MutableLiveData<Boolean> showText = new MutableLiveData<>();
    public MutableLiveData<Boolean> confirmEnabled = new MutableLiveData<>();
    public MutableLiveData<Boolean> showCrop = new MutableLiveData<>();
    public MutableLiveData<Boolean> showMosaic = new MutableLiveData<>();
    public MutableLiveData<Boolean> showSticker = new MutableLiveData<>();
    public MutableLiveData<Boolean> showFilter = new MutableLiveData<>();
    public MutableLiveData<Boolean> showDoodle = new MutableLiveData<>();
    public MutableLiveData<Boolean> showAdjust = new MutableLiveData<>();
    public MutableLiveData<List<ColorBean>> colorList = new MutableLiveData<>();
    public MutableLiveData<Boolean> showColorPicker = new MutableLiveData<>();
    public MutableLiveData<Boolean> saving = new MutableLiveData<>();
    /**
     * Content flags read by updateConfirmEnabled. Set them through setContentA, setContentB or
     * resetContent so that confirmEnabled is recomputed.
     */
    public boolean hasContentA = false;
    public boolean hasContentB = false;

    public ToolbarViewModel() {
        // Uses setValue, which LiveData allows only on the main thread, so the view model must be
        // created there.
        showPanel.setValue(true);
        loadColors();
    }

    private void loadColors() {
        List<ColorBean> colorBeans = new ArrayList<>();
        // Indexes 0 to 6 are matched explicitly and the final else covers index 7, giving eight
        // entries in this fixed order.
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
        colorList.setValue(colorBeans);
    }

    /**
     * Clears all six group flags without touching showPanel, showBrush or showText.
     */
    public void resetPanels() {
        showAdjust.setValue(false);
        showFilter.setValue(false);
        showSticker.setValue(false);
        showMosaic.setValue(false);
        showCrop.setValue(false);
        showDoodle.setValue(false);
    }

    public void showTextPanel() {
        showPanel.setValue(true);
        showBrush.setValue(false);
    }

    /**
     * The flag raised here is showSticker, not showCrop; the other five group flags go false.
     */
    public void showCropPanel() {
        showSticker.setValue(true);
        showMosaic.setValue(false);
        showCrop.setValue(false);
        showFilter.setValue(false);
        showDoodle.setValue(false);
        showAdjust.setValue(false);
    }

    public void showBrushPanel() {
        showPanel.setValue(true);
        showText.setValue(false);
    }

    /**
     * Raises showCrop and lowers the other five group flags.
     */
    public void showStickerPanel() {
        showCrop.setValue(true);
        showMosaic.setValue(false);
        showSticker.setValue(false);
        showFilter.setValue(false);
        showDoodle.setValue(false);
        showAdjust.setValue(false);
    }

    /**
     * Raises showFilter and sets the rest of the group false.
     */
    public void showMosaicPanel() {
        showFilter.setValue(true);
        showSticker.setValue(false);
        showMosaic.setValue(false);
        showCrop.setValue(false);
        showDoodle.setValue(false);
        showAdjust.setValue(false);
    }

    /**
     * Raises showMosaic and clears the remaining five.
     */
    public void showDoodlePanel() {
        showMosaic.setValue(true);
        showCrop.setValue(false);
        showSticker.setValue(false);
        showFilter.setValue(false);
        showDoodle.setValue(false);
        showAdjust.setValue(false);
    }

    /**
     * Raises showAdjust and clears the remaining five.
     */
    public void showFilterPanel() {
        showAdjust.setValue(true);
        showFilter.setValue(false);
        showSticker.setValue(false);
        showMosaic.setValue(false);
        showCrop.setValue(false);
        showDoodle.setValue(false);
    }

    public void resetContent() {
        hasContentA = false;
        hasContentB = false;
        updateConfirmEnabled();
    }

    /**
     * Raises showDoodle and clears the remaining five.
     */
    public void showAdjustPanel() {
        showDoodle.setValue(true);
        showFilter.setValue(false);
        showSticker.setValue(false);
        showMosaic.setValue(false);
        showCrop.setValue(false);
        showAdjust.setValue(false);
    }

    public void setContentA(boolean enabled) {
        hasContentA = enabled;
        updateConfirmEnabled();
    }

    /**
     * postValue makes this callable from any thread, but the update lands later on the main
     * thread, so reading confirmEnabled right after may still return the old value. For example, A
     * true with B false posts true, and a following setContentA(false) with B false posts false.
     */
    public void updateConfirmEnabled() {
        if (!hasContentA && !hasContentB) {
            confirmEnabled.postValue(false);
        } else {
            confirmEnabled.postValue(true);
        }
    }

    /**
     * Hides showPanel and shows showBrush. It also raises showCrop without clearing the other
     * group flags, so a group flag that was already raised stays true.
     */
    public void showColorPickerPanel() {
        showPanel.setValue(false);
        showBrush.setValue(true);
        showCrop.setValue(true);
    }

    public void setContentB(boolean enabled) {
        hasContentB = enabled;
        updateConfirmEnabled();
    }

    /**
     * Counterpart of showColorPickerPanel for text: hides showPanel and shows showText, leaving
     * showBrush as it was.
     */
    public void showTextEditPanel() {
        showPanel.setValue(false);
        showText.setValue(true);
    }
}
