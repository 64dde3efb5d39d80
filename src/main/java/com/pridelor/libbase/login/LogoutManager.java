/*
 * Clears the local session and notifies interested code, either directly through logout or after
 * the user confirms in a dialog. logout first wipes user info, puts an empty userId into the
 * common HTTP headers and clears payment config. It then calls the caller's one-off listener and
 * finally every registered listener. showLogoutDialog uses a fragment-based confirm dialog for
 * AppCompatActivity hosts and an AlertDialog otherwise, and both confirm paths end in logout.
 */
package com.pridelor.libbase.login;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.pridelor.libbase.login.ui.dialog.UnbindConfirmDialog;
import com.pridelor.libbase.paylibrary.PayConfigManager;

import java.util.ArrayList;

import qcom.zhouyou.http.model.HttpHeaders;

import unnamed.HttpClient;

/**
 * 登出系统对外入口。
 */
public class LogoutManager {
    private LogoutManager() {}

    public static LogoutManager getInstance() {
        return LogoutManagerHolder.getInstance();
    }

    public interface LogoutListener{
        void onLogout();
    }

    /**
     * notifyLogout iterates this list directly, so listeners must not register or unregister from
     * inside onLogout.
     */
    private ArrayList<LogoutListener> logoutListeners = new ArrayList<>();

    public void addLogoutListener(LogoutListener logoutListener) {
        if(logoutListener!=null){
            logoutListeners.add(logoutListener);
        }
    }

    /**
     * The static INSTANCE is created on the first getInstance call, giving one lazily built
     * manager.
     */
    public static class LogoutManagerHolder {
        private static final LogoutManager INSTANCE = new LogoutManager();

        private LogoutManagerHolder() {}

        public static LogoutManager getInstance(){
            return INSTANCE;
        }
    }

    /**
     * Local state is cleared before any listener runs, so listeners already see the logged-out
     * state; a listener passed here that is also registered gets onLogout twice.
     */
    public void logout(LogoutListener logoutListener) {
        UserInfoManager.getInstance().clear();
        HttpHeaders headers = new HttpHeaders();
        headers.put("userId","");
        HttpClient.getInstance().setCommonHeaders(headers);
        PayConfigManager.getInstance().clearAll();
        if(logoutListener !=null){
            logoutListener.onLogout();
        }
        notifyLogout();
    }

    public void removeLogoutListener(LogoutListener logoutListener){
        if(logoutListener!=null){
            logoutListeners.remove(logoutListener);
        }
    }

    public void notifyLogout(){
        for (LogoutListener logoutListener:logoutListeners) {
            if(logoutListener!=null){
                logoutListener.onLogout();
            }
        }
    }

    public void showLogoutDialog(Activity activity, LogoutListener logoutListener) {
        // A null activity shows nothing and does not log out.
        if(activity==null){
            return;
        }
        // The fragment dialog needs getSupportFragmentManager, which only AppCompatActivity
        // offers; other activities get an AlertDialog.
        if(activity instanceof AppCompatActivity){
            UnbindConfirmDialog confirmDialog = UnbindConfirmDialog.newInstance();
            confirmDialog.setTitle(activity.getResources().getString(R.string.login_exit_dialog_title));
            confirmDialog.setHint(activity.getResources().getString(R.string.login_exit_dialog_content));
            confirmDialog.setSureText(activity.getResources().getString(R.string.login_exit_dialog_sure_btn));
            confirmDialog.setSureTextColor(ContextCompat.getColor(activity, R.color.color_fe2b54));
            confirmDialog.setConfirmCallback(() -> logoutInternal(logoutListener));
            confirmDialog.show(((AppCompatActivity) activity).getSupportFragmentManager(), "DefaultConfirmDialog");
        }else{
            AlertDialog.Builder builder;
            // A boolean resource chooses between the LoginAlertDialogStyle theme and the default
            // dialog theme.
            boolean customDialogStyle = activity.getResources().getBoolean(R.bool.is_custom_dialog_style);
            if(customDialogStyle){
                builder = new AlertDialog.Builder(activity, R.style.LoginAlertDialogStyle);
            }else{
                builder = new AlertDialog.Builder(activity);
            }
            builder.setView(R.layout.qnet_abc_alert_dialog_material);
            builder.setMessage(activity.getResources().getString(R.string.out_login_dialog_title));
            builder.setCancelable(true);
            builder.setPositiveButton(activity.getResources().getString(R.string.exit), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    logout(logoutListener);
                    dialog.dismiss();
                }
            });
            builder.setNegativeButton(activity.getResources().getString(R.string.dialog_text_cancel), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Cancel only dismisses: no state changes and no listener is called.
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    private void logoutInternal(LogoutListener logoutListener) {
        logout(logoutListener);
    }

    public void showLogoutDialogDefault(Activity activity) {
        this.showLogoutDialog(activity,null);
    }
}
