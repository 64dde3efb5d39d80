/*
 * Lets the user pick videos from device media folders and routes each pick by a type string read
 * from the navigation arguments. MediaViewModel supplies the folder list and the current folder's
 * media through LiveData. The fragment feeds these into a folder popup and a grid adapter, and
 * media is loaded only after storage write permission is granted. Most types open the editor with
 * the tapped path, and compress hands the path back through an activity-scoped view model. Merge
 * instead builds an ordered selection, shown in a draggable horizontal strip, and the next button
 * stores those paths and opens the merge editor, possibly after a save dialog.
 */
package com.galvonor.screenrecorder.ui.selector;

import android.Manifest;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListPopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;
import com.chad.library.adapter.base.module.DraggableModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.pridelor.libbase.adlibrary.AdManager;
import com.pridelor.libbase.ui.LocalMedia;
import com.pridelor.libbase.ui.LocalMediaFolder;
import com.pridelor.libbase.utils.DisplayUtils;
import com.pridelor.libbase.utils.TimeFormatter;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.MediaBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdViewModel;
import unnamed.BR3;
import unnamed.BaseActivity;
import unnamed.BaseAdapter;
import unnamed.BasePermissionDialogFragment;
import unnamed.EditorDirections;
import unnamed.FileNameUtils;
import com.pridelor.libbase.ui.selector.FolderAdapter;
import unnamed.FragmentConfig;
import unnamed.MediaSelectorFragmentArgs;
import unnamed.MediaSelectorFragmentBinding;
import unnamed.MediaViewModel;
import unnamed.VideoEditViewModel;
import unnamed.SaveVideoDialog;
import com.bumptech.glide.Glide;

public class MediaSelectorFragment extends BaseActivity {

    public static final String TYPE_GIF = "TYPE_GIF";

    public static final String TYPE_EDIT = "TYPE_EDIT";

    public static final String TYPE_MERGE = "TYPE_MERGE";

    public static final String TYPE_COMPRESS = "TYPE_COMPRESS";

    public static final String TYPE_TRIM = "TYPE_TRIM";

    public static final String TYPE_CROP = "TYPE_CROP";

    public static final String TYPE_SPEED = "TYPE_SPEED";

    public static final String TYPE_WATER = "TYPE_WATER";

    public static final String TYPE_ADD_MUSIC = "TYPE_ADD_MUSIC";

    public static final String TYPE_ADD_TEXT = "TYPE_ADD_TEXT";

    public static final String TYPE_ROTATE = "TYPE_ROTATE";

    public static final String TYPE_DELOGO = "TYPE_DELOGO";

    /**
     * Backing list for FolderAdapter and the popup click handler; it is cleared and refilled in
     * place, so the adapter keeps seeing the same list object.
     */
    private final List<LocalMediaFolder> folders = new ArrayList<>();

    private ListPopupWindow folderPopup;

    private MediaViewModel mediaViewModel;

    private AdViewModel videoViewModel;

    private VideoEditViewModel editParamsViewModel;

    private FolderAdapter folderAdapter;

    private MediaAdapter mediaAdapter;

    private MergeAdapter mergeAdapter;

    /**
     * Set from the arguments in onActivityCreated; a value that matches no branch in the click
     * handler falls through to the plain editor.
     */
    private String type;

    /**
     * Ordered merge selection: list position gives the 1-based badge in the grid and the merge
     * order. It is also passed to MergeAdapter as its data, and both adapters read and change it.
     */
    private ArrayList<MediaBean> selectedMedias = new ArrayList<>();

    private MediaSelectorFragmentBinding binding;

    /**
     * Looks up the item views once per holder so binding does no repeated findViewById calls.
     */
    public static class MediaViewHolder extends RecyclerView.ViewHolder {
        private final View selectedOverlay, rootView;
        private final TextView selectedCount;
        private final ImageView thumbImage;
        private final TextView durationView;
        private final TextView fileNameView;

        public MediaViewHolder(@NonNull View rootView) {
            super(rootView);
            this.rootView = rootView;
            selectedOverlay = rootView.findViewById(R.id.view_selected_over);
            selectedCount = rootView.findViewById(R.id.tv_selected_count);
            thumbImage = rootView.findViewById(R.id.iv_thumb_image);
            durationView = rootView.findViewById(R.id.tv_video_duration);
            fileNameView = rootView.findViewById(R.id.tv_file_name);
        }
    }

    public class MediaAdapter extends ListAdapter<LocalMedia, MediaViewHolder> {

        public MediaAdapter(@NonNull DiffUtil.ItemCallback<LocalMedia> diffCallback) {
            super(diffCallback);
        }

