/*
 * Plays a tap hint: a hand image tilts and slides up-left, then springs back while two circle
 * images flash out from under it as fading, growing ripples. start() builds the animations and
 * chains them through end listeners: hand-out, then ripples plus hand-back, then hand-out again,
 * until five cycles have finished. stop() breaks the chain by dropping the hand listeners before
 * it cancels them.
 */
package com.kwad.components.ad.feed.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.kwad.sdk.common.util.DensityUtils;
import com.kwad.sdk.wrapper.ViewInflater;
import com.pridelor.libbase.adlibrary.R;

public final class ClickGuideView extends FrameLayout {
    private ImageView hand;
    private ImageView insideCircle;
    private ImageView outsideCircle;
    private Animator handRotateOut;
    private Animator handRotateBack;
    private Animation insideCircleAnim;
    private Animation outsideCircleAnim;
    /**
     * Number of completed hand-back steps; the chain stops once this reaches five.
     */
    private int count = 0;

    /**
     * The int argument is ignored and the style is always 0; the public constructor ends here to
     * inflate the layout.
     */
    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attributeSet, int i) {
        super(context, attributeSet, 0);
        initView(context);
    }

    public ClickGuideView(@NonNull Context context) {
        this(context, null);
    }

    private ClickGuideView(@NonNull Context context, @Nullable AttributeSet attributeSet) {
        this(context, null, 0);
    }

    /**
     * Runs from the constructor, so the three image fields are set before start() can build
     * animations from them.
     */
    private void initView(Context context) {
        ViewInflater.inflate(context, R.layout.ksad_promote_ad_click, this);
        this.insideCircle = (ImageView) findViewById(R.id.ksad_inside_circle);
        this.outsideCircle = (ImageView) findViewById(R.id.ksad_outside_circle);
        this.hand = (ImageView) findViewById(R.id.ksad_hand);
    }

    /**
     * Rebuilds all four animations on each call and wires the chain; the inside ripple uses a 34
     * dp target and a starting alpha of 0.45, and the outside one uses 50 dp and 0.5.
     */
    private void setupAnimations() {
        this.handRotateOut = createHandRotateAnimator(this.hand);
        this.handRotateBack = createHandBackAnimator(this.hand);
        Animation createCircleAnimation = createCircleAnimation(this.insideCircle, 0.45f, DensityUtils.dip2px(getContext(), 34.0f));
        this.insideCircleAnim = createCircleAnimation;
        this.outsideCircleAnim = createCircleAnimation(this.outsideCircle, 0.5f, DensityUtils.dip2px(getContext(), 50.0f));
        // When the hand finishes tilting out, both ripples and the return move start together; the
        // 200 ms ripples end before the 250 ms return does.
        this.handRotateOut.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                ClickGuideView.this.insideCircle.startAnimation(ClickGuideView.this.insideCircleAnim);
                ClickGuideView.this.outsideCircle.startAnimation(ClickGuideView.this.outsideCircleAnim);
                ClickGuideView.this.handRotateBack.start();
            }
        });
        // Counting on each return, the hand runs out and back five times in all: count goes from 1
        // to 5, and the fifth end stops the chain.
        this.handRotateBack.addListener(new AnimatorListenerAdapter() {
            @Override
            public final void onAnimationEnd(Animator animator) {
                ClickGuideView.this.count++;
                // Repeat the tap gesture at most five times
                if (ClickGuideView.this.count >= 5) {
                    return;
                }
                ClickGuideView.this.handRotateOut.start();
            }
        });
    }

    /**
     * Builds a 200 ms fade from alpha f to 0, combined with a centre-pivoted scale from 1 to i
     * divided by 10 dp; for the inside ripple that is 34 dp / 10 dp = 3.4 times, and for the
     * outside 50 / 10 = 5 times.
     */
    private Animation createCircleAnimation(final View view, float f, int i) {
        float a = (float) DensityUtils.dip2px(getContext(), 10.0f);
        AlphaAnimation alphaAnimation = new AlphaAnimation(f, 0.0f);
        float f2 = ((float) i) / a;
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, f2, 1.0f, f2, 1, 0.5f, 1, 0.5f);
        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(alphaAnimation);
        animationSet.addAnimation(scaleAnimation);
        animationSet.setDuration(200);
        // The view is shown only while the ripple plays, and it is hidden as INVISIBLE, keeping
        // its layout space, when the ripple ends.
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public final void onAnimationRepeat(Animation animation) {
            }

            @Override
            public final void onAnimationStart(Animation animation) {
                view.setVisibility(0);
            }

            @Override
            public final void onAnimationEnd(Animation animation) {
                view.setVisibility(4);
            }
        });
        return animationSet;
    }

    /**
     * Tilts the hand 10 degrees counter-clockwise and moves it 9.5 dp left and up at once over 250
     * ms; createHandBackAnimator plays the exact reverse, so each cycle returns the hand to rest.
     */
    private Animator createHandRotateAnimator(View view) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "rotation", new float[]{0.0f, -10.0f});
        float f = -((float) DensityUtils.dip2px(getContext(), 9.5f));
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "translationX", new float[]{0.0f, f});
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, "translationY", new float[]{0.0f, f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2, ofFloat3});
        return animatorSet;
    }

    private Animator createHandBackAnimator(View view) {
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(view, "rotation", new float[]{-10.0f, 0.0f});
        float f = -((float) DensityUtils.dip2px(getContext(), 9.5f));
        ObjectAnimator ofFloat2 = ObjectAnimator.ofFloat(view, "translationX", new float[]{f, 0.0f});
        ObjectAnimator ofFloat3 = ObjectAnimator.ofFloat(view, "translationY", new float[]{f, 0.0f});
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(250);
        animatorSet.playTogether(new Animator[]{ofFloat, ofFloat2, ofFloat3});
        return animatorSet;
    }

    /**
     * Animations are created here rather than in the constructor, so a stop() before any start()
     * finds null fields.
     */
    public final void start() {
        setupAnimations();
        this.handRotateOut.start();
    }

    /**
     * Null checks allow stop() before start(). Listeners are removed before canceling, since
     * canceling an Animator still fires onAnimationEnd, which would start the next step in the chain.
     */
    public final void stop() {
        Animator animator = this.handRotateOut;
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        Animator animator2 = this.handRotateBack;
        if (animator2 != null) {
            animator2.removeAllListeners();
            animator2.cancel();
        }
        // The ripple listeners are left in place, since they only toggle visibility and start
        // nothing further.
        Animation animation = this.insideCircleAnim;
        if (animation != null) {
            animation.cancel();
        }
        Animation animation2 = this.outsideCircleAnim;
        if (animation2 != null) {
            animation2.cancel();
        }
    }
}
