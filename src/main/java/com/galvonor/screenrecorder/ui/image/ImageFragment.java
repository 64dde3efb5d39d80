/*
 * Shows the device's images in a three-column grid split into section headers and image items, and
 * lets the user long-press into a multi-select mode to share or open the chosen images. Loading
 * starts in onCreate and again after permission changes, event-bus messages or a pending reload
 * flag; the media query runs on the disk executor, posts the list to the view model's LiveData,
 * and then hands the image count to the UI thread, where the adapter is refreshed. The empty and
 * loading views are driven entirely through view model fields, and selection actions arrive as
 * VideoTabEvent messages tagged "IMAGE_TAB".
 */
package com.galvonor.screenrecorder.ui.image;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;

import com.pridelor.libbase.qlog.QLog;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExportHelper;
import unnamed.BaseActivity;
import unnamed.VideoTabEvent;
import unnamed.FragmentConfig;
import unnamed.ScreenRecorderApp;
import unnamed.BR3;
import unnamed.ImageAdapter;
import unnamed.ImageFragmentBinding;
import unnamed.ImageViewModel;
import unnamed.MediaFileManager;
import unnamed.AdViewModel;
import unnamed.RecordStopEvent;
import unnamed.SelectionEvent;
import unnamed.VideoCountEvent;
import unnamed.hag;
import org.greenrobot.eventbus.Subscribe;
import unnamed.EventBusUtils;
import unnamed.QqGroupHelper;

