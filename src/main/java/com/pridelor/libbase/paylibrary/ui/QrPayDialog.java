/*
 * Shows a payment dialog that, as soon as it is created, asks two server endpoints for WeChat and
 * Alipay QR content for the current order and vip type. It turns each answer into a 600-pixel
 * bitmap, lets the user switch between the two codes, and can save the visible one. onCreateDialog
 * inflates the layout and calls initView, which reads the vipTypeNum argument and fires both
 * requests. Their callbacks fill wxBitmap and aliBitmap, but only the WeChat result is drawn at
 * once and reported to the listener. isWxMode, shared by switching and saving, picks which bitmap
 * is shown and stored.
 */
package com.pridelor.libbase.paylibrary.ui;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.pridelor.libbase.paylibrary.PayConfigManager;
import com.pridelor.libbase.paylibrary.R;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.ui.browser.BrowserActivity;
import com.pridelor.libbase.utils.DisplayUtils;
import unnamed.ToastUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import qcom.common.QApiResult;

import unnamed.QrCodeUtils;
import unnamed.AppState;
import unnamed.BasePermissionDialogFragment;
import unnamed.HttpClient;
import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.ApiRequest2;

/**
 * 扫码支付弹窗，分别请求微信和支付宝的支付二维码
 */
public class QrPayDialog extends BasePermissionDialogFragment implements View.OnClickListener {
    private static final String TAG = QrPayDialog.class.getSimpleName();
    /**
     * Callback for the host; onFinished fires once the WeChat QR bitmap has been built, with no
     * order data passed along.
     */
    public interface QrCodeListener {
        void onFinished();
    }
    private TextView titleView;
    private TextView tipsView;
    private ImageView qrImageView;
    private TextView changeView;
    private Dialog dialog;
    /**
     * Set through setListener; may stay null, in which case notifyOrderCreated does nothing.
     */
    private QrCodeListener listener;
    /**
     * Starts true because the WeChat code is the one drawn first; refreshQrView flips it and
     * saveQrCode reads it to pick the bitmap and file name prefix.
     */
    private boolean isWxMode = true;
    /**
     * Read from the fragment arguments in initView and sent as a parameter on both QR requests.
     */
    private String vipTypeNum;
    /**
     * Filled asynchronously by the request callbacks and stay null until a 600 response with
     * non-empty QR content arrives.
     */
    private Bitmap wxBitmap;
    private Bitmap aliBitmap;
    // 微信 / 支付宝两种模式的显示配置
    private final PayModeConfig wxConfig = new PayModeConfig(
            R.string.pay_qrcode_wx,
            R.drawable.qrcode_wx,
            R.string.pay_qrcode_wx_tips,
            R.drawable.qnet_pay_ic_ali,
            R.string.pay_qrcode_ali_btn
    );
    /**
     * Applied when switching to Alipay mode, and wxConfig when switching back; each holds the
     * title, icon, tips and switch-button resources for the mode being shown.
     */
    private final PayModeConfig aliConfig = new PayModeConfig(
            R.string.pay_qrcode_ali,
            R.drawable.qnet_pay_ic_ali,
            R.string.pay_qrcode_ali_tips,
            R.drawable.qrcode_wx,
            R.string.pay_qrcode_wx_btn
    );

    public QrPayDialog() {
    }

    /**
     * Stores vipTypeNum as a string argument so it survives fragment recreation; initView reads it
     * back under the same key.
     */
    public static QrPayDialog newInstance(String vipTypeNum) {
        QrPayDialog qrPayDialog = new QrPayDialog();
        qrPayDialog.putStringArgument("vipTypeNum", vipTypeNum);
        return qrPayDialog;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        // Must be read before the two requests below, because both send it as a parameter.
        vipTypeNum = getStringArgument("vipTypeNum");
        ImageView closeView = (ImageView) view.findViewById(R.id.iv_close);
        TextView saveView = (TextView) view.findViewById(R.id.tv_save_code);
        titleView = (TextView) view.findViewById(R.id.tv_title);
        tipsView = (TextView) view.findViewById(R.id.tv_tips);
        qrImageView = (ImageView) view.findViewById(R.id.iv_qr_code);
        changeView = (TextView) view.findViewById(R.id.tv_change);
        View changeLayout = view.findViewById(R.id.layout_change);

        if(changeLayout != null) {
            changeLayout.setOnClickListener(this);
        }

        if(saveView != null) {
            saveView.setOnClickListener(this);
        }

        if(closeView != null) {
            closeView.setOnClickListener(this);
        }

        // dialog is assigned in onCreateDialog before initView runs, so on that path this branch
        // is taken and the dialog can be cancelled.
        if(dialog != null) {
            setCancelable(true);
        }
        // 1. 请求微信
        requestWxQrCode();
        // 2. 请求支付宝
        requestAliQrCode();
    }

