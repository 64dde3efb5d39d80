/*
 * Shows an audio panel with a label naming the chosen track, a volume seek bar, and buttons for
 * back, close, confirm and editing the track. Track edits happen in an AudioEditDialog opened by
 * showDialog. The dialog's confirm callback stores the path, volume and time range in this view,
 * and its cancel callback clears them. The confirm button then passes those stored values to the
 * listener through onAudioSaved, while the seek bar reports live volume changes on its own.
 */
package com.galvonor.screenrecorder.view.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pridelor.libbase.qlog.LogHelper;
import com.galvonor.screenrecorder.R;

import java.util.Locale;

import unnamed.AudioEditDialog;
import unnamed.FileNameUtils;

public class EditAudioView extends FrameLayout {
    private static final String TAG = EditAudioView.class.getSimpleName();
    private TextView percentText;
    private TextView addMusicText;
    private EditAudioListener listener;
    private SeekBar volumeSeekBar;
    private ImageButton editImageButton;
    /**
     * Kept between showDialog calls so the same dialog is reused; dismissDialog clears it, so the
     * next call builds a new one.
     */
    private AudioEditDialog dialog;

    /**
     * The inflating context, needed to show the dialog through its support fragment manager.
     */
    private AppCompatActivity activity;

    /**
     * -1 means no volume has been chosen: showDialog then leaves the dialog's volume alone, and
     * the dialog's cancel sets this back to -1.
     */
    private float volume = -1;
    /**
     * An endTime of 0 means no range has been set.
     */
    private long endTime;
    private long startTime;
    private String audioPath;

    public EditAudioView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public EditAudioView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EditAudioView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // The view must be created with an AppCompatActivity as its context, or this cast throws
        // ClassCastException.
        activity = (AppCompatActivity) context;
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_edit_audio, this, true);
        percentText = inflate.findViewById(R.id.tv_audio_percent);
        addMusicText = inflate.findViewById(R.id.tv_add_music);
        ImageView textBack = inflate.findViewById(R.id.iv_text_back);
        textBack.setOnClickListener(this::onBackClicked);
        addMusicText.setOnClickListener(this::onAddMusicClicked);
        volumeSeekBar = inflate.findViewById(R.id.audio_seek_bar);
        volumeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // There is no fromUser check, so changes made by setVolume also reach the
                // listener; progress 75 shows "75%" and reports 0.75.
                percentText.setText(String.format(Locale.CHINA, "%d%%", progress));
                if (listener != null) {
                    listener.onVolumeChanged(progress / 100f);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        inflate.findViewById(R.id.ib_editor_close).setOnClickListener(this::onCloseClicked);
        inflate.findViewById(R.id.ib_editor_yes).setOnClickListener(this::onConfirmClicked);
        editImageButton = inflate.findViewById(R.id.ib_image_edit);
        editImageButton.setOnClickListener(this::onEditImageClicked);
    }

    private void onBackClicked(View view) {
        if (listener != null) {
            listener.onBack();
        }
    }

    private void onAddMusicClicked(View view) {
        // Reports the same onBack callback as the back arrow.
        if (listener != null) {
            listener.onBack();
        }
    }

    private void onCloseClicked(View view) {
        if (listener != null) {
            listener.onCancelled();
        }
    }

    private void onConfirmClicked(View view) {
        if (listener != null) {
            // volume stays -1 until a dialog confirm stores one, because neither the seek bar nor
            // setVolume writes this field.
            listener.onAudioSaved(audioPath, volume, startTime, endTime);
        }
    }

    private void onEditImageClicked(View view) {
        showDialog(audioPath);
    }

    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    public void showDialog(String url) {
        if (dialog == null) {
            dialog = AudioEditDialog.newInstance();
        }
        // A range of start 2000 and end 5000 is passed on, while an end of 0, or an end not after
        // the start, leaves the dialog's own range.
        if (endTime != 0 && endTime > startTime) {
            dialog.setRange(startTime,
                    endTime);
        }
        if (volume != -1){
            dialog.setVolume(volume);
        }
        dialog.putStringArgument("audio_path", url);
        dialog.setEditListener(new AudioEditDialog.OnAudioEditListener() {
            @Override
            public void onCancel() {
                addMusicText.setText(activity.getString(R.string.text_add_local_audio));
                // Clearing the path also hides the edit button, and the resets below return the
                // panel to its no-audio state.
                setAudioPath("");
                volume = -1;
                startTime = 0;
                endTime = 0;
                if (listener != null) {
                    listener.onAudioRemoved();
                }
                // The field is not nulled here, so the next showDialog reuses this dialog.
                dialog.dismiss();
            }

            @Override
            public void onConfirm(String url, float volume, long start, long end) {
                addMusicText.setText(FileNameUtils.getUrlFileName(url));
                audioPath = url;
                EditAudioView.this.volume = volume;
                startTime = start;
                endTime = end;
                // A confirm with an empty path still updates the fields, but it is not reported
                // and does not hide the edit button.
                if (listener != null && !TextUtils.isEmpty(audioPath)) {
                    listener.onAudioConfirmed(audioPath, EditAudioView.this.volume,
                            startTime,
                            endTime);
                }

                if (!TextUtils.isEmpty(url)) {
                    editImageButton.setVisibility(VISIBLE);
                }
            }
        });
        dialog.show(activity.getSupportFragmentManager(), "EditAudioDialog");
        if (listener != null) {
            listener.onDialogShown();
        }
    }

    /**
     * Only stores the range; it is read by the next showDialog and by the confirm button.
     */
    public void setTimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public void setAudioPath(String audioPath) {
        LogHelper.logDebug(TAG,"音乐面板设置音乐path:"+ audioPath);
        this.audioPath=audioPath;
        // An empty or null path hides the edit button but leaves the label text unchanged.
        if (!TextUtils.isEmpty(audioPath)) {
            editImageButton.setVisibility(VISIBLE);
            addMusicText.setText(FileNameUtils.getUrlFileName(audioPath));
        } else {
            editImageButton.setVisibility(GONE);
        }
    }

    public void setListener(EditAudioListener listener) {
        this.listener = listener;
    }

    public void setVolume(float volume) {
        // Takes a 0-to-1 fraction, scaled to a percent and truncated: 0.456 shows "45%" and sets
        // progress 45, and the volume field itself is left unchanged.
        percentText.setText(String.format(Locale.CHINA, "%d%%", (int) (volume * 100)));
        volumeSeekBar.setProgress((int) (volume * 100));
    }

    public interface EditAudioListener {
        void onAudioConfirmed(String audioPath, float volume, long startTime, long endTime);

        void onDialogShown();

        void onBack();

        void onVolumeChanged(float volume);

        void onAudioRemoved();

        void onAudioSaved(String url, float volume, long startTime, long endTime);

        void onCancelled();
    }
}
