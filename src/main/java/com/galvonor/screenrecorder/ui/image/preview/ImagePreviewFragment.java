/*
 * Shows a swipeable full-screen gallery of image paths passed in through navigation arguments,
 * opening on the requested path. It keeps the page index and path in fields and mirrors them into
 * the shared view model, which also holds the GIF flag and the visibility of the controls. Taps on
 * a page and the presenter's toggle both flip that visibility, and the observer in onViewCreated
 * switches between full screen and shown controls. The presenter's actions read the fragment's
 * fields through static pass-through accessors, and a RecordStopEvent on the event bus closes the
 * screen.
 */
package com.galvonor.screenrecorder.ui.image.preview;

import com.pridelor.libbase.ui.preview.ImagePreviewViewModel;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.library.baseAdapters.BR;
import androidx.navigation.NavController;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.chrisbanes.photoview.PhotoView;
import com.pridelor.libbase.utils.DisplayUtils;
import com.galvonor.screenrecorder.R;

import java.util.Arrays;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ExportHelper;
import unnamed.BaseActivity;
import unnamed.ImagePreviewArgs;
import unnamed.FragmentConfig;
import unnamed.RecordImagePreviewFragmentBinding;
import unnamed.GifInfoDialog;
import unnamed.RecordStopEvent;
import unnamed.ImagePreviewDirections;
import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;
import unnamed.EventBusHelper;
import com.bumptech.glide.Glide;

public class ImagePreviewFragment extends BaseActivity {

    private RecordImagePreviewFragmentBinding binding;
    private ImagePreviewViewModel previewViewModel;

    private String[] imagePaths;
    private int currentIndex;
    private String currentPath;

    private ExportHelper shareHelper;


    public static ImagePreviewFragment newInstance() {
        return new ImagePreviewFragment();
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        // Passes previewViewModel as it is at call time, so it is null here unless initViewModels
        // has already run; the presenter is exposed to the layout under BR.presenter.
        return new FragmentConfig(R.layout.record_image_preview_fragment, BR.viewModel, previewViewModel)
                .addBinding(BR.presenter, new PreviewActions());
    }


