package unnamed;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.media.bean.ImageSectionEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * The image tab's grid: date headers and images. A tap opens the preview of all images at the
 * tapped one; in selection mode a tap selects or unselects the image instead.
 */
public class ImageAdapter extends BaseSectionQuickAdapter<ImageSectionEntity, BaseViewHolder> {

    private final Fragment fragment;
    private final List<String> selectedPaths = new ArrayList<>();
    private boolean selectionMode;

    public ImageAdapter(int sectionHeadResId, int layoutResId, List<ImageSectionEntity> data, Fragment fragment) {
        super(sectionHeadResId, layoutResId, data);
        this.fragment = fragment;
        setOnItemClickListener((adapter, view, position) -> onItemTapped(position));
    }

    public List<String> getSelectedPaths() {
        return selectedPaths;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    /**
     * Leaving selection mode also forgets the selection.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        if (!selectionMode) {
            selectedPaths.clear();
        }
        notifyDataSetChanged();
    }

    public void setData(List<ImageSectionEntity> data) {
        setList(data);
    }

    private void onItemTapped(int position) {
        if (position >= getData().size()) {
            return;
        }
        ImageSectionEntity entity = getData().get(position);
        if (entity.isHeader() || entity.getImageBean() == null) {
            return;
        }
        String path = entity.getImageBean().getImagePath();
        if (selectionMode) {
            if (selectedPaths.contains(path)) {
                selectedPaths.remove(path);
            } else {
                selectedPaths.add(path);
            }
            notifyItemChanged(position);
            hag.ccg().ccp(new SelectionEvent(true, selectedPaths.size()));
            return;
        }
        List<String> paths = new ArrayList<>();
        for (ImageSectionEntity item : getData()) {
            if (!item.isHeader() && item.getImageBean() != null) {
                paths.add(item.getImageBean().getImagePath());
            }
        }
        NavHostFragment.findNavController(fragment).navigate(
                VideoNavDirections.toMultiSelect(paths.toArray(new String[0]), path));
    }

    @Override
    protected void convertHeader(@NonNull BaseViewHolder holder, @NonNull ImageSectionEntity item) {
        holder.setText(R.id.tv_date, item.getTime());
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, @NonNull ImageSectionEntity item) {
        ImageView imageView = holder.getView(R.id.iv_image);
        String path = item.getImageBean().getImagePath();
        Glide.with(holder.itemView)
                .load(path)
                .thumbnail(0.33f)
                .into(imageView);
        holder.getView(R.id.iv_check).setVisibility(selectionMode ? View.VISIBLE : View.GONE);
        holder.getView(R.id.iv_check).setSelected(selectedPaths.contains(path));
    }
}
