/*
 * Loads a Drawable through Glide at a view's measured width and height and sets the result as that
 * view's background, either unchanged, center-cropped, or with rounded corners. Each branch
 * registers a layout-change listener that removes itself and loads on the next layout pass. When
 * the view already has a measured size, the branch also starts a load at once. Listener results
 * are applied only while the view's tag under R.id.action_container still equals the tag argument.
 * Each result goes through setBackgroundDrawable on API 16 and lower and setBackground above that.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;

import com.galvonor.screenrecorder.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class BackgroundLoader {
    /**
     * Takes four separate radii. Only when all four are 0 does it skip the transformation; any
     * single nonzero radius, such as 0, 0, 0, 8, sends the request through
     * RoundedCornersTransformation. The radii reach that transformation in the order top-left,
     * top-right, bottom-right, bottom-left, the same order as this method's parameters.
     */
    public static void loadRoundedBackground(View view, Drawable background, float topLeft, float topRight, float bottomRight, float bottomLeft, String tag) {
        // This is an exact float comparison, so a radius as small as 0.01 already selects the
        // transformed path.
        if (topLeft == 0 && topRight == 0 && bottomRight == 0 && bottomLeft == 0) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    // Removing itself before loading makes the listener run once, on the first
                    // layout change after this call, even if later layouts resize the view.
                    v.removeOnLayoutChangeListener(this);
                    // override fixes the output size to the view's measured size at that moment;
                    // the view has been measured by the time a layout change is reported.
                    Glide.with(view).load(background).override(view.getMeasuredWidth(), view.getMeasuredHeight())
                            .into(new CustomTarget<Drawable>() {
                                // The result is handed straight to the view, so there is nothing
                                // to release here.
                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {

                                }

                                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                                @Override
                                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                    // The tag must be a String set under R.id.action_container by
                                    // the time the result arrives; a null or non-String tag throws
                                    // here. A different tag means the view was retagged after this
                                    // call, and the result is discarded.
                                    if (((String) view.getTag(R.id.action_container)).equals(tag)) {
                                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                            view.setBackgroundDrawable(resource);
                                        } else {
                                            view.setBackground(resource);
                                        }
                                    }
                                }
                            });
                }
            });
            // Both sizes being 0 means the view is unmeasured, and only the listener loads. If
            // either size is nonzero the load also starts now; since the listener stays
            // registered, the next layout pass loads again.
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0)
                return;

            // Unlike the listener path, this immediate load sets the background without comparing
            // the tag.
            Glide.with(view).load(background).override(view.getMeasuredWidth(), view.getMeasuredHeight())
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                view.setBackgroundDrawable(resource);
                            } else {
                                view.setBackground(resource);
                            }
                        }
                    });

            // Returning here keeps the untransformed case out of the rounded path below.
            return;
        }
        // One transformation object serves both the listener load and the immediate load below.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(
                view.getContext(),
                topLeft, topRight,
                bottomRight, bottomLeft);

        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                v.removeOnLayoutChangeListener(this);
                Glide.with(view).load(background).transform(transformation).override(view.getMeasuredWidth(), view.getMeasuredHeight())
                        .into(new CustomTarget<Drawable>() {
                            @Override
                            public void onLoadCleared(@Nullable Drawable placeholder) {

                            }

                            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (((String) view.getTag(R.id.action_container)).equals(tag)) {
                                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                        view.setBackgroundDrawable(resource);
                                    } else {
                                        view.setBackground(resource);
                                    }
                                }
                            }
                        });
            }
        });

        if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0)
            return;

        // Here the immediate load does compare the tag, as the listener loads do.
        Glide.with(view).load(background).transform(transformation).override(view.getMeasuredWidth(), view.getMeasuredHeight())
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }

                    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        if (((String) view.getTag(R.id.action_container)).equals(tag)) {
                            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                view.setBackgroundDrawable(resource);
                            } else {
                                view.setBackground(resource);
                            }
                        }
                    }
                });
    }

    /**
     * Applies one radius to all corners. Every path center-crops the drawable to fill the measured
     * view size. A nonzero corner adds Glide's RoundedCorners after the crop, with the radius cast
     * to int, so 12.7 becomes a 12-pixel radius.
     */
    public static void loadBackground(View view, Drawable background, float corner, String tag) {
        // As above, this is an exact comparison, so any nonzero value, even one below 1, takes the
        // rounded branch.
        if (corner == 0) {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    // asDrawable makes the Drawable request type explicit; CenterCrop scales and
                    // crops the image to cover the override size exactly, so the background is not
                    // stretched.
                    Glide.with(view).asDrawable().load(background).transform(new CenterCrop()).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (((String) view.getTag(R.id.action_container)).equals(tag)) {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }
                        }
                    });

                }
            });

            // An already measured view also loads right away
            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0)
                return;

            // As in the other untransformed immediate load, no tag comparison guards this one.
            Glide.with(view).asDrawable().load(background).transform(new CenterCrop()).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        view.setBackgroundDrawable(resource);
                    } else {
                        view.setBackground(resource);
                    }
                }
            });

        } else {
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    v.removeOnLayoutChangeListener(this);
                    // transforms runs CenterCrop first and RoundedCorners second, so corners are
                    // rounded on the cropped image that matches the view size rather than on the
                    // source.
                    Glide.with(view).load(background).transforms(new CenterCrop(), new RoundedCorners((int) corner)).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }

                        @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (((String) view.getTag(R.id.action_container)).equals(tag)) {
                                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                                    view.setBackgroundDrawable(resource);
                                } else {
                                    view.setBackground(resource);
                                }
                            }
                        }
                    });
                }
            });

            if (view.getMeasuredWidth() == 0 && view.getMeasuredHeight() == 0)
                return;

            // The immediate rounded load also skips the tag comparison.
            Glide.with(view).load(background).transforms(new CenterCrop(), new RoundedCorners((int) corner)).override(view.getMeasuredWidth(), view.getMeasuredHeight()).into(new CustomTarget<Drawable>() {
                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {

                }

                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN) {
                        view.setBackgroundDrawable(resource);
                    } else {
                        view.setBackground(resource);
                    }
                }
            });

        }
    }
}
