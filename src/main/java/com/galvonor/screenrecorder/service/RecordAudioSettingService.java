/*
 * Shows a floating panel along the bottom of the screen where the user picks the audio source for
 * recordings, then writes that choice into the app-wide record configuration and closes. onCreate
 * gets two view models, loads the list from the recorder's current audio source, inflates the
 * data-bound layout and adds it to the WindowManager. The inner AudioTypeAdapter binds the rows. A
 * row click checks the VIP requirement, marks only that row as selected, turns the microphone off,
 * stores the type through setAudioType and closes through notifyAndStop. A configuration change
 * closes the panel the same way, and onDestroy detaches the window.
 */
package com.galvonor.screenrecorder.service;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.paylibrary.VipPayHelper;
import com.pridelor.libbase.recyclerview.BaseBindingAdapter;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.RecordAudioSettingBean;

import java.util.List;

import unnamed.AdViewModel;
import unnamed.AudioSettingsManager;
import unnamed.BR;
import unnamed.BaseApplication;
import unnamed.BaseService;
import unnamed.EventDispatcher;
import unnamed.LayoutToolRecordAudioSettingBinding;
import unnamed.RecordManager;
import unnamed.RecordSettings;
import unnamed.ScreenRecorderApp;
import unnamed.WindowEvent;
import unnamed.RecordAudioSettingViewModel;
import unnamed.WindowParams;

public class RecordAudioSettingService extends BaseService {

    /**
     * Data binding for the floating layout; its root view is the window added in onCreate and
     * removed in onDestroy.
     */
    private LayoutToolRecordAudioSettingBinding binding;
    /**
     * Set in onCreate; while it is null no window is added or removed.
     */
    private WindowManager windowManager;
    private RecordAudioSettingViewModel settingViewModel;
    /**
     * Only its showLoading flag is used here, and it is set to false when a type is chosen.
     */
    private AdViewModel audioViewModel;

    private void setupViews() {

    }

    @Override

