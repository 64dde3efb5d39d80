/*
 * Implements an image picker screen: once storage permission is granted, it loads image folders on
 * a background thread through ImageSelectViewModel, shows the first folder's images in a grid, and
 * lets the user switch folders from a popup list. In single mode a tap hands the path straight to
 * onImageSelected. In multi mode a tap appends the path to selectedPaths and bumps its count in
 * selectedCounts; these two drive the grid badges, a horizontal strip of picks, and the done text
 * that calls onSelectionConfirmed. An optional leading camera cell launches the system camera into
 * a pre-created file and passes the captured path to onImageSelected. Subclasses supply
 * onImageSelected and may override showCameraItem, isDarkStyle and onSelectionConfirmed.
 */
package com.pridelor.libbase.ui.selector;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ConcatAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.R;
import com.pridelor.libbase.databinding.ImageSelectFragmentBinding2;
import com.pridelor.libbase.databinding.ItemImageSelectedBinding2;
import com.pridelor.libbase.databinding.LayoutRejectBinding2;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;
import com.pridelor.libbase.utils.DisplayUtils;
import com.pridelor.libbase.utils.FilePathUtils;
import unnamed.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import unnamed.AppState;
import unnamed.BR2;
import unnamed.BaseFragment2;
import unnamed.FragmentConfig;
import org.jetbrains.annotations.NotNull;
import com.bumptech.glide.Glide;

public abstract class BaseImageSelectFragment extends BaseFragment2 {

    private final static String TAG = BaseImageSelectFragment.class.getSimpleName();

    public static String SELECT_ONLY = "only";
    public static String SELECT_MULTI = "multi";
    private static final int REQUEST_IMAGE_CAPTURE = 1;  // 拍照请求码
    private static final int DEFAULT_POPUP_HEIGHT = 220;
    private ImageSelectFragmentBinding2 binding;
    private ImageSelectViewModel viewModel;
    /**
     * Shared between openCamera and onActivityResult; openCamera creates it empty before the
     * camera starts, so a zero length afterwards means nothing was written into it.
     */
    private File captureFile; // 拍照生成的文件
    private ListPopupWindow folderPopup;
    private FolderAdapter folderAdapter;
    /**
     * The same list instance is handed to FolderAdapter, so it is changed in place and the adapter
     * is notified rather than replaced; popup row positions index straight into it.
     */
    private final List<LocalMediaFolder> folders = new ArrayList<>();
    private MediaAdapter mediaAdapter;
    /**
     * Upper bound on entries in selectedPaths in multi mode; it is only read from the arguments
     * when selectType is multi, otherwise it stays 0.
     */
    private int limitCount;
    /**
     * Single mode unless the arguments ask for multi.
     */
    private String selectType = SELECT_ONLY;
    /**
     * Picks in tap order; the same path can appear several times, once per tap.
     */
    private ArrayList<String> selectedPaths = new ArrayList<>();
    /**
     * How many times each path occurs in selectedPaths, e.g. tapping one image twice gives two
     * list entries and a count of 2; removing picks can leave a key with count 0 in the map.
     */
    private HashMap<String, Integer> selectedCounts = new HashMap<>();
    private SelectedImageAdapter selectedAdapter;

    @Override
    public FragmentConfig getFragmentConfig() {
        // Binds the layout's viewModel variable to the view model and its presenter variable to a
        // new ClickHandler.
        return new FragmentConfig(R.layout.image_select_fragment, BR2.viewModel, viewModel)
                .addBinding(BR2.presenter, new ClickHandler());
    }

    @Override
    public void initViewModels() {
        viewModel = getViewModel(ImageSelectViewModel.class);
    }

    @Override
    public void onPermissionsResult(String ... permissions) {
        super.onPermissionsResult(permissions);
        if (permissions != null) {
            LogHelper.logDebug(TAG, "permissions : " +  permissions.toString());
            List<String> permissionsList = Arrays.asList(permissions);
            if (permissionsList != null) {
                // Storage grants are checked first. If a storage permission is in the list,
                // folders load and the rejection panel is hidden, and a camera grant in the same
                // list is not acted on. A camera-only grant opens the camera.
                if (permissionsList.contains(Manifest.permission.READ_EXTERNAL_STORAGE) ||
                        permissionsList.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    loadFolders();
                    binding.pager.getRoot().setVisibility(View.GONE);
                } else if (permissionsList.contains(Manifest.permission.CAMERA)) {
                    openCamera();
                }
            } else {
                LogHelper.logDebug(TAG, "permissionsList = null");
            }
        } else {
            LogHelper.logDebug(TAG, "permissions = null");
        }
    }

