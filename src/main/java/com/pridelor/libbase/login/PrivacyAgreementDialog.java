/*
 * Shows a centred privacy-agreement dialog whose text links to the terms of service, the privacy
 * policy and, when a carrier is known, a carrier agreement, each opened in BrowserActivity.
 * onCreateDialog builds the Dialog and then calls initView. initView picks the text from the
 * "type" argument and AgreementHelper's carrier name, then marks the link titles with
 * ClickableSpans. The yes and no buttons report to an optional AgreementListener and then dismiss.
 * onDismiss fires an optional DismissListener once.
 */
package com.pridelor.libbase.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.login.utils.AgreementHelper;
import com.pridelor.libbase.ui.browser.BrowserActivity;
import com.pridelor.libbase.utils.DisplayUtils;

import unnamed.BasePermissionDialogFragment;

public class PrivacyAgreementDialog extends BasePermissionDialogFragment implements View.OnClickListener {

    private static final String TAG = PrivacyAgreementDialog.class.getSimpleName();
    public static String TYPE_LOGIN = "login";
    public static String TYPE_PHONE = "phone";
    /**
     * Static, so it is shared by every instance and survives between dialogs; initView overwrites
     * it only when a non-empty "type" argument is present, so a dialog from newInstance() reuses
     * the last type set.
     */
    public static String currentType = TYPE_PHONE;
    private AgreementListener agreementListener;
    private DismissListener dismissListener;
    private Dialog dialog;

    private int getLayoutId() {
        return R.layout.dialog_login_agreement;
    }

    /**
     * Matches the carrier key case-insensitively against three carrier constants to choose a
     * protocol URL; any other key opens the browser with the initial empty string.
     */
    private void onAgreementClicked(String key, View widget) {
        String url = "";
        if (key.equalsIgnoreCase(AgreementHelper.CARRIER_CMCC)) {
            url = getString(R.string.cmcc_protocol_url);
        } else if (key.equalsIgnoreCase(AgreementHelper.CARRIER_CTCC)) {
            url = getString(R.string.ctcc_protocol_url);
        } else if (key.equalsIgnoreCase(AgreementHelper.CARRIER_CUCC)) {
            url = getString(R.string.cucc_protocol_url);
        }
        openBrowser(url);
    }

    private void onUserAgreementClick(View widget) {
        openBrowser(BrowserActivity.termsOfServiceUrl);
    }

    private void onPrivacyClick(View widget) {
        openBrowser(BrowserActivity.privacyPolicyUrl);
    }

    /**
     * The type is stored as a fragment argument under "type", which initView reads back.
     */
    public static PrivacyAgreementDialog newInstanceWithType(String type) {
        PrivacyAgreementDialog dialog = new PrivacyAgreementDialog();
        dialog.putStringArgument("type", type);
        return dialog;
    }

    public static PrivacyAgreementDialog newInstance() {
        return new PrivacyAgreementDialog();
    }

    /**
     * Only the first occurrence of title in originalStr becomes a link, and a title that does not
     * appear is skipped silently. For example, with originalStr "Read A and B" and title "A",
     * start is 5 and end is 6. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
     * link.
     */
    private void setClickSpan(SpannableString spannableString, String originalStr, String title, View.OnClickListener listener) {
        int start = originalStr.indexOf(title);
        if (start < 0) return;
        int end = start + title.length();
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                listener.onClick(widget);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#4C87FD"));
                ds.setUnderlineText(false);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void openBrowser(String url) {
        if (requireActivity() == null) {
            return;
        }
        BrowserActivity.openUrl(requireActivity(), url);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState){
        // An empty or missing argument keeps the previous static currentType rather than resetting
        // it.
        String type = getStringArgument("type");
        if (!TextUtils.isEmpty(type)) currentType = type;
        String agreementKey = AgreementHelper.getCarrierName();
        boolean hasAgreement = !TextUtils.isEmpty(agreementKey);
        TextView tvYse = view.findViewById(R.id.tv_yse);
        TextView tvNo = view.findViewById(R.id.tv_no);
        TextView tvContent = view.findViewById(R.id.tv_content);
        String agreementName = getString(R.string.agreement_content1);
        String privacyName = getString(R.string.agreement_content2);
        String agreementName3 = "";

        String content;
        SpannableString ss;
        // The carrier clause appears only outside the login type and only when a carrier name is
        // known. Otherwise a two-title login string is used, and no carrier span is added.
        if (!TYPE_LOGIN.equals(currentType) && hasAgreement) {
            agreementName3 = getString(R.string.agreement_content3);
            content = getString(R.string.agreement_content, agreementName, privacyName, agreementName3);
            ss = new SpannableString(content);
            setClickSpan(ss, content, agreementName3, widget -> onAgreementClicked(agreementKey, widget));
        } else {
            content = getString(R.string.agreement_content_login, agreementName, privacyName);
            ss = new SpannableString(content);
        }
        setClickSpan(ss, content, agreementName, widget -> onUserAgreementClick(widget));
        setClickSpan(ss, content, privacyName, widget -> onPrivacyClick(widget));
        if (tvContent != null) {
            tvContent.setText(ss);
            // Without LinkMovementMethod the ClickableSpans would not receive taps; the
            // transparent highlight colour hides the selection tint a tapped span would otherwise
            // show.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setHighlightColor(Color.TRANSPARENT);
        }
        if (tvYse != null) {
            tvYse.setOnClickListener(this);
            // Only the login type relabels the confirm button; other types keep the layout's own
            // text.
            if (currentType.equals(TYPE_LOGIN)) {
                tvYse.setText(getString(R.string.agreement_yes_goon));
            }
        }
        if (tvNo != null) {
            tvNo.setOnClickListener(this);
        }
        // onCreateDialog assigns dialog before it calls initView, so this branch runs when the
        // view is built through that path.
        if (dialog != null) {
            setCancelable(true);
        }
    }

    @Override
    public String getKeyPrefix() {
        return "隐私协议弹窗";
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    public void setAgreementListener(AgreementListener agreementListener) {
        this.agreementListener = agreementListener;
    }

    public void setDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    /**
     * Both buttons dismiss after notifying the listener, and so would any other view routed here.
     * dismissAllowingStateLoss avoids the exception a plain dismiss throws after the host's state
     * is saved.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_no) {
            if (agreementListener != null) {
                agreementListener.onDisagree();
            }
        } else if (v.getId() == R.id.tv_yse) {
            if (agreementListener != null) {
                agreementListener.onAgree();
            }
        }
        dismissAllowingStateLoss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
          // Assigned before initView so that initView's dialog check sees it.
          dialog = new Dialog(requireContext(), R.style.Theme_AppCompat_Dialog);
        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = LayoutInflater.from(requireContext()).inflate(getLayoutId(), null);
        initView(view, savedInstanceState);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Fixes the window width at 300dp converted to pixels, whatever the screen size.
        params.width = DisplayUtils.dpToPx(hostActivity, 300.0F);
        window.setAttributes(params);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // The listener is cleared after its call, so a repeated dismiss does not notify it twice.
        if (dismissListener != null) {
            dismissListener.onDismiss();
            dismissListener = null;
        }

    }

    public interface AgreementListener {
        void onAgree();
        void onDisagree();

    }

    public interface DismissListener {
        void onDismiss();
    }
}
