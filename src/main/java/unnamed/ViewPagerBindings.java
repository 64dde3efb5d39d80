/*
 * Defines a setViewPagerAdapter data-binding attribute that installs the given adapter on a
 * ViewPager and ignores a null adapter, so the current one stays.
 */
package unnamed;

import androidx.databinding.BindingAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class ViewPagerBindings {
    @BindingAdapter("setViewPagerAdapter")
    public static void bindViewPagerAdapter(ViewPager viewPager, PagerAdapter adapter) {
        if (adapter != null) {
            viewPager.setAdapter(adapter);
        }
    }
}
