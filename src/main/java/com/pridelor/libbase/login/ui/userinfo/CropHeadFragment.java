/*
 * Loads an image file into a crop view and passes the crop back to the fragment below it.
 * newInstance stores the file path in the arguments, and onViewCreated decodes that file into the
 * CropImageView; if there is no path it reports an empty result at once. The crop button cuts the
 * image on a worker thread, Base64-encodes the bytes, saves them and records the saved path, then
 * switches to the UI thread to report. Every exit goes through sendResult, which posts a
 * "crop_head" bundle to the parent FragmentManager and pops the back stack, so callers must listen
 * on that key.
 */
package com.pridelor.libbase.login.ui.userinfo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.view.CropImageView;
import com.pridelor.libbase.ui.selector.ImageSelectViewModel;

import java.io.ByteArrayOutputStream;
import java.io.File;

import unnamed.BR2;
import unnamed.BaseFragment2;
import unnamed.FragmentConfig;

public class CropHeadFragment extends BaseFragment2 implements View.OnClickListener {

    private ImageSelectViewModel selector;

    private CropImageView cropView;

    /**
     * Path returned by saveCroppedBytes. It stays null until a crop succeeds, so cancel results
     * carry null unless an earlier crop set it.
     */
    private String cropHeadPath;

    public static CropHeadFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        CropHeadFragment fragment = new CropHeadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(R.layout.fragment_crop_head, BR2.CODE_15, selector);
    }

    @Override
    public void initViewModels() {
        selector = getViewModel(ImageSelectViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The callback is tied to the view lifecycle owner, so it is removed along with the view.
        // System back cancels with an empty Base64 string.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                sendResult("");
            }
        });
        Bundle args = getArguments();
        // With no arguments or no path there is nothing to crop, so the fragment reports an empty
        // result and closes before it looks up any view.
        if (args == null) {
            sendResult("");
            return;
        }
        String url = args.getString("url");
        if (url == null || TextUtils.isEmpty(url)) {
            sendResult("");
            return;
        }

        cropView = view.findViewById(R.id.crop_image);
        // decodeBitmap yields null for a missing file or one BitmapFactory cannot decode, and that
        // null is passed to the crop view unchanged.
        cropView.setBitmap(decodeBitmap(new File(url)));
        View iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        View iv_reset = view.findViewById(R.id.iv_reset);
        iv_reset.setOnClickListener(this);
        View iv_rotate = view.findViewById(R.id.iv_rotate);
        iv_rotate.setOnClickListener(this);
        View layout = view.findViewById(R.id.tv_crop);
        layout.setOnClickListener(this);
        // 仅消费点击事件
        View layout_top = view.findViewById(R.id.layout_top);
        layout_top.setOnClickListener(this);
    }

    public Bitmap decodeBitmap(File file) {
        // Returns null instead of throwing when the file is null or does not exist.
        if (file == null || !file.exists()) {
            return null;
        }
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_crop) {
            // Cropping, encoding and saving run off the main thread. The loading indicator stays
            // up until one of the UI-thread runnables hides it.
            showLoading();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // The crop view is called with the arguments 360, 360 and 50. A null result
                    // takes the empty-result branch below.
                    byte[] targetBytes = cropView.getCroppedBytes(360, 360, 50);
                    if (targetBytes != null) {
                        // NO_WRAP keeps the Base64 text on one line with no newline characters.
                        String base64Url = Base64.encodeToString(targetBytes, Base64.NO_WRAP);
                        // cropHeadPath is assigned before the UI runnable is posted, so sendResult
                        // reads the saved path.
                        cropHeadPath = cropView.saveCroppedBytes(targetBytes);

                        // hideLoading and the fragment-manager calls in sendResult run on the UI
                        // thread through the activity.
                        getCropActivity(CropHeadFragment.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                finishWithBase64(CropHeadFragment.this, base64Url);
                            }
                        });
                    } else {
                        getCropActivity(CropHeadFragment.this).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                hideLoading();
                                finishWithBase64(CropHeadFragment.this, "");
                            }
                        });
                    }
                }
            }).start();

        } else if (v.getId() == R.id.iv_back) {
            // The on-screen back button behaves like system back and returns an empty string.
            sendResult("");
        } else if (v.getId() == R.id.iv_reset) {
            cropView.animateToFit();
        } else if (v.getId() == R.id.iv_rotate) {
            cropView.rotateImage90();
        }
    }

    /**
     * Both keys are always written: base64Url is empty on cancel or failure, and cropHeadPath may
     * be null. popBackStack removes this fragment only after the result has been set.
     */
    private void sendResult(String base64Url) {
        Bundle result = new Bundle();
        result.putString("base64Url", base64Url);
        result.putString("cropHeadPath", cropHeadPath);
        this.getParentFragmentManager().setFragmentResult("crop_head", result);
        this.getParentFragmentManager().popBackStack();
    }

    /**
     * Compresses the whole bitmap as PNG, for which the quality value 100 has no effect, and
     * returns it as single-line Base64. A null bitmap gives an empty string.
     */
    private String encodeBitmapBase64(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        byte[] bytes = out.toByteArray();
        return Base64.encodeToString(bytes, Base64.NO_WRAP);
    }

    /**
     * Static helpers take the fragment explicitly. This one returns the activity field inherited
     * from BaseFragment2.
     */
    public static AppCompatActivity getCropActivity(CropHeadFragment cropHeadFragment) {
        return cropHeadFragment.activity;
    }

    /**
     * Stores the path in the private field and returns the value just stored.
     */
    public static String setCropHeadPath(CropHeadFragment cropHeadFragment, String path) {
        cropHeadFragment.cropHeadPath = path;
        return cropHeadFragment.cropHeadPath;
    }

    public static CropImageView getCropView(CropHeadFragment cropHeadFragment) {
        return cropHeadFragment.cropView;
    }

    /**
     * Routes the runnables in onClick to the private sendResult.
     */
    public static void finishWithBase64(CropHeadFragment cropHeadFragment, String base64Url) {
        cropHeadFragment.sendResult(base64Url);
    }
}
