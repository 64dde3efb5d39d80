/*
 * Holds UI state for the video-management screens as many public LiveData fields and flags. It
 * also implements deleting to and restoring from a recycle bin, sharing, the export gate and a
 * VIP-info refresh. Binned files are hidden by renaming them with a leading dot and recorded in
 * the RecycleBin list, and restoring strips the dot and rescans the file. Deletion runs from
 * showDeleteDialog to confirmDelete on the app executor, then to finishDelete. finishDelete either
 * drops bin records or moves the files into the bin, then posts exportEnabled and a
 * RecordStopEvent. Share and restore actions first pass isExportToAlbum, and otherwise show an
 * ExportDialog.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.afollestad.materialdialogs.MaterialDialog;
import com.pridelor.libbase.adlibrary.AdManager;
import com.pridelor.libbase.bridge.TimedLiveData;
import com.pridelor.libbase.file.FileShareHelper;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.libvipinfo.http.entity.VipInfoEntity;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.qlog.LogHelper;
import unnamed.ToastUtils;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.bean.RecyclerBinBean;
import com.galvonor.screenrecorder.http.entity.BannerInfosEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;

public class VideoManageViewModel extends AndroidViewModel {


    /**
     * Plain public flags with no synchronisation. Screens read and set them directly, and nothing
     * observes changes to them.
     */
    public boolean isExporting = false;
    public boolean isDeleting = false;
    public boolean isMoving = false;
    public boolean isRestoring = false;
    public MutableLiveData<Boolean> deleteDialogShown = new MutableLiveData<>();

    public final MutableLiveData<Integer> progressLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> pathLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> titleLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> messageLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    public final TimedLiveData<Boolean> exportFinishedEvent = new TimedLiveData<>();
    public final TimedLiveData<Boolean> deleteFinishedEvent = new TimedLiveData<>();
    public boolean isShared = false;
    public final MutableLiveData<Boolean> exportEnabled = new MutableLiveData<>();
    public final MutableLiveData<String> subtitleLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> vipLiveData = new MutableLiveData<>();
    public final TimedLiveData<Boolean> vipEvent = new TimedLiveData<>();
    public final MutableLiveData<Boolean> adLiveData = new MutableLiveData<>();
    public final TimedLiveData<Boolean> adEvent = new TimedLiveData<>();
    public final TimedLiveData<Boolean> shareEvent = new TimedLiveData<>();
    public final TimedLiveData<Boolean> openEvent = new TimedLiveData<>();
    public final TimedLiveData<Boolean> restoreEvent = new TimedLiveData<>();
    public final MutableLiveData<Boolean> loadingLiveData = new MutableLiveData<>();
    public final TimedLiveData<Boolean> finishEvent = new TimedLiveData<>();
    public final MutableLiveData<Boolean> closeLiveData = new MutableLiveData<>();
    public final MutableLiveData<Class> targetClassLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> textLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> visibleLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> enabledLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> isLoggedIn = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isFirstRun = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> isNewUser = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> showRate = new MutableLiveData<>(false);
    public MutableLiveData<Boolean> showPrivacy = new MutableLiveData<>(false);
    // paths handed between screens (finish screen, selectors, editors)
    public final MutableLiveData<String> videoPlayPath = new MutableLiveData<>();
    public final MutableLiveData<String> videoEditPath = new MutableLiveData<>();
    public final MutableLiveData<String> imageEditPath = new MutableLiveData<>();
    public final MutableLiveData<String> mediaSelectPath = new MutableLiveData<>();
    public final MutableLiveData<String> audioPathLiveData = new MutableLiveData<>();
    public final MutableLiveData<String> watermarkPathLiveData = new MutableLiveData<>();
    // permission, recording and clean-up signals
    public final MutableLiveData<Boolean> storagePermissionGranted = new MutableLiveData<>();
    public final MutableLiveData<Boolean> permissionsGranted = new MutableLiveData<>();
    public final MutableLiveData<Boolean> permissionResultGranted = new MutableLiveData<>();
    public final MutableLiveData<Boolean> storageWritePermission = new MutableLiveData<>();
    public final MutableLiveData<Boolean> storageReadPermission = new MutableLiveData<>();
    public final MutableLiveData<Boolean> permissionRequest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> recordSwitch = new MutableLiveData<>();
    public final MutableLiveData<Boolean> recordRequest = new MutableLiveData<>();
    /**
     * The same object as vipEvent, so a value posted through either field reaches observers of
     * both.
     */
    public final MutableLiveData<Boolean> screenshotRequest = vipEvent;
    public final MutableLiveData<Boolean> captureFinished = new MutableLiveData<>();
    public final MutableLiveData<Boolean> resultLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> doneLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mediaChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> storageChanged = new MutableLiveData<>();
    public final MutableLiveData<Boolean> refreshAfterRecord = new MutableLiveData<>();
    public final MutableLiveData<Boolean> mediaObserverRequest = new MutableLiveData<>();
    public final MutableLiveData<Boolean> settingVisible = new MutableLiveData<>();
    /**
     * An alias of settingVisible, sharing both its value and its observers.
     */
    public final MutableLiveData<Boolean> skipSettingRequest = settingVisible;
    public final MutableLiveData<Boolean> cleaningInProgress = new MutableLiveData<>();
    public final MutableLiveData<Boolean> cleaningFinished = new MutableLiveData<>();
    public boolean receiverRegistered;
    public boolean pendingHome;
    public boolean editing;
    public boolean autoStartRecord;
    public boolean stoppedByScreenOff;
    public boolean isVip;
    public boolean isDefaultOn = true;
    public int exportCount;
    public boolean exportDone;
    public boolean showAd;
    public boolean hasBanner;
    public boolean showVip;
    public boolean showTips;
    public String lastPath;
    private static final String logTag = "fau";
    /**
     * A plain field set and read through setBannerInfo and getBannerInfo. It is not observable.
     */
    private BannerInfosEntity bannerInfo;

    public VideoManageViewModel(@NonNull Application application) {
        super(application);

    }

    public static String getLogTag() {
        return logTag;
    }

    /**
     * Starts from the saved bin list, or an empty list when none is stored. Each name without a
     * leading dot is renamed to a dot-prefixed sibling, so "/x/a.mp4" becomes "/x/.a.mp4". A path
     * is recorded even when its rename fails, in which case the original path is stored.
     */
    private void moveToRecycleBin(final List<String> paths) {
        if (!paths.isEmpty()) {
            List<RecyclerBinBean> recyclerBins = RecycleBin.getRecyclerBinList(getApplication());
            if (recyclerBins != null) {
                LogHelper.logDebug(logTag, "从回收站获取内容并转为数组");
            } else {
                LogHelper.logDebug(logTag, "从回收站获取内容为空");
                recyclerBins = new ArrayList<>();
            }

            for (int i = 0; i < paths.size(); i++) {
                String path = paths.get(i);
                String ext = FileNameUtils.getFileName(path);
                // Names that already start with a dot count as already hidden, so they are
                // recorded without a rename.
                if (!ext.startsWith(".")) {
                    ext = "." + ext;
                    String newPath = FileNameUtils.getParentPath(path) + File.separator + ext;
                    boolean rename = FileNameUtils.renameFile(path, newPath);
                    if (rename) {
                        LogHelper.logDebug(logTag, "回收站，重命名文件成功");
                        // The old path goes to FileShareHelper.deleteFile only after a successful
                        // rename, and from then on the hidden path is the one recorded.
                        FileShareHelper.getInstance().deleteFile(getApplication(), path);
                        path = newPath;
                    } else {
                        LogHelper.logError(logTag, "回收站,重命名文件失败，回收失败：" + path);
                    }
                }
                LogHelper.logDebug(logTag, "回收站回收路径：" + path);
                RecyclerBinBean recyclerBinBean = new RecyclerBinBean();
                recyclerBinBean.setPath(path);
                recyclerBins.add(recyclerBinBean);
            }

            //将文件放入回收站
            String recyclerBinJSON = RecycleBin.saveRecyclerBinList(getApplication(), recyclerBins);

            //判断回收站是否保存成功
            boolean recycleBinSaved = RecycleBin.isSameBinContent(getApplication(), recyclerBinJSON);

            if (recycleBinSaved) {
                LogHelper.logDebug(logTag, "回收站回收成功");
            } else {
                LogHelper.logError(logTag, "回收站回收失败");
            }
        } else {
            LogHelper.logError(logTag, "回收站传入路径为空");
        }
    }

    /**
     * Runs on the app executor. With restore true, the call comes from the bin, and the paths are
     * handed to deleteRecyclerBinItems instead of being hidden again.
     */
    private void finishDelete(boolean restore, final List deleteFilePaths) {

        if (restore) {
            // 直接删除文件，不再回收站中
            RecycleBin.deleteRecyclerBinItems(getApplication(), deleteFilePaths);
        } else {
            // 文件移动到回收站中
            moveToRecycleBin(deleteFilePaths);
        }
        // postValue is used because this runs off the main thread. Both branches end by posting
        // exportEnabled and a RecordStopEvent(1, 0) on the default EventBus.
        exportEnabled.postValue(true);
        EventBus.getDefault().post(new RecordStopEvent(1, 0));
    }

    /**
     * Handler for the positive button. It queues the file work and then dismisses the dialog built
     * in showDeleteDialog at once, so the dialog closes before the files are moved. It returns
     * null as the Kotlin Unit result.
     */
    private Unit confirmDelete(Activity activity, boolean restore, List deleteFilePaths, MaterialDialog dialog, MaterialDialog dialog1) {
        ((ScreenRecorderApp) activity.getApplicationContext()).getAppState().getExecutor().execute(() -> {
            finishDelete(restore, deleteFilePaths);
        });
        dialog.dismiss();
        return null;
    }

    private static final String TAG_DIALOG = "ExportVideoDialog";

    private void showExportDone() {
        // Cancels any toast already showing, so the export message appears at once instead of
        // queueing behind it.
        ToastUtils.cancel();
        ToastUtils.showShort(getApplication(), getApplication().getString(R.string.text_video_has_export));
    }

    /**
     * The scan callback arrives on a scanner thread, so the toast is pushed to the main thread
     * here.
     */
    private void scanAfterExport(String s, Uri uri) {
        // 扫描完成回调
        new AppState()
                .getMainExecutor()
                .execute(() -> {
                    showExportDone();
                });
    }

    private void scanMediaFile(String path) {
        // 将文件保存到媒体数据库中 MediaStore
        MediaScannerConnection.scanFile(getApplication(), new String[]{path}, new String[]{"video/mp4"}, (s, uri) -> {
            scanAfterExport(s, uri);
        });
    }

    /**
     * Wraps the one path in a list so that single and multiple deletes share the same confirmation
     * flow.
     */
    public void deleteFile(boolean restore, Activity activity, String path) {
        List<String> delFilePaths = new ArrayList<>();
        delFilePaths.add(path);
        showDeleteDialog(restore, activity, delFilePaths);
    }

    public void toggleRecycleBin(AppCompatActivity activity, String path) {
        if (!isExportToAlbum()) {
            ExportDialog dialog = ExportDialog.newInstance();
            dialog.show(activity.getSupportFragmentManager(), TAG_DIALOG);
            return;
        }
        String ext = FileNameUtils.getFileName(path);
        // A dot-prefixed name is a binned file, and is restored. Any other name is either dropped
        // from the bin list or, when it has no record there, just rescanned.
        if (ext.startsWith(".")) {
            // 隐藏文件：去掉开头的点恢复为普通文件
            ext = ext.replaceFirst(".", "");
            String newPath = FileNameUtils.getParentPath(path) + File.separator + ext;
            boolean rename = FileNameUtils.renameFile(path, newPath);
            // The bin record is removed, the gate is posted and the file is scanned only when the
            // rename succeeds. A failed rename changes nothing.
            if (rename) {
                // 从回收站移除文件信息
                RecycleBin.deleteRecyclerBinItem(getApplication(), path);
                exportEnabled.postValue(true);
                // 扫描文件
                scanMediaFile(newPath);
            }

        } else {
            boolean isRecyclerBinContains = false;
            List<RecyclerBinBean> recyclerBins = RecycleBin.getRecyclerBinList(activity);
            if (recyclerBins != null && !recyclerBins.isEmpty()) {
                // 回收站中存在数据
                Iterator<RecyclerBinBean> iterator = recyclerBins.iterator();
                // Removes every record with this path, including duplicates, through the iterator
                // so the list is not modified during a for-each loop.
                while (iterator.hasNext()) {
                    RecyclerBinBean recyclerBinBean = iterator.next();
                    if (recyclerBinBean.getPath().equals(path)) {
                        iterator.remove();
                        isRecyclerBinContains = true;
                    }
                }
            }
            if (isRecyclerBinContains) {
                // 回收站包含文件
                if (recyclerBins.isEmpty()) {
                    RecycleBin.deleteRecyclerBinFile(activity);
                } else {
                    LogHelper.logDebug(logTag, "recyclerBins : " + recyclerBins.toString());
                    RecycleBin.saveRecyclerBinList(activity, recyclerBins); // 更新
                }
                exportEnabled.postValue(true);
            } else {
                // 扫描文件
                scanMediaFile(path);
            }
        }


    }

    public void showDeleteDialog(boolean restore, Activity activity, List<String> deleteFilePaths) {
        final Activity activity1 = activity;
        // The two messages differ: with restore the file is removed for good, and otherwise it
        // goes to the recycle bin.
        String content = restore
                ? activity.getString(R.string.delete_file_not_reset)
                : activity.getString(R.string.delete_file_to_recycler_bin);
        final MaterialDialog materialDialog = new MaterialDialog(activity, MaterialDialog.getDEFAULT_BEHAVIOR());
        materialDialog.title(0, activity.getString(R.string.confirm_delete_file));
        materialDialog.message(0, content, null);
        materialDialog.positiveButton(0, activity.getString(R.string.text_delete), dialog -> {
            return confirmDelete(activity1, restore, deleteFilePaths, materialDialog, dialog);
        });
        materialDialog.negativeButton(0, activity.getString(R.string.dialog_text_cancel), null);
        materialDialog.show();
    }

    public boolean shouldShowAd() {
        return isAdEnabled();
    }

    public BannerInfosEntity getBannerInfo() {
        return bannerInfo;
    }

    /**
     * 获取广告开关
     *
     * @return true/false
     */
    public boolean isAdEnabled() {
        return AdManager.getInstance().isAdsEnabled();
    }

    public boolean isExportToAlbum() {
        // True unless the string resource is exactly "false" and the user is not VIP. With the
        // resource set to "false", VipInfoManager is consulted because of short-circuit
        // evaluation, and a non-VIP user gets the ExportDialog.
        return !getApplication().getString(R.string.is_export_to_alum).equals("false")
                || VipInfoManager.getInstance().getVipInfo().isVip;
    }

    public void loadVipInfoWithCallback(ApiCallback2 callback) {
        LogHelper.logDebug(logTag, "loadVipInfo()");
        LogHelper.logDebug(logTag, "isLogin : " + UserInfoManager.getInstance().isLogin());

        // Wraps the caller's callback so that null is allowed. A success with a null entity is
        // still forwarded, with only the VIP log skipped.
        VipInfoManager.getInstance().refreshVipInfo(new ApiCallback2<VipInfoEntity>() {
            @Override
            public void onError(ApiException e) {
                if (callback != null) {
                    callback.onError(e);
                }
            }

            @Override
            public void onSuccess(VipInfoEntity vipInfoEntity) {
                if (vipInfoEntity != null) {
                    LogHelper.logDebug(logTag, "isVip : " + vipInfoEntity.isVip);
                }
                if (callback != null) {
                    callback.onSuccess(vipInfoEntity);
                }
            }
        });
    }

    /**
     * 加载会员信息，无回调
     */
    public void loadVipInfo2() {
        loadVipInfoWithCallback(null);
    }

    public void setBannerInfo(BannerInfosEntity bannerInfo) {
        this.bannerInfo = bannerInfo;
    }

    /**
     * Shares several files behind the same export gate. Hidden (recycle bin) files are un-hidden
     * by the share; when sharing from the recycle bin their bin records are dropped as well.
     */
    public void share(boolean fromRecycleBin, AppCompatActivity activity, List<String> paths) {
        if (!isExportToAlbum()) {
            ExportDialog dialog = ExportDialog.newInstance();
            dialog.show(activity.getSupportFragmentManager(), TAG_DIALOG);
            return;
        }
        // Bin records are dropped only when sharing from the recycle bin. In every case the export
        // gate is posted afterwards.
        ExportHelper.getInstance().shareFiles(activity, paths);
        if (fromRecycleBin) {
            RecycleBin.deleteRecyclerBinItems(activity, paths);
        }
        exportEnabled.postValue(true);
    }

    public void shareFile(AppCompatActivity activity, String path) {
        ExportHelper exportHelper = ExportHelper.getInstance();

        if (!isExportToAlbum()) {
            ExportDialog dialog = ExportDialog.newInstance();
            dialog.show(activity.getSupportFragmentManager(), TAG_DIALOG);
            return;
        }

        String ext = FileNameUtils.getFileName(path);
        // A hidden name is un-hidden before sharing. On a successful rename the old path goes to
        // FileShareHelper.deleteFile and the new path is shared. A failed rename shares nothing,
        // and the bin list is not touched here.
        if (ext.startsWith(".")) {
            // 隐藏文件：去掉开头的点恢复为普通文件
            ext = ext.replaceFirst(".", "");
            String newPath = FileNameUtils.getParentPath(path) + File.separator + ext;
            boolean isRename = FileNameUtils.renameFile(path, newPath);
            if (isRename) {
                FileShareHelper.getInstance().deleteFile(getApplication(), path);
                exportEnabled.postValue(true);
                exportHelper.shareFile(activity, newPath);
            }
        } else {
            exportHelper.shareFile(activity, path);
        }
    }
}
