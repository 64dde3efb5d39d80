/*
 * Runs a two-page onboarding pager in which each page plays a frame animation, with a dot
 * indicator, a skip link and a button that reads next step on the first page and start on the
 * second. The page listener keeps currentPosition current, and onNextClicked uses it to either
 * advance or finish. onCreate locks portrait on every Android version except 8.0, builds the
 * pager, then the indicator.
 */
package com.galvonor.screenrecorder.ui.dialog;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.galvonor.screenrecorder.R;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;

import unnamed.ActivityGuideBinding;
import unnamed.ActivityHelper;
import unnamed.BaseFragment;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import org.jetbrains.annotations.NotNull;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

public class GuideActivity extends BaseFragment {
    private ActivityGuideBinding binding;
    /**
     * Shared by reference with GuidePagerAdapter, which keeps the same list, so its contents are
     * the pager's pages.
     */
    public List<View> pageViews = new ArrayList<>();
    /**
     * Updated only by onPageSelected; 0 is the first page.
     */
    private int currentPosition = 0;

    private void setupPager() {
        try {
            // Clearing first keeps a repeated call from doubling the pages.
            pageViews.clear();
            View page1View = View.inflate(this, R.layout.layout_guide_01, null);
            View page2View = View.inflate(this, R.layout.layout_guide_02, null);

            final ImageView topAnim = page1View.findViewById(R.id.iv_animation_top);
            topAnim.setBackgroundResource(R.drawable.guide_animation_01);
            // The backgrounds are cast to AnimationDrawable, so these drawables must be
            // animation-list resources; a failed cast lands in the catch below.
            AnimationDrawable animationDrawable = (AnimationDrawable) topAnim.getBackground();
            animationDrawable.start();

            final ImageView bottomAnim = page2View.findViewById(R.id.iv_guide_close);
            bottomAnim.setBackgroundResource(R.drawable.guide_animation_02);
            AnimationDrawable animationDrawable2 = (AnimationDrawable) bottomAnim.getBackground();
            animationDrawable2.start();
            pageViews.add(page1View);
            pageViews.add(page2View);
            binding.viewPager.setAdapter(new GuidePagerAdapter(pageViews));
            binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    currentPosition = position;
                    if (position == 0) {
                        binding.tvButton.setText(getString(R.string.text_next_step));
                    } else {
                        binding.tvButton.setText(R.string.text_start_use);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            binding.viewPager.setCurrentItem(0);
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.reportCaughtException(new Exception("GuideActivity setupPager inflate:" + e.getMessage()));
            finish();
        }
    }

    /**
     * 跳过
     */
    private void onSkipClicked(View v) {
        finish();
    }

    private void onNextClicked(View v) {
        // On the first page this advances to the second; on the second it closes the guide.
        if (currentPosition == 0) {
            binding.viewPager.setCurrentItem(1);
        } else {
            finish();
        }
    }

    /**
     * Called by the indicator with the clicked dot's index.
     */
    private void selectPage(int position) {
        binding.viewPager.setCurrentItem(position);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Portrait is requested on every version except API 26; there the activity keeps whatever
        // orientation it otherwise has.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        binding = ActivityGuideBinding.inflate(layoutInflater);
        View view = binding.getRoot();
        setContentView(view);
        ActivityHelper.getInstance(this).init();
        binding.tvSkip.setOnClickListener(this::onSkipClicked);
        binding.tvButton.setOnClickListener(this::onNextClicked);
        // 设置页面指示器
        setupPager();
        setupIndicator();
    }

    private void setupIndicator() {
        MagicIndicator magicIndicator = binding.magicIndicator;
        CircleNavigator circleNavigator = new CircleNavigator(this);
        circleNavigator.setCircleCount(pageViews.size());
        circleNavigator.setCircleColor(Color.GRAY);
        circleNavigator.setCircleClickListener(this::selectPage);
        magicIndicator.setNavigator(circleNavigator);
        // ViewPagerHelper keeps the dots in step with swipes.
        ViewPagerHelper.bind(magicIndicator, binding.viewPager);
    }

    /**
     * Serves pre-built views. Each position's View is both added to the container and returned as
     * its key object, which is why isViewFromObject compares by identity.
     */
    public static class GuidePagerAdapter extends PagerAdapter {
        private List<View> pages = null;

        public GuidePagerAdapter(List<View> views) {
            pages = views;
        }

        @NonNull
        @Override
        public View instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(pages.get(position));
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, @NotNull Object object) {
            // Removes the same view instance that instantiateItem added; the view stays in the
            // list for reuse.
            container.removeView(pages.get(position));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
            return arg0 == arg1;
        }
    }
}
