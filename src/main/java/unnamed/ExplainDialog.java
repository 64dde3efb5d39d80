/*
 * Shows a dialog listing audio sources for recording and stores the one the user taps. initData
 * gets the fragment's RecordAudioSettingViewModel, which builds the rows from the type passed to
 * newInstance, and it also gets an activity-scoped AdViewModel. getBindingConfig then binds that
 * view model, a dismiss action and an AudioSettingAdapter to the layout. Tapping a row marks it
 * selected, turns off the audio tip preference, clears the loading flag, writes the type into the
 * app-wide record config and closes the dialog. When either flavor check passes, the window is
 * stretched to full width and pinned to the bottom.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.recyclerview.BaseBindingAdapter;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.RecordAudioSettingBean;

import java.util.List;

/**
 * 音频设置
 */
public class ExplainDialog extends BasePermissionDialogFragment {
    /**
     * Fragment-scoped source of the audio rows; it is assigned in initData and bound as the
     * layout's viewModel.
     */
    private RecordAudioSettingViewModel audioViewModel;

    /**
     * Activity-scoped, so clearing showLoading here is seen by the host activity and its other
     * fragments.
     */
    private AdViewModel recordViewModel;

    /**
     * The type is kept in arguments so it survives fragment re-creation; initData reads it back
     * with -1 as the default, which matches none of the four types the view model assigns.
     */
    public static ExplainDialog newInstance(int audioType) {
        ExplainDialog explainDialog = new ExplainDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("RecordAudioType", audioType);
        explainDialog.setArguments(bundle);
        return explainDialog;
    }

    /**
     * Reads the current record config from the app's state view model, sets the audio type on it
     * and posts it back so observers see the change; if no config has been published yet, the tap
     * leaves the config untouched.
     */
    private void saveAudioType(int type) {
        RecordSettings config = ((ScreenRecorderApp) BaseApplication.getApplicationRef()).getStateViewModel().getRecordConfig().getValue();
        if (config == null) {
            return;
        }
        config.setAudioType(type);
        ((ScreenRecorderApp) BaseApplication.getApplicationRef()).getStateViewModel().postRecordConfig(config);
    }

    /**
     * Passes audioViewModel, so initData must have run before this is built or a null view model
     * is bound; a new adapter is created on each call.
     */
    @Override
    public FragmentConfig getBindingConfig() {
        return new FragmentConfig(getLayoutId(), BR3.viewModel, audioViewModel)
                .addBinding(BR3.click, new DismissAction())
                .addBinding(BR3.adapter, createAdapter());
    }

    @Override
    public void initData() {
        audioViewModel = getViewModel(RecordAudioSettingViewModel.class);
        recordViewModel = getActivityViewModel(AdViewModel.class);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // loadSettings is reached only when arguments exist; without them no list is posted
            // and the dialog shows no rows.
            int audioType = arguments.getInt("RecordAudioType", -1);
            audioViewModel.loadSettings(audioType);
        }
    }

    public AudioSettingAdapter createAdapter() {
        return new AudioSettingAdapter(hostActivity, R.layout.item_record_audio_setting);
    }

    public class DismissAction {
        public void dismiss() {
            dismissAllowingStateLoss();
        }
    }

    public class AudioSettingAdapter extends BaseBindingAdapter<RecordAudioSettingBean, ViewDataBinding> {

        public AudioSettingAdapter(Context context, int layoutId) {
            super(context, layoutId, new RecordAudioSettingBean.DiffCallback());
        }

        /**
         * Views are looked up by id on each bind; an icon id of 0 hides the icon and skips loading
         * a drawable for it.
         */
        @Override
        public void bindItem(ViewDataBinding binding, RecordAudioSettingBean item, RecyclerView.ViewHolder holder) {
            View itemView = holder.itemView;
            TextView tvTitle = itemView.findViewById(R.id.tv_title);
            ImageView ivVipTag = itemView.findViewById(R.id.iv_vip_tag);
            ImageView ivIcon = itemView.findViewById(R.id.iv_icon);
            ConstraintLayout layoutContent = itemView.findViewById(R.id.layout_content);
            tvTitle.setText(item.getTitle());
            ivVipTag.setVisibility(item.isShowVipTag() ? View.VISIBLE : View.GONE);
            ivIcon.setVisibility(item.getIcon() == 0 ? View.GONE : View.VISIBLE);
            binding.setVariable(BR3.selected, item.isSelected());
            if (item.getIcon() != 0) {
                ivIcon.setImageDrawable(ContextCompat.getDrawable(hostActivity, item.getIcon()));
            }
            layoutContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Compares by reference, so only the tapped bean becomes selected even if
                    // another bean has equal fields; rows are not redrawn because the dialog
                    // closes right after.
                    List<RecordAudioSettingBean> list = getCurrentList();
                    if (list != null) {
                        for (RecordAudioSettingBean audioSetting : list) {
                            if (audioSetting == item) {
                                audioSetting.setSelected(true);
                            } else {
                                audioSetting.setSelected(false);
                            }
                        }
                    }
                    RecordAudioPrefs.getInstance().setShowRecordAudioTip(false);
                    recordViewModel.showLoading.setValue(false);
                    saveAudioType(item.getRecordAudioType());
                    // dismissAllowingStateLoss lets the tap close the dialog even after the host's
                    // state has been saved.
                    dismissAllowingStateLoss();
                }
            });
            // Applies the selected variable immediately so a recycled row does not show its
            // previous selection until the next frame.
            binding.executePendingBindings();
        }
    }

    public int getLayoutId() {
        return R.layout.dialog_record_audio_setting_qnet;
    }

    /**
     * Window attributes are set after super.onResume, when the dialog window exists; other flavors
     * keep the base class's sizing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (AppConstants.isPrimaryFlavor(hostActivity) || AppConstants.isSecondaryFlavor(hostActivity)) {
            Dialog dialog = getDialog();
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    WindowManager.LayoutParams lp = window.getAttributes();
                    lp.width = WindowManager.LayoutParams.MATCH_PARENT;
                    lp.gravity = Gravity.BOTTOM;
                    window.setAttributes(lp);
                }
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Below Android 10 the hint text is replaced, matching the view model's switch to the
        // other title array on those versions.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ((TextView) view.findViewById(R.id.tv_hint)).setText(hostActivity.getResources().getString(R.string.dialog_record_audio_setting_less_than_android10_hint));
        }
    }
}