    @Override
    public void initViewModels() {
        previewViewModel = getViewModel(ImagePreviewViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration in onCreate is paired with unregistration in onDestroy, so events arrive
        // for the fragment's whole life, not just while its view exists.
        EventBusHelper.register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RecordStopEvent record) {
        // Any non-null RecordStopEvent pops this screen; the event's contents are not read.
        if (record != null)
            navController().navigateUp();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        imagePaths = ImagePreviewArgs.fromBundle(requireArguments()).getImagePaths();
        String imagePath = ImagePreviewArgs.fromBundle(requireArguments()).getImagePath();
        // indexOf returns -1 when the requested path is not in the list, for example when it was
        // given but paths is empty or differs; falling back to 0 opens the first page.
        currentIndex = Arrays.asList(imagePaths).indexOf(imagePath);
        if (currentIndex == -1) currentIndex = 0;
        // Called directly because the page listener is added only after setCurrentItem, so the
        // first page never reaches onPageSelected.
        selectPage(currentIndex);
        shareHelper = ExportHelper.getInstance();
        binding = (RecordImagePreviewFragmentBinding) getBinding();
        // The adapter must be set before setCurrentItem, otherwise the pager has no pages to jump
        // to.
        binding.viewPager.setAdapter(new ImagePagerAdapter(imagePaths, previewViewModel));
        binding.viewPager.setCurrentItem(currentIndex);
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Keeps currentIndex and currentPath in step with the visible page so share, save
                // and GIF info act on it.
                currentIndex = position;
                selectPage(currentIndex);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // The value is true when the controls should be shown, despite the lambda parameter's
        // name.
        previewViewModel.controlsVisible.observe(getViewLifecycleOwner(), loading -> onLoadingChanged(loading));
        applyBottomMargins();
    }

    private void selectPage(int index) {
        // An empty path list leaves currentPath null and the view model untouched.
        if (imagePaths.length > 0) {
            currentPath = imagePaths[index];
            previewViewModel.setCurrentPath(imagePaths[index]);
            // The check is case-sensitive and only looks at the last three letters, so "a.gif" is
            // true and "a.GIF" is false; postValue delivers the flag on a later main-thread pass.
            previewViewModel.isGif.postValue(currentPath.endsWith("gif"));
        }
    }

    private void onLoadingChanged(Boolean loading) {
        // True shows the controls and leaves full screen; false hides them and enters full screen
        // on the pager.
        if (loading) {
            exitFullScreen(binding.viewPager);
            binding.controlsGroup.setVisibility(View.VISIBLE);
        } else {
            enterFullScreen(binding.viewPager);
            binding.controlsGroup.setVisibility(View.GONE);
        }
    }

    private void navigateToDetail() {
        navController().navigate(ImagePreviewDirections.actionToDetail(currentPath));
    }

    private void applyBottomMargins() {
        // Only when a navigation bar is present: closeButton's bottom margin becomes that bar's
        // height, and titleText gets a fixed 26dp bottom margin.
        if (DisplayUtils.hasNavigationBar(activity)) {
            int bottomInset = DisplayUtils.getNavigationBarHeight(activity);
            ImageView backView = binding.closeButton;
            ConstraintLayout.LayoutParams backParams = (ConstraintLayout.LayoutParams) backView.getLayoutParams();
            backParams.bottomMargin = bottomInset;
            backView.requestLayout();

            TextView deleteView = binding.titleText;
            ConstraintLayout.LayoutParams deleteParams = (ConstraintLayout.LayoutParams) deleteView.getLayoutParams();
            deleteParams.bottomMargin = DisplayUtils.dp2px(activity, 26.0F);
            deleteView.requestLayout();
        }
    }

    /**
     * Presenter bound into the layout; each method reads the fragment's current state at click
     * time rather than capturing it.
     */
    public class PreviewActions {

        public void openDetail() {
            ImagePreviewFragment.openDetail(ImagePreviewFragment.this);
        }

        public void share() {
            ImagePreviewFragment.getShareHelper(ImagePreviewFragment.this)
                    .shareFile(ImagePreviewFragment.getActivityContext(ImagePreviewFragment.this),
                            ImagePreviewFragment.getCurrentPath(ImagePreviewFragment.this));
        }

        public void showGifInfo() {
            // Uses imagePaths[currentIndex], which matches currentPath because selectPage sets
            // both from the same index.
            GifInfoDialog dialog = GifInfoDialog.newInstance(ImagePreviewFragment.getImagePaths(ImagePreviewFragment.this)[ImagePreviewFragment.getCurrentIndex(ImagePreviewFragment.this)]);
            dialog.show(ImagePreviewFragment.this.getParentFragmentManager(), "GifInfoDialog");
        }

        public void saveImage() {
            ImagePreviewFragment.getShareHelper(ImagePreviewFragment.this)
                    .saveImage(ImagePreviewFragment.getHostActivity(ImagePreviewFragment.this),
                            ImagePreviewFragment.getCurrentPath(ImagePreviewFragment.this));
        }

        public void goBack() {
            ImagePreviewFragment.getNavController(ImagePreviewFragment.this).navigateUp();
        }

        public void toggleControls() {
            ImagePreviewFragment.getPreviewViewModel(ImagePreviewFragment.this).toggleControls();
        }

    }

    /**
     * Builds one PhotoView per page on demand; the view itself is the page key, which is why
     * isViewFromObject compares identities.
     */
    public static class ImagePagerAdapter extends PagerAdapter {

        public String[] imagePaths;
        public ImagePreviewViewModel viewModel;

        public ImagePagerAdapter(String[] images, ImagePreviewViewModel pvm) {
            imagePaths = images;
            viewModel = pvm;
        }

        @Override
        public int getCount() {
            return imagePaths.length;
        }

        private void onPhotoClick(View view) {
            // Same effect as PreviewActions.toggleControls, so tapping an image shows or hides the
            // controls.
            viewModel.toggleControls();
        }


        @NotNull
        @Override
        public View instantiateItem(ViewGroup container, int position) {
            PhotoView photoView = new PhotoView(container.getContext());
            photoView.setOnClickListener(view -> onPhotoClick(view));
            // thumbnail(0.33f) first shows a copy at a third of full size while the full image
            // loads.
            Glide.with(photoView)
                    .load(this.imagePaths[position])
                    .thumbnail(0.33f).into(photoView);

            // -1 for both width and height is MATCH_PARENT, so each page fills the pager.
            container.addView(photoView, -1, -1);
            return photoView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
            // Removing the view returned by instantiateItem is what lets the pager discard
            // off-screen pages.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NotNull View view, @NotNull Object object) {
            return view == object;
        }

    }

    private static ImagePreviewViewModel getPreviewViewModel(ImagePreviewFragment fragment) {
        return fragment.previewViewModel;
    }

    private static String[] getImagePaths(ImagePreviewFragment fragment) {
        return fragment.imagePaths;
    }

    private static String getCurrentPath(ImagePreviewFragment fragment) {
        return fragment.currentPath;
    }

    private static int getCurrentIndex(ImagePreviewFragment fragment) {
        return fragment.currentIndex;
    }

    private static ExportHelper getShareHelper(ImagePreviewFragment fragment) {
        return fragment.shareHelper;
    }

    private static NavController getNavController(ImagePreviewFragment fragment) {
        return fragment.navController();
    }

    /**
     * getHostActivity and getActivityContext both return the same activity field.
     */
    private static AppCompatActivity getHostActivity(ImagePreviewFragment fragment) {
        return fragment.activity;
    }

    private static AppCompatActivity getActivityContext(ImagePreviewFragment fragment) {
        return fragment.activity;
    }

    private static void openDetail(ImagePreviewFragment fragment) {
        fragment.navigateToDetail();
    }

}
