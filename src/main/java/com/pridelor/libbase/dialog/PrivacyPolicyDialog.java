/*
 * Shows the privacy consent dialog and records the user's answer. getLayoutRes and applyPolicyText
 * choose the layout and policy text per app variant, and applyPolicyText turns the privacy and
 * terms phrases inside that text into links that open the browser screen. Back and outside taps do
 * not close it; declining first reveals a warning and relabels the button, and a second decline
 * finishes the host activity. Agreeing stores consent, marks a new install, notifies the
 * AgreeListener and dismisses. Touches on the agree button are logged and, once, handed to
 * PrivacyAdReporter.
 */
package com.pridelor.libbase.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridelor.libbase.R;
import com.pridelor.libbase.advp.PrivacyAdReporter;
import com.pridelor.libbase.cache.PrivacyAgreeCache;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.ui.browser.BrowserActivity;
import com.pridelor.libbase.utils.OperationModelManager;

import unnamed.AppConstants;
import unnamed.BasePermissionDialogFragment;

/**
 * 隐私政策弹窗
 */
public class PrivacyPolicyDialog extends BasePermissionDialogFragment {

	/**
	 * Static, so the latest creation and agreement times in milliseconds outlive the dialog
	 * instance and are shared by every instance; set in onViewCreated and onAgreeClicked.
	 */
	public static long createdTimestamp;
	public static long agreeTimestamp;

	/**
	 * Set through setAgreeListener; when null, agreeing still saves consent and dismisses.
	 */
	private AgreeListener agreeListener;

	private TextView agreeButton;
	private TextView privacyUpdateTip;

	public static final String KEY_FS1 = "ct_p_fs1";
	public static final String KEY_FS2 = "ct_p_fs2";

	/**
	 * Event time of the last ACTION_DOWN on the agree button, subtracted on ACTION_UP to log how
	 * long the press lasted.
	 */
	private long touchDownTime = 0;

	@Override
	public int getLayoutRes() {
		// the layout depends on the developer path of the build
		String developerPath = getString(R.string.developer_path);
		// Any developer_path value not matched below falls back to the qnet layout.
		switch (developerPath) {
			case "/wind":
				return R.layout.dialog_privacy_policy_wind;
			case "/yanm":
				return R.layout.dialog_privacy_policy_yanm;
			case "/mengtuapp":
				return R.layout.dialog_privacy_policy_mengtu;
			case "/mabu":
				return R.layout.dialog_privacy_policy_mabu;
			case "/fingerpixel":
				return R.layout.dialog_privacy_policy_finger;
			default:
				return R.layout.dialog_privacy_policy_qnet;
		}
	}


	/**
	 * Resolves a string resource by name in the app's own package at run time; getIdentifier
	 * yields 0 when no such resource exists.
	 */
	public static int getStringResourceId(Context context, String stringName) {
		return context.getResources().getIdentifier(stringName, "string", context.getPackageName());
	}

