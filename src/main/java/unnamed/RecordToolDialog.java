/*
 * Builds and runs a tool panel dialog for a screen recorder. It inflates a data-bound layout,
 * sizes the dialog window, and sets up a grid of function items plus two settings rows whose
 * meaning depends on a settingMode string resource ("0", "1" or "2"). Each click stores its view
 * id in pendingClickId, then opens a chooser, launches JoinVipDialogActivity and dismisses, or
 * changes the current RecordSettings and publishes it through
 * FunctionSettingsManager.updateSettings. The settings LiveData observer saves each new value and
 * repaints only the item whose click caused it, through refreshItem. When a recording is already
 * running, onViewCreated greys most controls out and subscribes to an app-wide timer that rewrites
 * the timing item with the remaining time.
 */
package unnamed;

import android.Manifest;
import android.app.Dialog;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.recorder.ScreenCaptureManager;
import com.pridelor.libbase.utils.DisplayUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.JoinVipDialogService;
import com.galvonor.screenrecorder.ui.joinvip.JoinVipDialogActivity;
import com.galvonor.screenrecorder.view.CustomFunctionView;

/**
 * Registers itself as the click listener, so every clickable child goes through the one onClick
 * dispatcher keyed on view id.
 */
public class RecordToolDialog extends BaseDialogFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView before the base class builds the view; getCustomView reads it, so
     * it is non-null from then on.
     */
    private ViewDataBinding binding;
    private static final String TAG = RecordToolDialog.class.getSimpleName();
    private DialogCallback callback;
    private CustomFunctionView cameraView;
    private CustomFunctionView screenPenView;
    private CustomFunctionView selfCameraView;
    private CustomFunctionView cropView;
    private CustomFunctionView timingView;
    private CustomFunctionView gifView;
    private ImageView recordSettingIcon;
    private TextView recordSettingText;
    private ImageView arrow1Icon;
    private ImageView directionIcon;
    private TextView directionText;
    private TextView soundSourceText;
    private TextView screenDirectionText;
    private ImageView arrow2Icon;
    private ConstraintLayout recordSettingLayout;
    private ConstraintLayout directionLayout;

    /**
     * View id of the most recent click. onSettingsChanged uses it to pick the item to repaint and
     * then resets it to 0, and openJoinVip uses it to choose between the crop and GIF types.
     */
    private int pendingClickId;
    /**
     * elapsedRealtime of the last timing text update, which updateTimer uses to allow at most one
     * redraw per second; the starting 0 lets the first tick through once the device has been up
     * longer than a second.
     */
    private long lastTimerUpdate = 0;

    /**
     * Layout variant read from a string resource in initViews. An unknown value leaves the default
     * layout, makes clicks on both rows do nothing, and makes refreshItem show the countdown text
     * in the direction row.
     */
    private String settingMode = "0";
    /**
     * This view and the toggles and function3 views below are looked up only in the mode that
     * shows them and stay null in every other mode, so applyLockedState null-checks each one.
     */
    private TextView settingHintText;
    private ToggleButton floatToggle;
    private ToggleButton shakeToggle;
    private ToggleButton countdownToggle;
    private ImageView function3Icon;
    private TextView function3Text;
    private TextView function3HintText;

    public void setCallback(DialogCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onPermissionsGranted(String... permissions) {
        super.onPermissionsGranted(permissions);
        if (permissions != null) {
            for (String str : permissions) {
                if (str.equals(Manifest.permission.CAMERA)) {
                    FunctionSettingsManager.showSelfCamera(hostActivity);
                }
            }
        }
    }

    @Override
    public View getCustomView() {
        return binding.getRoot();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        Dialog dialog = getDialog();
        if (dialog != null){
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            lp.width = dm.widthPixels - DisplayUtils.dpToPx(38);
            lp.windowAnimations = R.style.timingDialogWindowAnim;
            // Removes the background dim only when the host package name equals this one exact
            // value; every other host keeps the default dim.
            if (hostActivity.getPackageName().equals("com.qtec.capturerecorder.receditor.screenrecorder")){
                lp.dimAmount = 0.0f;
            }
            dialog.getWindow().setAttributes(lp);
        }

        initViews(view);
    }

    /**
     * Binds views by id, applies the mode-specific layout changes, sets labels and icons, paints
     * every settings-driven item once from the current settings, and only then registers observers
     * and click listeners. This order means the first paint does not wait for LiveData delivery.
     */
    private void initViews(View view) {

        settingMode = hostActivity.getString(R.string.function_dialog_setting_toggle);

        timingView = view.findViewById(R.id.ll_timing_record);
        cameraView = view.findViewById(R.id.ll_camera);
        screenPenView = view.findViewById(R.id.ll_screen_pen);
        selfCameraView = view.findViewById(R.id.ll_self_camera);
        gifView = view.findViewById(R.id.ll_gif_record);
        cropView = view.findViewById(R.id.ll_crop_record);
        recordSettingLayout = view.findViewById(R.id.cl_record_setting);
        directionLayout = view.findViewById(R.id.cl_record_direction);
        recordSettingIcon = view.findViewById(R.id.iv_function_rec_setting);
        recordSettingText = view.findViewById(R.id.tv_function_rec_setting);
        arrow1Icon = view.findViewById(R.id.iv_arrow1);
        directionIcon = view.findViewById(R.id.iv_function_rec_direction);
        directionText = view.findViewById(R.id.tv_function_rec_direction);
        arrow2Icon = view.findViewById(R.id.iv_arrow2);
        soundSourceText = view.findViewById(R.id.tv_function_sound_source);
        screenDirectionText = view.findViewById(R.id.tv_function_screen_direction);

        // Mode "1" swaps the sound-source text for a floating-window toggle and relabels the
        // direction row as countdown. Mode "2" shows a third row, turns the direction row into a
        // shake toggle and hides its arrow and value text.
        switch (settingMode) {
            case "1":
                floatToggle = view.findViewById(R.id.tb1);
                settingHintText = view.findViewById(R.id.tv_function_rec_setting_hint);
                soundSourceText.setVisibility(View.GONE);
                arrow1Icon.setVisibility(View.GONE);
                settingHintText.setVisibility(View.VISIBLE);
                floatToggle.setVisibility(View.VISIBLE);
                recordSettingText.setText(hostActivity.getString(R.string.function_dialog_setting_float));
                directionText.setText(hostActivity.getString(R.string.function_dialog_setting_countdown));

                // Clones the parent's constraints, drops the bottom constraint of the setting
                // label and applies the result back; a parent that is not a ConstraintLayout is
                // left untouched.
                ViewParent parent = recordSettingText.getParent();
                if (parent instanceof ConstraintLayout) {
                    ConstraintSet set = new ConstraintSet();
                    ConstraintLayout layout = (ConstraintLayout) parent;
                    set.clone(layout);
                    set.clear(R.id.tv_function_rec_setting,ConstraintSet.BOTTOM);
                    set.applyTo(layout);
                }

                // The toggle is set from the floating-window flag before its listener is attached,
                // so this initial setChecked does not fire onFloatToggled; a null LiveData value
                // keeps the layout's default state.
                RecordSettings tempFunctionSettings = (RecordSettings) FunctionSettingsManager.getInstance().getSettingsLiveData().getValue();
                if (tempFunctionSettings != null) {
                    floatToggle.setChecked(tempFunctionSettings.isFloatingWindowEnabled());
                }
                floatToggle.setOnCheckedChangeListener((buttonView, isChecked) -> onFloatToggled(buttonView,isChecked));
                break;

            case "2":
                view.findViewById(R.id.cl3).setVisibility(View.VISIBLE);
                shakeToggle = view.findViewById(R.id.tb2);
                countdownToggle = view.findViewById(R.id.tb3);

                function3Icon = view.findViewById(R.id.iv_function3);
                function3Text = view.findViewById(R.id.tv_function3);
                function3HintText = view.findViewById(R.id.tv_function3_hint);

                screenDirectionText.setVisibility(View.GONE);
                arrow2Icon.setVisibility(View.GONE);
                shakeToggle.setVisibility(View.VISIBLE);

                directionIcon.setImageResource(R.mipmap.ic_function2);
                directionText.setText(hostActivity.getString(R.string.function_dialog_setting_shake));

                ConstraintLayout.LayoutParams iconLayoutParams = (ConstraintLayout.LayoutParams)directionIcon.getLayoutParams();
                iconLayoutParams.leftMargin = DisplayUtils.dpToPx(3);
                directionIcon.setLayoutParams(iconLayoutParams);

                ConstraintLayout.LayoutParams textViewLayoutParams = (ConstraintLayout.LayoutParams)directionText.getLayoutParams();
                textViewLayoutParams.leftMargin = DisplayUtils.dpToPx(7);
                directionText.setLayoutParams(textViewLayoutParams);

                // Reuses the parent local declared in the "1" case, which is legal because all
                // switch cases share one block scope and it is assigned here before use.
                parent = directionText.getParent();
                if (parent instanceof ConstraintLayout) {
                    ConstraintSet set = new ConstraintSet();
                    ConstraintLayout layout = (ConstraintLayout) parent;
                    set.clone(layout);
                    set.clear(R.id.tv_function_rec_setting,ConstraintSet.BOTTOM);
                    set.applyTo(layout);
                }

                // Again the states are set before the listeners are attached so the initial
                // setChecked calls do not write settings back; the countdown toggle is driven by
                // the floating-window flag.
                RecordSettings settings2 = (RecordSettings) FunctionSettingsManager.getInstance().getSettingsLiveData().getValue();
                if (settings2 != null) {
                    shakeToggle.setChecked(settings2.isShakeEnabled());
                    countdownToggle.setChecked(settings2.isFloatingWindowEnabled());
                }
                // Each listener inverts the stored flag instead of reading isChecked, then
                // publishes the object through updateSettings; a null LiveData value changes
                // nothing.
                shakeToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    RecordSettings funcSettings = (RecordSettings) FunctionSettingsManager.getInstance().getSettingsLiveData().getValue();
                    if (funcSettings == null) {
                        return;
                    }
                    funcSettings.setShakeEnabled(!funcSettings.isShakeEnabled());
                    FunctionSettingsManager.getInstance().updateSettings(funcSettings);
                });
                countdownToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    RecordSettings funcSettings = (RecordSettings) FunctionSettingsManager.getInstance().getSettingsLiveData().getValue();
                    if (funcSettings == null) {
                        return;
                    }
                    funcSettings.setFloatingWindowEnabled(!funcSettings.isFloatingWindowEnabled());
                    FunctionSettingsManager.getInstance().updateSettings(funcSettings);
                });

                break;

            default:
                break;
        }

        // Hides the second title whenever its string resource is empty.
        if (TextUtils.isEmpty(getResources().getString(R.string.function_dialog_title2))) {
            view.findViewById(R.id.tv_title2).setVisibility(View.GONE);
        }

        cameraView.setText(getResources().getString(R.string.video_function_screen_shot));

        screenPenView.setText(getResources().getString(R.string.function_dialog_screen_pen));

        selfCameraView.setText(getResources().getString(R.string.function_dialog_screen_camera));

        gifView.setText(getResources().getString(R.string.function_dialog_screen_gif_record));

        // The crop, timing and GIF items always get the inactive background here; refreshItem has
        // no branch that repaints them later.
        cropView.setBackgroundResource(R.drawable.shape_video_function_bg);
        cropView.setImageResource(R.mipmap.ic_function_quyu_screen);
        cropView.setText(getResources().getString(R.string.function_dialog_screen_record_crop));

        timingView.setBackgroundResource(R.drawable.shape_video_function_bg);
        timingView.setImageResource(R.mipmap.ic_video_timeer);
        timingView.setText(getResources().getString(R.string.function_dialog_screen_timing_record));

        gifView.setBackgroundResource(R.drawable.shape_video_function_bg);
        gifView.setImageResource(R.mipmap.ic_function_gif);
        gifView.setText(getResources().getString(R.string.function_dialog_screen_gif_record));

        // -1 makes refreshItem repaint camera, pen, self camera and both settings rows from
        // FunctionSettingsManager.getCurrentSettings.
        refreshItem(-1);

        // Subscribe function settings updates
        FunctionSettingsManager.getInstance().getSettingsLiveData().observe(this, this::onSettingsChanged);
        // Bound to the view lifecycle owner, while the settings observer above is bound to the
        // fragment itself.
        getSharedViewModel().selfCameraShowing.observe(getViewLifecycleOwner(), this::onSelfCameraChanged);

        // All of these route to onClick, which branches on the view id.
        cameraView.setOnClickListener(this);
        screenPenView.setOnClickListener(this);
        selfCameraView.setOnClickListener(this);
        cropView.setOnClickListener(this);
        timingView.setOnClickListener(this);
        gifView.setOnClickListener(this);
        recordSettingLayout.setOnClickListener(this);
        directionLayout.setOnClickListener(this);
        view.findViewById(R.id.iv_close).setOnClickListener(this);
    }

    /**
     * Acts only in mode "1": inverts the stored floating-window flag and publishes it; a null
     * LiveData value is ignored.
     */
    private void onFloatToggled(CompoundButton buttonView, boolean isChecked) {
        if ("1".equals(settingMode)) {
            RecordSettings temp = (RecordSettings) FunctionSettingsManager.getInstance().getSettingsLiveData().getValue();
            if (temp == null) {
                return;
            }
            temp.setFloatingWindowEnabled(!temp.isFloatingWindowEnabled());
            FunctionSettingsManager.getInstance().updateSettings(temp);
        }
    }

    /**
     * Saves every non-null value through saveSettings, then repaints only the item matching
     * pendingClickId and resets it to 0. For example, clicking the direction row sets
     * pendingClickId to cl_record_direction; when a direction is picked, updateSettings fires this
     * observer, that row repaints and the id goes back to 0. Other ids, such as ll_self_camera,
     * repaint nothing here but are still cleared.
     */
    private void onSettingsChanged(RecordSettings functionSettings) {
        if (functionSettings != null) {
            FunctionSettingsManager.getInstance().saveSettings(functionSettings);

            if (pendingClickId == R.id.ll_screen_pen) {
                refreshItem(R.id.ll_screen_pen);
            } else if (pendingClickId == R.id.ll_camera) {
                refreshItem(R.id.ll_camera);
            } else if (pendingClickId == R.id.cl_record_setting) {
                refreshItem(R.id.cl_record_setting);
            } else if (pendingClickId == R.id.cl_record_direction) {
                refreshItem(R.id.cl_record_direction);
            }
            pendingClickId = 0;
        }
    }

    /**
     * Repaints the self camera item on every change. The argument is not used because refreshItem
     * reads the LiveData value again.
     */
    private void onSelfCameraChanged(Boolean show) {
        refreshItem(R.id.ll_self_camera);
    }

    /**
     * Opens an ExplainDialog seeded with the current audio source; nothing is shown when the
     * current settings are null.
     */
    public void showSoundSourceChooser() {
        RecordSettings functionSettings = FunctionSettingsManager.getCurrentSettings();
        if (functionSettings != null) {
            ExplainDialog sourceDialog = ExplainDialog.newInstance(functionSettings.getAudioSource());
            sourceDialog.showDialog(hostActivity.getSupportFragmentManager());
        }
    }

    /**
     * Preselects the entry whose text equals the label shown in screenDirectionText, falling back
     * to index 0, and sends the picked label to saveDirection. It is shown on the host activity's
     * fragment manager.
     */
    public void showDirectionChooser() {
        SingleChoiceDialog singleDialog = SingleChoiceDialog.newInstance();

        singleDialog.setOnItemSelectedListener(selectItem -> saveDirection(selectItem));
        String[] directions = hostActivity.getResources().getStringArray(R.array.directions);
        int index = indexOfItem(directions, screenDirectionText.getText().toString());
        singleDialog.putIntArgument("ARGUMENTS_INDEX", index);
        singleDialog.putStringArgument("ARGUMENTS_TITLE", hostActivity.getResources().getString(R.string.video_direction));
        singleDialog.putStringArrayArgument("ARGUMENTS_ARRAY", directions);
        singleDialog.show(hostActivity.getSupportFragmentManager(), "SingleChoiceDialog");
    }

    public interface DialogCallback {
        void onResult();
    }

    /**
     * Repaints one item from the current settings, chosen by view id; -1 repaints them all.
     * Nothing happens when getCurrentSettings returns null.
     */
    public void refreshItem(int id) {
        // Any exception raised while repainting is caught and discarded at the end, so the caller
        // never sees it and items after the failing step are not repainted.
        try {
            RecordSettings functionSettings = FunctionSettingsManager.getCurrentSettings();

            if (functionSettings != null) {
                if (id == R.id.ll_camera) {
                    cameraView.setBackgroundResource(functionSettings.isCaptureEnabled() ? R.drawable.shape_video_function_bg_true : R.drawable.shape_video_function_bg);
                    cameraView.setImageResource(functionSettings.isCaptureEnabled() ? R.mipmap.ic_video_camera_true : R.mipmap.ic_video_camera);
                    cameraView.setTextColor(ContextCompat.getColor(hostActivity, functionSettings.isCaptureEnabled() ? R.color.video_function_text_color_true : R.color.video_function_text_color));
                } else if (id == R.id.ll_screen_pen) {
                    screenPenView.setBackgroundResource(functionSettings.isPaintEnabled() ? R.drawable.shape_video_function_bg_true : R.drawable.shape_video_function_bg);
                    screenPenView.setImageResource(functionSettings.isPaintEnabled() ? R.mipmap.ic_function_brush_true : R.mipmap.ic_function_brush);
                    screenPenView.setTextColor(ContextCompat.getColor(hostActivity, functionSettings.isPaintEnabled() ? R.color.video_function_text_color_true : R.color.video_function_text_color));
                } else if (id == R.id.ll_self_camera) {
                    // A null LiveData value counts as closed.
                    boolean isOpened = false;
                    if (getSharedViewModel().selfCameraShowing.getValue() != null) {
                        isOpened = getSharedViewModel().selfCameraShowing.getValue().booleanValue();
                    }
                    selfCameraView.setBackgroundResource(isOpened ? R.drawable.shape_video_function_bg_true : R.drawable.shape_video_function_bg);
                    selfCameraView.setImageResource(isOpened ? R.mipmap.ic_function_self_camera_true : R.mipmap.ic_function_self_camera);
                    selfCameraView.setTextColor(ContextCompat.getColor(hostActivity, isOpened ? R.color.video_function_text_color_true : R.color.video_function_text_color));
                } else if (id == R.id.cl_record_setting) {

                    // Mode "1" has no sound-source label to update, since initViews hid it.
                    switch (settingMode) {
                        case "0":
                        case "2":
                            soundSourceText.setText(RecordAudioLabels.getAudioModeLabel(hostActivity, functionSettings.getAudioSource()));
                            break;
                    }
                } else if (id == R.id.cl_record_direction) {
                    // Mode "0" shows the direction name; every other mode writes the raw stored
                    // countdown string into the same text view.
                    switch (settingMode) {
                        case "0":
                            screenDirectionText.setText(FunctionSettingsManager.getDirectionName(hostActivity, functionSettings.getDirection()));
                            break;
                        default:
                            screenDirectionText.setText(functionSettings.getCountDown());
                            break;
                    }
                } else if (id == -1) {
                    refreshItem(R.id.ll_camera);
                    refreshItem(R.id.ll_screen_pen);
                    refreshItem(R.id.ll_self_camera);
                    refreshItem(R.id.cl_record_setting);
                    refreshItem(R.id.cl_record_direction);
                    refreshItem(R.id.ll_gif_record);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Returns the index of the first element equal to item, or 0 when no element matches or the
     * array is empty. For example, {"A","B","B"} with "B" gives 1, and with "Z" gives 0, the same
     * as a real match at index 0.
     */
    private int indexOfItem(String[] array, String item) {
        int index = 0;
        for (int i = 0; i < array.length; i++) {
            if (array[i].equals(item)) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * Maps the picked label to a stored direction code: the landscape label gives
     * ORIENTATION_LANDSCAPE (2) and stores 2, the portrait label gives ORIENTATION_PORTRAIT (1)
     * and stores 1, and anything else stores 0. Null settings change nothing.
     */
    private void saveDirection(String direction) {
        int type = directionToValue(direction);

        RecordSettings functionSettings = FunctionSettingsManager.getCurrentSettings();
        if (type == Configuration.ORIENTATION_LANDSCAPE) {
            if (functionSettings != null) {
                functionSettings.setDirection(2);
                FunctionSettingsManager.getInstance().updateSettings(functionSettings);
            }
        } else if (type == Configuration.ORIENTATION_PORTRAIT) {
            if (functionSettings != null) {
                functionSettings.setDirection(1);
                FunctionSettingsManager.getInstance().updateSettings(functionSettings);
            }
        } else {
            if (functionSettings != null) {
                functionSettings.setDirection(0);
                FunctionSettingsManager.getInstance().updateSettings(functionSettings);
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Stored before branching so openJoinVip and the settings observer triggered by this click
        // can see which item was pressed.
        pendingClickId = id;
        if (id == R.id.ll_camera) {
            RecordSettings functionSettings = (RecordSettings) FunctionSettingsManager.getInstance().getSettingsLiveData().getValue();
            if (functionSettings != null) {
                // When capture is not enabled, opens the upsell screen for the capture type and
                // dismisses. Otherwise it clears the screenshot-shown flag and publishes, and the
                // observer repaints the camera item.
                if (!functionSettings.isCaptureEnabled()) {
                    JoinVipDialogActivity.start6(hostActivity, JoinVipDialogService.captureType);
                    dismiss();
                } else {
                    functionSettings.setScreenshotShown(false);
                    FunctionSettingsManager.getInstance().updateSettings(functionSettings);
                }
            }
        } else if (id == R.id.ll_screen_pen) {
            RecordSettings functionSettings = FunctionSettingsManager.getCurrentSettings();
            if (functionSettings != null) {
                // When paint is disabled, opens the upsell screen; otherwise it turns paint off,
                // publishes the settings, and tells the shared view model the pen is inactive. The
                // postValue calls are delivered on the main thread later, not immediately.
                if (!functionSettings.isPaintEnabled()) {
                    JoinVipDialogActivity.start6(hostActivity, JoinVipDialogService.paintType);
                    dismiss();
                } else {
                    functionSettings.setPaintEnabled(false);
                    FunctionSettingsManager.getInstance().updateSettings(functionSettings);
                    getSharedViewModel().penActive = false;
                    getSharedViewModel().penShowing.postValue(false);
                    getSharedViewModel().penClosed.postValue(true);
                }
            }
        } else if (id == R.id.ll_self_camera) {
            // A null showing value is treated as closed, so it leads to the upsell screen for the
            // video camera type instead of hiding.
            if (getSharedViewModel().selfCameraShowing.getValue() != null && getSharedViewModel().selfCameraShowing.getValue()) {
                FunctionSettingsManager.hideSelfCamera(hostActivity);
            } else {
                JoinVipDialogActivity.start6(hostActivity, JoinVipDialogService.videoCameraType);
                dismiss();
            }
        } else if (id == R.id.ll_crop_record) {
            openJoinVip();
        } else if (id == R.id.ll_timing_record) {
            // Timing opens the upsell through launch with false, unlike the other items, which use
            // start6.
            JoinVipDialogActivity.launch(hostActivity, JoinVipDialogService.timingType, false);
            dismiss();
        } else if (id == R.id.ll_gif_record) {
            openJoinVip();
        } else if (id == R.id.cl_record_setting) {
            // In mode "1" a click on the row does nothing; the floating-window toggle inside it
            // handles input.
            switch (settingMode) {
                case "0":
                case "2":
                    showSoundSourceChooser();
                    break;
                case "1":
                    break;
            }
        } else if (id == R.id.cl_record_direction) {
            // In mode "2" the direction row does nothing on click; its shake toggle handles input.
            switch (settingMode) {
                case "0":
                    showDirectionChooser();
                    break;

                case "1":
                    showCountDownChooser();
                    break;

                case "2":
                    break;
            }
        } else if (id == R.id.iv_close) {
            close();
        }
    }

    /**
     * Chooses regionRecordGifType when the pending click is the GIF item and regionRecordType
     * otherwise, then dismisses this dialog.
     */
    private void openJoinVip() {
        JoinVipDialogActivity.start6(hostActivity, pendingClickId == R.id.ll_gif_record ? JoinVipDialogService.regionRecordGifType : JoinVipDialogService.regionRecordType);
        dismiss();
    }

    /**
     * Preselects the option whose text equals the current direction-row text, falling back to
     * index 0. Unlike the direction chooser, it is shown on the child fragment manager, so it
     * belongs to this dialog fragment.
     */
    private void showCountDownChooser() {
        SingleChoiceDialog singleDialog = SingleChoiceDialog.newInstance();
        singleDialog.setOnItemSelectedListener(selectItem -> saveCountDown(selectItem));
        String[] options = hostActivity.getResources().getStringArray(R.array.array_countDown_item);

        int index = indexOfItem(options, screenDirectionText.getText().toString());
        singleDialog.putIntArgument("ARGUMENTS_INDEX", index);
        singleDialog.putStringArgument("ARGUMENTS_TITLE", hostActivity.getResources().getString(R.string.setting_countDown_title));
        singleDialog.putStringArrayArgument("ARGUMENTS_ARRAY", options);

        singleDialog.show(getChildFragmentManager(), "SingleChoiceDialog");
    }

    /**
     * Null settings change nothing; otherwise the value is stored and published, and in non-"0"
     * modes refreshItem shows it as is.
     */
    private void saveCountDown(String value) {
        RecordSettings functionSettings = (RecordSettings) FunctionSettingsManager.getInstance().getSettingsLiveData().getValue();
        if (functionSettings != null) {
            // The localized close label is stored as a fixed literal; every other option is stored
            // exactly as displayed.
            if (value.equals(getString(R.string.setting_countDown_close))) {
                functionSettings.setCountDown("关闭");
            } else {
                functionSettings.setCountDown(value);
            }
            FunctionSettingsManager.getInstance().updateSettings(functionSettings);
        }
    }

    private void close() {
        dismiss();
    }

    /**
     * Compares against the localized landscape and portrait labels and returns 0 for any other
     * text.
     */
    private int directionToValue(String direction) {
        String landscape = getString(R.string.landscape);
        String portrait = getString(R.string.portrait);
        if (direction.equals(landscape)) {
            return Configuration.ORIENTATION_LANDSCAPE;
        } else if (direction.equals(portrait)) {
            return Configuration.ORIENTATION_PORTRAIT;
        }
        return 0;
    }


    /**
     * Creates the dialog with no arguments; callers attach a callback separately through
     * setCallback.
     */
    public static RecordToolDialog newInstance() {
        RecordToolDialog fragment = new RecordToolDialog();
        return fragment;
    }

    /**
     * Hides the self camera when it is showing; otherwise it requests the camera permission, and
     * onPermissionsGranted shows the camera when CAMERA is reported granted.
     */
    private void onSelfCameraClick() {
        if (getSharedViewModel().selfCameraShowing.getValue() != null && getSharedViewModel().selfCameraShowing.getValue()) {
            // Close camera
            FunctionSettingsManager.hideSelfCamera(hostActivity);
        } else {
            // Open camera
            requestCameraPermission();
        }
    }

    /**
     * Greys out and disables the crop and GIF items, both settings rows and any mode-specific
     * toggles. Camera, pen and self camera keep their normal state.
     */
    private void applyLockedState() {
        int grayColor = ContextCompat.getColor(hostActivity, R.color.video_function_text_color_false);
        cropView.setBackgroundResource(R.drawable.shape_video_function_bg_false);
        cropView.setTextColor(grayColor);
        cropView.setEnabled(false);
        // 178 of 255 is about 70 percent opacity.
        cropView.setImageAlpha(178);
        ColorStateList colorStateList = ColorStateList.valueOf(grayColor);
        ImageViewCompat.setImageTintList(recordSettingIcon, colorStateList);
        recordSettingText.setTextColor(grayColor);
        soundSourceText.setTextColor(grayColor);
        ImageViewCompat.setImageTintList(arrow1Icon, colorStateList);
        recordSettingLayout.setEnabled(false);
        if (function3Icon != null) {
            ImageViewCompat.setImageTintList(function3Icon, colorStateList);
        }
        if (settingHintText != null) {
            settingHintText.setTextColor(grayColor);
        }
        if (function3Text != null) {
            function3Text.setTextColor(grayColor);
        }
        if (function3HintText != null) {
            function3HintText.setTextColor(grayColor);
        }
        if (floatToggle != null) {
            floatToggle.setEnabled(false);
            floatToggle.setAlpha(0.2f);
        }
        if (shakeToggle != null) {
            shakeToggle.setEnabled(false);
            shakeToggle.setAlpha(0.2f);
        }
        if (countdownToggle != null) {
            countdownToggle.setEnabled(false);
            countdownToggle.setAlpha(0.2f);
        }
        ImageViewCompat.setImageTintList(directionIcon, colorStateList);
        screenDirectionText.setTextColor(grayColor);
        directionText.setTextColor(grayColor);
        ImageViewCompat.setImageTintList(arrow2Icon, colorStateList);
        directionLayout.setEnabled(false);
        gifView.setBackgroundResource(R.drawable.shape_video_function_bg_false);
        gifView.setTextColor(grayColor);
        gifView.setEnabled(false);
        gifView.setImageAlpha(178);
        RecordClock timer = RecordClock.INSTANCE;
        // With timing enabled, the item stays enabled and shows the full duration in seconds; for
        // example, 90000 ms becomes 90 and is shown as 01:30. Otherwise it is disabled and greyed
        // like the others.
        if (timer.isTimingEnabled()) {
            timingView.setBackgroundResource(R.drawable.shape_video_function_bg);
            int activeColor = ContextCompat.getColor(hostActivity, R.color.video_function_text_color_true);
            timingView.setTextColor(activeColor);
            timingView.setText(DateUtils.formatElapsedTime(timer.getTimingDuration() / 1000));
            timingView.setImageAlpha(255);
        } else {
            timingView.setEnabled(false);
            timingView.setBackgroundResource(R.drawable.shape_video_function_bg_false);
            timingView.setTextColor(grayColor);
            timingView.setImageAlpha(178);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Called on each app timer tick while recording. Negative durations are ignored, and ticks
     * less than 1000 ms after the last update are dropped, so the text changes at most once a
     * second.
     */
    private void updateTimer(long durationMs) {
        if (durationMs < 0) return;
        if (SystemClock.elapsedRealtime() - lastTimerUpdate < 1000) return;
        lastTimerUpdate = SystemClock.elapsedRealtime();
        RecordClock timer = RecordClock.INSTANCE;
        // Only rewrites the text when timing is enabled and the total is positive; otherwise the
        // text set by applyLockedState stays.
        if (timer.isTimingEnabled()) {
            long total = timer.getTimingDuration();
            if (total > 0) {
                // durationMs is subtracted from total, and the difference is divided by 1000 for
                // display. For example, total 60000 and durationMs 15000 give 60000 - 15000 =
                // 45000, which is shown as 00:45.
                long remaining = total - durationMs;
                timingView.setText(DateUtils.formatElapsedTime(remaining / 1000));
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ScreenCaptureManager mgr = ScreenCaptureManager.getInstance();
        // The locked look and the countdown ticker are applied only while a recording runs. No
        // recording leaves the normal interactive state set up in initViews.
        if (mgr != null && mgr.isRecording()) {
            applyLockedState();
            ((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).addTimerTask(TAG, durationMs -> {
                updateTimer(durationMs);
            });
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is assigned before the base class is asked for the view, because getCustomView
        // returns binding.getRoot() and would throw if binding were still null.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tool_dialog, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
