/*
 * Lays out a small floating menu whose item views all sit on one anchor point, and computes
 * translation animations that spread the items along an arc. Views enter through addChild, which
 * records each one both as a ViewGroup child and in the children list. onMeasure and onLayout work
 * over the ViewGroup children, while the animation routines pick each item's slot by its index in
 * the list. The expand direction set through setExpandDirection decides the anchor edge in
 * onLayout and the sign of each offset in the animations. All sizes come from dp values converted
 * with the screen density when the menu is built.
 */
package com.galvonor.screenrecorder.view.floating;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

public class FabMenu extends ViewGroup {

    /**
     * Expand direction codes stored in expandDirection. Any value other than LEFT, RIGHT or UP
     * falls into the final else branches, so it behaves like DOWN.
     */
    public static final int LEFT = 0;
    public static final int RIGHT = 1;
    public static final int UP = 2;
    public static final int DOWN = 3;

    /**
     * Scaled touch slop in pixels, read once from ViewConfiguration when the menu is built.
     */
    public int touchSlop;

    /**
     * Tracked menu items in insertion order, and an item's index here picks its animation slot.
     * The list and the ViewGroup children stay in the same order only while views are added
     * through addChild and cleared through clearChildren.
     */
    public ArrayList<View> children; // 加入这个菜单的子View
    /**
     * Distance in pixels from the anchor to each item's end point in the animations: 80 dp, which
     * is 160 px at density 2.
     */
    private int radius; // 子视图展开半径
    private Context context;
    /**
     * 45 dp in pixels, 90 px at density 2, added into the square size computed in onMeasure.
     */
    private int mainButtonSize;
    /**
     * 24 dp in pixels, 48 px at density 2, the other fixed term of the onMeasure size.
     */
    private int itemMargin;
    /**
     * Starts as LEFT. Change it through setExpandDirection so that a new layout pass is requested.
     */
    private int expandDirection = LEFT; // 展开方向

    public FabMenu(Context context) {
        // Passes null attributes so both creation paths share the setup in init.
        this(context, null);
    }

    public FabMenu(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    /**
     * Converts dp to pixels, rounding to nearest by adding 0.5 before truncation: 45 dp at density
     * 1.5 is 67.5 + 0.5 = 68 px. It reads the context field, so it can only run after init has
     * stored that field.
     */
    private int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    // 初始化数值
    private void init(Context context) {
        // The context must be stored before any dpToPx call below, because dpToPx reads this field
        // and would throw a NullPointerException on a null one.
        this.context = context;
        children = new ArrayList<>();

        // Get information needed for touch calculations
        ViewConfiguration viewConfiguration = ViewConfiguration.get(context);
        // Scaled to the screen density, so the pixel value differs between devices.
        touchSlop = viewConfiguration.getScaledTouchSlop();

        // At density 2 these three come to 90, 48 and 160 px.
        mainButtonSize = dpToPx(45);
        itemMargin = dpToPx(24);
        radius = dpToPx(80);
    }

    /**
     * Converts pixels back to dp by plain truncation, with no rounding: 100 px at density 3 gives
     * 33.3, which becomes 33.
     */
    private int pxToDp(int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density);
    }

    /**
     * Adds the view to both the tracked list and the ViewGroup, so for views added this way the
     * list index and the child index are the same.
     */
    public void addChild(View child, LayoutParams params) { // 添加子视图
        children.add(child);
        addView(child, params);
    }

    public void open() {
        // The menu is shown first, and the further step runs only when at least one item has been
        // tracked through addChild.
        setVisibility(VISIBLE);
        if (children != null && !children.isEmpty()) {
            int length = children.size();
            prepareOpen();
        }
    }

    private void prepareOpen() {
    }

    // 获取子视图
    public View getChild(int i) {
        // Returns the tracked item at i, or null for a negative index or one at or past the end,
        // so callers check for null instead of catching an exception.
        if (i >= 0 && i < children.size()) {
            return children.get(i);
        }
        return null;
    }

    // 清空菜单
    public void clearChildren() {
        // Clears the tracked list and the ViewGroup together. Clearing only one would leave
        // animation indexes pointing at views no longer shown, or shown views missing from the
        // list.
        children.clear();
        removeAllViews();
    }