    public void onCreate() {
        super.onCreate();
        // Both view models come from this service's own provider, so they live as long as the
        // service.
        settingViewModel = getViewModelProvider().get(RecordAudioSettingViewModel.class);
        audioViewModel = getViewModelProvider().get(AdViewModel.class);
        // The list starts from the audio source held in the recorder's current settings.
        settingViewModel.loadSettings(RecordManager.getInstance().getSettings().getAudioSource());
        LayoutInflater inflater = LayoutInflater.from(this);
        // The view is inflated with a null parent because it becomes a top-level window, not a
        // child of another layout.
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tool_record_audio_setting, null, false);
        // With the service as lifecycle owner, LiveData-backed expressions in the layout update
        // while the service runs.
        binding.setLifecycleOwner(this);
        binding.setVariable(BR.viewModel, settingViewModel);
        binding.setVariable(BR.clickHandler, new ClickHandler());
        binding.setVariable(BR.adapter, createAdapter());
        // Below Android 10 the hint is replaced with a version-specific message.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            binding.hintText.setText(getResources().getString(R.string.dialog_record_audio_setting_less_than_android10_hint));
        }
        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        if (windowManager != null) {
            // Full width, content height and bottom gravity keep the panel on the lower edge of
            // the screen, and it uses the bottom dialog animation style.
            WindowManager.LayoutParams params = WindowParams.createFloatingParams();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            params.windowAnimations = R.style.bottom_in_out_dialog_style;
            windowManager.addView(binding.getRoot(), params);
        }
        setupViews();
    }

    /**
     * The close button, a row click and a configuration change all exit through here, so each
     * notifies listeners in the same way before stopping.
     */
    private void notifyAndStop() {
        EventDispatcher.getInstance().post(new WindowEvent(1));
        stopSelf();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        notifyAndStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (windowManager != null) {
            // removeView is called only while the root is still attached to a window.
            if (binding.getRoot().isAttachedToWindow()) {
                windowManager.removeView(binding.getRoot());
                windowManager = null;
            }
        }
    }

    /**
     * Bound as clickHandler in the layout; onClose goes through the static closeSettings helper.
     */
    public class ClickHandler {

        public void onClose() {
            RecordAudioSettingService.closeSettings(RecordAudioSettingService.this);
        }

    }

    /**
     * Each call builds a new adapter over the item row layout; onCreate binds one instance to the
     * layout.
     */
    public AudioTypeAdapter createAdapter() {
        return new AudioTypeAdapter(this, R.layout.item_record_audio_setting);
    }


    /**
     * Reads the shared record configuration from the application's state view model, changes its
     * audio type in place and posts the same object back so observers receive it. If no
     * configuration exists yet, the choice is dropped.
     */
    private void setAudioType(int type) {
        RecordSettings recordSettings = ((ScreenRecorderApp) BaseApplication.getApplicationRef()).getStateViewModel().getRecordConfig().getValue();
        if (recordSettings == null) {
            return;
        }
        recordSettings.setAudioType(type);
        ((ScreenRecorderApp) BaseApplication.getApplicationRef()).getStateViewModel().postRecordConfig(recordSettings);
    }

    /**
     * Binds RecordAudioSettingBean rows and uses the bean's DiffCallback to compute list updates.
     */
    public class AudioTypeAdapter extends BaseBindingAdapter<RecordAudioSettingBean, ViewDataBinding> {

        public AudioTypeAdapter(Context context, int layoutId) {
            super(context, layoutId, new RecordAudioSettingBean.DiffCallback());
        }

        @Override
        public void bindItem(ViewDataBinding binding, RecordAudioSettingBean item, RecyclerView.ViewHolder holder) {
            // Views are looked up by id on each bind, and the generic binding only receives the
            // selected flag.
            View itemView = holder.itemView;
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            ImageView ivVipTag = itemView.findViewById(R.id.iv_vip_tag);
            ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
            ConstraintLayout layoutContent = itemView.findViewById(R.id.layout_content);
            tvTitle.setText(item.getTitle());
            ivVipTag.setVisibility(item.isShowVipTag() ? View.VISIBLE : View.GONE);
            // An icon id of 0 means no icon, so the image is hidden and no drawable is loaded.
            ivIcon.setVisibility(item.getIcon() == 0 ? View.GONE : View.VISIBLE);
            binding.setVariable(BR.selected, item.isSelected());
            if (item.getIcon() != 0) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(RecordAudioSettingService.this, item.getIcon()));
            }
            layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // For a non-VIP user, rows with the VIP tag show a toast and open the payment
                    // flow, and nothing changes.
                    if (item.isShowVipTag()) {
                        if (!VipInfoManager.getInstance().getVipInfo().isVip) {
                            ToastUtils.showShort(RecordAudioSettingService.this, getResources().getString(R.string.record_audio_setting_vip_hint));
                            new VipPayHelper().startPay(RecordAudioSettingService.this);
                            return;
                        }
                    }
                    // Selection is matched by reference, so only the clicked bean stays selected.
                    // For example, clicking the third of four rows leaves the flags false, false,
                    // true, false.
                    List<RecordAudioSettingBean> data = getCurrentList();
                    if (data != null) {
                        for (RecordAudioSettingBean audioSettingBean : data) {
                            if (audioSettingBean == item) {
                                audioSettingBean.setSelected(true);
                            } else {
                                audioSettingBean.setSelected(false);
                            }
                        }
                    }
                    // Choosing any audio type turns the microphone off and clears the
                    // audio tip flag before the new type is saved.
                    AudioSettingsManager.getInstance().setMicEnabled(false);
                    getAudioViewModel(RecordAudioSettingService.this).showLoading.setValue(false);
                    updateAudioType(RecordAudioSettingService.this, item.getRecordAudioType());
                    // Closing posts WindowEvent 1 and then stops this service, so the floating
                    // window is removed in onDestroy.
                    closeSettings(RecordAudioSettingService.this);
                }
            });
            // Applies the selected variable right away, so the row shows it within this bind.
            binding.executePendingBindings();
        }

    }


    /**
     * These static helpers give the inner classes access to private members of the given service
     * instance.
     */
    public static AdViewModel getAudioViewModel(RecordAudioSettingService recordAudioSettingService) {
        return recordAudioSettingService.audioViewModel;
    }

    public static void updateAudioType(RecordAudioSettingService recordAudioSettingService, int recordAudioType) {
        recordAudioSettingService.setAudioType(recordAudioType);
    }

    public static void closeSettings(RecordAudioSettingService recordAudioSettingService) {
        recordAudioSettingService.notifyAndStop();
    }
}