	@Override
	public void initView(View view, Bundle savedInstanceState) {

		if (getDialog() != null) {
			// Returning true for KEYCODE_BACK consumes it, so Back cannot close the dialog and the
			// user must answer with a button; other keys pass through.
			getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
				@Override
				public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
					if (keyCode == KeyEvent.KEYCODE_BACK) {
						return true;
					} else {
						return false;
					}
				}
			});
		}


		TextView textView = view.findViewById(R.id.tv_content);

		// applyPolicyText later replaces this with LinkMovementMethod, which still scrolls and
		// also lets the clickable spans receive taps.
		textView.setMovementMethod(ScrollingMovementMethod.getInstance());

		Context context = view.getContext();
		applyPolicyText(context, textView);

		TextView warnTextView = view.findViewById(R.id.tv_warn);
		TextView notAgreeButton = view.findViewById(R.id.tv_not_agree);
		privacyUpdateTip = view.findViewById(R.id.tv_privacy_update_tip);
		// The update tip is null-checked because not every variant layout is handled as having it;
		// the other views are looked up without checks.
		if (privacyUpdateTip != null) {
			privacyUpdateTip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					BrowserActivity.openUrl(hostActivity, BrowserActivity.privacyPolicyUrl);
				}

			});
		}

		notAgreeButton.setOnClickListener(v -> onNotAgreeClicked(notAgreeButton, warnTextView, v));

		agreeButton = view.findViewById(R.id.tv_agree);
		// Returns false so the touch is not consumed and the click listener set below still fires.
		agreeButton.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int action = event.getAction();
				switch (action) {
					case MotionEvent.ACTION_UP:
						LogHelper.logDebug("InputType", "duration: " + (event.getEventTime() - touchDownTime));
						break;
					case MotionEvent.ACTION_DOWN:
						touchDownTime = event.getEventTime();
						break;
				}

				float pressure = event.getPressure();//按压力量 0-1
				float size = event.getSize();//输入设备接触面积，0-1
				float x = event.getX();
				float y = event.getY();
				int toolType = event.getToolType(0);

				LogHelper.logDebug("InputType", "x: " + x);
				LogHelper.logDebug("InputType", "y: " + y);
				LogHelper.logDebug("InputType", "toolType: " + toolType);

				LogHelper.logDebug("InputType", "size: " + size);
				LogHelper.logDebug("InputType", "pressure: " + pressure);

				// Only while PrivacyAdReporter.size is still -1 are this touch's size and pressure
				// passed on, so just the first recorded touch is reported; later touches are only
				// logged.
				if (PrivacyAdReporter.size == -1) {
					PrivacyAdReporter.setSizeAndPercent(size, pressure);
				}

				return false;
			}
		});
		agreeButton.setOnClickListener(v -> onAgreeClicked(v));

	}

	private void onNotAgreeClicked(TextView notAgreeButton, TextView warnTextView, View v) {
		String text = notAgreeButton.getText().toString();

		// Two-step decline: while the button shows the pause_not_agree text, a tap shows the
		// warning and swaps the label; once the label differs, the next tap finishes the host
		// activity.
		if (getString(R.string.pause_not_agree).equals(text)) {
			warnTextView.setVisibility(View.VISIBLE);
			notAgreeButton.setText(getString(R.string.dialog_privacy_think));
		} else {
			// Skips finishing when the host is missing, destroyed or already finishing.
			if (hostActivity != null && !hostActivity.isDestroyed() && !hostActivity.isFinishing()) {
				hostActivity.finish();
			}
		}
	}

	private void onAgreeClicked(View v) {
		// Consent and the new-install flag are stored before the listener is called;
		// dismissAllowingStateLoss lets the dismissal proceed even after the host's state has been
		// saved.
		agreeTimestamp = System.currentTimeMillis();
		PrivacyAgreeCache.getInstance().markAgreed();
		OperationModelManager.getInstance().saveNewInstall(true);

		if (agreeListener != null) {
			agreeListener.onAgree();
		}
		dismissAllowingStateLoss();

	}

	/**
	 * <p>Do not cancel this Dialog</p>
	 *
	 * @return false
	 */
	@Override
	public boolean isCancelableOutside() {
		return false;
	}

	public static PrivacyPolicyDialog newInstance3() {
		return new PrivacyPolicyDialog();
	}

	@Override
	public String getKeyPrefix() {
		return "隐私政策弹窗";
	}

	public void setAgreeListener(AgreeListener agreeListener) {
		this.agreeListener = agreeListener;
	}

	@Override
	public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Overwritten each time a view is created, including when the dialog is recreated.
		createdTimestamp = System.currentTimeMillis();
	}

	public interface AgreeListener {
		void onAgree();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Bottom style stretches the window to full width and pins it to the screen bottom; done
		// here, after the dialog window has been created.
		if (AppConstants.isBottomDialogStyle(hostActivity)) {
			Dialog dialog = getDialog();
			if (dialog != null) {
				Window window = dialog.getWindow();
				if (window != null) {
					WindowManager.LayoutParams layoutParams = window.getAttributes();
					layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
					layoutParams.gravity = Gravity.BOTTOM;
					window.setAttributes(layoutParams);
				}
			}
		}
	}

	private void applyPolicyText(Context context, TextView textView) {
		String content;
		if (AppConstants.isWindApp(hostActivity)) {
			content = getString(R.string.privacy_policy_text_wind);
		} else if (AppConstants.isMabuApp(hostActivity)) {
			content = getString(R.string.privacy_policy_text_mabu);
		} else if (AppConstants.isYanmApp(hostActivity)) {
			content = getString(R.string.privacy_policy_text_yanm);
		} else if (AppConstants.isFingerApp(hostActivity)) {
			content = getString(R.string.privacy_policy_text_finger);
		} else {
			content = getString(R.string.privacy_policy_text_qnet);
		}
		String strPrivacyIndex = context.getString(R.string.setting_private_index);
		// A phrase not found in the text makes its span start at 0 instead; for example a missing
		// 4-character privacy phrase turns characters 0 to 4 into the privacy link.
		int startP = content.indexOf(strPrivacyIndex);
		if (startP < 0) {
			startP = 0;
		}

		String strTermsIndex = context.getString(R.string.setting_terms_of_service_index);
		int startT = content.indexOf(strTermsIndex);
		if (startT < 0) {
			startT = 0;
		}

		SpannableString ssb = new SpannableString(content);

		ClickableSpan privacyClickSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View v) {
				BrowserActivity.openUrl(hostActivity, BrowserActivity.privacyPolicyUrl);
			}
		};
		ssb.setSpan(privacyClickSpan, startP, startP + strPrivacyIndex.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		// Styles the same range as the click span: tints it with the privacy content color,
		// removes the underline and clears the background.
		UnderlineSpan underlineSpan = new UnderlineSpan() {
			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				int color = ContextCompat.getColor(hostActivity, R.color.color_privacy_primary_text_content);
				ds.setColor(color);
				ds.setUnderlineText(false);
				ds.bgColor = 0;
			}
		};
		ssb.setSpan(underlineSpan, startP, startP + strPrivacyIndex.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		ClickableSpan termsClickSpan = new ClickableSpan() {
			@Override
			public void onClick(@NonNull View v) {
				BrowserActivity.openUrl(hostActivity, BrowserActivity.termsOfServiceUrl);
			}
		};
		ssb.setSpan(termsClickSpan, startT, startT + strTermsIndex.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		UnderlineSpan underlineSpan2 = new UnderlineSpan() {
			@Override
			public void updateDrawState(@NonNull TextPaint ds) {
				int color = ContextCompat.getColor(hostActivity, R.color.color_privacy_primary_text_content);
				ds.setColor(color);
				ds.setUnderlineText(false);
				ds.bgColor = 0;
			}
		};
		ssb.setSpan(underlineSpan2, startT, startT + strTermsIndex.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		// A transparent highlight hides the selection color that would otherwise show when a link
		// is tapped.
		textView.setHighlightColor(context.getResources().getColor(R.color.transparent));
		textView.setText(ssb);
		// LinkMovementMethod routes taps to the ClickableSpans; without it the phrases would
		// render but not respond.
		textView.setMovementMethod(LinkMovementMethod.getInstance());
	}

}
