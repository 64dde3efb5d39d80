package qcom.common.banner;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

/**
 * Pages of a BannerView: subclasses make the view of each page; a click on a page goes to the
 * banner's click listener.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    private final BannerView bannerView;

    public LoopPagerAdapter(BannerView bannerView) {
        this.bannerView = bannerView;
    }

    public abstract View createItemView(ViewGroup container, int position);

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createItemView(container, position);
        view.setOnClickListener(v -> bannerView.onItemClick(position));
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }
}
