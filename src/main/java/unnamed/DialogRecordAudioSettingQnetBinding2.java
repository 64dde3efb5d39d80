package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;


/**
 * Base type for dialog_record_audio_setting_qnet, the audio-source explanation dialog: a close icon, the list of audio sources and the title and hint texts.
 */
public abstract class DialogRecordAudioSettingQnetBinding2 extends ViewDataBinding {
    @NonNull
    public final ImageView iconView;
    @NonNull
    public final RecyclerView listView;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final View titleLine;
    @Bindable
    public RecordAudioSettingViewModel viewModel;
    @Bindable
    public ListAdapter listAdapter;
    @Bindable
    public ExplainDialog.DismissAction dismissAction;

    public DialogRecordAudioSettingQnetBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView iconView,
            RecyclerView listView,
            TextView hintText,
            TextView titleText,
            View titleLine) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.listView = listView;
        this.hintText = hintText;
        this.titleText = titleText;
        this.titleLine = titleLine;
    }

    public abstract void setViewModel(@Nullable RecordAudioSettingViewModel viewModel);

    @Nullable
    public RecordAudioSettingViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setAdapter(@Nullable ListAdapter listAdapter);

    @Nullable
    public ListAdapter getAdapter() {
        return listAdapter;
    }

    public abstract void setClickHandler(@Nullable ExplainDialog.DismissAction dismissAction);

    @Nullable
    public ExplainDialog.DismissAction getClickHandler() {
        return dismissAction;
    }
}
