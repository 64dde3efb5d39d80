/*
 * Card-style view with a tutorial card, a question card and two close buttons, inflated from a
 * layout and routed to a NativeAdListener by view id. The cards' first visibility comes from
 * NativeAdPrefs and can later be changed through the setters. Only the listener constructor sets a
 * listener, so instances built from XML drop every click. For one package name, the two images are
 * resized with fixed dp sizes and margins.
 */
package com.galvonor.screenrecorder.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.galvonor.screenrecorder.R;

import unnamed.DimensionUtils;
import unnamed.NativeAdPrefs;

public class NativeAdView extends FrameLayout implements View.OnClickListener {
    /**
     * Set only by the listener constructor; the XML constructors leave it null.
     */
    private NativeAdListener listener;

    /**
     * Each callback matches one clickable view: tutorial card, question card, first and second
     * close button.
     */
    public interface NativeAdListener {
        void onTutorialClick();

        void onQuestionClick();

        void onCloseClick();

        void onClose2Click();
    }

    private Context context;
    private View rootView;
    private CardView tutorialCard;
    private CardView questionCard;
    private ImageView closeButton;
    private ImageView closeButton2;
    private ImageView tutorialImage;
    private ImageView questionImage;

    public NativeAdView(@NonNull Context context, NativeAdListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
        initViews();
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public NativeAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // The layout attaches to this view, and findViewById searches its inflated children.
        rootView = inflate(context, R.layout.item_native_ad, this);
        tutorialCard = rootView.findViewById(R.id.cv_tutorial);
        questionCard = rootView.findViewById(R.id.cv_question);
        closeButton = rootView.findViewById(R.id.iv_close);
        closeButton2 = rootView.findViewById(R.id.iv_close2);
        tutorialImage = rootView.findViewById(R.id.iv_icon);
        questionImage = rootView.findViewById(R.id.iv_icon2);
        // Read once at construction; later changes go through setTutorialVisible and
        // setQuestionVisible.
        tutorialCard.setVisibility(NativeAdPrefs.getInstance().isTutorialShown()?VISIBLE:GONE);
        questionCard.setVisibility(NativeAdPrefs.getInstance().isQuestionShown()?VISIBLE:GONE);
        tutorialCard.setOnClickListener(this);
        questionCard.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        closeButton2.setOnClickListener(this);
        // Runs last, because it needs the image views found above.
        adjustImageSizes();
    }

    public void adjustImageSizes() {
        // Only for the one package name in the literal: both images become 120x67 dp with 12 dp
        // top, left and bottom margins. Their parents must be ConstraintLayouts for the casts to
        // hold.
        if (context.getPackageName().equals("com.syrafen.screencorder.finger")) {
            int dp120 = DimensionUtils.dpToPx(120f);
            int dp67 = DimensionUtils.dpToPx(67f);
            int dp12 = DimensionUtils.dpToPx(12f);
            ImageView tutorialImageView = getTutorialImageView();
            ImageView questImageView = getQuestImageView();
            ConstraintLayout.LayoutParams tutorialParams = (ConstraintLayout.LayoutParams) tutorialImageView.getLayoutParams();
            tutorialParams.width = dp120;
            tutorialParams.height = dp67;
            tutorialParams.topMargin = dp12;
            tutorialParams.leftMargin = dp12;
            tutorialParams.bottomMargin = dp12;
            tutorialImageView.setLayoutParams(tutorialParams);

            ConstraintLayout.LayoutParams questParams = (ConstraintLayout.LayoutParams) questImageView.getLayoutParams();
            questParams.width = dp120;
            questParams.height = dp67;
            questParams.topMargin = dp12;
            questParams.leftMargin = dp12;
            questParams.bottomMargin = dp12;
            questImageView.setLayoutParams(questParams);
        }
    }


    /**
     * Hides with GONE, so the card's space collapses as well.
     */
    public void setQuestionVisible(boolean visible) {
        questionCard.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setTutorialVisible(boolean visible) {
        tutorialCard.setVisibility(visible ? VISIBLE : GONE);
    }

    public ImageView getQuestImageView() {
        return questionImage;
    }

    public ImageView getTutorialImageView() {
        return tutorialImage;
    }

    @Override
    public void onClick(View v) {
        // With no listener, every click is dropped.
        if (listener == null) return;
        // Dispatches by view id; ids other than the four wired in initViews do nothing.
        int viewId = v.getId();
        if (viewId == R.id.cv_tutorial) {
            if (listener != null) {
                listener.onTutorialClick();
            }
        } else if (viewId == R.id.cv_question) {
            if (listener != null) {
                listener.onQuestionClick();
            }
        } else if (viewId == R.id.iv_close) {
            if (listener != null) {
                listener.onCloseClick();
            }
        } else if (viewId == R.id.iv_close2) {
            if (listener != null) {
                listener.onClose2Click();
            }
        }
    }
}
