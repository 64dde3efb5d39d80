/*
 * Abstract base for the recorder_video_player_fragment binding. It holds the GIF image view and
 * the video control view and offers static factories. The short inflate and bind overloads add
 * DataBindingUtil's default component and forward to the longer ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id and return the
 * result typed to this class.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.media.ui.VideoControlView;

public abstract class RecorderVideoPlayerFragmentBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView gifImage;
    @NonNull
    public final VideoControlView videoControl;

    /**
     * Receives the views already located by the subclass. _localFieldCount is the number of
     * observed slots, which the subclass passes as zero.
     */
    public RecorderVideoPlayerFragmentBinding2(Object _bindingComponent, View _root, int _localFieldCount,
                                                  ImageView gifImage,
                                                  VideoControlView videoControl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gifImage = gifImage;
        this.videoControl = videoControl;
    }


    @NonNull
    public static RecorderVideoPlayerFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static RecorderVideoPlayerFragmentBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static RecorderVideoPlayerFragmentBinding2 inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates recorder_video_player_fragment under the given parent, attaching it only when
        // attachToRoot is true.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recorder_video_player_fragment, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static RecorderVideoPlayerFragmentBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attach set to false leaves the new view detached.
        return ViewDataBinding.inflateInternal(inflater, R.layout.recorder_video_player_fragment, null, false, component);
    }

    /**
     * Wraps an existing view of this layout instead of inflating a new one.
     */
    public static RecorderVideoPlayerFragmentBinding2 bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RecorderVideoPlayerFragmentBinding2 bind(@NonNull View view, @Nullable Object component) {
        // The cast expects the view to come from recorder_video_player_fragment.
        return (RecorderVideoPlayerFragmentBinding2) ViewDataBinding.bind(component, view, R.layout.recorder_video_player_fragment);
    }
}
