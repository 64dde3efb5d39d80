/*
 * Account deregistration screen. A click on the bound handler opens a confirm dialog, confirming
 * asks the view model to call the deregister API, and observeLogoutResult reacts to the result
 * posted back. On failure it logs, reports and toasts the error code. On success it clears
 * membership and user info, blanks the userId header and notifies CallbackManager, then wipes
 * local files and may restart the app. With a task runner registered, the wipe waits for that
 * task, bounded by a 10 s timeout; otherwise it happens after 3.5 s or at once.
 */
package com.pridelor.libbase.login.ui.logoutaccount;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.login.CallbackManager;
import com.pridelor.libbase.login.LoginCodes;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.error.LogoutAccountError;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.utils.DensityUtils;
import unnamed.ToastUtils;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

import qcom.zhouyou.http.model.HttpHeaders;

import unnamed.ApiException;
import unnamed.BaseFragment2;
import unnamed.FragmentConfig;
import unnamed.HttpClient;

public class LogoutAccountFragment extends BaseFragment2 {

    private static final String TAG = LogoutAccountFragment.class.getSimpleName();

    private LogoutAccountViewModel viewModel;

    @Override
    public FragmentConfig getFragmentConfig() {
        // Binds the view model under CODE_15 and the click handler under CODE_2; the view model
        // passed is whatever initViewModels stored, or null if that has not run yet.
        return new FragmentConfig(R.layout.logout_account_fragment, LoginCodes.CODE_15, viewModel)
                .addBinding(LoginCodes.CODE_2, new LogoutClickHandler());
    }

    @Override
    public void initViewModels() {
        viewModel = getFragmentViewModel(LogoutAccountViewModel.class);
    }

    LogoutAccountViewModel getViewModel() {
        return viewModel;
    }