public class ImageFragment extends BaseActivity {
    private static final String TAG = ImageFragment.class.getSimpleName();
    private ImageViewModel viewModel;
    private ExportHelper shareHelper;
    public ImageFragmentBinding binding;
    public AdViewModel activityViewModel;
    private ImageAdapter adapter;
    /**
     * Written by the background load and read by the adapter on the UI thread; setupRecyclerView
     * builds the adapter from whatever list this holds at that moment, so a load that finishes
     * before the view exists is still shown.
     */
    private List<ImageSectionEntity> imageSections = new ArrayList<>();
    private Observer<Boolean> storagePermissionObserver;
    /**
     * Set from the refreshAfterRecord LiveData and consumed once in onResume, where it is cleared
     * before the reload starts.
     */
    private boolean pendingReload; // onResume 时是否需要重新加载图片
    /**
     * Compared against the request code in onRequestPermissionsResult; results for any other code
     * are ignored there.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;

    public static ImageFragment newInstance() {
        return new ImageFragment();
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        // Binds the layout, the view model as its viewModel variable and a RetryAction as
        // listener, so the layout can call retry() to re-check permissions.
        return new FragmentConfig(R.layout.image_fragment, BR3.viewModel, viewModel)
                .addBinding(BR3.listener, new RetryAction());
    }

    @Override
    public void initViewModels() {
        viewModel = getFragmentScopeViewModel(ImageViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so both @Subscribe handlers below receive
        // events for the fragment's whole lifetime.
        EventBusUtils.register(this);
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // With either storage permission already granted, the empty view is hidden before the
            // first load starts.
            viewModel.emptyVisible.setValue(false);
        }
        shareHelper = ExportHelper.getInstance();
        // 加载图片
        loadImages();
    }


    private void loadImages() {
        // Either storage permission is enough to start a load here, as in refreshPermissionState.
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
            // 显示加载状态
            viewModel.loadingVisible.postValue(true);
            // 后台线程加载图片
            ((ScreenRecorderApp) activity.getApplication()).getAppExecutors().diskIO().execute(this::loadImagesFromStorage);
        }
    }

    private void loadImagesFromStorage() {
        // Runs on the disk I/O executor; the field is replaced rather than mutated, and postValue
        // is used because this is not the main thread.
        imageSections = MediaFileManager.getInstance().queryAllImages(activity); // 从媒体库获取图片列表
        viewModel.imageSectionsLiveData.postValue(imageSections);
        // 通知 ViewModel 列表更新
        viewModel.imageSections = imageSections;
        // 隐藏加载状态
        viewModel.loadingVisible.postValue(false);
        // 统计非分组头的图片数量
        int length = 0;
        for (ImageSectionEntity imageSection : imageSections) {
            // Only non-header entries are counted, e.g. [header, image, image, header, image]
            // gives 3.
            if (!imageSection.isHeader()) length++;
        }
        int finalLength = length;
        // The count is taken as a final copy because the lambda runs later on the UI thread, where
        // the adapter may be touched.
        activity.runOnUiThread(() -> {
            onImagesLoaded(finalLength);
        });
    }

    @SuppressLint("NotifyDataSetChanged")
    private void onImagesLoaded(int length) {
        // During the load started from onCreate the view may not exist yet, so there is no
        // adapter; the list still reaches the grid through the adapter constructor or the LiveData
        // observer.
        if (adapter == null) {
            // recycle view adapter 没有赋值，直接return
            return;
        } else {
            // 通知 Adapter 列表更新
            adapter.setData(imageSections);
            // The non-header count is wrapped in a VideoCountEvent with false as its second
            // argument and passed to hag.ccg().ccp.
            hag.ccg().ccp(new VideoCountEvent(length, false));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 获取 ActivityViewModel 并设置
        activityViewModel = getActivityScopeViewModel(AdViewModel.class);
        this.binding = (ImageFragmentBinding) getBinding();
        // 设置 RecyclerView 的适配器和布局管理器
        setupRecyclerView();

        // 监听权限变化
        storagePermissionObserver = this::onStoragePermissionChanged;
        // Both observers use the view lifecycle, so they stop when the view is destroyed while the
        // fragment itself may live on.
        viewModel.imageSectionsLiveData.observe(getViewLifecycleOwner(), this::onImagesChanged);

        getFauViewModel().storagePermissionGranted.observe(getViewLifecycleOwner(), storagePermissionObserver);
        QLog.logDebug(TAG, "startup ImageFragment onCreate end");
        // 监听是否需要刷新图片
        getFauViewModel().refreshAfterRecord.observe(getViewLifecycleOwner(), this::setPendingReload);
    }

    private void setupRecyclerView() {
        adapter = new ImageAdapter(R.layout.item_image_head, R.layout.item_image, imageSections, this);

        binding.recyclerView.setLayoutManager(new GridLayoutManager(activity, 3));

        // A long press enters selection mode only when it is not already active, the position lies
        // inside the data, and the item is not a header; the first selected path is added before
        // the count is sent.
        adapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (adapter instanceof ImageAdapter) {
                ImageAdapter adapter1 = (ImageAdapter) adapter;
                // 非多选模式下，点击进入多选并选中当前项
                if (!adapter1.isSelectionMode()) {
                    if (adapter1.getData().size() > position) {
                        if (!((ImageSectionEntity) adapter1.getData().get(position)).isHeader()) {
                            adapter1.getSelectedPaths().add(((ImageSectionEntity) adapter1.getData().get(position)).getImageBean().getImagePath());

                            // 通知底部栏
                            hag.ccg().ccp(new SelectionEvent(true, adapter1.getSelectedPaths().size()));
                            adapter1.setSelectionMode(true);

                            adapter1.notifyDataSetChanged();
                        }
                    }
                }
            }
            // Returning false leaves the long-click event unconsumed in every case, including when
            // selection mode was entered.
            return false;
        });
        binding.recyclerView.setAdapter(adapter);
    }

    private void setPendingReload(Boolean aBoolean) {
        pendingReload = aBoolean;
    }

    private void onStoragePermissionChanged(@Nullable Boolean aBoolean) {
        // Resetting the flag to false after loading lets a later true value start another load
        // instead of being treated as the same value.
        if (aBoolean) {
            loadImages();
            getFauViewModel().storagePermissionGranted.setValue(false);
        }
    }

    private void onImagesChanged(List<ImageSectionEntity> imageList) {
        // A null list and an empty list both lead to the empty state with the "no images" text.
        if (imageList == null || imageList.isEmpty()) {
            showEmptyState();
        } else {
            viewModel.emptyVisible.setValue(false);
            viewModel.refreshing.setValue(false);
        }
    }

    private void showEmptyState() {
        // postValue lets this run from any thread, while refreshing uses setValue and so needs the
        // main thread.
        viewModel.emptyVisible.postValue(true);
        viewModel.emptyText.postValue(getString(R.string.text_empty_image));
        viewModel.refreshing.setValue(true);
    }

    private void shareImages(List<String> selectedPaths) {
        shareHelper.shareFiles(activity, selectedPaths);
    }

    private void openImages(List<String> selectedPaths) {
        // With a single path the single-image opener is used; any other size, including an empty
        // list, goes to openImageList.
        if (shareHelper != null && selectedPaths != null) {
            if (selectedPaths.size() == 1) {
                shareHelper.openImage(activity, selectedPaths.get(0));
            } else {
                shareHelper.openImageList(activity, selectedPaths);
            }
        }
    }

    public static void triggerPermissionCheck(ImageFragment fragment) {
        fragment.checkPermissionsThenLoad();
    }

    /**
     * Unlike loadImages, this asks for permission unless both permissions are granted; with READ
     * granted and WRITE denied it requests permission instead of loading.
     */
    private void checkPermissionsThenLoad() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) !=
                PackageManager.PERMISSION_GRANTED) {
            requestStoragePermission();
        } else {
            loadImages();
        }
    }

    private void joinQqGroup() {
        String key = activity.getResources().getString(R.string.qq_group_link);
        // 设置QQ群的key
        QqGroupHelper.joinGroup(activity, key);
    }

    @Override
    public void onPermissionsGranted(String... params) {
        // Posting true to storagePermissionGranted triggers onStoragePermissionChanged, which
        // performs the actual load.
        super.onPermissionsGranted(params);
        getFauViewModel().permissionsGranted.postValue(true);
        getFauViewModel().storagePermissionGranted.postValue(true);
    }

    /**
     * 权限被拒绝时提示用户添加权限。
     */
    @Override
    public void onPermissionsDenied(String... params) {
        super.onPermissionsDenied(params);
        ToastUtils.showToast(activity, activity.getResources().getString(R.string.add_permission));
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordStopEvent event) {
        // Mode 1 also leaves selection mode; in every case the list is reloaded and a
        // SelectionEvent with false and "IMAGE_TAB" is sent.
        if (event != null) {
            if (event.getMode() == 1) {
                // exit selection mode and go to single click mode
                exitSelectionMode();
            }
            loadImages();
            hag.ccg().ccp(new SelectionEvent(false, "IMAGE_TAB"));
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(VideoTabEvent event) {
        if (event != null) {
            String tag = event.getTag();
            // Events tagged for other tabs return here, so only this tab's bottom bar actions act
            // on its selection.
            if (!TextUtils.equals(tag, "IMAGE_TAB")) return;
            // Type 2 shares and type 3 opens the selected paths, type 1 leaves selection mode, and
            // any other type does nothing.
            if (event.getType() == 2) {
                // share
                if (adapter != null && adapter.getSelectedPaths() != null) {
                    shareImages(adapter.getSelectedPaths());
                }
            } else if (event.getType() == 3) {
                if (adapter != null && adapter.getSelectedPaths() != null) {
                    openImages(adapter.getSelectedPaths());
                }
            } else if (event.getType() == 1) {
                // exit selection mode and go to single click mode
                exitSelectionMode();
            }
        }
    }

    // 退出选择模式
    private void exitSelectionMode() {
        if (adapter != null) {
            // Only the mode flag is switched off here; no SelectionEvent is sent, unlike in
            // onPause.
            adapter.setSelectionMode(false);
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always drops selection mode and sends a SelectionEvent with false and
        // "IMAGE_TAB", so no selection carries over to the next visit.
        if (adapter != null && adapter.isSelectionMode()) {
            adapter.setSelectionMode(false);
            hag.ccg().ccp(new SelectionEvent(false, "IMAGE_TAB"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission is checked on each resume so that the empty view can switch between the
        // permission tip and a reload after the user changes settings.
        refreshPermissionState();
        if (pendingReload) {
            pendingReload = false;
            loadImages();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusUtils.unregister(this);
    }

    /**
     * Called when requesting permissions and the user has responded to whether or not to
     * grant a permission.
     *
     * @param requestCode  int: The request code passed in {@link #requestPermissions(String[], int)}.
     * @param permissions  String: The requested permissions. Never null.
     * @param grantResults int: The grantResults for the corresponding permissions which is either
     *                     {@link PackageManager#PERMISSION_GRANTED} or {@link PackageManager#PERMISSION_DENIED}. Never null.
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the first grant result is checked, e.g. results [GRANTED, DENIED] still count as
        // granted and post true to all three LiveData fields.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                getFauViewModel().permissionsGranted.postValue(true);
                getFauViewModel().storagePermissionGranted.postValue(true);
                getFauViewModel().permissionResultGranted.postValue(true);
            } else {
                // A denial only shows a message; the empty view keeps its current text until the
                // next resume.
                showMessage(getString(R.string.add_permission));
            }
        }
    }

    private void refreshPermissionState() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
            // A reload happens only while the empty view is showing and either permission is
            // granted.
            if (viewModel.emptyVisible.getValue() != null && viewModel.emptyVisible.getValue()) {
                loadImages();
            }
        } else {
            // With neither storage permission granted, the empty view shows the permission tip
            // instead of the "no images" text.
            showPermissionDenied();
        }
    }

    private void showPermissionDenied() {
        viewModel.refreshing.setValue(true);
        viewModel.emptyVisible.postValue(true);
        viewModel.emptyText.postValue(getString(R.string.text_permission_tip));
    }

    public class RetryAction {
        /**
         * Goes through the static helper so the layout-bound listener reaches
         * checkPermissionsThenLoad, which asks for permission or loads.
         */
        public void retry() {
            ImageFragment.triggerPermissionCheck(ImageFragment.this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (getFauViewModel() != null && storagePermissionObserver != null) {
            // The same observer reference stored in onViewCreated is removed, so a recreated view
            // adds a fresh observer without keeping the old one attached.
            getFauViewModel().storagePermissionGranted.removeObserver(storagePermissionObserver);
        }
    }
}
