package com.galvonor.screenrecorder.ui.audio;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.galvonor.screenrecorder.R;
import com.pridelor.libbase.ui.LocalMedia;

import java.io.IOException;

import unnamed.AudioListFragmentBinding2;
import unnamed.BR;
import unnamed.BaseActivity;
import unnamed.FragmentConfig;
import unnamed.ItemAudioListBinding;

/**
 * Lists the device's music for the video editor: play previews a track, add hands its path to
 * the editor (VideoManageViewModel.audioPathLiveData) and goes back.
 */
public class AudioListFragment extends BaseActivity {

    private AudioListViewModel viewModel;
    private MediaPlayer mediaPlayer;
    private String playingPath;

    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(R.layout.audio_list_fragment, BR.viewModel, viewModel)
                .addBinding(BR.handler, new NavigateUpHandler());
    }

    @Override
    public void initViewModels() {
        viewModel = getViewModel(AudioListViewModel.class);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AudioListFragmentBinding2 binding = (AudioListFragmentBinding2) getBinding();
        AudioAdapter adapter = new AudioAdapter();
        binding.audioRecycler.setAdapter(adapter);
        viewModel.audioList.observe(getViewLifecycleOwner(), adapter::submitList);
        viewModel.loadAudios();
    }

    private void togglePlay(LocalMedia audio) {
        boolean same = audio.getPath().equals(playingPath);
        stopPlaying();
        if (same) {
            return;
        }
        mediaPlayer = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(audio.getPath());
            mediaPlayer.setOnCompletionListener(mp -> stopPlaying());
            mediaPlayer.prepare();
            mediaPlayer.start();
            playingPath = audio.getPath();
        } catch (IOException e) {
            stopPlaying();
        }
    }

    private void stopPlaying() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        playingPath = null;
    }

    private void addAudio(LocalMedia audio) {
        stopPlaying();
        getFauViewModel().audioPathLiveData.postValue(audio.getPath());
        getNavController().navigateUp();
    }

    @Override
    public void onPause() {
        super.onPause();
        stopPlaying();
    }

    public class NavigateUpHandler {
        public void onBackClick() {
            stopPlaying();
            getNavController().navigateUp();
        }
    }

    private class AudioAdapter extends ListAdapter<LocalMedia, AudioHolder> {

        AudioAdapter() {
            super(new LocalMedia.DiffCallback());
        }

        @NonNull
        @Override
        public AudioHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AudioHolder(ItemAudioListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AudioHolder holder, int position) {
            LocalMedia audio = getItem(position);
            holder.binding.nameText.setText(audio.getFileName());
            holder.binding.playButton.setOnClickListener(v -> togglePlay(audio));
            holder.binding.addButton.setOnClickListener(v -> addAudio(audio));
        }
    }

    private static class AudioHolder extends RecyclerView.ViewHolder {
        final ItemAudioListBinding binding;

        AudioHolder(ItemAudioListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
