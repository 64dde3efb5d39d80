package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.galvonor.screenrecorder.R;
import com.pridelor.libbase.binding.ViewBindingAdapters;

/**
 * Binding for set_fragment, the record settings page: each row forwards its click to the settings
 * click handler, the value texts and switches follow the SettingViewModel LiveData, and the VIP row
 * shows only while the user is not VIP.
 */
public class SetFragmentBinding2 extends SetFragmentBinding4 implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(88);
        sIncludes.setIncludes(1,
                new String[] {"view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set", "view_divider_set"},
                new int[] {21, 22, 23, 24, 25, 26, 27, 28, 29, 30, 31, 32, 33, 34, 35, 36, 37},
                new int[] {R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set, R.layout.view_divider_set});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cl_resolution, 2);
        sViewsWithIds.put(R.id.cl_quality, 3);
        sViewsWithIds.put(R.id.cl_fps, 4);
        sViewsWithIds.put(R.id.cl_direction, 5);
        sViewsWithIds.put(R.id.cl_count_down, 6);
        sViewsWithIds.put(R.id.cl_audio, 7);
        sViewsWithIds.put(R.id.cl_record_split, 8);
        sViewsWithIds.put(R.id.cl_gif, 9);
        sViewsWithIds.put(R.id.cl14, 10);
        sViewsWithIds.put(R.id.cl_vip, 11);
        sViewsWithIds.put(R.id.cl_help, 12);
        sViewsWithIds.put(R.id.cl_faq, 13);
        sViewsWithIds.put(R.id.cl_clear_cache, 14);
        sViewsWithIds.put(R.id.cl_upload_log, 15);
        sViewsWithIds.put(R.id.cl_agreement, 16);
        sViewsWithIds.put(R.id.cl_privacy, 17);
        sViewsWithIds.put(R.id.cl_toggles_record, 18);
        sViewsWithIds.put(R.id.cl_toggles_float, 19);
        sViewsWithIds.put(R.id.cl_crash_test, 20);
        sViewsWithIds.put(R.id.iv_resolution, 38);
        sViewsWithIds.put(R.id.iv_quality, 39);
        sViewsWithIds.put(R.id.iv_fps, 40);
        sViewsWithIds.put(R.id.iv_direction, 41);
        sViewsWithIds.put(R.id.iv_count_down, 42);
        sViewsWithIds.put(R.id.iv_audio, 43);
        sViewsWithIds.put(R.id.iv_record_split, 44);
        sViewsWithIds.put(R.id.iv_gif, 45);
        sViewsWithIds.put(R.id.iv_4, 46);
        sViewsWithIds.put(R.id.iv_vip, 47);
        sViewsWithIds.put(R.id.iv_help, 48);
        sViewsWithIds.put(R.id.iv_faq, 49);
        sViewsWithIds.put(R.id.iv_clear_cache, 50);
        sViewsWithIds.put(R.id.iv_upload_log, 51);
        sViewsWithIds.put(R.id.iv_agreement, 52);
        sViewsWithIds.put(R.id.iv_privacy, 53);
        sViewsWithIds.put(R.id.iv_toggles_record, 54);
        sViewsWithIds.put(R.id.iv_toggles_float, 55);
        sViewsWithIds.put(R.id.iv_crash_test, 56);
        sViewsWithIds.put(R.id.tb_shake, 57);
        sViewsWithIds.put(R.id.tb_hind_suspend, 58);
        sViewsWithIds.put(R.id.tb_fore_camera, 59);
        sViewsWithIds.put(R.id.tb_screen_paint, 60);
        sViewsWithIds.put(R.id.tb_close_over, 61);
        sViewsWithIds.put(R.id.tb_not_tip, 62);
        sViewsWithIds.put(R.id.tb_off_screen_record_stop, 63);
        sViewsWithIds.put(R.id.tb_fore_capture, 64);
        sViewsWithIds.put(R.id.tv_resolution, 65);
        sViewsWithIds.put(R.id.tv_quality, 66);
        sViewsWithIds.put(R.id.tv_fps, 67);
        sViewsWithIds.put(R.id.tv_direction, 68);
        sViewsWithIds.put(R.id.tv_count_down, 69);
        sViewsWithIds.put(R.id.tv_audio_source, 70);
        sViewsWithIds.put(R.id.tv_record_split_hint_text, 71);
        sViewsWithIds.put(R.id.tv_resolution_title, 72);
        sViewsWithIds.put(R.id.tv_quality_title, 73);
        sViewsWithIds.put(R.id.tv_fps_title, 74);
        sViewsWithIds.put(R.id.tv_direction_title, 75);
        sViewsWithIds.put(R.id.tv_count_down_title, 76);
        sViewsWithIds.put(R.id.tv_audio_title, 77);
        sViewsWithIds.put(R.id.tv_record_split_title, 78);
        sViewsWithIds.put(R.id.tv_gif_title, 79);
        sViewsWithIds.put(R.id.tv_4_title, 80);
        sViewsWithIds.put(R.id.tv_vip_title, 81);
        sViewsWithIds.put(R.id.tv_help_title, 82);
        sViewsWithIds.put(R.id.tv_faq_title, 83);
        sViewsWithIds.put(R.id.tv_clear_cache_title, 84);
        sViewsWithIds.put(R.id.tv_upload_log_title, 85);
        sViewsWithIds.put(R.id.tv_agreement_title, 86);
        sViewsWithIds.put(R.id.tv_privacy_title, 87);
    }

    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final View.OnClickListener mCallback1;
    @NonNull
    private final View.OnClickListener mCallback2;
    @NonNull
    private final View.OnClickListener mCallback3;
    @NonNull
    private final View.OnClickListener mCallback4;
    @NonNull
    private final View.OnClickListener mCallback5;
    @NonNull
    private final View.OnClickListener mCallback6;
    @NonNull
    private final View.OnClickListener mCallback7;
    @NonNull
    private final View.OnClickListener mCallback8;
    @NonNull
    private final View.OnClickListener mCallback9;
    @NonNull
    private final View.OnClickListener mCallback10;
    @NonNull
    private final View.OnClickListener mCallback11;
    @NonNull
    private final View.OnClickListener mCallback12;
    @NonNull
    private final View.OnClickListener mCallback13;
    @NonNull
    private final View.OnClickListener mCallback14;
    @NonNull
    private final View.OnClickListener mCallback15;
    @NonNull
    private final View.OnClickListener mCallback16;
    @NonNull
    private final View.OnClickListener mCallback17;
    private long mDirtyFlags = -1L;

    public SetFragmentBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 88, sIncludes, sViewsWithIds));
    }

    private SetFragmentBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 13
                , (ConstraintLayout) bindings[2]
                , (ConstraintLayout) bindings[3]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ConstraintLayout) bindings[6]
                , (ConstraintLayout) bindings[7]
                , (ConstraintLayout) bindings[8]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[10]
                , (ConstraintLayout) bindings[11]
                , (ConstraintLayout) bindings[12]
                , (ConstraintLayout) bindings[13]
                , (ConstraintLayout) bindings[14]
                , (ConstraintLayout) bindings[15]
                , (ConstraintLayout) bindings[16]
                , (ConstraintLayout) bindings[17]
                , (ConstraintLayout) bindings[18]
                , (ConstraintLayout) bindings[19]
                , (ConstraintLayout) bindings[20]
                , (DividerSetBinding) bindings[21]
                , (DividerSetBinding) bindings[22]
                , (DividerSetBinding) bindings[23]
                , (DividerSetBinding) bindings[24]
                , (DividerSetBinding) bindings[25]
                , (DividerSetBinding) bindings[26]
                , (DividerSetBinding) bindings[27]
                , (DividerSetBinding) bindings[28]
                , (DividerSetBinding) bindings[29]
                , (DividerSetBinding) bindings[30]
                , (DividerSetBinding) bindings[31]
                , (DividerSetBinding) bindings[32]
                , (DividerSetBinding) bindings[33]
                , (DividerSetBinding) bindings[34]
                , (DividerSetBinding) bindings[35]
                , (DividerSetBinding) bindings[36]
                , (DividerSetBinding) bindings[37]
                , (ImageView) bindings[38]
                , (ImageView) bindings[39]
                , (ImageView) bindings[40]
                , (ImageView) bindings[41]
                , (ImageView) bindings[42]
                , (ImageView) bindings[43]
                , (ImageView) bindings[44]
                , (ImageView) bindings[45]
                , (ImageView) bindings[46]
                , (ImageView) bindings[47]
                , (ImageView) bindings[48]
                , (ImageView) bindings[49]
                , (ImageView) bindings[50]
                , (ImageView) bindings[51]
                , (ImageView) bindings[52]
                , (ImageView) bindings[53]
                , (ImageView) bindings[54]
                , (ImageView) bindings[55]
                , (ImageView) bindings[56]
                , (ToggleButton) bindings[57]
                , (ToggleButton) bindings[58]
                , (ToggleButton) bindings[59]
                , (ToggleButton) bindings[60]
                , (ToggleButton) bindings[61]
                , (ToggleButton) bindings[62]
                , (ToggleButton) bindings[63]
                , (ToggleButton) bindings[64]
                , (TextView) bindings[65]
                , (TextView) bindings[66]
                , (TextView) bindings[67]
                , (TextView) bindings[68]
                , (TextView) bindings[69]
                , (TextView) bindings[70]
                , (TextView) bindings[71]
                , (TextView) bindings[72]
                , (TextView) bindings[73]
                , (TextView) bindings[74]
                , (TextView) bindings[75]
                , (TextView) bindings[76]
                , (TextView) bindings[77]
                , (TextView) bindings[78]
                , (TextView) bindings[79]
                , (TextView) bindings[80]
                , (TextView) bindings[81]
                , (TextView) bindings[82]
                , (TextView) bindings[83]
                , (TextView) bindings[84]
                , (TextView) bindings[85]
                , (TextView) bindings[86]
                , (TextView) bindings[87]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setContainedBinding(this.itemBinding1);
        setContainedBinding(this.itemBinding2);
        setContainedBinding(this.itemBinding3);
        setContainedBinding(this.itemBinding4);
        setContainedBinding(this.itemBinding5);
        setContainedBinding(this.itemBinding6);
        setContainedBinding(this.itemBinding7);
        setContainedBinding(this.itemBinding8);
        setContainedBinding(this.itemBinding9);
        setContainedBinding(this.itemBinding10);
        setContainedBinding(this.itemBinding11);
        setContainedBinding(this.itemBinding12);
        setContainedBinding(this.itemBinding13);
        setContainedBinding(this.itemBinding14);
        setContainedBinding(this.itemBinding15);
        setContainedBinding(this.itemBinding16);
        setContainedBinding(this.itemBinding17);
        setRootTag(root);
        mCallback1 = new ClickCallback(this, 1);
        mCallback2 = new ClickCallback(this, 2);
        mCallback3 = new ClickCallback(this, 3);
        mCallback4 = new ClickCallback(this, 4);
        mCallback5 = new ClickCallback(this, 5);
        mCallback6 = new ClickCallback(this, 6);
        mCallback7 = new ClickCallback(this, 7);
        mCallback8 = new ClickCallback(this, 8);
        mCallback9 = new ClickCallback(this, 9);
        mCallback10 = new ClickCallback(this, 10);
        mCallback11 = new ClickCallback(this, 11);
        mCallback12 = new ClickCallback(this, 12);
        mCallback13 = new ClickCallback(this, 13);
        mCallback14 = new ClickCallback(this, 14);
        mCallback15 = new ClickCallback(this, 15);
        mCallback16 = new ClickCallback(this, 16);
        mCallback17 = new ClickCallback(this, 17);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x8000L;
        }
        itemBinding1.invalidateAll();
        itemBinding2.invalidateAll();
        itemBinding3.invalidateAll();
        itemBinding4.invalidateAll();
        itemBinding5.invalidateAll();
        itemBinding6.invalidateAll();
        itemBinding7.invalidateAll();
        itemBinding8.invalidateAll();
        itemBinding9.invalidateAll();
        itemBinding10.invalidateAll();
        itemBinding11.invalidateAll();
        itemBinding12.invalidateAll();
        itemBinding13.invalidateAll();
        itemBinding14.invalidateAll();
        itemBinding15.invalidateAll();
        itemBinding16.invalidateAll();
        itemBinding17.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemBinding1.hasPendingBindings()) {
            return true;
        }
        if (itemBinding2.hasPendingBindings()) {
            return true;
        }
        if (itemBinding3.hasPendingBindings()) {
            return true;
        }
        if (itemBinding4.hasPendingBindings()) {
            return true;
        }
        if (itemBinding5.hasPendingBindings()) {
            return true;
        }
        if (itemBinding6.hasPendingBindings()) {
            return true;
        }
        if (itemBinding7.hasPendingBindings()) {
            return true;
        }
        if (itemBinding8.hasPendingBindings()) {
            return true;
        }
        if (itemBinding9.hasPendingBindings()) {
            return true;
        }
        if (itemBinding10.hasPendingBindings()) {
            return true;
        }
        if (itemBinding11.hasPendingBindings()) {
            return true;
        }
        if (itemBinding12.hasPendingBindings()) {
            return true;
        }
        if (itemBinding13.hasPendingBindings()) {
            return true;
        }
        if (itemBinding14.hasPendingBindings()) {
            return true;
        }
        if (itemBinding15.hasPendingBindings()) {
            return true;
        }
        if (itemBinding16.hasPendingBindings()) {
            return true;
        }
        if (itemBinding17.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR3.viewModel == variableId) {
            setViewModel((SettingViewModel) variable);
        } else if (BR3.click == variableId) {
            setSetItem((RecordSettingsFragment.SettingsClickHandler) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SettingViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR3.viewModel);
        super.requestRebind();
    }

    @Override
    public void setSetItem(@Nullable RecordSettingsFragment.SettingsClickHandler click) {
        this.mSetItem = click;
        synchronized (this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR3.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        itemBinding1.setLifecycleOwner(lifecycleOwner);
        itemBinding2.setLifecycleOwner(lifecycleOwner);
        itemBinding3.setLifecycleOwner(lifecycleOwner);
        itemBinding4.setLifecycleOwner(lifecycleOwner);
        itemBinding5.setLifecycleOwner(lifecycleOwner);
        itemBinding6.setLifecycleOwner(lifecycleOwner);
        itemBinding7.setLifecycleOwner(lifecycleOwner);
        itemBinding8.setLifecycleOwner(lifecycleOwner);
        itemBinding9.setLifecycleOwner(lifecycleOwner);
        itemBinding10.setLifecycleOwner(lifecycleOwner);
        itemBinding11.setLifecycleOwner(lifecycleOwner);
        itemBinding12.setLifecycleOwner(lifecycleOwner);
        itemBinding13.setLifecycleOwner(lifecycleOwner);
        itemBinding14.setLifecycleOwner(lifecycleOwner);
        itemBinding15.setLifecycleOwner(lifecycleOwner);
        itemBinding16.setLifecycleOwner(lifecycleOwner);
        itemBinding17.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId != BR3._all) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 1L << localFieldId;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xa001L) != 0) {
            LiveData<String> resolutionTextData = viewModel != null ? viewModel.resolutionText : null;
            updateLiveDataRegistration(0, resolutionTextData);
            String resolutionTextValue = resolutionTextData != null ? resolutionTextData.getValue() : null;
            TextViewBindingAdapter.setText(this.label1, resolutionTextValue);
        }
        if ((dirtyFlags & 0xa002L) != 0) {
            LiveData<String> qualityTextData = viewModel != null ? viewModel.qualityText : null;
            updateLiveDataRegistration(1, qualityTextData);
            String qualityTextValue = qualityTextData != null ? qualityTextData.getValue() : null;
            TextViewBindingAdapter.setText(this.label2, qualityTextValue);
        }
        if ((dirtyFlags & 0xa004L) != 0) {
            LiveData<String> frameRateTextData = viewModel != null ? viewModel.frameRateText : null;
            updateLiveDataRegistration(2, frameRateTextData);
            String frameRateTextValue = frameRateTextData != null ? frameRateTextData.getValue() : null;
            TextViewBindingAdapter.setText(this.label3, frameRateTextValue);
        }
        if ((dirtyFlags & 0xa008L) != 0) {
            LiveData<String> countDownTextData = viewModel != null ? viewModel.countDownText : null;
            updateLiveDataRegistration(3, countDownTextData);
            String countDownTextValue = countDownTextData != null ? countDownTextData.getValue() : null;
            TextViewBindingAdapter.setText(this.label5, countDownTextValue);
        }
        if ((dirtyFlags & 0xa010L) != 0) {
            LiveData<String> audioTextData = viewModel != null ? viewModel.audioText : null;
            updateLiveDataRegistration(4, audioTextData);
            String audioTextValue = audioTextData != null ? audioTextData.getValue() : null;
            TextViewBindingAdapter.setText(this.label6, audioTextValue);
        }
        if ((dirtyFlags & 0xa020L) != 0) {
            LiveData<Boolean> shakeEnabledData = viewModel != null ? viewModel.shakeEnabled : null;
            updateLiveDataRegistration(5, shakeEnabledData);
            Boolean shakeEnabledValue = shakeEnabledData != null ? shakeEnabledData.getValue() : null;
            CompoundButtonBindingAdapter.setChecked(this.toggle1, ViewDataBinding.safeUnbox(shakeEnabledValue));
        }
        if ((dirtyFlags & 0xa040L) != 0) {
            LiveData<Boolean> hideSuspendData = viewModel != null ? viewModel.hideSuspend : null;
            updateLiveDataRegistration(6, hideSuspendData);
            Boolean hideSuspendValue = hideSuspendData != null ? hideSuspendData.getValue() : null;
            CompoundButtonBindingAdapter.setChecked(this.toggle2, ViewDataBinding.safeUnbox(hideSuspendValue));
        }
        if ((dirtyFlags & 0xa080L) != 0) {
            LiveData<Boolean> screenPaintEnabledData = viewModel != null ? viewModel.screenPaintEnabled : null;
            updateLiveDataRegistration(7, screenPaintEnabledData);
            Boolean screenPaintEnabledValue = screenPaintEnabledData != null ? screenPaintEnabledData.getValue() : null;
            CompoundButtonBindingAdapter.setChecked(this.toggle4, ViewDataBinding.safeUnbox(screenPaintEnabledValue));
        }
        if ((dirtyFlags & 0xa100L) != 0) {
            LiveData<Boolean> closeFloatMenuData = viewModel != null ? viewModel.closeFloatMenu : null;
            updateLiveDataRegistration(8, closeFloatMenuData);
            Boolean closeFloatMenuValue = closeFloatMenuData != null ? closeFloatMenuData.getValue() : null;
            CompoundButtonBindingAdapter.setChecked(this.toggle5, ViewDataBinding.safeUnbox(closeFloatMenuValue));
        }
        if ((dirtyFlags & 0xa200L) != 0) {
            LiveData<Boolean> noTipData = viewModel != null ? viewModel.noTip : null;
            updateLiveDataRegistration(9, noTipData);
            Boolean noTipValue = noTipData != null ? noTipData.getValue() : null;
            CompoundButtonBindingAdapter.setChecked(this.toggle6, ViewDataBinding.safeUnbox(noTipValue));
        }
        if ((dirtyFlags & 0xa400L) != 0) {
            LiveData<Boolean> stopOnScreenOffData = viewModel != null ? viewModel.stopOnScreenOff : null;
            updateLiveDataRegistration(10, stopOnScreenOffData);
            Boolean stopOnScreenOffValue = stopOnScreenOffData != null ? stopOnScreenOffData.getValue() : null;
            CompoundButtonBindingAdapter.setChecked(this.toggle7, ViewDataBinding.safeUnbox(stopOnScreenOffValue));
        }
        if ((dirtyFlags & 0xa800L) != 0) {
            LiveData<Boolean> foreCaptureData = viewModel != null ? viewModel.foreCapture : null;
            updateLiveDataRegistration(11, foreCaptureData);
            Boolean foreCaptureValue = foreCaptureData != null ? foreCaptureData.getValue() : null;
            CompoundButtonBindingAdapter.setChecked(this.toggle8, ViewDataBinding.safeUnbox(foreCaptureValue));
        }
        if ((dirtyFlags & 0xb000L) != 0) {
            LiveData<Boolean> vipStateData = viewModel != null ? viewModel.vipState : null;
            updateLiveDataRegistration(12, vipStateData);
            Boolean vipStateValue = vipStateData != null ? vipStateData.getValue() : null;
            ViewBindingAdapters.bindVisibleGone(this.sectionLayout10, !ViewDataBinding.safeUnbox(vipStateValue));
        }
        if ((dirtyFlags & 0x8000L) != 0) {
            this.sectionLayout1.setOnClickListener(mCallback1);
            this.sectionLayout2.setOnClickListener(mCallback2);
            this.sectionLayout3.setOnClickListener(mCallback3);
            this.sectionLayout4.setOnClickListener(mCallback4);
            this.sectionLayout5.setOnClickListener(mCallback5);
            this.sectionLayout6.setOnClickListener(mCallback6);
            this.sectionLayout7.setOnClickListener(mCallback7);
            this.sectionLayout8.setOnClickListener(mCallback8);
            this.sectionLayout9.setOnClickListener(mCallback9);
            this.sectionLayout10.setOnClickListener(mCallback10);
            this.sectionLayout11.setOnClickListener(mCallback11);
            this.sectionLayout12.setOnClickListener(mCallback12);
            this.sectionLayout13.setOnClickListener(mCallback13);
            this.sectionLayout14.setOnClickListener(mCallback14);
            this.sectionLayout15.setOnClickListener(mCallback15);
            this.sectionLayout16.setOnClickListener(mCallback16);
            this.sectionLayout19.setOnClickListener(mCallback17);
        }
        executeBindingsOn(itemBinding1);
        executeBindingsOn(itemBinding2);
        executeBindingsOn(itemBinding3);
        executeBindingsOn(itemBinding4);
        executeBindingsOn(itemBinding5);
        executeBindingsOn(itemBinding6);
        executeBindingsOn(itemBinding7);
        executeBindingsOn(itemBinding8);
        executeBindingsOn(itemBinding9);
        executeBindingsOn(itemBinding10);
        executeBindingsOn(itemBinding11);
        executeBindingsOn(itemBinding12);
        executeBindingsOn(itemBinding13);
        executeBindingsOn(itemBinding14);
        executeBindingsOn(itemBinding15);
        executeBindingsOn(itemBinding16);
        executeBindingsOn(itemBinding17);
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        RecordSettingsFragment.SettingsClickHandler click = mSetItem;
        if (click == null) {
            return;
        }
        switch (sourceId) {
            case 1:
                click.onResolutionClicked();
                break;
            case 2:
                click.onQualityClicked();
                break;
            case 3:
                click.onFpsClicked();
                break;
            case 4:
                click.onDirectionClicked();
                break;
            case 5:
                click.onCountDownClicked();
                break;
            case 6:
                click.onInfoClicked();
                break;
            case 7:
                click.onFrameRateInfoClicked();
                break;
            case 8:
                click.onGifClicked();
                break;
            case 9:
                click.onSecondLayoutClicked();
                break;
            case 10:
                click.onVipClicked();
                break;
            case 11:
                click.onHelpClicked();
                break;
            case 12:
                click.onFaqClicked();
                break;
            case 13:
                click.onClearCacheClicked();
                break;
            case 14:
                click.onUploadLogClicked();
                break;
            case 15:
                click.onAgreementClicked();
                break;
            case 16:
                click.onPrivacyPolicyClicked();
                break;
            case 17:
                click.onCrashTestClicked();
                break;
        }
    }
}
