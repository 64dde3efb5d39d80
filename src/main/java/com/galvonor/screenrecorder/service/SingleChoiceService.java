/*
 * Shows a floating single-choice dialog. Each start command reads the title, subtitle, selected
 * index and options from the intent and hands the index and options to SingleChoiceViewModel. It
 * then builds a new binding with the view model, a close handler and a fresh ChoiceAdapter, and
 * adds it as an overlay whose width depends on orientation. Tapping an item marks it selected,
 * posts a ChoiceEvent with the item's title and closes. The close button and configuration changes
 * close the dialog too.
 */
package com.galvonor.screenrecorder.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.recyclerview.BaseBindingAdapter;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.SingleChoiceBean;

import java.util.List;

import unnamed.BR3;
import unnamed.DeviceUtils;
import unnamed.DimensionUtils;
import unnamed.EventBus;
import unnamed.WindowParams;
import unnamed.SingleChoiceViewModel;
import unnamed.WindowEvent;
import unnamed.LayoutToolSingleChoiceBinding;
import unnamed.BaseService;
import unnamed.ChoiceEvent;

public class SingleChoiceService extends BaseService {
    public static final String EXTRA_TITLE = "ARGUMENTS_TITLE";
    public static final String EXTRA_SUB_TITLE = "ARGUMENTS_SUB_TITLE";
    public static final String EXTRA_INDEX = "ARGUMENTS_INDEX";
    public static final String EXTRA_ARRAY = "ARGUMENTS_ARRAY";

    private String title;
    private String subTitle;
    private int selectedIndex;
    /**
     * Null when the starting intent has no array extra.
     */
    public String[] options;
    private SingleChoiceViewModel viewModel;

    private boolean ready;
    private LayoutToolSingleChoiceBinding binding;
    private WindowManager.LayoutParams layoutParams;
    private WindowManager windowManager;

    /**
     * Every close path, including choosing an item, posts WindowEvent(1) before stopping.
     */
    private void finishService() {
        EventBus.getInstance().post(new WindowEvent(1));
        stopSelf();
    }

    /**
     * An empty title keeps the layout's own title text. The subtitle view is made visible only
     * when a subtitle is present, and is otherwise left as the layout defines it.
     */
    private void bindTexts() {
        if (!TextUtils.isEmpty(title)) {
            binding.titleView.setText(title);
        }
        if (!TextUtils.isEmpty(subTitle)) {
            binding.subTitleView.setVisibility(View.VISIBLE);
            binding.subTitleView.setText(subTitle);
        }
        binding.titleView.bringToFront();
    }

    /**
     * Leaves a 400dp margin in landscape and a 38dp margin otherwise, e.g. a screen 2400 wide
     * where dpToPx(400) is 1200 gives a width of 1200. It must run after layoutParams is created,
     * because it writes into that object.
     */
    private void updateWidth() {
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            layoutParams.width = DeviceUtils.getScreenSize(this).x - DimensionUtils.dpToPx(400);
        } else {
            layoutParams.width = DeviceUtils.getScreenSize(this).x - DimensionUtils.dpToPx(38);
        }
    }

    /**
     * A new adapter is created for each binding, so no list state carries over between start
     * commands.
     */
    public ChoiceAdapter createAdapter() {
        return new ChoiceAdapter(this, R.layout.item_single_choice);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        finishService();
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (windowManager != null) {
            if (binding.getRoot().isAttachedToWindow()) {
                windowManager.removeView(binding.getRoot());
                windowManager = null;
            }
        }
    }

    /**
     * The view is built here and not in onCreate, so every start command removes the previous
     * overlay and adds a new one. Only the newest binding is removed in onDestroy.
     */
    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // With a null intent the previous title, subtitle, index and options are reused.
        if (intent != null) {
            title = intent.getStringExtra(EXTRA_TITLE);
            subTitle = intent.getStringExtra(EXTRA_SUB_TITLE);
            // Falls back to index 0 when the extra is missing.
            selectedIndex = intent.getIntExtra(EXTRA_INDEX, 0);
            options = intent.getStringArrayExtra(EXTRA_ARRAY);
        }

        LayoutInflater inflater = LayoutInflater.from(this);
        viewModel = getViewModelProvider().get(SingleChoiceViewModel.class);
        viewModel.setData(selectedIndex, options);

        // getParent is non-null only while the old root is still attached, so a detached root is
        // not removed a second time.
        if (binding != null && windowManager != null && binding.getRoot().getParent() != null) {
            windowManager.removeView(binding.getRoot());
        }
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_tool_single_choice, null, false);
        binding.setLifecycleOwner(this);
        binding.setVariable(BR3.viewModel, viewModel);
        binding.setVariable(BR3.listener, new CloseHandler());
        binding.setVariable(BR3.adapter, createAdapter());

        windowManager = (WindowManager) getSystemService(Service.WINDOW_SERVICE);
        if (windowManager != null) {
            layoutParams = WindowParams.createFloatingParams();
            updateWidth();
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // Uses a different window animation style from the other overlays in these services.
            layoutParams.windowAnimations = R.style.timingDialogWindowAnim;
            windowManager.addView(binding.getRoot(), layoutParams);
        }

        // Must follow the inflate, because it writes into the new binding's views.
        bindTexts();

        return super.onStartCommand(intent, flags, startId);
    }

    public class CloseHandler {
        public void onClose() {
            finishService();
        }
    }

    /**
     * Item rows are bound by finding views by id rather than through a typed binding.
     */
    public class ChoiceAdapter extends BaseBindingAdapter<SingleChoiceBean, ViewDataBinding> {

        public ChoiceAdapter(Context context, int layoutId) {
            super(context, layoutId, new SingleChoiceBean.DiffCallback());
        }

        @Override
        public void bindItem(ViewDataBinding binding, SingleChoiceBean item,
                        RecyclerView.ViewHolder holder) {
            View view = holder.itemView;
            TextView tvTitle = view.findViewById(R.id.tv_title);
            ConstraintLayout layoutContent = view.findViewById(R.id.layout_content);
            tvTitle.setText(item.getTitle());
            // executePendingBindings below applies the selected state at once instead of on the
            // next frame.
            binding.setVariable(BR3.selected, item.isSelected());
            layoutContent.setOnClickListener(v -> onItemClick(item, v));
            binding.executePendingBindings();
        }

        /**
         * Compares items by identity (==), so only the tapped instance becomes selected and all
         * others are cleared. The flags change in place on the current list items, and the service
         * then closes.
         */
        private void onItemClick(SingleChoiceBean item, View view) {
            List<SingleChoiceBean> choices = getCurrentList();
            if (!choices.isEmpty()) {
                for (SingleChoiceBean choice : choices) {
                    if (choice == item) {
                        choice.setSelected(true);
                    } else {
                        choice.setSelected(false);
                    }
                }
            }

            // The event carries the item's title, not its index.
            EventBus.getInstance().post(new ChoiceEvent(item.getTitle()));
            finishService();
        }
    }
}