        @NonNull
        @Override
        public MediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MediaViewHolder(LayoutInflater.from(getContext())
                    .inflate(R.layout.item_media_selector, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MediaViewHolder holder, int position) {
            LocalMedia media = getItem(position);
            //noinspection ConstantConditions
            holder.rootView.setTag(media);

            // thumbnail(0.33f) shows a one-third-size preview while the full thumbnail loads.
            Glide.with(holder.itemView)
                    .load(media.getThumbnailPath())
                    .thumbnail(0.33f)
                    .centerCrop()
                    .into(holder.thumbImage);

            holder.durationView.setText(TimeFormatter.formatMinuteSecond(media.getDuration()));
            holder.fileNameView.setText(media.getFileName());

            // Selection is looked up with a fresh bean built from path and duration, so contains
            // and indexOf rely on MediaBean equality, not on identity.
            MediaBean mediaBean = new MediaBean(media.getPath(), media.getDuration());
            holder.selectedCount.setVisibility(selectedMedias.contains(mediaBean) ? View.VISIBLE : View.GONE);
            holder.selectedOverlay.setSelected(selectedMedias.contains(mediaBean));
            if (selectedMedias.contains(mediaBean)) {
                // Turns the list index into the badge text, e.g. the third video picked sits at
                // index 2 and shows "3".
                int index = selectedMedias.indexOf(mediaBean);
                holder.selectedCount.setText(String.valueOf(index + 1));
            }

            holder.rootView.setOnClickListener(v -> {
                // For an unusable file, the user gets a toast and the matching MediaStore row is
                // deleted by its _data path; the grid itself is not resubmitted here.
                if (!FileNameUtils.isValidVideo(media.getPath())) {
                    ToastUtils.show(hostActivity, "无效视频，请重新选择视频");
                    hostActivity.getContentResolver().delete(
                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            "_data=?",
                            new String[]{media.getPath()}
                    );
                } else {
                    if (TYPE_COMPRESS.equals(type)) {
                        // Navigates back first, then posts the path on the activity-scoped model
                        // so the previous screen can pick it up.
                        getNavController().navigateUp();
                        videoViewModel.navTarget.setValue(media.getPath());
                    } else if (TYPE_MERGE.equals(type)) {
                        // Tapping toggles membership: a second tap on a selected video removes it
                        // and shifts later entries down one place.
                        if (selectedMedias.contains(mediaBean)) {
                            selectedMedias.remove(mediaBean);
                        } else {
                            selectedMedias.add(mediaBean);
                        }
                        updateSelectedInfo();
                        notifyItemChanged(position);
                        if (selectedMedias != null) {
                            // Scrolls the strip to its last entry, which is the most recently
                            // added one.
                            binding.selectedList.scrollToPosition(selectedMedias.size() - 1);
                        }
                    } else if (TYPE_DELOGO.equals(type)) {
                        VideoEditViewModel videoEditViewModel =
                                getActivityScopeViewModel(VideoEditViewModel.class);
                        // Set before navigating so the editor finds the flag already raised.
                        videoEditViewModel.needSaveFrameRate = true;
                        navigateToEditor(media.getPath());
                    } else {
                        navigateToEditor(media.getPath());
                    }
                }
            });
        }
    }

    /**
     * Shows the merge selection as a strip of thumbnails with a remove button on each;
     * DraggableModule lets the user reorder it.
     */
    public class MergeAdapter extends BaseAdapter<MediaBean, BaseViewHolder> implements DraggableModule {

