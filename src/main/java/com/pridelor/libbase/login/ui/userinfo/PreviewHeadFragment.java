/*
 * Shows the user's current avatar full screen and lets them replace it or save it to the device
 * gallery. Replacing opens SelectHeadFragment; a "select_head" fragment result then brings Base64
 * image text and a local path, which onHeadCropped displays and posts to /api/v1/user/updateInfo.
 * Saving uses the cropped path if one exists and the original url otherwise. An HTTP source is
 * first downloaded into app storage, and the file is then copied into public Pictures and scanned.
 * The flags saving, avatarLimited and uploadSucceeded are shared between these paths and the
 * network callbacks, and close reports the new path under "preview_head" only after the server has
 * accepted the upload.
 */
package com.pridelor.libbase.login.ui.userinfo;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.utils.CommonUtils;
import com.pridelor.libbase.login.view.TipPopup;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.ui.selector.ImageSelectViewModel;
import unnamed.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import qcom.common.QApiResult;

import unnamed.AppState;
import unnamed.ActivityHelper;
import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.BaseFragment2;
import unnamed.BR2;
import unnamed.HttpCallback;
import unnamed.FragmentConfig;
import unnamed.HttpClient;
import unnamed.ApiRequest2;
import unnamed.PostRequest;
import com.bumptech.glide.Glide;

public class PreviewHeadFragment extends BaseFragment2 implements View.OnClickListener {

    private static final String logTag = PreviewHeadFragment.class.getSimpleName();

    /**
     * Avatar source passed to newInstance. Glide loads it, and saving uses it when no crop exists.
     */
    private String url;

    /**
     * Local file of the latest crop, taken from the "select_head" result. When it is non-empty,
     * getHeadSource prefers it over url.
     */
    private String cropHeadPath;

    /**
     * Base64 image text of the latest crop. It stays empty until a crop result arrives.
     */
    private String base64Url = "";

    /**
     * Guards onSaveHead against repeated taps. It is set when a save starts and cleared by a new
     * crop result or by a download callback.
     */
    private boolean saving = false;

    /**
     * Server-reported flag filled in by loadChangeLimit. While it is true, onUpdateHead only shows
     * a toast.
     */
    private boolean avatarLimited;

    private ImageSelectViewModel selector;

    private TextView previewTips;

    /**
     * Set from the updateInfo response code. close includes cropHeadPath only when this is true.
     */
    private boolean uploadSucceeded = false;

    public static PreviewHeadFragment newInstance(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        PreviewHeadFragment fragment = new PreviewHeadFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @NonNull
    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(R.layout.fragment_preview_head, BR2.CODE_15, selector);
    }

