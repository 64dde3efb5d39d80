/*
 * Declares the view fields and the three bindable variables (adapter, view model and click
 * handler) of the record audio setting layout. The setters are abstract so that a subclass can
 * record which variable changed and rebind. Every inflate and bind overload resolves through
 * ViewDataBinding with R.layout.layout_tool_record_audio_setting, uses DataBindingUtil's default
 * component when the caller gives none, and casts the result to this type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;

public abstract class RecordAudioSettingBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final View titleLine;
    // variables
    @Bindable
    public ListAdapter adapter;
    @Bindable
    public RecordAudioSettingViewModel viewModel;
    @Bindable
    public com.galvonor.screenrecorder.service.RecordAudioSettingService.ClickHandler clickHandler;

    /**
     * Argument order differs from field order: hintText comes before titleText. A subclass must
     * pass the hint view third and the title view fourth, or the two fields swap with no error.
     */
    public RecordAudioSettingBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView imageView
        , RecyclerView recyclerView
        , TextView hintText
        , TextView titleText
        , View titleLine
        ) {
        // _localFieldCount sets how many observable slots the base class keeps, so it must cover
        // every local field id the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.recyclerView = recyclerView;
        this.titleText = titleText;
        this.hintText = hintText;
        this.titleLine = titleLine;
    }


    @Nullable
    public com.galvonor.screenrecorder.service.RecordAudioSettingService.ClickHandler getClickHandler() {
        // May be null until setClickHandler is called.
        return clickHandler;
    }

    public abstract void setClickHandler(@Nullable com.galvonor.screenrecorder.service.RecordAudioSettingService.ClickHandler ClickHandler);

    @Nullable
    public androidx.recyclerview.widget.ListAdapter getAdapter() {
        return adapter;
    }

    public abstract void setAdapter(@Nullable androidx.recyclerview.widget.ListAdapter Adapter);

    @Nullable
    public RecordAudioSettingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable RecordAudioSettingViewModel ViewModel);

    @NonNull
    public static RecordAudioSettingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static RecordAudioSettingBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static RecordAudioSettingBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static RecordAudioSettingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters; with true, the inflated
        // view is added to root.
        return (RecordAudioSettingBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_record_audio_setting, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static RecordAudioSettingBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (RecordAudioSettingBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.layout_tool_record_audio_setting, null, false, component);
    }
    @Deprecated
    public static RecordAudioSettingBinding2 bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated, so the cast needs that view to come from the
        // record audio setting layout.
        return (RecordAudioSettingBinding2)bind(component, view, R.layout.layout_tool_record_audio_setting);
    }
}
