/*
 * Shows the location, pixel size and file size of an image file whose path is passed in arguments.
 * onCreateView inflates the binding and attaches Actions before the base view is created, so
 * getCustomView has a root to return. initView then sizes the window and fills the three text
 * views. Both actions only dismiss.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.BitmapFactory;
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

import com.pridelor.libbase.utils.FileSizeFormatter;
import com.galvonor.screenrecorder.R;

import java.io.File;

public class GifInfoDialog extends BaseDialogFragment {
    /**
     * Argument key under which newInstance stores the file path that initView opens.
     */
    public static String KEY_DETAIL_INFO = "detail_info";

    private DialogCheckGifInfoBinding2 binding;

    public static GifInfoDialog newInstance(String detailInfo) {
        GifInfoDialog d = new GifInfoDialog();
        Bundle b = new Bundle();
        b.putString(KEY_DETAIL_INFO, detailInfo);
        d.setArguments(b);
        return d;
    }

    @Override
    public View getCustomView() {
        return binding.getRoot();
    }

    /**
     * Width becomes the screen width minus 38dp, with a window animation style; getWindow is used
     * here without a null check.
     */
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
            String detailInfo = arguments.getString(KEY_DETAIL_INFO);
            // An empty or missing path leaves the three texts as the layout defines them.
            if (!TextUtils.isEmpty(detailInfo)) {
                File file = new File(detailInfo);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Decoding bounds only reads the image header and allocates no bitmap; if the file
                // cannot be decoded, outWidth and outHeight are -1, and the text then reads -1x-1.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;
                // File.length returns 0 for a missing file, so the size line then shows the
                // formatter's output for zero bytes.
                String fileSize = FileSizeFormatter.format(file.length());
                // The binding fields are reused: titleText shows the location, sizeText the
                // resolution and durationText the file size.
                binding.titleText.setText(getString(R.string.gif_image_info_location) + "：" + detailInfo);
                binding.sizeText.setText(getString(R.string.gif_image_info_resolving) + "：" + imageWidth + "x" + imageHeight);
                binding.durationText.setText(getString(R.string.gif_image_info_size) + "：" + fileSize);
            }
        }
    }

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
        // The binding is assigned and given its click actions before super.onCreateView, so it
        // exists before the base view is built.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_check_gif_info, container, false);
        binding.setVariable(BR3.click, createActions());
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
