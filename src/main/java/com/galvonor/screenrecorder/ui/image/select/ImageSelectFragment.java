/*
 * Shows a grid of local media grouped into folders, asks for storage permission, and loads the
 * media only once the write-storage permission is granted. A popup lists the folders and swaps the
 * grid's content, which flows from the view model's videos LiveData into a diffing list adapter.
 * What a tap on a thumbnail does depends on the selector type from the navigation arguments: the
 * edit type opens a preview of the image, and any other type posts its path as the watermark image
 * and navigates back. A panel with a retry link appears when the permission is refused.
 */
package com.galvonor.screenrecorder.ui.image.select;

import android.Manifest;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.databinding.LayoutRejectBinding2;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.DisplayUtils;
import com.galvonor.screenrecorder.R;
import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.FragmentConfig;
import unnamed.BR3;
import unnamed.RecordImageSelectFragmentBinding;
import unnamed.ImageSelectDirections;
import unnamed.ImageSelectFragmentArgs;
import unnamed.LocalMediaViewModel;
import com.pridelor.libbase.ui.selector.FolderAdapter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

public class ImageSelectFragment extends BaseActivity {

    private static final String TAG16 = ImageSelectFragment.class.getSimpleName();

    public static final String TYPE_EDIT = "TYPE_EDIT";
    public static final String TYPE_WATERMARK = "TYPE_WATEMARK";

    private RecordImageSelectFragmentBinding binding;
    private LocalMediaViewModel viewModel;

    private String type;

    private FolderAdapter folderAdapter;
    private List<LocalMediaFolder> folders = new ArrayList<>();
    private ListPopupWindow folderPopup;


    public static ImageSelectFragment newInstance() {
        return new ImageSelectFragment();
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(R.layout.record_image_select_fragment, BR3.viewModel, viewModel)
                .addBinding(BR3.presenter, new SelectActions());
    }

    @Override
    public void initViewModels() {
        viewModel = getViewModel(LocalMediaViewModel.class);
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        type = ImageSelectFragmentArgs.fromBundle(requireArguments()).getImageSelectorType();
        // Binding must be set before setupFolderPopup, which anchors the popup to
        // binding.popAnchor.
        binding = (RecordImageSelectFragmentBinding) getBinding();
        // Creates folderAdapter before the folders observer is attached, since onFoldersLoaded
        // calls notifyDataSetChanged on it.
        setupFolderPopup();
        MediaAdapter adapter = new MediaAdapter(new LocalMedia.DiffCallback());
        binding.gallery.setAdapter(adapter);
        viewModel.folders.observe(getViewLifecycleOwner(), folders -> onFoldersLoaded(folders));
        viewModel.videos.observe(getViewLifecycleOwner(), adapter::submitList);
        // Comes after the observers so results posted by a fast load are not missed.
        requestStoragePermission();
    }


    @Override
    public void onPermissionsGranted(String... perms) {
        super.onPermissionsGranted(perms);
        // Loading starts only if WRITE_EXTERNAL_STORAGE is among the granted permissions; other
        // grants leave the grid empty.
        for (String perm : perms) {
            if (perm.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                viewModel.loadLocalVideos();
                binding.rejectLayout.getRoot().setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPermissionsDenied(String... perms) {
        super.onPermissionsDenied(perms);
    }


    @Override
    public void onPermissionDenied(String permission) {
        super.onPermissionDenied(permission);
        // Clears the loading state so no spinner is left behind the rejection panel.
        viewModel.loading.postValue(false);
        LayoutRejectBinding2 permissionBinding = binding.rejectLayout;
        permissionBinding.getRoot().setVisibility(View.VISIBLE);
        // Each denial replaces the listener, so the link always asks again for the most recently
        // denied permission.
        permissionBinding.permissionSettingText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission(permission);
            }
        });
    }


    private void navigateToPreview(String path) {
        navController().navigate(ImageSelectDirections.actionToPreview(path));
    }

    private void dismissFolderPopup() {
        if (folderPopup != null) folderPopup.dismiss();
    }

    private void showFolderPopup() {
        if (folderPopup != null) folderPopup.show();
    }

    public class SelectActions {

        public void goBack() {
            navController().navigateUp();
        }

        public void toggleFolderList() {
            // Does nothing until folders have loaded, so an empty popup is never shown.
            if (folders.isEmpty()) return;
            showFolderList(ImageSelectFragment.this);
        }
    }

