/*
 * Supplies pages to a youth Banner from a list of VipFeature items, each inflated from
 * qnet_banner_item into an image and a title. onCreateHolder builds the holder, whose constructor
 * finds both views. onBindView fills them, choosing between a remote picture string and bundled
 * resource ids.
 */
package com.pridelor.libbase.paylibrary.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelor.libbase.paylibrary.R;
import com.pridelor.libbase.paylibrary.net.data.VipFeature;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;


public class VipFeatureBannerAdapter extends BannerAdapter<VipFeature, VipFeatureBannerAdapter.BannerViewHolder> {

    public VipFeatureBannerAdapter(List<VipFeature> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerViewHolder holder, VipFeature data, int position, int size) {
        String picResStr = data.getPicResStr();
        // A non-empty picture string takes priority. Glide loads it, shows a placeholder until it
        // is ready and caches both the source and the resized data on disk. The method then
        // returns, so the title view is set only on the resource path.
        if(! TextUtils.isEmpty(picResStr)){
            Glide.with(holder.bannerImage.getContext())
                    .load(picResStr)
                    .placeholder(R.mipmap.placeholder_banner)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(holder.bannerImage);
            return;
        }

        // With no picture string, both the image and the title come from the item's resource ids.
        holder.bannerImage.setImageResource(data.getPicResId());
        holder.titleText.setText(data.getDescResId());

    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView bannerImage;
        public TextView titleText;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            bannerImage = itemView.findViewById(R.id.qnet_banner_image);
            titleText = itemView.findViewById(R.id.qnet_banner_title);
        }
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.qnet_banner_item, parent, false);
        return new BannerViewHolder(view);
    }
}