    @Override
    public void initViewModels() {
        selector = getViewModel(ImageSelectViewModel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // System back, the close button and missing arguments all go through close, so the
        // "preview_head" result is posted before the fragment leaves.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                close();
            }
        });
        Bundle args = getArguments();
        if (args == null) {
            close();
            return;
        }

        url = args.getString("url");
        ShapeableImageView iv_head = view.findViewById(R.id.iv_preview_head);
        // Uses the activity field from BaseFragment2 as the Glide context. The same call loads
        // either a remote URL or a local path string.
        Glide.with(activity).load(url).into(iv_head);
        previewTips = view.findViewById(R.id.tv_preview_head_tips);

        View layout_root = view.findViewById(R.id.layout_root);
        layout_root.setOnClickListener(this);
        View iv_preview_close = view.findViewById(R.id.iv_preview_close);
        iv_preview_close.setOnClickListener(this);

        // Moves the close button down by the status bar height so it sits below the status bar.
        // The cast requires the parent layout to supply margin layout params.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) iv_preview_close.getLayoutParams();
        layoutParams.topMargin = ActivityHelper.getStatusBarHeight(this);
        iv_preview_close.setLayoutParams(layoutParams);

        View tv_update_head = view.findViewById(R.id.tv_update_head);
        tv_update_head.setOnClickListener(this);

        View tv_save_head = view.findViewById(R.id.tv_save_head);
        tv_save_head.setOnClickListener(this);

        // Results posted under "select_head" on the parent FragmentManager reach onHeadCropped
        // while this fragment is active. The lambda captures iv_head so the new crop can replace
        // the preview.
        getParentFragmentManager().setFragmentResultListener("select_head", this, (requestKey, result) -> onHeadCropped(iv_head, requestKey, result));

        // Fetches the change limit when the view is created, so avatarLimited and the tip text are
        // known before the user taps update.
        loadChangeLimit();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_update_head) {
            onUpdateHead();
        } else if (v.getId() == R.id.iv_preview_close) {
            close();
        } else if (v.getId() == R.id.tv_save_head) {
            onSaveHead();
        }
    }

    /**
     * The picker opens only when CommonUtils reports a bound phone and avatarLimited is false. It
     * is added over R.id.container and put on the back stack, so back removes it and leaves this
     * fragment underneath.
     */
    private void onUpdateHead() {
        if (!CommonUtils.isPhoneBound()) {
            TipPopup.make(activity).setText(getResources().getString(R.string.login_unbind_phone_tips)).setDuration(2000L).show();
            return;
        }

        if (avatarLimited) {
            ToastUtils.postShort(activity, getString(R.string.update_head_times_tips));
            return;
        }

        SelectHeadFragment fragment = SelectHeadFragment.newInstance();
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_bottom, 0, R.anim.fade_in, R.anim.slide_out_bottom)
                .add(R.id.container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void onSaveHead() {
        // saving is set before the source check, so a second tap while a download or copy is still
        // running returns here.
        if (saving) {
            return;
        }
        saving = true;
        String path = getHeadSource();
        if (TextUtils.isEmpty(path)) {
            return;
        }

        // Remote sources are downloaded to a file first; local paths are copied directly.
        if (CommonUtils.isHttpUrl(path)) {
            downloadImage(path);
        } else {
            saveToGalleryFile(path);
        }
    }

    private void showSaveSuccess() {
        // ToastUtils.cancel is called before showShort so the success text replaces any toast
        // still on screen.
        ToastUtils.cancel();
        AppCompatActivity activity = this.activity;
        ToastUtils.showShort(activity, activity.getResources().getString(R.string.save_success));
    }

    private void saveToGalleryFile(String path) {
        // Skips the copy when the activity is gone or finishing, because it supplies the Context
        // for the content resolver and the scanner.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        File srcFile = new File(path);
        copyToPublicPictures(activity, srcFile);

        scanImageFile(path);
    }

    /**
     * Copies srcFile into shared Pictures storage. Any exception, such as a missing permission or
     * an I/O error, is caught and only printed, so callers get no failure signal.
     */
    public void copyToPublicPictures(Context context, File srcFile) {
        try {
            if (!srcFile.exists()) return;

            String fileName = srcFile.getName();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10+ 使用 MediaStore
                ContentValues values = new ContentValues();
                // The MIME type comes from the extension. .jpg and .jpeg give image/jpeg, .png
                // gives image/png, and anything else, such as .gif, falls back to image/webp.
                String mimeType = "image/webp";
                if (fileName.toLowerCase().endsWith(".jpg") || fileName.toLowerCase().endsWith(".jpeg")) {
                    mimeType = "image/jpeg";
                } else if (fileName.toLowerCase().endsWith(".png")) {
                    mimeType = "image/png";
                }
                values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
                values.put(MediaStore.Images.Media.MIME_TYPE, mimeType);
                // RELATIVE_PATH puts the entry in a MyApp folder under Pictures.
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MyApp");

                // insert returns null when the resolver cannot create the entry, and in that case
                // nothing is written.
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                if (uri != null) {
                    try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                        try (InputStream in = new FileInputStream(srcFile)) {
                            // Copies in 4096-byte chunks so the whole image is never held in
                            // memory; read returns -1 at end of file.
                            byte[] buf = new byte[4096];
                            int len;
                            while ((len = in.read(buf)) != -1) {
                                out.write(buf, 0, len);
                            }
                            out.flush();
                        }
                    }
                }
            } else {
                // Android 9 及以下直接复制到公共图片目录
                File publicPictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // FileOutputStream overwrites any file in Pictures that has the same name.
                File destFile = new File(publicPictures, srcFile.getName());
                try (InputStream in = new FileInputStream(srcFile);
                     OutputStream out = new FileOutputStream(destFile)) {
                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = in.read(buf)) != -1) {
                        out.write(buf, 0, len);
                    }
                    out.flush();
                }
                // 通知相册扫描
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                // The broadcast asks the media scanner to index the new copy so it appears in
                // gallery apps.
                intent.setData(Uri.fromFile(destFile));
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the picker result. It resets saving so the new image can be saved, stores the crop,
     * and starts the upload before it refreshes the UI. A missing key yields null, and uploadHead
     * returns early on null or empty text.
     */
    private void onHeadCropped(ShapeableImageView iv_head, String requestKey, Bundle result) {
        saving = false;
        base64Url = result.getString("base64Url");
        cropHeadPath = result.getString("cropHeadPath");
        uploadHead(base64Url);

        int color = ContextCompat.getColor(activity, R.color.login_color_white_F0F1F3);
        setStatusBarColor(color);

        // The preview is replaced only when decoding produces a bitmap; otherwise the image Glide
        // loaded stays.
        Bitmap bitmap = CommonUtils.decodeBase64Bitmap(base64Url);

        if (bitmap != null) {
            iv_head.setImageBitmap(bitmap);
        }
    }

    private void downloadImage(String path) {
        // The millisecond part of the pattern, followed by _crop.jpg, gives distinct file names
        // even for quick repeated saves.
        String pattern = "yyyyMMdd_HHmmss_SSS";
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        String datetime = sdf.format(Calendar.getInstance().getTime());
        String fileName = datetime + "_crop.jpg";
        // The file goes in the app-specific external files directory, which needs no storage
        // permission.
        File outputFile = new File(activity.getExternalFilesDir(null), fileName);
        CommonUtils.uploadFile(path, outputFile, new HttpCallback<String>() {
            @Override
            public void onStart() {
            }

            @Override
            public void onProgress(long downloaded, long total, boolean isPaused) {
            }

            @Override
            public void onSuccess(String path) {
                // The callback receives the downloaded file path; an empty path returns before any
                // gallery copy.
                if (TextUtils.isEmpty(path)) {
                    return;
                }
                saveToGalleryFile(path);
                saving = false;
            }

            @Override
            public void onFailure(ApiException e) {
                // The toast needs a live activity, so a detached or finishing fragment returns
                // without showing anything.
                if (getDownloadActivity(PreviewHeadFragment.this) == null || getCheckActivity(PreviewHeadFragment.this).isFinishing()) {
                    return;
                }
                ToastUtils.showShort(getDownloadErrorActivity(PreviewHeadFragment.this), "下载失败");
                saving = false;
            }
        });
    }

    private void scanImageFile(String path) {
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        String mimeType;
        switch (ext) {
            case "png":
                mimeType = "image/png";
                break;
            case "jpg":
            case "jpeg":
                mimeType = "image/jpeg";
                break;
            case "webp":
                mimeType = "image/webp";
                break;
            default:
                mimeType = "image/*";
                break;
        }

        // The scan completion callback goes to onMediaScanned, which shows the success toast.
        MediaScannerConnection.scanFile(
                activity,                               // context
                new String[]{path},           // 文件路径数组
                new String[]{mimeType},        // 文件类型数组（可选，传null自动识别）
                (path1, uri) -> onMediaScanned(path1, uri)          // 回调
        );
    }

    /**
     * The bundle is always posted but carries cropHeadPath only after a successful upload, so
     * listeners see no path otherwise.
     */
    private void close() {
        Bundle bundle = new Bundle();
        if (uploadSucceeded) {
            bundle.putString("cropHeadPath", this.cropHeadPath);
        }
        this.getParentFragmentManager().setFragmentResult("preview_head", bundle);
        this.getParentFragmentManager().popBackStack();
    }

    /**
     * Prefers the latest crop's local path over the original url. When no crop exists it returns
     * url, which may be null.
     */
    private String getHeadSource() {
        if (!TextUtils.isEmpty(cropHeadPath)) {
            return cropHeadPath;
        }

        return url;
    }

    private void onMediaScanned(String path, Uri uri) {
        AppState appState = new AppState();
        // showSaveSuccess is posted through AppState's main executor instead of running on the
        // scanner callback's thread.
        appState.getMainExecutor().execute(this::showSaveSuccess);
    }


    private void loadChangeLimit() {
        try {
            // Retry is set to 0, so a failed request is not repeated.
            ApiRequest2 api = HttpClient.get("/api/v1/user/changeLimit").setRetry(0);
            api.execute(new ApiCallback<QApiResult<String>, String>(new ApiCallback2<String>() {
                @Override
                public void onSuccess(String responseStr) {
                    LogHelper.logError(logTag, "checkCount--result=" + responseStr);
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(responseStr);
                        int code = jsonObj.getInt("code");
                        // Only code 600 is parsed; other codes leave avatarLimited and the tip
                        // unchanged. getInt and getBoolean throw JSONException for a missing key,
                        // and since the nickname fields are read first, a missing nickname field
                        // also skips the avatarLimited update.
                        if (code == 600) {
                            JSONObject data = jsonObj.getJSONObject("data");
                            int nicknameUsed = data.getInt("nicknameUsed");
                            int nicknameLimit = data.getInt("nicknameLimit");
                            boolean nicknameLimited = data.getBoolean("nicknameLimited");
                            String nicknameLimitDesc = data.isNull("nicknameLimitDesc") ? "" : data.getString("nicknameLimitDesc");
                            int avatarUsed = data.getInt("avatarUsed");
                            int avatarLimit = data.getInt("avatarLimit");
                            avatarLimited = data.getBoolean("avatarLimited");
                            String avatarLimitDesc = data.isNull("avatarLimitDesc") ? "" : data.getString("avatarLimitDesc");

                            // If avatarLimitDesc is null or empty, the tip keeps the text from the
                            // layout.
                            if (!TextUtils.isEmpty(avatarLimitDesc) && previewTips != null) {
                                previewTips.setText(avatarLimitDesc);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ApiException error) {
                    LogHelper.logError(logTag, "checkCount--error=" + error.getMessage());
                }
            }) {
            });
        } catch (Exception e) {
        }
    }

    private void uploadHead(String base64Url) {
        try {
            // A null or empty Base64 string returns before showLoading, so no spinner is left
            // showing.
            if (TextUtils.isEmpty(base64Url)) {
                return;
            }

            showLoading();

            PostRequest api = HttpClient.post("/api/v1/user/updateInfo");
            JSONObject jsonObject = new JSONObject();
            // The body sends the Base64 image as avatar together with an empty nickname.
            jsonObject.put("avatar", base64Url);
            jsonObject.put("nickname", "");
            api.setBody(jsonObject.toString());
            api.execute(new ApiCallback<QApiResult<String>, String>(new ApiCallback2<String>() {
                @Override
                public void onSuccess(String responseStr) {
                    LogHelper.logError(logTag, "uploadHead--result=" + responseStr);
                    // Loading is hidden before parsing, so a malformed response still clears the
                    // spinner.
                    hideLoading();
                    JSONObject jsonObj = null;
                    try {
                        jsonObj = new JSONObject(responseStr);
                        int code = jsonObj.getInt("code");
                        String message = jsonObj.getString("message");
                        // uploadSucceeded follows the latest response: 600 sets it and any other
                        // code clears it. If message is missing, the JSONException leaves it as it
                        // was.
                        uploadSucceeded = (code == 600);
                        if (code == 607) {
                            ToastUtils.showShort(getLimitActivity(PreviewHeadFragment.this), message);
                        } else if (code == 602) {
                            ToastUtils.showShort(getAlreadyUploadedActivity(PreviewHeadFragment.this), message);
                        } else if (code == 600) {
                            ToastUtils.showShort(getSuccessActivity(PreviewHeadFragment.this), message);

                            // The cached user info takes the local crop path as its icon URL, but
                            // only on success and only when a path was returned.
                            if (!TextUtils.isEmpty(cropHeadPath)) {
                                UserInfoManager.getInstance().getUserInfo().setIconUrl(cropHeadPath);
                            }
                        } else {
                            ToastUtils.showShort(getFallbackActivity(PreviewHeadFragment.this), message);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(ApiException error) {
                    LogHelper.logError(logTag, "uploadHead--error=" + error.getMessage());
                    // A network error hides the spinner and leaves uploadSucceeded unchanged.
                    hideLoading();
                }
            }) {
            });
        } catch (Exception e) {
        }
    }

    /**
     * The static accessors below take the fragment explicitly and read or write its private
     * fields. The setters return the value just stored.
     */
    public static String getLogTag() {
        return logTag;
    }

    public static AppCompatActivity getCheckActivity(PreviewHeadFragment previewHeadFragment) {
        return previewHeadFragment.activity;
    }

    public static boolean setSaving(PreviewHeadFragment previewHeadFragment, boolean b) {
        previewHeadFragment.saving = b;
        return previewHeadFragment.saving;
    }

    public static void saveToGallery(PreviewHeadFragment previewHeadFragment, String path) {
        previewHeadFragment.saveToGalleryFile(path);
    }

    public static AppCompatActivity getDownloadActivity(PreviewHeadFragment previewHeadFragment) {
        return previewHeadFragment.activity;
    }

    public static AppCompatActivity getDownloadErrorActivity(PreviewHeadFragment previewHeadFragment) {
        return previewHeadFragment.activity;
    }

    public static void closeFromBack(PreviewHeadFragment previewHeadFragment) {
        previewHeadFragment.close();
    }

    public static boolean setAvatarLimited(PreviewHeadFragment previewHeadFragment, boolean b) {
        previewHeadFragment.avatarLimited = b;
        return previewHeadFragment.avatarLimited;
    }

    public static TextView getPreviewTips(PreviewHeadFragment previewHeadFragment) {
        return previewHeadFragment.previewTips;
    }

    public static String getCropHeadPath(PreviewHeadFragment previewHeadFragment) {
        return previewHeadFragment.cropHeadPath;
    }

    public static AppCompatActivity getLimitActivity(PreviewHeadFragment previewHeadFragment) {
        return previewHeadFragment.activity;
    }

    public static AppCompatActivity getFallbackActivity(PreviewHeadFragment previewHeadFragment) {
        return previewHeadFragment.activity;
    }

    public static AppCompatActivity getAlreadyUploadedActivity(PreviewHeadFragment previewHeadFragment) {
        return previewHeadFragment.activity;
    }

    public static AppCompatActivity getSuccessActivity(PreviewHeadFragment previewHeadFragment) {
        return previewHeadFragment.activity;
    }

    /**
     * Lets code outside the callbacks set the flag that controls whether close reports
     * cropHeadPath.
     */
    public static boolean setUploadSucceeded(PreviewHeadFragment previewHeadFragment, boolean b) {
        previewHeadFragment.uploadSucceeded = b;
        return previewHeadFragment.uploadSucceeded;
    }
}