    private int getLayoutId() {
        return R.layout.dialog_qrcode_pay;
    }

    /**
     * Posts the order number from PayConfigManager and vipTypeNum, then parses the JSON reply by
     * hand. A code of 607 shows the server message as a toast, and 600 reads data.orderNum and
     * data.qrContent. For example, {"code":600,"data":{"orderNum":"A1","qrContent":"..."}} yields
     * a bitmap that is stored, reported and drawn. Any other code is only logged, and a
     * JSONException (such as a missing key) is printed and dropped.
     */
    private void requestWxQrCode() {
        final ApiRequest2 request2 = (ApiRequest2) HttpClient.request("api/v1/goWxPayQrCode")
                .setMode(0)
                .addParam("orderNum", PayConfigManager.getInstance().getString("ORDER_NUM"))
                .addParam("vipTypeNum", vipTypeNum);
        request2.execute(new ApiCallback<QApiResult<String>, String>(new ApiCallback2<String>() {
            @Override
            public void onError(ApiException exception) {
                LogHelper.logDebug(TAG, "createWxQrcode onError : " + exception.getMessage());
                String errorMessage = exception.getCode() + ":" + exception.getMessage();
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 607) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShort(getWxHostActivity(), message);
                            LogHelper.logError(TAG, "createWxQrcode--onSuccess---code=607--message=" + message);
                        }
                    } else if (code == 600) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String orderNum = data.getString("orderNum");
                        String qrContent = data.getString("qrContent");

                        LogHelper.logError(TAG, "createWxQrcode--onSuccess---orderNum="+orderNum+"--qrContent=" + qrContent);
                        if (!TextUtils.isEmpty(qrContent)) {
                            // Encodes the content as a 600-pixel black QR bitmap; an empty
                            // qrContent skips this, so wxBitmap stays as it was.
                            Bitmap token = QrCodeUtils.createQrBitmap(qrContent, 600, Color.parseColor("#000000"));
                            setWxBitmap(token);
                            if(getWxBitmap() != null) {
                                // 二维码生成成功后通知监听者
                                notifyOrderCreated(orderNum);
                                // The view may be null if the layout lacks the id, so the bitmap
                                // is still kept for later switching.
                                if(getQrImageView() != null) {
                                    getQrImageView().setImageBitmap(getWxBitmap());
                                }
                            }
                        }
                    } else {
                        LogHelper.logError(TAG, "createWxQrcode--onSuccess---code="+code+"--message=" + message);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }){});
    }

    /**
     * Same request and parsing as the WeChat call, but the QR text is read from data.qrCode, and
     * the bitmap is only stored. It is drawn later when the user switches mode, and the listener
     * is not notified.
     */
    private void requestAliQrCode() {
        final ApiRequest2 request2 = (ApiRequest2) HttpClient.request("api/v1/goAliPayQrCode")
                .setMode(0)
                .addParam("orderNum", PayConfigManager.getInstance().getString("ORDER_NUM"))
                .addParam("vipTypeNum", vipTypeNum);
        request2.execute(new ApiCallback<QApiResult<String>, String>(new ApiCallback2<String>() {
            @Override
            public void onError(ApiException exception) {
                LogHelper.logDebug(TAG, "createAliQrcode onError : " + exception.getMessage());
                String errorMessage = exception.getCode() + ":" + exception.getMessage();
            }

            @Override
            public void onSuccess(String s) {
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if (code == 607) {
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtils.showShort(getAliHostActivity(), message);
                            LogHelper.logError(TAG, "createWxQrcode--onSuccess---code=607--message=" + message);
                        }
                    } else if (code == 600) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String orderNum = data.getString("orderNum");
                        String qrCode = data.getString("qrCode");
                        LogHelper.logError(TAG, "createAliQrcode=" + orderNum + "--qrCode=" + qrCode);
                        if (!TextUtils.isEmpty(qrCode)) {
                            Bitmap token = QrCodeUtils.createQrBitmap(qrCode, 600, Color.parseColor("#000000"));
                            setAliBitmap(token);

                        }
                    } else {
                        LogHelper.logError(TAG, "createWxQrcode--onSuccess---code="+code+"--message=" + message);

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }){});
    }

    private ImageView getQrImageView() {
        return qrImageView;
    }

    private Bitmap getWxBitmap() {
        return wxBitmap;
    }

    private Bitmap setWxBitmap(Bitmap wxBitmap) {
        this.wxBitmap = wxBitmap;
        return this.wxBitmap;
    }

    private Bitmap setAliBitmap(Bitmap aliBitmap) {
        this.aliBitmap = aliBitmap;
        return this.aliBitmap;
    }

    private FragmentActivity getAliHostActivity() {
        return hostActivity;
    }

    private FragmentActivity getWxHostActivity() {
        return hostActivity;
    }

    /**
     * The orderNum argument is not forwarded; the listener only learns that a WeChat code is
     * ready.
     */
    private void notifyOrderCreated(String orderNum) {
        QrCodeListener listener = this.listener;
        if (listener != null) {
            listener.onFinished();
        }
    }

    private void openBrowser(String url) {
        if (requireActivity() == null) {
            return;
        }
        BrowserActivity.openUrl(requireActivity(), url);
    }


    /**
     * Plain holder of resource ids for one payment mode; refreshQrView reads the title, icon, tips
     * and switch-button ids.
     */
    public static class PayModeConfig {
        public int titleRes;
        public int iconRes;
        public int tipsRes;
        public int switchIconRes;
        public int switchBtnRes;

        public PayModeConfig(int titleRes, int iconRes, int tipsRes, int switchIconRes, int switchBtnRes) {
            this.titleRes = titleRes;
            this.iconRes = iconRes;
            this.tipsRes = tipsRes;
            this.switchIconRes = switchIconRes;
            this.switchBtnRes = switchBtnRes;
        }
    }
    /**
     * Copies an existing file into the shared picture collection. It returns quietly if the file
     * is missing, and prints and swallows any exception. On Android 10 and above it inserts a
     * MediaStore row under Pictures/MyApp and streams the bytes into the returned Uri. Older
     * versions copy the file into the public Pictures directory under the same name and broadcast
     * a scan request for it.
     */
    public void saveImageToGallery(Context context, File file) {
        try {
            if (!file.exists()) return;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ContentValues values = new ContentValues();
                // 1. 填写文件名
                values.put(MediaStore.Images.Media.DISPLAY_NAME, file.getName());
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                // 2. 指定相对路径，位于系统 Pictures/MyApp 目录下
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/MyApp");

                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // insert can return null, in which case nothing is written.
                if (uri != null) {
                    try (OutputStream os = context.getContentResolver().openOutputStream(uri);
                         InputStream is = new FileInputStream(file)) {

                        // Copies in 4096-byte chunks until read returns -1 at end of file.
                        byte[] buffer = new byte[4096];
                        int len;
                        while ((len = is.read(buffer)) != -1) {
                            os.write(buffer, 0, len);
                        }
                        os.flush();
                    }
                }
            } else {
                // Android 9 及以下：使用标准公用图片目录
                File publicDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File publicFile = new File(publicDir, file.getName());

                try (InputStream is = new FileInputStream(file);
                     OutputStream os = new FileOutputStream(publicFile)) {
                    byte[] buffer = new byte[4096];
                    int len;
                    while ((len = is.read(buffer)) != -1) {
                        os.write(buffer, 0, len);
                    }
                    os.flush();
                }

                // 通知媒体库扫描新文件
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(publicFile));
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(QrCodeListener qrCodeListener) {
        this.listener = qrCodeListener;
    }

    /**
     * Save stores the code for the current mode, and change switches to the other mode's config.
     * For example, in WeChat mode it passes aliConfig. Close dismisses with state loss allowed, so
     * it also works after the host state is saved.
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_save_code) {
            saveQrCode();

        } else if (viewId == R.id.layout_change) {
            PayModeConfig targetConfig = isWxMode ? aliConfig : wxConfig;
            refreshQrView(targetConfig);

        } else if (viewId == R.id.iv_close) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        // Assigned before initView so initView sees a non-null dialog and makes it cancellable.
        dialog = new Dialog(requireContext(), R.style.Theme_AppCompat_Dialog);

        requireActivity().getLayoutInflater();
        @SuppressLint("InflateParams") View dialogView = LayoutInflater.from(requireContext()).inflate(getLayoutId(), null);
        // Triggers both QR network requests, so they start as soon as the dialog is created.
        initView(dialogView, savedInstanceState);

        dialog.setContentView(dialogView);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Fixes the window width at 300 dp converted to pixels for the host's screen density.
        layoutParams.width = DisplayUtils.dp2px(hostActivity, 300);
        window.setAttributes(layoutParams);
        return dialog;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    /**
     * Cancels any toast still showing so the success message is not queued behind it.
     */
    private void onSaveSuccess() {
        ToastUtils.cancel();
        ToastUtils.showShort(hostActivity, hostActivity.getResources().getString(R.string.save_success));

    }

    // 媒体扫描完成后提示保存成功
    private void onMediaScanned(String path, Uri uri) {
        // The scan callback does not run on the main thread, so the toast is handed to the
        // main-thread executor instead of being shown here.
        new AppState().getMainExecutor().execute(this::onSaveSuccess);
    }

    private void scanMediaFile2(String path) {
        String mimeType;
        String suffix = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        switch (suffix) {
            case "jpg":
            case "jpeg":
                mimeType = "image/jpeg";
                break;
            case "png":
                mimeType = "image/png";
                break;
            case "webp":
                mimeType = "image/webp";
                break;
            default:
                mimeType = "image/*";
                break;
        }
        // 扫描完成，由回调进行 Toast 提示

        MediaScannerConnection.scanFile(hostActivity, new String[]{path}, new String[]{mimeType}, this::onMediaScanned);

    }

    //生成文件关键方法
    private String writeBitmapToFile(Bitmap bitmap) {
        try {
            // 目录：Android/data/包名/files/Pictures/qrcode
            File dir = new File(hostActivity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "qrcode");
            if (!dir.exists()) dir.mkdirs();

            // 文件名
            String fileName = (isWxMode ? "wx_qrcode_" : "ali_qrcode_") + System.currentTimeMillis() + ".png";
            File file = new File(dir, fileName);

            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();
            // 返回文件绝对路径
            return file.getAbsolutePath();

        } catch (Exception e) {
            e.printStackTrace();
            // A null return tells saveQrCode to stop without copying or scanning.
            return null;
        }
    }

    /**
     * Does nothing while the host is missing or finishing. It writes the bitmap of the current
     * mode to app storage, then copies that file into the public gallery, then scans the
     * app-storage path. The success toast comes from the scan callback, not from the copy step.
     */
    private void saveQrCode() {
        if (hostActivity != null && !hostActivity.isFinishing()) {
            // Either bitmap may still be null if its request has not finished or failed; then
            // filePath stays null and the method returns.
            Bitmap qrCodeBitmap = isWxMode ? wxBitmap : aliBitmap;
            String filePath = null;
            if (qrCodeBitmap != null) {
                filePath = writeBitmapToFile(qrCodeBitmap);
            }
            if (filePath == null) {
                return;
            }

            File file = new File(filePath);
            saveImageToGallery(this.hostActivity, file);
            scanMediaFile2(filePath);

        }
    }

    @Override
    public String getKeyPrefix() {
        return "扫码支付弹窗";
    }

    /**
     * 弹窗居中
     */
    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    /**
     * The caller passes the config of the mode being switched to, and the texts and icon are
     * applied before isWxMode is flipped. For example, from WeChat mode aliConfig is applied,
     * isWxMode becomes false, and aliBitmap is drawn. Switching in either direction is refused
     * with a toast while aliBitmap is still null.
     */
    private void refreshQrView(PayModeConfig config) {
        if (aliBitmap == null) {
            ToastUtils.postLong(hostActivity, getString(R.string.pay_qrcode_ali_error));
            return;
        }
        if(titleView != null) {
            titleView.setText(config.titleRes);
            // Sets the mode icon as the left compound drawable of the title at its intrinsic size.
            Drawable icon = ContextCompat.getDrawable(hostActivity, config.iconRes);
            titleView.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        }

        if(tipsView != null) {
            tipsView.setText(config.tipsRes);
        }

        if(changeView != null) {
            changeView.setText(config.switchBtnRes);
        }
        // Flipped only after the early return above, so a refused switch leaves the mode and texts
        // unchanged.
        isWxMode = !isWxMode;
        // 1. 定义要显示的位图
        Bitmap targetBitmap = isWxMode ? wxBitmap : aliBitmap;

        if(qrImageView != null) {
            if (targetBitmap != null) {
                // 2. 位图不为空时更新界面
                qrImageView.setImageBitmap(targetBitmap);
            } else {
                // 3. 位图为空时清空 ImageView，避免显示上一次切换留下的二维码
                qrImageView.setImageDrawable(null);
            }
        }
    }
}