        public MergeAdapter(int layoutResId, @Nullable List<MediaBean> data) {
            super(layoutResId, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder holder, MediaBean media) {
            ImageView thumbImg = holder.itemView.findViewById(R.id.iv_media_icon);
            Glide.with(holder.itemView)
                    .load(media.getPath())
                    .thumbnail(0.33f)
                    .centerCrop()
                    .into(thumbImg);
            holder.itemView.findViewById(R.id.iv_remove).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the holder's current adapter position, which follows any
                    // reordering, then refreshes the grid so the remaining badges renumber.
                    selectedMedias.remove(holder.getAdapterPosition());
                    if (mediaAdapter != null) {
                        mediaAdapter.notifyDataSetChanged();
                        updateSelectedInfo();
                    }
                }
            });
        }

    }

    private void setupMergeList() {
        // The strip is built only in multi-select mode; in single mode mergeAdapter stays null and
        // updateSelectedInfo skips it.
        if (!mediaViewModel.isMulti.getValue()) {
            return;
        }
        mergeAdapter = new MergeAdapter(R.layout.item_media_merge_selected, selectedMedias);
        mergeAdapter.getDraggableModule().setDragEnabled(true);
        mergeAdapter.getDraggableModule().setOnItemDragListener(new OnItemDragListener() {
            @Override
            public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int position) {

            }

            @Override
            public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int position) {
                // After a drag changes the order, the grid is redrawn so its badge numbers match
                // the new order.
                if (mediaAdapter != null) {
                    mediaAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onItemDragMoving(RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {

            }
        });
        binding.selectedList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.selectedList.setAdapter(mergeAdapter);
    }

    private void dismissFolderPopup() {
        if (folderPopup != null) {
            folderPopup.dismiss();
        }
    }

    /**
     * Shows the chosen folder's name; its media replaces the grid only when the folder has items,
     * otherwise the previous list stays.
     */
    private void onFolderItemClick(AdapterView<?> parent, View view, int position, long id) {
        LocalMediaFolder localMediaFolder = folders.get(position);
        String name = localMediaFolder.getName();
        binding.folderNameText.setText(name);
        List<LocalMedia> mediaList = localMediaFolder.getMediaList();
        if ((mediaList != null) && !mediaList.isEmpty()) {
            mediaViewModel.mediaListLiveData.postValue(mediaList);
        }
        dismissFolderPopup();
    }

    private void initFolderPopup() {
        folderPopup = new ListPopupWindow(hostActivity);
        folderAdapter = new FolderAdapter(hostActivity, folders);
        folderPopup.setAdapter(folderAdapter);
        // Fixed 217dp popup width, converted to pixels for this display.
        folderPopup.setWidth(DisplayUtils.dp2px(hostActivity, 217.0F));
        folderPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        folderPopup.setAnchorView(binding.popAnchor);
        // Modal, so a touch outside dismisses the popup rather than reaching the screen below.
        folderPopup.setModal(true);
        folderPopup.setOnItemClickListener((parent, view, position, id) -> onFolderItemClick(parent, view, position, id));
    }

    /**
     * Null or empty results are ignored, so the previous folders stay. Otherwise the first folder
     * is shown by default, and the loading flag is cleared only if that folder has media.
     */
    private void onFoldersLoaded(List<LocalMediaFolder> localMediaFolders) {
        if ((localMediaFolders == null) || localMediaFolders.isEmpty()) {
            return;
        }
        folders.clear();
        folders.addAll(localMediaFolders);
        folderAdapter.notifyDataSetChanged();
        // 文件夹列表有数据,默认加载第一个文件夹的数据
        LocalMediaFolder firstFolder = localMediaFolders.get(0);
        List<LocalMedia> mediaList = firstFolder.getMediaList();
        if ((mediaList != null) && !mediaList.isEmpty()) {
            mediaViewModel.loadingLiveData.postValue(false);
            mediaViewModel.mediaListLiveData.postValue(mediaList);
        }
    }

    private void onMergeModeChanged(Boolean isMergeMode) {
        // Runs on every isMulti change, including the value true posted for merge, so the strip
        // and hint match the current mode.
        setupMergeList();
        updateSelectedInfo();
    }

    @Override
    public void onPermissionsGranted(String... permissions) {
        super.onPermissionsGranted(permissions);
        // Loads media only when write storage is among the granted permissions; other grants do
        // nothing here.
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                mediaViewModel.loadMedia();
            }
        }
    }

    private void navigateToEditor(String mediaPath) {
        // The boolean tells the editor whether it was opened for GIF output.
        getNavController().navigate(EditorDirections.actionToVideoEdit(mediaPath, TYPE_GIF.equals(type)));
    }

    private void startPermissionCheck() {
        checkPermissions();
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(
                R.layout.media_selector_fragment,
                BR3.viewModel,
                mediaViewModel
        ).addBinding(BR3.callback, new ClickProxy());
    }

    @Override
    public void initViewModels() {
        mediaViewModel = getFragmentScopeViewModel(MediaViewModel.class);
        videoViewModel = getActivityScopeViewModel(AdViewModel.class);
        editParamsViewModel = getActivityScopeViewModel(VideoEditViewModel.class);
    }

    @Override
    public void onPermissionsHandled(String... permissions) {
        super.onPermissionsHandled(permissions);
        ToastUtils.show(requireActivity(), getString(R.string.add_permission));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Read first, since the panel flags and merge mode below depend on it.
        type = MediaSelectorFragmentArgs.fromBundle(requireArguments()).getType();

        binding = (MediaSelectorFragmentBinding) getBinding();
        initFolderPopup();

        mediaAdapter = new MediaAdapter(new LocalMedia.DiffCallback());
        binding.gallery.setAdapter(mediaAdapter);

        // Flags are cleared before one is set, so a panel chosen on an earlier visit does not
        // carry over.
        editParamsViewModel.clearNeedSaveFlags();

        if (TYPE_MERGE.equals(type)) {
            // Posted rather than set, and the isMulti observer added below still receives it,
            // because LiveData delivers the latest value to a new observer.
            mediaViewModel.isMulti.postValue(true);
        } else if (TYPE_TRIM.equals(type)) {
            editParamsViewModel.trimPanelShown = true;
        } else if (TYPE_CROP.equals(type)) {
            editParamsViewModel.cropPanelShown = true;
        } else if (TYPE_SPEED.equals(type)) {
            editParamsViewModel.speedPanelShown = true;
        } else if (TYPE_WATER.equals(type)) {
            editParamsViewModel.watermarkPanelShown = true;
        } else if (TYPE_ADD_MUSIC.equals(type)) {
            editParamsViewModel.audioPanelShown = true;
        } else if (TYPE_ADD_TEXT.equals(type)) {
            editParamsViewModel.textPanelShown = true;
        }

        // Observers are tied to the view lifecycle so updates stop once the view is destroyed.
        mediaViewModel.foldersLiveData.observe(getViewLifecycleOwner(), this::onFoldersLoaded);
        mediaViewModel.mediaListLiveData.observe(getViewLifecycleOwner(), mediaAdapter::submitList);
        // Started after the data observers are registered, so media loaded on a grant reaches the
        // adapters.
        startPermissionCheck();
        mediaViewModel.isMulti.observe(getViewLifecycleOwner(), this::onMergeModeChanged);
    }

    public static MediaSelectorFragment newInstance() {
        return new MediaSelectorFragment();
    }

    /**
     * Waits for the save dialog to confirm, then opens the merge editor with the first selected
     * path. It resets the flag and removes itself so a stale true cannot trigger another
     * navigation.
     */
    public Observer<Boolean> readyObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(Boolean ready) {
            if (ready) {
                getNavController().navigate(EditorDirections.actionToMergeEdit(selectedMedias.get(0).getPath(), false));
                videoViewModel.dialogConfirmed.postValue(false);
                videoViewModel.dialogConfirmed.removeObserver(this);
            }
        }
    };

    private void startMerge() {
        // The save dialog is shown only when both ad managers report ads enabled; otherwise the
        // merge editor opens at once.
        if (com.pridelor.libbase.appbase.ad.AdManager.getInstance().isAdsEnabled() && AdManager.getInstance().isAdsEnabled()) {
            BasePermissionDialogFragment dialogFragment = new SaveVideoDialog();
            // Attached before the dialog is shown so the confirmation cannot be missed.
            videoViewModel.dialogConfirmed.observe(getViewLifecycleOwner(), readyObserver);
            dialogFragment.show(getChildFragmentManager(), "VideoEditSaveDialog");
        } else {
            getNavController().navigate(EditorDirections.actionToMergeEdit(selectedMedias.get(0).getPath(), false));
        }
    }

    private void showFolderPopup() {
        if (folderPopup != null) {
            folderPopup.show();
        }
    }

    /**
     * Refreshes the strip, then enables the confirm button only for two or more items and hides
     * the strip when nothing is selected.
     */
    private void updateSelectedInfo() {
        if (mergeAdapter != null) {
            mergeAdapter.notifyDataSetChanged();
        }

        if (selectedMedias != null) {
            binding.confirmText.setSelected(selectedMedias.size() > 1);
            binding.selectedLayout.setVisibility(selectedMedias.size() > 0 ? View.VISIBLE : View.GONE);
            int count = selectedMedias.size();
            // The hint is built from a formatted string resource that contains the count.
            String info = getResources().getString(R.string.media_merge_selected_count, count);
            SpannableString spannableString = new SpannableString(info);
            // The count is found as text and coloured, e.g. count 12 in the formatted string gives
            // a span of length 2 starting where "12" first appears. If the digits are not found,
            // the hint is set without colour.
            int start = info.indexOf(String.valueOf(count));
            if (start != -1) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.color_e42628)), start, start + String.valueOf(selectedMedias.size()).length(),
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                binding.selectedCountHint.setText(spannableString);
            } else {
                binding.selectedCountHint.setText(info);
            }
        }
    }

    public class ClickProxy {
        public void onFolderClick() {
            // With no folders loaded the popup would be empty, so the tap is ignored.
            if (folders.isEmpty()) {
                return;
            }
            showFolderPopup();
        }

        public void onBackClick() {
            getNavController().navigateUp();
        }

        public void onNextClick() {
            // The confirm button's selected state acts as the gate, so at least two videos must be
            // chosen.
            if (!binding.confirmText.isSelected()) {
                return;
            }
            if ((selectedMedias == null) || (selectedMedias.size() == 0)) {
                return;
            }
            ArrayList<String> pathList = new ArrayList<>();
            for (MediaBean mediaBean : selectedMedias) {
                pathList.add(mediaBean.getPath());
            }
            VideoEditViewModel videoEditViewModal = getActivityScopeViewModel(VideoEditViewModel.class);
            // Paths go to the activity-scoped model in selection order before navigation, so the
            // merge editor can read them there.
            videoEditViewModal.setMergeList(pathList);

            //开启合并开关
            videoEditViewModal.setNeedSaveMerge(true);
            //走入广告
            startMerge();
        }
    }
}
