/*
 * Supplies rows for the folder popup list, showing each LocalMediaFolder's cover thumbnail, name
 * and image count, and reuses row views through a holder kept as the view tag. The list it shows
 * belongs to the caller, who changes it in place and then calls notifyDataSetChanged.
 */
package com.pridelor.libbase.ui.selector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridelor.libbase.R;
import com.pridelor.libbase.ui.LocalMediaFolder;

import java.util.List;
import com.bumptech.glide.Glide;


public class FolderAdapter extends BaseAdapter {

    private final Context context;
    /**
     * Kept by reference, so getCount and getItem follow in-place changes to the caller's list.
     */
    private final List<LocalMediaFolder> folders;

    public FolderAdapter(Context context, List<LocalMediaFolder> folders) {
        this.context = context;
        this.folders = folders;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public LocalMediaFolder getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is simply the row position.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        FolderViewHolder holder;

        // A new row is inflated and its child views are cached in a FolderViewHolder stored as the
        // tag; recycled rows reuse that holder without further lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.spinner_dropdown_item, parent, false);
            holder = new FolderViewHolder();
            // 绑定子 View
            holder.cover = convertView.findViewById(R.id.image_view);
            holder.nameText = convertView.findViewById(R.id.text_folder_name);
            holder.countText = convertView.findViewById(R.id.tv_content_count);
            convertView.setTag(holder);
        } else {
            holder = (FolderViewHolder) convertView.getTag();
        }

        LocalMediaFolder folder = getItem(position);

        // A null folder leaves whatever the recycled row showed before.
        if (folder != null) {

            Glide.with(holder.cover).load(folder.getCoverPath()).thumbnail(0.33f)
                    .centerCrop().into(holder.cover);

            holder.nameText.setText(folder.getName());
            holder.countText.setText(String.valueOf(folder.getImageCount()));
        }

        return convertView;
    }

    // 缓存 View 组件
    public static class FolderViewHolder {
        public ImageView cover;
        public TextView countText;
        public TextView nameText;
    }
}
