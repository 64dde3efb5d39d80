/*
 * Base binding for the main fragment layout: it holds the layout's ViewPager and offers static
 * factories that inflate or bind main_fragment through the data binding library.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class MainFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final androidx.viewpager.widget.ViewPager viewPager;

    /**
     * _localFieldCount is passed to ViewDataBinding unchanged as the number of observed fields the
     * subclass tracks.
     */
    public MainFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

    @NonNull
    public static MainFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        // This uses the default component currently set in DataBindingUtil, which may be null.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // With no parent, the layout is inflated detached, so the caller has to add the root view
        // to a container itself.
        return (MainFragmentBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment, null, false, bindingComponent);
    }
    @NonNull
    public static MainFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static MainFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on the binding built for main_fragment being a MainFragmentBinding2
        // subtype.
        return (MainFragmentBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.main_fragment, root, attachToRoot, bindingComponent);
    }

    public static MainFragmentBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static MainFragmentBinding2 bind(@NonNull View view, @Nullable Object bindingComponent) {
        // This wraps a view that was already inflated from main_fragment, instead of inflating a
        // new one.
        return (MainFragmentBinding2)bind(bindingComponent, view, R.layout.main_fragment);
    }
}
