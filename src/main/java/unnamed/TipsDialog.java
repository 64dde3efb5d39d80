/*
 * Shows a title and subtitle passed through arguments, with confirm and cancel actions that both
 * only dismiss. onCreateView inflates the binding and attaches Actions before the base view is
 * created. initView widens the window to the screen width minus 38dp with an animation style, then
 * copies the non-empty argument strings into the text views.
 */
package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galvonor.screenrecorder.R;

public class TipsDialog extends BaseDialogFragment {
    public static String KEY_TITLE = "title";
    public static String KEY_SUB_TITLE = "sub_title";

    private DialogTipsBinding binding;

    public static TipsDialog newInstance(String title, String subTitle) {
        TipsDialog d = new TipsDialog();
        Bundle b = new Bundle();
        b.putString(KEY_TITLE, title);
        b.putString(KEY_SUB_TITLE, subTitle);
        d.setArguments(b);
        return d;
    }

    @Override
    public View getCustomView() {
        return binding.getRoot();
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            DisplayMetrics dm = new DisplayMetrics();
            dialog.getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
            lp.width = dm.widthPixels - DimensionUtils.dpToPx(38);
            lp.windowAnimations = R.style.timingDialogWindowAnim;
            dialog.getWindow().setAttributes(lp);
        }
        Bundle arguments = getArguments();
        if (arguments != null) {
            String title = arguments.getString(KEY_TITLE);
            String subTitle = arguments.getString(KEY_SUB_TITLE);
            // An empty or missing string leaves the layout's own text in that view.
            if (!TextUtils.isEmpty(title)) {
                binding.titleText.setText(title);
            }
            if (!TextUtils.isEmpty(subTitle)) {
                binding.subTitleText.setText(subTitle);
            }
        }
    }


    /**
     * Bound as the layout's click variable; confirm and cancel behave the same way.
     */
    public class Actions {

        public void confirm() {
            dismiss();
        }

        public void cancel() {
            dismiss();
        }
    }

    public Actions createActions() {
        return new Actions();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is assigned before super.onCreateView, so it exists when the base view is
        // built and getCustomView returns its root.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_tips, container, false);
        binding.setVariable(BR3.click, createActions());
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
