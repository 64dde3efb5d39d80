/*
 * Holds a view binding for the audio-edit layout. It wraps the root ConstraintLayout and gives
 * typed references to a volume seek bar, a timeline container, a handle seek bar, three image
 * buttons, an image view, a waveform view, a range slider and four text views. The inflate
 * overloads load layout_modify_audio and then hand the root to bind. bind looks up each child by
 * id and builds the binding only once every lookup has succeeded. If a view is missing, the first
 * missing id in lookup order is reported in a NullPointerException.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.view.CustomSeekBar;
import com.galvonor.screenrecorder.view.MusicWaveView;
import com.galvonor.screenrecorder.view.RangeSlider;

public final class ModifyAudioBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CustomSeekBar audioSeekBar;

    @NonNull
    public final RelativeLayout flTimeline;

    @NonNull
    public final SeekBar handlerTop;

    @NonNull
    public final ImageButton ibDelete;

    @NonNull
    public final ImageButton ibEditorClose;

    @NonNull
    public final ImageButton ibEditorYes;

    @NonNull
    public final ImageView ivOrigin;

    @NonNull
    public final MusicWaveView musicWaveView;

    @NonNull
    public final RangeSlider rangeSlider;

    @NonNull
    public final TextView tvAudioPercent;

    @NonNull
    public final TextView tvEndTime;

    @NonNull
    public final TextView tvSelectTime;

    @NonNull
    public final TextView tvStartTime;

    /**
     * The constructor is private, so instances come only from bind, which has already checked
     * every view for null.
     */
    private ModifyAudioBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomSeekBar audioSeekBar, @NonNull RelativeLayout flTimeline,
            @NonNull SeekBar handlerTop, @NonNull ImageButton ibDelete,
            @NonNull ImageButton ibEditorClose, @NonNull ImageButton ibEditorYes,
            @NonNull ImageView ivOrigin, @NonNull MusicWaveView musicWaveView,
            @NonNull RangeSlider rangeSlider, @NonNull TextView tvAudioPercent,
            @NonNull TextView tvEndTime, @NonNull TextView tvSelectTime,
            @NonNull TextView tvStartTime) {
        this.rootView = rootView;
        this.audioSeekBar = audioSeekBar;
        this.flTimeline = flTimeline;
        this.handlerTop = handlerTop;
        this.ibDelete = ibDelete;
        this.ibEditorClose = ibEditorClose;
        this.ibEditorYes = ibEditorYes;
        this.ivOrigin = ivOrigin;
        this.musicWaveView = musicWaveView;
        this.rangeSlider = rangeSlider;
        this.tvAudioPercent = tvAudioPercent;
        this.tvEndTime = tvEndTime;
        this.tvSelectTime = tvSelectTime;
        this.tvStartTime = tvStartTime;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout passed in by bind. That object is the view inflated
        // from layout_modify_audio.
        return rootView;
    }

    @NonNull
    public static ModifyAudioBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent. The root gets no parent layout parameters and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ModifyAudioBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation always passes false for attaching. This lets the parent supply layout
        // parameters while the attach step is done by the addView call below.
        View root = inflater.inflate(R.layout.layout_modify_audio, parent, false);
        // Passing true with a null parent throws a NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ModifyAudioBinding bind(@NonNull View rootView) {
        int id;
        // This labelled block serves as an early exit. Every break leaves id holding the id that
        // was just looked up and found missing.
        missingId: {
            // Each lookup searches the whole subtree under rootView, so a nested view with the id
            // is accepted as well.
            id = R.id.audio_seek_bar;
            CustomSeekBar audioSeekBar = (CustomSeekBar) rootView.findViewById(id);
            if (audioSeekBar == null) {
                break missingId;
            }

            id = R.id.fl_timeline;
            RelativeLayout flTimeline = (RelativeLayout) rootView.findViewById(id);
            if (flTimeline == null) {
                break missingId;
            }

            id = R.id.handlerTop;
            SeekBar handlerTop = (SeekBar) rootView.findViewById(id);
            if (handlerTop == null) {
                break missingId;
            }

            id = R.id.ib_delete;
            ImageButton ibDelete = (ImageButton) rootView.findViewById(id);
            if (ibDelete == null) {
                break missingId;
            }

            id = R.id.ib_editor_close;
            ImageButton ibEditorClose = (ImageButton) rootView.findViewById(id);
            if (ibEditorClose == null) {
                break missingId;
            }

            id = R.id.ib_editor_yes;
            ImageButton ibEditorYes = (ImageButton) rootView.findViewById(id);
            if (ibEditorYes == null) {
                break missingId;
            }

            id = R.id.iv_origin;
            ImageView ivOrigin = (ImageView) rootView.findViewById(id);
            if (ivOrigin == null) {
                break missingId;
            }

            id = R.id.music_wave_view;
            MusicWaveView musicWaveView = (MusicWaveView) rootView.findViewById(id);
            if (musicWaveView == null) {
                break missingId;
            }

            id = R.id.range_slider;
            RangeSlider rangeSlider = (RangeSlider) rootView.findViewById(id);
            if (rangeSlider == null) {
                break missingId;
            }

            id = R.id.tv_audio_percent;
            TextView tvAudioPercent = (TextView) rootView.findViewById(id);
            if (tvAudioPercent == null) {
                break missingId;
            }

            id = R.id.tv_end_time;
            TextView tvEndTime = (TextView) rootView.findViewById(id);
            if (tvEndTime == null) {
                break missingId;
            }

            id = R.id.tv_select_time;
            TextView tvSelectTime = (TextView) rootView.findViewById(id);
            if (tvSelectTime == null) {
                break missingId;
            }

            id = R.id.tv_start_time;
            TextView tvStartTime = (TextView) rootView.findViewById(id);
            if (tvStartTime == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding a view of another type throws
            // ClassCastException, but only after all thirteen children have been found.
            return new ModifyAudioBinding((ConstraintLayout) rootView, audioSeekBar, flTimeline,
                    handlerTop, ibDelete, ibEditorClose, ibEditorYes, ivOrigin, musicWaveView,
                    rangeSlider, tvAudioPercent, tvEndTime, tvSelectTime, tvStartTime);
        }
        // This is reached only through a break. For example, if tv_end_time is absent, id still
        // holds R.id.tv_end_time and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