    @Override
    public void onPermissionRejected(final String permission) {
        super.onPermissionRejected(permission);

        // Ends the loading state and shows the rejection panel. The panel's settings text then
        // asks again for the same permission that was rejected.
        viewModel.loading.postValue(false);

        LayoutRejectBinding2 pager = binding.pager;
        pager.getRoot().setVisibility(View.VISIBLE);
        pager.permissionSettingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(permission);
            }
        });
    }

    /*
       处理各种点击事件
    */
    public class ClickHandler {
        public void onBackClicked() {
            goBack();
        }

        /**
         * Ignored until onFoldersLoaded has filled folders, so the popup is never shown empty.
         */
        public void onFolderButtonClicked() {
            if (folders.isEmpty()) {
                return;
            }
            showFolderPopup();
        }
    }

    public void goBack() {
        getNavController().navigateUp(); // 导航回退
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked. Success is judged by the capture file existing with a
        // non-zero length, because openCamera created it empty beforehand. An empty leftover, as
        // after a cancelled capture, is deleted.
        if (requestCode == REQUEST_IMAGE_CAPTURE) {
            // 检查拍摄的照片是否存在且非空
            if (captureFile != null && captureFile.exists() && captureFile.length() > 0) {
                // 调用图片选择回调，传递拍摄图片路径
                onImageSelected(captureFile.getAbsolutePath());
            } else {
                // 清理无效文件
                if (captureFile != null && captureFile.exists()) {
                    captureFile.delete();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /* 加载媒体（图片）文件夹列表，并更新 UI 显示 */

    /* 配置列表显示方式 */
    /* 绑定数据 */
    /* 绑定点击事件 */
    /* 开始加载目录中的图片 */
    @Override
    public void onViewCreated(@NonNull @NotNull View view, @Nullable @org.jetbrains.annotations.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // 获取 Fragment 的 Bundle 参数
        Bundle bundle = getArguments();
        // Only a multi argument changes the defaults; a missing or different selectType keeps
        // single mode and ignores limitCount.
        if (bundle != null) {
            // 设置选择类型
            String selectType = bundle.getString("selectType");
            int limitCount = bundle.getInt("limitCount");

            // 验证选择类型是否为多选
            if (!TextUtils.isEmpty(selectType) && SELECT_MULTI.equals(selectType)) {
                this.selectType = selectType;
                this.limitCount = limitCount;
            }
        }

        // Must be set before initFolderPopup, which anchors the popup on binding.divider.
        binding = (ImageSelectFragmentBinding2) getBinding();
        initFolderPopup();

        // 初始化相机适配器
        CameraAdapter cameraAdapter = new CameraAdapter();
        // 初始化媒体文件适配器，使用 MediaDiffCallback 进行差异化计算
        mediaAdapter = new MediaAdapter(new LocalMedia.DiffCallback());
        ConcatAdapter concatAdapter;
        // With the camera item, it takes position 0 ahead of the grid; it is bound hidden until
        // onMediaLoaded makes it visible.
        if (showCameraItem()) {
            concatAdapter = new ConcatAdapter(cameraAdapter, mediaAdapter);
        } else {
            concatAdapter = new ConcatAdapter(mediaAdapter);
        }
        binding.recyclerView.setAdapter(concatAdapter); // 将适配器添加到 RecyclerView
        binding.recyclerView.setItemAnimator(null); // 禁用动画

        // 当文件夹列表更新时，刷新适配器
        viewModel.folderList.observe(getViewLifecycleOwner(), this::onFoldersLoaded);

        // 当媒体文件列表更新时，刷新适配器
        viewModel.mediaList.observe(getViewLifecycleOwner(), mediaList -> onMediaLoaded(cameraAdapter, concatAdapter, mediaList));

        // 完成按钮点击回调
        binding.countText.setOnClickListener(this::onDoneClicked);

        // 开始加载文件夹和媒体文件
        startLoading();
        // Created before the default picks are applied, so the updateSelectionViews call below
        // refreshes the strip too.
        initSelectedRecycler();

        if (bundle != null) {
            // 如果传入已选择的图片路径列表，初始化选择
            List<String> paths = (List<String>) bundle.getSerializable("defaultSelectedList");
            // The isEmpty check stops the defaults from being added a second time when the view is
            // recreated on the same fragment instance with picks already in selectedPaths.
            if (paths != null && paths.size() > 0 && selectedPaths.isEmpty()) {

                selectedPaths.addAll(paths); // 添加到选择路径列表
                // Counts are built from the list, so a path passed twice gets count 2.
                for (String path : selectedPaths) {

                    if (selectedCounts.containsKey(path)) {
                        selectedCounts.put(path, selectedCounts.get(path) + 1);
                    } else {
                        selectedCounts.put(path, 1);
                    }
                }
            }

            // 更新选择状态的 UI
            updateSelectionViews();
        }

        // Dark colors are applied after every view is bound, and applyDarkStyle is called last.
        if (isDarkStyle()) {
            // 应用暗黑模式样式
            binding.bottomDivider.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_select_pic_view_top_bg_dark));
            binding.statusBar.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_select_pic_view_top_bg_dark));
            binding.recyclerView.setBackgroundColor(ContextCompat.getColor(activity, R.color.color_select_pic_bg_dark));
            binding.backButton.setImageTintList(ContextCompat.getColorStateList(activity, R.color.color_select_pic_back_dark));
            binding.titleText.setTextColor(ContextCompat.getColor(activity, R.color.color_select_pic_folder_text_dark));
            binding.cancelText.setTextColor(ContextCompat.getColor(activity, R.color.color_select_pic_folder_text_dark));
            applyDarkStyle();
        }
    }

    /**
     * Hook for subclasses; returning false keeps the default colors.
     */
    public boolean isDarkStyle() {
        return false;
    }

    /*
    返回是否显示相机 Item
     */
    public boolean showCameraItem() {
        // Hook for subclasses; with false the ConcatAdapter holds only the media grid.
        return false;
    }

    // 处理选中图片（含拍摄结果）的抽象方法，子类需要实现具体的回调逻辑
    public abstract void onImageSelected(String path);

    // 点击完成时返回选择的图片
    public void onSelectionConfirmed(ArrayList<String> selectedImages) {
    }

    /*
        使用 ListPopupWindow 来显示一个文件夹选择的下拉列表
     */
    private void initFolderPopup() {
        // 初始化 PopupWindow
        folderPopup = new ListPopupWindow(activity);

        // 设置适配器
        folderAdapter = new FolderAdapter(activity, folders);
        folderPopup.setAdapter(folderAdapter);

        // 设置 PopupWindow 的宽度和高度
        folderPopup.setWidth(DisplayUtils.dpToPx(activity, 217f));
        folderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        // 设置锚点 View
        folderPopup.setAnchorView(binding.divider);

        // 设置 PopupWindow 模式（点击外部时关闭）
        folderPopup.setModal(true);

        // 设置点击回调
        folderPopup.setOnItemClickListener(this::onFolderSelected);
    }

    /**
     * Searches the providers declared by this app's own package. Among those whose class is
     * FileProvider and whose authority starts with the package name, the first ending in
     * .fileprovider or .provider is returned at once; otherwise the last such match is used. E.g.
     * for package a.b with a.b.files and a.b.fileprovider it returns a.b.fileprovider, and with
     * only a.b.files it returns that. With no match, or if the lookup throws, it returns an empty
     * string.
     */
    private String getFileProviderAuthority() {
        PackageManager pm = activity.getPackageManager();
        String packageName = activity.getPackageName();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(packageName, PackageManager.GET_PROVIDERS);
            ProviderInfo[] providers = packageInfo.providers;
            if (providers != null) {
                String fallbackAuthority = null;
                for (ProviderInfo provider : providers) {
                    if (FileProvider.class.getName().equals(provider.name)) {
                        if (provider.authority != null && provider.authority.startsWith(packageName)) {
                            if (provider.authority.endsWith(".fileprovider") || provider.authority.endsWith(".provider")) {
                                return provider.authority;
                            }
                            fallbackAuthority = provider.authority;
                        }
                    }
                }
                if (fallbackAuthority != null) {
                    return fallbackAuthority;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 初始化选中图片的 RecyclerView
     */
    private void initSelectedRecycler() {
        // Horizontal strip showing the current picks in order.
        binding.selectorList.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        selectedAdapter = new SelectedImageAdapter(new DiffUtil.ItemCallback<String>() {
            @Override
            public boolean areItemsTheSame(@NonNull @NotNull String oldItem, @NonNull @NotNull String newItem) {
                // An empty path is never treated as the same item as another.
                if (TextUtils.isEmpty(oldItem) || TextUtils.isEmpty(newItem)) return false;
                return oldItem.equals(newItem);
            }

            @Override
            public boolean areContentsTheSame(@NonNull @NotNull String oldItem, @NonNull @NotNull String newItem) {
                if (TextUtils.isEmpty(oldItem) || TextUtils.isEmpty(newItem)) return false;
                return oldItem.equals(newItem);
            }
        });
        binding.selectorList.setAdapter(selectedAdapter);
        // The strip is given the live selectedPaths list. Later edits reach the screen through
        // updateSelectionViews calling notifyDataSetChanged, not through another submitList.
        selectedAdapter.submitList(selectedPaths);
    }

    /**
     * 已选图片列表适配器
     */
    public class SelectedImageAdapter extends ListAdapter<String, SelectedImageAdapter.SelectedImageViewHolder> {

        public SelectedImageAdapter(@NonNull @NotNull DiffUtil.ItemCallback<String> diffCallback) {
            super(diffCallback);
        }

        public class SelectedImageViewHolder extends RecyclerView.ViewHolder {
            public ItemImageSelectedBinding2 binding;

            public SelectedImageViewHolder(@NonNull @NotNull ItemImageSelectedBinding2 binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public void onBindViewHolder(@NonNull @NotNull SelectedImageViewHolder holder, int position) {
            // Reads the fragment's selectedPaths by position directly instead of using getItem.
            String path = getSelectedPaths().get(position);
            Glide.with(holder.itemView).load(path).thumbnail(0.33f).centerCrop().into(holder.binding.mediaIcon);
            holder.binding.removeIcon.setOnClickListener(v -> {
                removeSelected(path, v);
            });
        }

        /**
         * Removes the first occurrence of the path and lowers its count by one. A path picked
         * twice therefore stays selected, with count 1, after one removal.
         */
        private void removeSelected(String path, View item) {

            getSelectedPaths().remove(path);

            if (getSelectedCounts().containsKey(path)) {
                getSelectedCounts().put(path, getSelectedCounts().get(path) - 1);
            }
            updateSelectionViews();
        }

        @NonNull
        @NotNull
        @Override
        public SelectedImageAdapter.SelectedImageViewHolder onCreateViewHolder(@NonNull @NotNull ViewGroup parent, int viewType) {
            ItemImageSelectedBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_image_selected, parent, false);
            return new SelectedImageAdapter.SelectedImageViewHolder(binding);
        }
    }

    /*
    点击完成按钮时，回调已选择的图片路径列表
     */
    private void onDoneClicked(View v) {
        // 调用完成回调方法
        onSelectionConfirmed(selectedPaths);
    }

    /*
        启动后台任务加载文件夹列表
     */
    private void loadFolders() {
        // queryFolders reads storage, so it runs on a background executor. postValue delivers the
        // result to the folderList observer on the main thread.
        new AppState().getBackgroundExecutor().execute(new Runnable() {
            @Override
            public void run() {
                getViewModel().folderList.postValue(getViewModel().queryFolders());
            }
        });
    }

    /**
     * Grid of the current folder's images. Each cell shows a mask while its path's count is above
     * 0 and shows the count as a badge.
     */
    public class MediaAdapter extends ListAdapter<LocalMedia, MediaViewHolder> {
        public MediaAdapter(@NonNull DiffUtil.ItemCallback<LocalMedia> diffCallback) {
            super(diffCallback);
        }

        @Override
        public int getItemViewType(int position) {
            // Single constant view type, distinct from the camera item's 100.
            return 1;
        }

        @NonNull
        @Override
        public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MediaViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.item_image_selector, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
            LocalMedia media = getItem(position);
            holder.getItemRoot().setTag(media);
            String path = media.getPath();

            Glide.with(holder.itemView).load(media.getThumbnailPath()).thumbnail(0.33f)
                    .centerCrop().into(holder.getThumb());

            if (holder.getSelectedMask() != null) {
                // A count above 0 is required, not just a key, because removal can leave a key
                // with count 0.
                holder.getSelectedMask().setVisibility(getSelectedCounts().containsKey(path)
                        && getSelectedCounts().get(path) > 0 ? View.VISIBLE : View.GONE);
            }

            // 如果该路径已被选中，显示其选中次数
            if (getSelectedCounts().containsKey(path)) {
                // The badge can exceed 1 when the same image was tapped repeatedly.
                holder.getCountText().setText(String.valueOf(getSelectedCounts().get(path)));
            }

            holder.getItemRoot().setOnClickListener(v -> onMediaClicked(media, path, v));
        }

        private void onMediaClicked(LocalMedia media, String path, View v) {
            // Single mode returns the tapped path at once and leaves the selection state
            // untouched.
            if (SELECT_ONLY.equals(getSelectType())) {
                onImageSelected(media.getPath());
            } else if (SELECT_MULTI.equals(getSelectType())) {

                // Checked before adding: with limitCount 9 and 9 entries, the next tap only shows
                // the limit toast, with "9" filled into the message.
                if (getSelectedPaths().size() >= getLimitCount()) {
                    ToastUtils.showShort(getHostActivity(), getString(R.string.image_selected_limit_count, String.valueOf(getLimitCount())));
                    return;
                }

                // Appends even when the path is already present, so repeated taps stack in the
                // list and in the count.
                getSelectedPaths().add(path);

                if (getSelectedCounts().containsKey(path)) {
                    getSelectedCounts().put(path, getSelectedCounts().get(path) + 1);
                } else {
                    getSelectedCounts().put(path, 1);
                }

                // The whole grid is rebound because masks and badges depend on selectedCounts, not
                // on the submitted list.
                notifyDataSetChanged();

                updateSelectionViews();
            }
        }
    }

    /**
     * 更新所有与选择图片相关的界面元素。
     */
    private void updateSelectionViews() {
        // 更新 RecyclerView 中的所有项，重新绘制
        if (selectedAdapter != null) {
            selectedAdapter.notifyDataSetChanged();
        }
        if (mediaAdapter != null) {
            mediaAdapter.notifyDataSetChanged();
        }
        // Scrolls the strip to its last position so the newest pick stays in view.
        binding.selectorList.scrollToPosition(selectedPaths.size() - 1);
        // The strip container and the done text are shown only while there is at least one pick.
        binding.root.setVisibility(selectedPaths.size() > 0 ? View.VISIBLE : View.GONE);
        binding.countText.setVisibility(selectedPaths.size() > 0 ? View.VISIBLE : View.GONE);
        // E.g. limitCount 9 with 3 picks passes "9" and "3" to the hint string.
        binding.hintText.setText(
                getResources().getString(R.string.image_selected_count_hint,
                        String.valueOf(limitCount), String.valueOf(selectedPaths.size())));
    }

    public class CameraAdapter extends RecyclerView.Adapter<CameraViewHolder> {

        private boolean cameraVisible = false; // 记录相机按钮是否可见

        @Override
        public int getItemViewType(int position) {
            // Distinct from the grid's view type 1.
            return 100;
        }

        @NonNull
        @Override
        public CameraViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // 渲染相机列表项
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_camera, parent, false);
            return new CameraViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull CameraViewHolder holder, int position) {
            // 设置相机按钮的可见性和点击事件
            holder.itemView.setVisibility(cameraVisible ? View.VISIBLE : View.GONE);
            // Each tap goes through triggerCameraClick to onCameraClicked, which checks camera
            // permission first.
            holder.itemView.setOnClickListener(this::onCameraItemClicked);
        }

        @Override
        public int getItemCount() {
            return 1; // 始终只有一个相机按钮
        }

        // 点击相机按钮的回调方法
        private void onCameraItemClicked(View v) {
            // 调用拍照方法
            triggerCameraClick();
        }

        // 设置相机按钮的可见性
        public void setCameraVisible(boolean visible) {
            // Takes effect only when the item is rebound, which onMediaLoaded triggers with
            // notifyItemChanged(0).
            cameraVisible = visible;
        }
    }

    public static class CameraViewHolder extends RecyclerView.ViewHolder {
        public CameraViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Finds the cell's child views once, when the holder is created. MediaAdapter null-checks the
     * mask before using it.
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {

        private final View itemRoot;
        private final ImageView thumb;
        private ConstraintLayout selectedMask;
        private TextView countText;

        public MediaViewHolder(@NonNull View itemView) {
            super(itemView);
            itemRoot = itemView;
            thumb = itemView.findViewById(R.id.iv_thumb_image);
            selectedMask = itemView.findViewById(R.id.cl_selected_mask);
            countText = itemView.findViewById(R.id.tv_count);
        }

        public View getItemRoot() {

            return itemRoot;
        }

        public ConstraintLayout getSelectedMask() {

            return selectedMask;
        }

        public ImageView getThumb() {

            return thumb;
        }

        public TextView getCountText() {
            return countText;
        }
    }

    private ImageSelectViewModel getViewModel() {
        return viewModel;
    }

    private AppCompatActivity getHostActivity() {
        return activity;
    }

    private void triggerCameraClick() {
        onCameraClicked();
    }

    private ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    private String getSelectType() {
        return selectType;
    }

    private int getLimitCount() {
        return limitCount;
    }

    private HashMap<String, Integer> getSelectedCounts() {
        return selectedCounts;
    }

    private void dismissFolderPopup() {
        if (folderPopup != null) {
            folderPopup.dismiss();
        }
    }

    /**
     * position indexes the folders list shown in the popup. A folder with no media still changes
     * the title, but the grid keeps the previous folder's images.
     */
    private void onFolderSelected(AdapterView<?> parent, View view, int position, long id) {
        LocalMediaFolder folder = folders.get(position);
        binding.titleText.setText(folder.getName());
        List<LocalMedia> medias = folder.getMediaList();
        if (medias != null && !medias.isEmpty()) {
            viewModel.mediaList.postValue(medias);
        }
        dismissFolderPopup();
    }

    /**
     * Replaces the contents of the shared folders list and shows the first folder's images. A null
     * or empty result is ignored, and loading is cleared only when the first folder has media.
     */
    private void onFoldersLoaded(List<LocalMediaFolder> folders) {
        if (folders != null && !folders.isEmpty()) {
            this.folders.clear();
            this.folders.addAll(folders);
            folderAdapter.notifyDataSetChanged();
            List<LocalMedia> medias = folders.get(0).getMediaList();
            if (medias != null && !medias.isEmpty()) {
                viewModel.loading.postValue(false);
                viewModel.mediaList.postValue(medias);
            }
        }
    }

    /**
     * When showCameraItem is true, position 0 of the ConcatAdapter is the camera item, so it is
     * rebound after setCameraVisible(true) to appear once media has arrived.
     */
    private void onMediaLoaded(CameraAdapter cameraAdapter, ConcatAdapter concatAdapter, List<LocalMedia> medias) {
        mediaAdapter.submitList(medias);
        if (showCameraItem()) {
            cameraAdapter.setCameraVisible(true);
            concatAdapter.notifyItemChanged(0);
        }
    }

    private void onCameraClicked() { // 启动相机拍照
        // Without camera permission, a later grant comes back through onPermissionsResult, which
        // then calls openCamera.
        if (hasCameraPermission()) {
            openCamera();
        } else {
            requestCameraPermission();
        }
    }

    private void startLoading() { // 开始加载目录中的图片
        // Folders load only after storage permission: a grant leads to loadFolders through
        // onPermissionsResult, and a rejection to onPermissionRejected.
        requestStoragePermission();
    }

    /**
     * Creates an empty target file in app storage and records it in captureFile. It then builds a
     * Uri for it and starts the camera under REQUEST_IMAGE_CAPTURE, and onActivityResult inspects
     * the file. Any exception is only logged.
     */
    private void openCamera() {
        try {
            // 获取应用外部文件目录（应用专属存储空间）
            File storageDir = activity.getExternalFilesDir(null);
            if (storageDir == null) {
                storageDir = activity.getFilesDir(); // 如果外部存储不可用，则使用内部存储
            }

            // 生成拍照文件，失败时使用时间戳命名
            File cacheFile = FilePathUtils.buildCacheFile(storageDir, "CAPTURED_IMAGE.jpeg", false);
            if (cacheFile == null) cacheFile = new File(storageDir, System.currentTimeMillis() + ".jpg");
            captureFile = cacheFile;

            // Runs before createNewFile so the parent directory exists.
            storageDir.mkdirs(); // 创建目录（如果未存在）

            // 确保目录存在并成功创建拍照文件
            if (storageDir.exists() && cacheFile.createNewFile()) {
                // 为拍照文件创建 URI
                Uri photoUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    photoUri = Uri.fromFile(cacheFile); // Android 5.0 以下使用 file:// 路径
                } else {
                    photoUri = FileProvider.getUriForFile(activity, getFileProviderAuthority(), cacheFile); // Android 5.0+ 使用 FileProvider
                }

                // 启动系统相机拍照
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri); // 指定输出路径
                startActivityForResult(intent, REQUEST_IMAGE_CAPTURE); // 启动相机并等待结果
            } else {
                // 文件创建失败时显示提示
                Toast.makeText(activity, "Can't take picture without an sdcard", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e(getClass().getSimpleName(), e.getMessage(), e); // 捕获异常并打印日志
        }
    }

    private void showFolderPopup() {
        if (folderPopup != null) {
            // folderPopup is set up in initFolderPopup during onViewCreated.
            folderPopup.show();
        }
    }

}
