package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galvonor.screenrecorder.http.entity.bean.BannerInfosBean;

import java.util.List;

/**
 * Banner pages of the server's banner list: each shows its picture and a tap opens its link the
 * way AdViewModel.handleUrl does (VIP links start the purchase, others open the browser).
 */
public class BannerAdapter extends com.youth.banner.adapter.BannerAdapter<BannerInfosBean, BannerAdapter.ImageHolder> {

    private FragmentActivity activity;

    public BannerAdapter(List<BannerInfosBean> banners, FragmentActivity activity, String source) {
        super(banners);
        this.activity = activity;
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, BannerInfosBean data, int position, int size) {
        Glide.with(holder.imageView).load(data.getImgUrl()).into(holder.imageView);
        holder.imageView.setOnClickListener(v -> {
            if (activity != null) {
                new ViewModelProvider(activity).get(AdViewModel.class).handleUrl(data.getUrl(), null);
            }
        });
    }

    /**
     * Drops the activity so a banner outliving its screen does not keep it.
     */
    public void release() {
        activity = null;
    }

    public static class ImageHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        public ImageHolder(@NonNull ImageView itemView) {
            super(itemView);
            imageView = itemView;
        }
    }
}
