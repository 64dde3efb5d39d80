/*
 * Feeds a RecyclerView strip of thumbCount thumbnails framed by a transparent spacer at each end,
 * so adapter positions run from 0 (head) to thumbCount + 1 (tail), and bitmap i shows at position
 * i + 1. The item count is fixed by the config, not by how many bitmaps have arrived. Bitmaps are
 * appended or inserted as they become ready, each change notifying the matching positions, and a
 * thumb stays as it is while its bitmap is missing or recycled.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 首尾都有空view
 */
public class ThumbLineViewAdapter extends RecyclerView.Adapter<ThumbLineViewAdapter.ThumbViewHolder> {
    private static final String TAG = "ThumbLineViewAdapter";

    // 头view类型
    private static final int TYPE_HEAD = 1;
    private static final int TYPE_TAIL = 2;
    private static final int TYPE_THUMB = 3;
    // 缩略轴的配置
    private ThumbLineConfig config;
    // 缩略轴要显示的bitmap
    private List<Bitmap> bitmaps;

    public ThumbLineViewAdapter(ThumbLineConfig config) {
        this.config = config;
        bitmaps = new ArrayList<>();
    }

    /**
     * Example: inserting at index 2 into 5 bitmaps leaves 6, and positions 3 through 6 (a count of
     * 4) are refreshed.
     */
    public void insertBitmap(int index, Bitmap bitmap) {
        bitmaps.add(index, bitmap);
        // The inserted bitmap and every one shifted after it move to a new thumb.
        notifyItemRangeChanged(index + 1, bitmaps.size() - index);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbViewHolder holder, int position) {
        // Skips the head, the tail and thumbs whose bitmap has not arrived yet; only positions 1
        // to min(thumbCount, bitmaps.size()) are bound.
        if (position <= 0 || position >= config.getThumbCount() + 1 || position > bitmaps.size()) {
            return;
        }
        Bitmap bitmap = bitmaps.get(position - 1);
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        holder.thumbnail.setImageBitmap(bitmap);
    }

    public void addBitmap(Bitmap bitmap) {
        bitmaps.add(bitmap);
        // The new bitmap is at list index size - 1, which is adapter position size because of the
        // head spacer.
        notifyItemChanged(bitmaps.size());
    }

    @Override
    @NonNull
    public ThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEAD || viewType == TYPE_TAIL) {
            View v = new View(parent.getContext());
            // Each spacer is half the line width wide and as tall as the parent, so the two
            // together add one line width to the strip.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(config.getLineWidth() / 2, ViewGroup.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(layoutParams);
            v.setBackgroundColor(Color.TRANSPARENT);
            return new ThumbViewHolder(v);
        } else {
            View view = LayoutInflater.
                    from(parent.getContext()).
                    inflate(R.layout.item_thumbnail_view, parent, false);
            return new ThumbViewHolder(view);
        }
    }

    @Override
    public int getItemCount() {
        // Always thumbCount + 2 once the list exists, whether or not any bitmaps have been added.
        return bitmaps == null ? 0 : config.getThumbCount() + 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return TYPE_HEAD;
        } else if (position == config.getThumbCount() + 1) {
            return TYPE_TAIL;
        } else {
            return TYPE_THUMB;
        }
    }

    public class ThumbViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public ThumbViewHolder(@NonNull View itemView) {
            super(itemView);
            // A plain spacer View has no child with this id, so thumbnail is null for the head and
            // tail; onBindViewHolder returns before using it at those positions.
            thumbnail = itemView.findViewById(R.id.thumbnail_view);
        }
    }
}