    // 获取展开方向
    public int getDirection() {
        // Returns the stored code as is, which can lie outside the four constants if such a value
        // was passed to setExpandDirection.
        return expandDirection;
    }

    // 排列子视图
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Places every child on the same anchor box, so before any translation the items lie
        // stacked on top of one another. The box comes from the child's and the menu's measured
        // sizes rather than from l, t, r and b.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        int childCount = getChildCount();

        // LEFT anchors on the right edge, vertically centered. With a 388 px menu and a 90 px
        // square child, the box spans 298..388 across and 149..239 down.
        if (expandDirection == LEFT) {
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int childHeight = child.getMeasuredHeight();
                int childWidth = child.getMeasuredWidth();

                int childl = width - childWidth;
                int childr = width;
                int childt = height / 2 - childHeight / 2;
                int childb = height / 2 + childHeight / 2;

                child.layout(childl, childt, childr, childb);
            }
        } else if (expandDirection == RIGHT) {
            // RIGHT anchors on the left edge. The top is the middle minus half the child's width
            // and the bottom adds the full height, so the box is centered on the middle line when
            // the child is as wide as it is tall.
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                int childr = 0 + childWidth;
                int childb = height / 2 - childWidth / 2 + childHeight;
                int childt = height / 2 - childWidth / 2;
                int childl = 0;

                child.layout(childl, childt, childr, childb);

            }
        } else if (expandDirection == UP) {
            // UP anchors at the top, horizontally centered, and the bottom equals the child's
            // measured height because the top is 0.
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();

                int childb = child.getMeasuredHeight();
                int childl = width / 2 - childWidth / 2;
                int childr = width / 2 - childWidth / 2 + childWidth;
                int childt = 0;

                child.layout(childl, childt, childr, childb);
            }

        } else {
            // Every other value, DOWN included, anchors at the bottom, horizontally centered. A 90
            // px child in a 388 px menu spans 149..239 across and 298..388 down.
            for (int i = 0; i < childCount; i++) {
                View child = getChildAt(i);
                int childWidth = child.getMeasuredWidth();
                int childHeight = child.getMeasuredHeight();

                int childr = width / 2 - childWidth / 2 + childWidth;
                int childl = width / 2 - childWidth / 2;
                int childb = height;
                int childt = height - childHeight;

                child.layout(childl, childt, childr, childb);
            }
        }

    }

    /**
     * Children are measured first so their measured widths are valid for the size sum. The menu
     * then reports a square of that size whatever the parent's specs allow.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec); // 测量子视图
        // We should get the minimum width needed to layout the current child(main button)
        View child = getChildAt(0);
        // On an empty group getChildAt(0) is null, and the first child's width counts as 0. The size
        // is radius + first child's width + itemMargin + mainButtonSize. At density 2 with a 90 px
        // first child, that is 160 + 90 + 48 + 90 = 388 px.
        int maxEvelation = radius + (child == null ? 0 : child.getMeasuredWidth()) + itemMargin + mainButtonSize;

        setMeasuredDimension(maxEvelation, maxEvelation);
    }

    /**
     * Starts one 200 ms translation per tracked item, all in the same loop and each from 0, so an
     * item already moved jumps back to the anchor before sliding out. Index 1 moves straight out
     * by radius. Index 2 and every other index go to points radius away at 60 degrees either side
     * of that line. In Android coordinates positive Y points down.
     */
    private void animateOpen() {
        // LEFT at density 2: index 1 ends at (-160, 0), index 2 at (-80, +138.56) below-left, and
        // index 0 or any index from 3 up at (-80, -138.56) above-left. This follows from cos 60° =
        // 0.5 and sin 60° ≈ 0.866.
        if (expandDirection == LEFT) {
            for (int i = 0; i < children.size(); i++) {
                if (i == 2) {
                    View child = children.get(i);

                    float evelate = (float) (this.radius * Math.sin(Math.PI / 3));

                    float dl = (float) (this.radius * Math.cos(Math.PI / 3));
                    float dt = evelate;

                    ObjectAnimator animatorl = ObjectAnimator.ofFloat(child, "translationX", 0f, -dl);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, dt);

                    AnimatorSet set = new AnimatorSet();
                    // Each item gets its own AnimatorSet with its own duration, so the sets run
                    // side by side and do not wait on each other.
                    set.setDuration(200);
                    set.play(animatorl).with(animatort);
                    set.start();
                } else if (i == 1) {
                    View child = children.get(i);

                    float dl = radius;

                    ObjectAnimator animatorl = ObjectAnimator.ofFloat(child, "translationX", 0f, -dl);
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorl);
                    set.start();
                } else {
                    View child = children.get(i);

                    float evelate = (float) (this.radius * Math.sin(Math.PI / 3));

                    float dl = (float) (this.radius * Math.cos(Math.PI / 3));
                    float dt = evelate;

                    ObjectAnimator animatorl = ObjectAnimator.ofFloat(child, "translationX", 0f, -dl);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, -dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorl).with(animatort);
                    set.start();
                }
            }
        } else if (expandDirection == RIGHT) {
            // RIGHT mirrors LEFT across the vertical axis: the X offsets turn positive and the Y
            // offsets keep their signs, giving (+160, 0), (+80, +138.56) and (+80, -138.56).
            for (int i = 0; i < children.size(); i++) {
                if (i == 2) {
                    View child = children.get(i);

                    float evlate = (float) (this.radius * Math.sin(Math.PI / 3));

                    float dr = (float) (this.radius * Math.cos(Math.PI / 3));
                    float dt = evlate;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, dr);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr).with(animatort);
                    set.start();
                } else if (i == 1) {
                    View child = children.get(i);

                    float dr = radius;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, dr);
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr);
                    set.start();
                } else {
                    View child = children.get(i);

                    float evelate = (float) (this.radius * Math.sin(Math.PI / 3));

                    float dr = (float) (this.radius * Math.cos(Math.PI / 3));
                    float dt = evelate;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, dr);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, -dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr).with(animatort);
                    set.start();
                }
            }
        } else if (expandDirection == UP) {
            // UP swaps sine and cosine and moves items downward from the top anchor. At density 2,
            // index 1 ends at (0, +160), index 2 at (+138.56, +80) and the rest at (-138.56, +80).
            for (int i = 0; i < children.size(); i++) {
                if (i == 2) {
                    View child = children.get(i);

                    float evlate = (float) (this.radius * Math.cos(Math.PI / 3));

                    float dr = (float) (this.radius * Math.sin(Math.PI / 3));
                    float dt = evlate;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, dr);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr).with(animatort);
                    set.start();
                } else if (i == 1) {
                    View child = children.get(i);

                    float dt = radius;

                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, dt);
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatort);
                    set.start();
                } else {
                    View child = children.get(i);

                    float evlate = (float) (this.radius * Math.cos(Math.PI / 3));

                    float dl = (float) (this.radius * Math.sin(Math.PI / 3));
                    float dt = evlate;

                    ObjectAnimator animatorl = ObjectAnimator.ofFloat(child, "translationX", 0f, -dl);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorl).with(animatort);
                    set.start();
                }
            }

        } else {

            // DOWN and any other code flip the UP offsets upward: index 1 ends at (0, -160), index
            // 2 at (+138.56, -80) and the rest at (-138.56, -80).
            for (int i = 0; i < children.size(); i++) {
                if (i == 2) {
                    View child = children.get(i);

                    float evelate = (float) (this.radius * Math.cos(Math.PI / 3));

                    float dr = (float) (this.radius * Math.sin(Math.PI / 3));
                    float db = evelate;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, dr);
                    ObjectAnimator animatorb = ObjectAnimator.ofFloat(child, "translationY", 0f, -db);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr).with(animatorb);
                    set.start();
                } else if (i == 1) {
                    View child = children.get(i);

                    float dt = radius;

                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, -dt);
                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatort);
                    set.start();
                } else {
                    View child = children.get(i);

                    float evelate = (float) (this.radius * Math.cos(Math.PI / 3));

                    float dl = (float) (this.radius * Math.sin(Math.PI / 3));
                    float db = evelate;

                    ObjectAnimator animatorl = ObjectAnimator.ofFloat(child, "translationX", 0f, -dl);
                    ObjectAnimator animatorb = ObjectAnimator.ofFloat(child, "translationY", 0f, -db);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorl).with(animatorb);
                    set.start();
                }
            }

        }
    }


    /**
     * Like animateOpen, moves items from the anchor to offsets radius away over 200 ms, but uses
     * four slots. Index 3 and the default slot sit at 60 degrees either side of the direction
     * axis, and indexes 2 and 1 at 20 degrees (PI / 9) either side, fanning four items over a 120
     * degree arc. Index 0 and any index from 4 up share the default slot.
     */
    private void animateClose() {
        // LEFT at density 2: index 3 ends at (-80, +138.56), index 2 at (-150.35, +54.72), index 1
        // at (-150.35, -54.72) and the default slot at (-80, -138.56), using cos 20° ≈ 0.940 and
        // sin 20° ≈ 0.342.
        if (expandDirection == LEFT) {
            for (int i = 0; i < children.size(); i++) {
                View child = children.get(i);

                PropertyValuesHolder pvhl;
                PropertyValuesHolder pvht;

                if (i == 3) {
                    float evelate = (float) (this.radius * Math.sin(Math.PI / 3));

                    float dl = (float) (this.radius * Math.cos(Math.PI / 3));
                    float dt = evelate;

                    pvhl = PropertyValuesHolder.ofFloat("translationX", 0f, -dl);
                    pvht = PropertyValuesHolder.ofFloat("translationY", 0f, dt);
                } else if (i == 2) {
                    float dl = (float) (this.radius * Math.cos(Math.PI / 9));

                    float dt = (float) (this.radius * Math.sin(Math.PI / 9));

                    pvhl = PropertyValuesHolder.ofFloat("translationX", 0f, -dl);
                    pvht = PropertyValuesHolder.ofFloat("translationY", 0f, dt);
                } else if (i == 1) {
                    float dt = (float) (this.radius * Math.sin(Math.PI / 9));
                    float dl = (float) (this.radius * Math.cos(Math.PI / 9));

                    float da = dt;
                    float db = dl;

                    pvhl = PropertyValuesHolder.ofFloat("translationX", 0f, -db);
                    pvht = PropertyValuesHolder.ofFloat("translationY", 0f, -da);
                } else {
                    float evelate = (float) (this.radius * Math.sin(Math.PI / 3));

                    float dl = (float) (this.radius * Math.cos(Math.PI / 3));
                    float dt = evelate;

                    pvhl = PropertyValuesHolder.ofFloat("translationX", 0f, -dl);
                    pvht = PropertyValuesHolder.ofFloat("translationY", 0f, -dt);
                }


                // A hardware layer lets the view be drawn once into a texture while only its
                // translation changes, instead of being redrawn every frame.
                child.setLayerType(LAYER_TYPE_HARDWARE, null);

                // One animator drives X and Y through two PropertyValuesHolders, so both offsets
                // advance on the same frames.
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(child, pvhl, pvht).setDuration(200);
                // Each listener captures the child of its own loop pass, which the language allows
                // because that local is never reassigned.
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        // The layer is dropped once the move ends so the texture is not kept for a
                        // view that has stopped moving.
                        child.setLayerType(View.LAYER_TYPE_NONE, null);
                    }
                });
                animator.start();
            }

        } else if (expandDirection == RIGHT) {
            // RIGHT mirrors LEFT across the vertical axis: (+80, +138.56), (+150.35, +54.72),
            // (+150.35, -54.72) and (+80, -138.56) for index 3, 2, 1 and the default slot. Unlike
            // LEFT it uses an AnimatorSet per item and no hardware layer.
            for (int i = 0; i < children.size(); i++) {
                if (i == 3) {
                    View child = children.get(i);

                    float evlate = (float) (this.radius * Math.sin(Math.PI / 3));

                    float dr = (float) (this.radius * Math.cos(Math.PI / 3));
                    float dt = evlate;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, dr);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr).with(animatort);
                    set.start();
                } else if (i == 2) {
                    View child = children.get(i);

                    float dt = (float) (this.radius * Math.sin(Math.PI / 9));
                    float dr = (float) (this.radius * Math.cos(Math.PI / 9));

                    float da = dt;
                    float db = dr;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, db);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, da);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr).with(animatort);
                    set.start();
                } else if (i == 1) {
                    View child = children.get(i);

                    float dt = (float) (this.radius * Math.sin(Math.PI / 9));
                    float dr = (float) (this.radius * Math.cos(Math.PI / 9));

                    float da = dt;
                    float db = dr;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, db);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, -da);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr).with(animatort);
                    set.start();
                } else {
                    View child = children.get(i);

                    float evlate = (float) (this.radius * Math.sin(Math.PI / 3));

                    float dr = (float) (this.radius * Math.cos(Math.PI / 3));
                    float dt = evlate;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, dr);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, -dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr).with(animatort);
                    set.start();
                }
            }

        } else if (expandDirection == UP) {
            // UP fans the items below the top anchor: index 3 at (+138.56, +80), index 2 at
            // (+54.72, +150.35), index 1 at (-54.72, +150.35) and the default slot at (-138.56,
            // +80).
            for (int i = 0; i < children.size(); i++) {
                if (i == 3) {
                    View child = children.get(i);

                    float evlate = (float) (this.radius * Math.cos(Math.PI / 3));

                    float dr = (float) (this.radius * Math.sin(Math.PI / 3));
                    float dt = evlate;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, dr);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr).with(animatort);
                    set.start();
                } else if (i == 2) {
                    View child = children.get(i);

                    float dt = (float) (this.radius * Math.cos(Math.PI / 9));
                    float dr = (float) (this.radius * Math.sin(Math.PI / 9));

                    float da = dt;
                    float db = dr;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, db);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, da);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr).with(animatort);
                    set.start();
                } else if (i == 1) {
                    View child = children.get(i);

                    float dt = (float) (this.radius * Math.cos(Math.PI / 9));
                    float dr = (float) (this.radius * Math.sin(Math.PI / 9));

                    float da = dt;
                    float db = dr;

                    ObjectAnimator animatorl = ObjectAnimator.ofFloat(child, "translationX", 0f, -db);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, da);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorl).with(animatort);

                    set.start();
                } else {
                    View child = children.get(i);

                    float evlate = (float) (this.radius * Math.cos(Math.PI / 3));

                    float dl = (float) (this.radius * Math.sin(Math.PI / 3));
                    float dt = evlate;

                    ObjectAnimator animatorl = ObjectAnimator.ofFloat(child, "translationX", 0f, -dl);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorl).with(animatort);
                    set.start();
                }
            }

        } else {
            // DOWN and any other code fan the items above the bottom anchor: (+138.56, -80),
            // (+54.72, -150.35), (-54.72, -150.35) and (-138.56, -80) for index 3, 2, 1 and the
            // default slot.
            for (int i = 0; i < children.size(); i++) {
                if (i == 3) {
                    View child = children.get(i);

                    float evlate = (float) (this.radius * Math.cos(Math.PI / 3));

                    float dr = (float) (this.radius * Math.sin(Math.PI / 3));
                    float dt = evlate;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, dr);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, -dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr).with(animatort);
                    set.start();
                } else if (i == 2) {
                    View child = children.get(i);

                    float evlate = (float) (this.radius * Math.cos(Math.PI / 9));

                    float dr = (float) (this.radius * Math.sin(Math.PI / 9));
                    float dt = evlate;

                    ObjectAnimator animatorr = ObjectAnimator.ofFloat(child, "translationX", 0f, dr);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, -dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorr).with(animatort);
                    set.start();
                } else if (i == 1) {
                    View child = children.get(i);

                    float evlate = (float) (this.radius * Math.cos(Math.PI / 9));

                    float dl = (float) (this.radius * Math.sin(Math.PI / 9));
                    float dt = evlate;

                    ObjectAnimator animatorl = ObjectAnimator.ofFloat(child, "translationX", 0f, -dl);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, -dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorl).with(animatort);
                    set.start();
                } else {

                    View child = children.get(i);

                    float evlate = (float) (this.radius * Math.cos(Math.PI / 3));

                    float dl = (float) (this.radius * Math.sin(Math.PI / 3));
                    float dt = evlate;

                    ObjectAnimator animatorl = ObjectAnimator.ofFloat(child, "translationX", 0f, -dl);
                    ObjectAnimator animatort = ObjectAnimator.ofFloat(child, "translationY", 0f, -dt);

                    AnimatorSet set = new AnimatorSet();
                    set.setDuration(200);
                    set.play(animatorl).with(animatort);
                    set.start();
                }
            }

        }
    }

    /**
     * Stores the code without checking its range, then requests a layout so onLayout moves every
     * child to the new anchor. Without requestLayout the items would keep their old positions
     * until some other layout pass.
     */
    public void setExpandDirection(int expandDirection) {
        this.expandDirection = expandDirection; // 重新布局
        requestLayout();
    }

}
