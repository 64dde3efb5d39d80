/*
 * Shows a scrolling list of tutorials supplied by a view model. Tapping an entry opens a video
 * player screen. onViewCreated gets the layout binding, styles the toolbar, builds the adapter,
 * asks the view model to load data, and then observes its list. Each update replaces the adapter's
 * rows. The adapter fills in each row's text, wires up navigation on tap, and loads a cover image,
 * or a frame from the video when no cover exists.
 */
package com.galvonor.screenrecorder.ui.tutorial;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.navigation.NavController;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.http.entity.bean.TutorialBean;

import java.util.List;

import unnamed.BaseActivity;
import unnamed.BaseAdapter;
import unnamed.FragmentConfig;
import unnamed.BR3;
import unnamed.TutorialFragmentBinding;
import unnamed.TutorialViewModel;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

public class TutorialFragment extends BaseActivity {

    public TutorialViewModel viewModel;
    private TutorialFragmentBinding binding;
    private TutorialAdapter adapter;

    /**
     * Uses a vertical linear layout and adds a footer view below the items; the footer is inflated
     * without a parent so the adapter can attach it itself.
     */
    private void setupRecyclerView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new TutorialAdapter(R.layout.item_tutorial);
        View footerView = LayoutInflater.from(context).inflate(R.layout.view_tutorial_footer, null, false);
        adapter.addFooterView(footerView);
        binding.recyclerView.setAdapter(adapter);
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        // Pairs the tutorial_fragment layout with the view model so the layout's bindings can read
        // from it.
        return new FragmentConfig(R.layout.tutorial_fragment, BR3.viewModel, viewModel);
    }

    @Override
    public void initViewModels() {
        viewModel = getFragmentViewModel(TutorialViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The typed binding must be set before setupRecyclerView, which reads recyclerView from
        // it.
        binding = (TutorialFragmentBinding) getBinding();

        setToolbarTitle(getString(R.string.tutorial_title));
        setToolbarBackgroundColor(ContextCompat.getColor(context, R.color.color_white));
        setToolbarTitleColor(ContextCompat.getColor(context, R.color.color_333333));
        showBackButton();

        setBackIcon(ResourcesCompat.getDrawable(getResources(), R.mipmap.ic_back_black, null));

        // The adapter must exist before observing, because LiveData delivers an existing value
        // right away on observe and onChanged would then hit a null adapter.
        setupRecyclerView();

        viewModel.loadTutorialData();
        viewModel.tutorialList.observe(getViewLifecycleOwner(), new Observer<List<TutorialBean>>() {
            @Override
            public void onChanged(List<TutorialBean> tutorialBeans) {
                // Replaces every row on each update; using the view lifecycle owner stops updates
                // once the view is destroyed.
                adapter.setList(tutorialBeans);
            }
        });
    }

    public class TutorialAdapter extends BaseAdapter<TutorialBean, TutorialAdapter.TutorialViewHolder> {
        public TutorialAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        public void convert(@NonNull TutorialViewHolder holder, TutorialBean itemVo) {
            holder.setText(R.id.tv_title, itemVo.getTitle());
            holder.setText(R.id.tv_content, itemVo.getContent());
            holder.setText(R.id.tv_time, itemVo.getLongTime());

            ImageView imageView = holder.findView(R.id.iv_cover);

            final String videoCover = itemVo.getVideoCover();

            // Each tap passes the row's video URL under "videoPath" and its title to the player
            // destination.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    bundle.putString("videoPath", itemVo.getVideoUrl());
                    bundle.putString("title", itemVo.getTitle());
                    NavController controller = TutorialFragment.this.getNavController();
                    controller.navigate(R.id.showVideoPlayerFragment, bundle);
                }
            });


            // With a cover URL, Glide first shows a thumbnail at 0.33 of the target size, about
            // 100 px wide for a 300 px view, before the full image.
            if (!TextUtils.isEmpty(videoCover)) {
                Glide.with(imageView).load(videoCover).thumbnail(0.33f)
                        .centerCrop().into(imageView);
            } else {
                // No cover image: show a frame taken from the video itself
                RequestOptions options = new RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .frame(1500)
                        .centerCrop();
                // Takes the frame 1500 microseconds into the video; it bypasses the memory cache
                // but is kept in the disk cache.
                Glide.with(imageView)
                        .setDefaultRequestOptions(options)
                        .load(itemVo.getVideoUrl())
                        .into(imageView);
            }

        }

        /**
         * Adds nothing to BaseViewHolder but serves as the adapter's holder type.
         */
        public class TutorialViewHolder extends BaseViewHolder {

            public TutorialViewHolder(@NonNull View view) {
                super(view);
            }
        }
    }
}
