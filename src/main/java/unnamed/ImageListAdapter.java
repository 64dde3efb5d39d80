/*
 * Binds ImageBean items into the item_image layout and loads each image with Glide,
 * centre-cropped, with a one-third-size thumbnail shown first. Tapping an image navigates to the
 * multi-select destination, passing every item's path plus the tapped one.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.adapter.LayoutBindingAdapter;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.media.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.Glide;

public class ImageListAdapter extends LayoutBindingAdapter<ImageBean, ItemImageBinding> {
    public ImageListAdapter(Context context) {
        super(context, R.layout.item_image);
    }

    private void openPreview(RecyclerView.ViewHolder holder, ImageBean item, View view) {
        List<ImageBean> items = getItems();
        List<String> pathList = new ArrayList<>();
        for (ImageBean imageBean : items) {
            pathList.add(imageBean.imagePath);
        }
        // Sized to the item count so toArray fills this array in list order rather than allocating
        // a new one.
        String[] pathArray = new String[items.size()];
        Navigation.findNavController(holder.itemView).navigate(
                VideoNavDirections.toMultiSelect(pathList.toArray(pathArray), item.getImagePath()));
    }

    @Override
    public void onBindItem(ItemImageBinding holder, ImageBean item, RecyclerView.ViewHolder viewHolder) {
        String imagePath = item.imagePath;
        Glide.with(viewHolder.itemView)
                .load(imagePath)
                .thumbnail(0.33f)
                .centerCrop().into(holder.imageView);
        // Reset on every bind, so a recycled view opens the preview for the item it currently
        // shows.
        holder.imageView.setOnClickListener(view -> openPreview(viewHolder, item, view));
    }
}
