/*
 * Typed binding for R.layout.video_tab_fragment. It holds the layout's TabLayout, its ViewPager
 * and the binding of the included toolbar, plus a bindable TabItem variable. The inflate and bind
 * factories route through ViewDataBinding.inflateInternal and ViewDataBinding.bind with that
 * layout id, defaulting the component to DataBindingUtil.getDefaultComponent(). getTabItem reads
 * the shared mTabItem field, while writing goes through the abstract setTabItem, so any rebind on
 * change happens in the subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.galvonor.screenrecorder.R;

/**
 * VideoTabFragmentBinding
 */
public abstract class VideoTabFragmentBinding extends ViewDataBinding {

    @NonNull
    public final TabLayout tabMain;
    /**
     * The included toolbar layout gets its own binding object rather than a plain view.
     */
    @NonNull
    public final IncludeToolbarBinding2 toolbar;
    @Bindable
    public TabItem mTabItem;
    @NonNull
    public final ViewPager vpMain;

    public VideoTabFragmentBinding(Object pBindingComponent, View pRoot, int pLocalFieldCount, TabLayout pTabMain, IncludeToolbarBinding2 pToolbar, ViewPager pVpMain) {
        super(pBindingComponent, pRoot, pLocalFieldCount);
        this.tabMain = pTabMain;
        this.toolbar = pToolbar;
        this.vpMain = pVpMain;
    }

    @NonNull
    public static VideoTabFragmentBinding inflate(@NonNull LayoutInflater pInflater, @Nullable ViewGroup pRoot, boolean pAttachToRoot) {
        return inflate(pInflater, pRoot, pAttachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoTabFragmentBinding inflate(@NonNull LayoutInflater pInflater, @Nullable ViewGroup pRoot, boolean pAttachToRoot, @Nullable Object pComponent) {
        // With pAttachToRoot true the new views are added to pRoot; with false, pRoot only
        // supplies layout params.
        return ViewDataBinding.<VideoTabFragmentBinding>inflateInternal(pInflater, R.layout.video_tab_fragment, pRoot, pAttachToRoot, pComponent);
    }

    @NonNull
    public static VideoTabFragmentBinding inflate(@NonNull LayoutInflater pInflater) {
        return inflate(pInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static VideoTabFragmentBinding inflate(@NonNull LayoutInflater pInflater, @Nullable Object pComponent) {
        // Inflates without a parent, so the caller must attach the returned root.
        return ViewDataBinding.<VideoTabFragmentBinding>inflateInternal(pInflater, R.layout.video_tab_fragment, null, false, pComponent);
    }

    public static VideoTabFragmentBinding bind(@NonNull View pView) {
        return bind(pView, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static VideoTabFragmentBinding bind(@NonNull View pView, @Nullable Object pComponent) {
        // Wraps a view already inflated from video_tab_fragment instead of inflating a new one.
        return (VideoTabFragmentBinding) ViewDataBinding.bind(pComponent, pView, R.layout.video_tab_fragment);
    }

    @Nullable
    public TabItem getTabItem() {
        return mTabItem;
    }

    public abstract void setTabItem(@Nullable TabItem pTabItem);
}