    private void setupFolderPopup() {
        folderPopup = new ListPopupWindow(activity);
        // The adapter holds the same folders list instance, which is why onFoldersLoaded refills
        // it in place and then notifies.
        folderAdapter = new FolderAdapter(activity, folders);
        folderPopup.setAdapter(folderAdapter);
        folderPopup.setWidth(DisplayUtils.dp2px(activity, 217.0F));
        folderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        folderPopup.setAnchorView(binding.popAnchor);
        folderPopup.setModal(true);
        folderPopup.setOnItemClickListener((adapterView, view, position, id) -> onFolderSelected(adapterView, view, position, id));
    }

    public void requestStoragePermission() {
        checkPermissions();
    }


    private void onFoldersLoaded(List<LocalMediaFolder> folders) {
        // Null or empty results are ignored, leaving any earlier folder list in place.
        if (folders == null || folders.isEmpty()) return;
        this.folders.clear();
        this.folders.addAll(folders);
        folderAdapter.notifyDataSetChanged();
        // 默认选中第一个文件夹
        LocalMediaFolder firstFolder = folders.get(0);
        List<LocalMedia> images = firstFolder.getMediaList();
        // Loading is cleared only when the first folder has items; otherwise the loading state
        // stays as it was.
        if (images != null && !images.isEmpty()) {
            viewModel.loading.postValue(false);
            viewModel.videos.postValue(images);
        }
    }

    private void onFolderSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the shared folders list, the same list the popup adapter displays.
        LocalMediaFolder folder = folders.get(position);
        binding.folderName.setText(folder.getName());
        List<LocalMedia> images = folder.getMediaList();
        // A null or empty media list leaves the grid showing the previous items while the name
        // label still updates.
        if (images != null && !images.isEmpty()) {
            viewModel.videos.postValue(images);
        }
        dismissFolderPopup();
    }

    public static class ThumbViewHolder extends RecyclerView.ViewHolder {
        private final View rootView;
        private final ImageView thumbView;

        public ThumbViewHolder(@NonNull View itemView) {
            super(itemView);
            this.rootView = itemView;
            this.thumbView = itemView.findViewById(R.id.iv_thumb_image);
        }

        public static View getRootView(ThumbViewHolder holder) {
            return holder.rootView;
        }

        public static ImageView getThumbView(ThumbViewHolder holder) {
            return holder.thumbView;
        }
    }


    /**
     * Receives lists through submitList from the videos LiveData; LocalMedia.DiffCallback decides
     * which rows change.
     */
    public class MediaAdapter extends ListAdapter<LocalMedia, ThumbViewHolder> {

        public MediaAdapter(@NonNull DiffUtil.ItemCallback<LocalMedia> diffCallback) {
            super(diffCallback);
        }

        @Override
        @NonNull
        public ThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ThumbViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_image_selector, parent, false));
        }


        @Override
        public void onBindViewHolder(@NonNull ThumbViewHolder holder, int position) {
            LocalMedia image = getItem(position);
            // The item is stored as the row's tag, and the click listener below is replaced on
            // every bind so it captures the item now in this row.
            ThumbViewHolder.getRootView(holder).setTag(image);
            ((RequestBuilder) Glide.with(holder.itemView)
                    .load(image.getThumbnailPath())
                    .thumbnail(0.33f)
                    .centerCrop())
                    .into(ThumbViewHolder.getThumbView(holder));
            ThumbViewHolder.getRootView(holder).setOnClickListener(view -> onMediaClicked(image, view));
        }

        private void onMediaClicked(LocalMedia image, View view) {
            // TYPE_EDIT.equals is null-safe, so a missing type takes the watermark branch.
            if (TYPE_EDIT.equals(getType(ImageSelectFragment.this))) {
                openPreview(ImageSelectFragment.this, image.getPath());
            } else {
                LogHelper.logDebug(getLogTag(), "水印选中图片 : " + image.getPath());
                // Hands the chosen path to the previous screen through watermarkPathLiveData, then
                // returns to it.
                getFauViewModel().watermarkPathLiveData.postValue(image.getPath());
                getNavController(ImageSelectFragment.this).navigateUp();
            }
        }

    }

    private static void openPreview(ImageSelectFragment fragment, String path) {
        fragment.navigateToPreview(path);
    }

    private static String getType(ImageSelectFragment fragment) {
        return fragment.type;
    }

    private static NavController getNavController(ImageSelectFragment fragment) {
        return fragment.navController();
    }

    private static String getLogTag() {
        return TAG16;
    }


    private static void showFolderList(ImageSelectFragment fragment) {
        fragment.showFolderPopup();
    }

}