    public void setupStatusBar() {
        setToolbarBackgroundColor(ContextCompat.getColor(hostActivity, com.pridelor.libbase.R.color.white));
        setTitleColor(ContextCompat.getColor(hostActivity, com.pridelor.libbase.R.color.color_ff1a1a1a));
        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), com.pridelor.libbase.R.mipmap.ic_back_black, null));
    }

    @Override
    public void onResume() {
        super.onResume();
        setLightStatusBar();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initToolbar();
        // Elevation is set in pixels, so the 2 dp value is converted for the device density first.
        toolbarDivider.setElevation(DensityUtils.dp2px(hostActivity, 2f));
        setupToolbar();
        observeLogoutResult();
    }

    @Override
    public String getPageName() {
        return "账号注销页面";
    }

    private void observeLogoutResult() {
        viewModel.logoutResult.observe(getViewLifecycleOwner(), o -> {
            // The view model posts either an ApiException on failure or the response entity on
            // success, and anything that is not an exception is treated as success.
            if (o instanceof ApiException) {
                // Logging and crash reporting are wrapped so that any failure there is swallowed
                // and the toast below still shows.
                try {
                    LogHelper.logDebug(TAG, "注销用户失败 : " + ((ApiException) o).getMessage());
                    LogHelper.logDebug(TAG, "headers : " + HttpClient.getInstance().getCommonHeaders().toString());
                    LogoutAccountError error = new LogoutAccountError(((ApiException) o).getMessage());
                    CrashReporter.reportException(error);
                } catch (Exception e) {
                }
                // The error text is the resource string with the numeric code appended; for
                // example, code 500 gives the message followed by 500.
                ToastUtils.showShort(hostActivity,
                        getResources().getString(R.string.logout_account_error)+((ApiException) o).getCode());
            } else {
                LogHelper.logDebug(TAG, "注销用户成功");
                ToastUtils.showLong(hostActivity, getResources().getString(R.string.logout_account_success));

                // 注销成功后，清空归属信息
                VipInfoManager.getInstance().refreshVipInfo(null);
                UserInfoManager.getInstance().clear();
                // 清空请求头中的userID字段
                HttpHeaders headers = new HttpHeaders();
                headers.put("userId", "");
                HttpClient.getInstance().addCommonHeaders(headers);

                // 通知注销完成
                CallbackManager.getInstance().notifyComplete();
                // This resource flag decides whether the app relaunches after local data is wiped;
                // it is read once here and captured by the lambdas below.
                boolean shouldRestartApp = getResources().getBoolean(R.bool.reset_account_restart_app);
                // 已注册任务时，等待任务完成后再执行清除和重启
                CallbackManager.TaskRunner runner = CallbackManager.getInstance().getTaskRunner();
                if (runner != null) {
                    // 统一超时：无论是否重启，都在10秒内执行清除缓存
                    Handler handler = new Handler(Looper.getMainLooper());
                    // Guards against running twice, because both the 10 s timeout and the runner's
                    // completion post timeoutRunnable and only the first to run clears data. For
                    // example, if the task finishes at 4 s, clearing happens then and the 10 s
                    // post returns at once; if it never calls back, clearing happens at 10 s.
                    AtomicBoolean executed = new AtomicBoolean(false);
                    Runnable timeoutRunnable = () -> {
                        if (executed.getAndSet(true)) return;
                        clearLocalData();
                        if (shouldRestartApp) {
                            restartApp();
                        }
                    };
                    // The timeout is not cancelled when the task completes; the flag turns its
                    // later run into a no-op.
                    handler.postDelayed(timeoutRunnable, 10000);

                    // 执行注册的任务
                    runner.run(() -> {
                        // 任务完成后切回主线程执行一次
                        handler.post(timeoutRunnable);
                    });
                } else {
                    // 没有注册任务时，延迟3.5秒
                    if (shouldRestartApp) {
                        // 3500 ms matches the usual long-toast duration, which gives the success
                        // message time to show before data is cleared and the app relaunches.
                        new Handler(Looper.getMainLooper()).postDelayed(() -> {
                            clearLocalData();
                            restartApp();
                        }, 3500);
                    } else {
                        clearLocalData();
                    }
                }
            }
        });
    }

    private void setupToolbar() {
        setToolbarTitle(getString(R.string.logout_account_title));
        setupStatusBar();
    }

    private void restartApp() {
        // Uses the package's launcher intent; if none exists, the method returns without
        // restarting or closing any activity.
        Intent intent = hostActivity.getPackageManager()
                .getLaunchIntentForPackage(hostActivity.getPackageName());
        if (intent == null) {
            return;
        }
        // FLAG_ACTIVITY_CLEAR_TOP + FLAG_ACTIVITY_NEW_TASK + FLAG_ACTIVITY_CLEAR_TASK 确保清除整个 Activity 栈并创建新实例
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        hostActivity.startActivity(intent);
        // Closes the old task's activities 100 ms after starting the new one, so the relaunch has
        // already been issued when finishAffinity runs.
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            finishAllActivities();
        }, 100);
    }

    /**
     * 清除本地数据
     */
    private void clearLocalData() {
        // Order matters here. The three preference stores are cleared through their editors first,
        // which also empties the in-memory copies that deleting the files alone would leave. Then
        // every entry in the app data directory and in the external data root is deleted. Any
        // exception stops the wipe silently, and later steps are left undone.
        try {
            clearSharedPrefs("sm_cache");
            clearSharedPrefs("exercise_cache");
            clearSharedPrefs("SevenMins");

            File[] dirs = new File(hostActivity.getApplicationInfo().dataDir).listFiles();
            if (dirs != null) {
                for (File file : dirs) {
                    deleteRecursively(file);
                }
            }
            // 清理外部存储中的数据（同级目录 /storage/emulated/0/Android/data/包名）
            clearExternalFiles();
        } catch (Exception ignored) {
        }
    }

    /**
     * 清理外部存储中的用户数据
     * 路径：/storage/emulated/0/Android/data/包名
     * 这是内部 /data/data/ 目录的"外部版本"，也是整个包的外部数据根目录
     */
    private void clearExternalFiles() {
        try {
            // getExternalFilesDir(null) → /storage/emulated/0/Android/data/包名/files/
            // 获取其上级目录 → /storage/emulated/0/Android/data/包名/
            File externalFilesDir = hostActivity.getExternalFilesDir(null);
            // With no shared storage available this is null, and nothing outside internal storage
            // is touched.
            if (externalFilesDir == null) return;

            // 上级目录即 /storage/emulated/0/Android/data/包名/
            File externalDataRoot = externalFilesDir.getParentFile();
            if (externalDataRoot == null || !externalDataRoot.exists()) return;

            // 清理外部数据根目录下的所有子目录和文件
            File[] children = externalDataRoot.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * 清除指定的 SharedPreferences 存储
     */
    private void clearSharedPrefs(String prefsName) {
        SharedPreferences prefs = hostActivity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        prefs.edit().clear().commit(); // 同步写入
    }

    /**
     * 递归删除目录或文件
     * 位置定位数据库 (LocationDatabase.db*) 不清理，退出账号时保留
     */
    private void deleteRecursively(File fileOrDir) {
        if (fileOrDir == null || !fileOrDir.exists()) return;
        // 位置定位数据库 (LocationDatabase.db) 及其关联的 journal/wal 文件不清理
        String name = fileOrDir.getName();
        // The name check runs at every level, so a kept database file also keeps its parent
        // directories, whose delete fails because they are not empty. For example, the databases
        // folder survives holding only the location database files.
        if (name.startsWith("LocationDatabase.db")) {
            return;
        }
        if (fileOrDir.isDirectory()) {
            File[] children = fileOrDir.listFiles();
            if (children != null) {
                for (File child : children) {
                    deleteRecursively(child);
                }
            }
        }
        // Children are removed first because File.delete only removes empty directories; its false
        // result on failure is ignored.
        fileOrDir.delete();
    }

    /**
     * 关闭所有活动的 Activity（包括宿主 Activity）
     */
    private void finishAllActivities() {
        hostActivity.finishAffinity();
    }

    private void showLogoutConfirmDialog() {
        if (hostActivity == null) {
            return;
        }
        LogoutAccountConfirmDialog dialog = LogoutAccountConfirmDialog.newInstance();
        // Confirm starts the deregister request and then closes the dialog; the result arrives
        // later through logoutResult.
        dialog.setOnConfirmListener(() -> onLogoutConfirmed(dialog));
        dialog.show(getChildFragmentManager(), "LogoutAccountConfirmDialog");
    }

    private void onLogoutConfirmed(LogoutAccountConfirmDialog dialog) {
        viewModel.logoutAccount();
        dialog.dismissAllowingStateLoss();
    }

    public class LogoutClickHandler {
        /**
         * Entry point exposed to the layout through the CODE_2 binding.
         */
        public void onLogoutAccountClick() {
            LogHelper.logDebug(TAG, "onLogoutAccountClick");
            showLogoutConfirmDialog();
        }
    }
}
