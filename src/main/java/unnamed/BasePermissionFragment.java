/*
 * A base page that the app's screens extend. It inflates a data-binding layout from the subclass's
 * FragmentConfig, binds its view models and sets up an optional toolbar, status bar and back
 * handling. It also runs a runtime-permission flow: helpers check each permission, show a top tip
 * or a rationale dialog, launch the system prompt or the app-settings screen, and report back
 * through the onPermissionGranted, onPermissionRequesting and onPermissionDenied hooks. The
 * remaining helpers cover view models at several scopes, typed argument access, toasts, a progress
 * view and page-view tracking that starts in onResume and ends in onPause.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.hjq.permissions.permission.base.IPermission;
import com.pridelor.libbase.R;
import com.pridelor.libbase.callback.StatusCallback;
import com.pridelor.libbase.data.DataSdk;
import com.pridelor.libbase.exception.RequestPermissionsException;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.qlog.crashreport.CrashReporter;
import com.pridelor.libbase.utils.ChannelUtils;
import com.pridelor.libbase.utils.DisplayUtils;
import com.pridelor.libbase.utils.PermissionUtil;
import unnamed.ToastUtils;
import com.pridelor.libbase.view.FloatingTopTip;
import com.pridelor.libbase.view.UploadingView;
import com.pridelor.libbase.view.VipEntranceContainerLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Subclasses must supply getFragmentConfig for the layout and initViewModels for their models. The
 * activity and context fields are only usable from onAttach on, and the binding and toolbar only
 * from onCreateView on.
 */
public abstract class BasePermissionFragment extends Fragment {

    /**
     * Log tag for the missing-toolbar warning and the media-scan log line.
     */
    private static final String TAG = BasePermissionFragment.class.getCanonicalName();
    /**
     * One key serves three places: the outgoing settings intent, the parsed settings result and
     * the saved instance state.
     */
    private static final String EXTRA_PERMISSION = "EXTRA_PERMISSION";
    /**
     * Built once by obtainViewModelFactory and reused for every application-scoped provider.
     */
    private ViewModelProvider.Factory viewModelFactory;
    /**
     * Created on the first getFragmentViewModel call and kept for the fragment's lifetime.
     */
    private ViewModelProvider fragmentProvider;
    /**
     * Fixed to whichever parent fragment exists on the first getParentViewModel call.
     */
    private ViewModelProvider parentProvider;
    /**
     * Replaced on every getOwnerViewModel call, so it only ever holds the last fragment passed in.
     */
    private ViewModelProvider siblingProvider;
    // The permission being settled on the settings screen; saved with the page, since a page
    // recreated meanwhile gets the result through a new contract.
    private String settingsPermission;
    /**
     * Created on the first getActivityViewModel call and bound to the host activity's store.
     */
    private ViewModelProvider activityProvider;
    /**
     * Set in onAttach to the same object as hostActivity; null until the fragment is attached.
     */
    public AppCompatActivity activity;
    public AppCompatActivity hostActivity;
    /**
     * The unwrapped context given to onAttach, not the one passed on to super.
     */
    public Context context;
    public View statusBarView;
    public LinearLayout toolbarLayout;
    public Toolbar toolbar;
    public View toolbarDivider;
    /**
     * Bound to the main looper, so delayed permission work runs on the UI thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The delayed explanation-tip task from requestPermissionWithRationale; it is kept so a newer
     * request or a grant can cancel it.
     */
    private Runnable pendingRunnable;
    /**
     * The top tip currently shown. showPermissionDialog replaces it, and dismissals do not reset
     * it to null.
     */
    private FloatingTopTip permissionDialog;
    /**
     * Created lazily by showProgress and dismissed in onDestroyView.
     */
    private UploadingView progressView;
    /**
     * Assigned in onCreateView; getBinding returns null before that.
     */
    private ViewDataBinding binding;
    /**
     * Fetched in onCreate from the application-scoped provider, so every page shares one instance.
     */
    private PageStateViewModel stateViewModel;

    /**
     * 授权结果回调
     */
    private final ActivityResultLauncher<String[]> permissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    new ActivityResultCallback<Map<String, Boolean>>() {
                        @Override
                        public void onActivityResult(Map<String, Boolean> result) {
                            // The map's keys are the permissions that were asked for, so this
                            // array goes to the hooks in the map's iteration order.
                            String[] permissions = result.keySet().toArray(new String[0]);
                            // The second argument is true only when every entry in the map was
                            // granted.
                            PermissionUtil.handlePermissionResult(
                                    permissions,
                                    !result.containsValue(false),
                                    activity
                            );

                            // A single false sends the whole set down the denied path. Example:
                            // READ granted and WRITE refused gives handleDenied(false, [READ,
                            // WRITE]).
                            if (result.containsValue(false)) {
                                handleDenied(false, permissions);
                            } else {
                                // 权限获取成功
                                onPermissionGranted(permissions);
                            }
                        }
                    });
    /**
     * 授权设置结果回调
     */
    private final ActivityResultLauncher<Intent> settingsLauncher =
            registerForActivityResult(
                    new ActivityResultContract<Intent, ActivityResult>() {
                        @NonNull
                        @Override
                        public Intent createIntent(@NonNull Context context, @NonNull Intent input) {
                            // The permission is kept on the page because the settings screen
                            // returns no extras; parseResult copies it back onto the result.
                            settingsPermission = input.getStringExtra(EXTRA_PERMISSION);
                            // Opens this app's detail page in system settings. The package name
                            // comes from the context the contract is given.
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", context.getPackageName(), null);
                            intent.setData(uri);
                            // The permission also rides on the outgoing intent, but it is
                            // parseResult that restores it on the way back.
                            intent.putExtra(EXTRA_PERMISSION, settingsPermission);
                            return intent;
                        }

                        @NonNull
                        @Override
                        public ActivityResult parseResult(int resultCode, @Nullable Intent result) {
                            // The settings screen usually returns no data, so an empty intent is
                            // created to carry the permission.
                            if (result == null) {
                                result = new Intent();
                            }

                            // settingsPermission may have been restored in onCreate if the page
                            // was recreated while settings was open.
                            result.putExtra(EXTRA_PERMISSION, settingsPermission);
                            return new ActivityResult(resultCode, result);
                        }
                    },
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            Intent data = result.getData();

                            if (data == null) {
                                return;
                            }

                            // This is null if no permission was ever recorded; handlePermission
                            // then treats null as a plain, non-storage permission.
                            String permission = data.getStringExtra(EXTRA_PERMISSION);

                            // The result code says nothing about grants, so handlePermission
                            // re-reads the live permission state.
                            handlePermission(permission);
                        }
                    }
            );

    /**
     * With the default empty prefix, buildScreenName reports the page under getPageName alone.
     */
    public String getScreenPrefix() {
        return "";
    }

    /**
     * Read on every onCreateView call for the layout id, the main variable id and its view model,
     * and the extra bindings.
     */
    public abstract FragmentConfig getFragmentConfig();

    /**
     * Only consulted when the prefix is non-empty; a non-empty suffix then replaces the page name.
     */
    public String getScreenSuffix() {
        return "";
    }

    /**
     * The VIP entrance is added only for unknown channels, once the privacy policy is agreed, the
     * state flag is on, and the toolbar has a menu.
     */
    private void triggerPermissionPromptCheckIfNeeded() {
        if (!ChannelUtils.isKnownChannel(activity)
                && !AdSettingsManager.getInstance().isShowPrivacy()
                && getStateViewModel().vipEntranceEnabled) {
            // Without a menu the toolbar has no ActionMenuView to hold the container, so the check
            // stops here.
            if (!hasToolbarMenu()) {
                return;
            }

            // 等 Toolbar 布局完成后再添加 VIP 容器
            toolbar.post(new Runnable() {
                @Override
                public void run() {
                    // This is null when the toolbar still has no ActionMenuView child, and in that
                    // case the subclass hook is skipped.
                    ViewGroup container = addVipEntranceContainer();
                    if (container == null) {
                        return;
                    }
                    // The container arrives hidden (GONE); it is up to the subclass to fill it and
                    // make it visible.
                    onVipContainerReady(container);
                }
            });
        }
    }

    /**
     * Lets content lay out behind the status and navigation bars while both bars stay visible.
     */
    public void applyLayoutFullscreen(View parentView) {
        parentView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
        );
    }

    /**
     * Hides both system bars; with the sticky flag a swipe reveals them only for a moment.
     */
    public void applyImmersive(View parentView) {
        parentView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE
        );
    }

    /**
     * A status_bar_view in the layout takes precedence over the toolbar; if the layout has
     * neither, nothing is styled.
     */
    public void applyStatusBarStyle() {
        if (null != statusBarView) {
            ActivityHelper.setStatusBarView(this, statusBarView);
        } else if (null != toolbar) {
            ActivityHelper.setTitleBar(this, toolbar);
        }
    }

    /**
     * Override to return false and skip applyStatusBarStyle during onCreateView.
     */
    public boolean shouldApplyStatusBarStyle() {
        return true;
    }

    /**
     * Throws instead of returning null, because the AndroidViewModelFactory needs an Application.
     */
    private Application getAppOrThrow(Activity activity) {
        Application app = activity.getApplication();

        if (app == null) {
            throw new IllegalStateException("Your activity/fragment is not yet attached to "
                    + "Application. You can't request ViewModel before onCreate call.");
        }

        return app;
    }

    /**
     * Guards obtainViewModelFactory: a detached fragment has no activity to read the application
     * from.
     */
    private void checkAttached(Fragment fragment) {
        if (fragment.getActivity() == null) {
            throw new IllegalStateException("Can't create ViewModelProvider for detached fragment");
        }
    }

    /**
     * Returns the first ActionMenuView child. A Toolbar only has one after a menu has been
     * inflated into it.
     */
    private ActionMenuView findActionMenuView(Toolbar toolbar) {
        if (null == toolbar) {
            return null;
        }
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            View child = toolbar.getChildAt(i);
            if (child instanceof ActionMenuView) {
                return (ActionMenuView) child;
            }
        }
        return null;
    }

    /**
     * The model lives in the host activity's store, so sibling fragments on the same activity get
     * the same instance.
     */
    public <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
        if (null == activityProvider) {
            activityProvider = new ViewModelProvider(activity);
        }

        return activityProvider.get(modelClass);
    }

    /**
     * Throws NullPointerException when this fragment has no parent. Because the provider is
     * cached, later calls keep using the first parent.
     */
    public <T extends ViewModel> T getParentViewModel(@NonNull Class<T> modelClass) {
        if (null == parentProvider) {
            parentProvider = new ViewModelProvider((ViewModelStoreOwner) Objects.requireNonNull(getParentFragment()));
        }

        return parentProvider.get(modelClass);
    }

    public <T extends ViewModel> T getOwnerViewModel(@NonNull Fragment fragment, @NonNull Class<T> modelClass) {
        // The provider is made for the fragment passed in each call, so the model comes from its
        // store.
        siblingProvider = new ViewModelProvider((ViewModelStoreOwner) Objects.requireNonNull(fragment));

        return siblingProvider.get(modelClass);
    }

    /**
     * The model is scoped to the navigation graph with this id. The NavController throws if that
     * graph is not on the back stack.
     */
    public <T extends ViewModel> T getNavViewModel(int navigationId, @NonNull Class<T> modelClass) {
        NavController navController = NavHostFragment.findNavController(this);

        return new ViewModelProvider(navController.getViewModelStoreOwner(navigationId)).get(modelClass);
    }

    /**
     * The model lives in this fragment's own store and is cleared when the fragment is destroyed
     * for good.
     */
    public <T extends ViewModel> T getFragmentViewModel(@NonNull Class<T> modelClass) {
        if (null == fragmentProvider) {
            fragmentProvider = new ViewModelProvider(this);
        }

        return fragmentProvider.get(modelClass);
    }

    /**
     * Checks attachment and the application first, so a premature call fails with
     * IllegalStateException before any factory is built.
     */
    private ViewModelProvider.Factory obtainViewModelFactory(Activity activity) {
        checkAttached(this);
        Application app = getAppOrThrow(activity);
        if (viewModelFactory == null) {
            viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(app);
        }

        return viewModelFactory;
    }

    /**
     * Same as getFragmentViewModel, so the model is scoped to this fragment.
     */
    public <T extends ViewModel> T obtainViewModel(@NonNull Class<T> modelClass) {
        return getFragmentViewModel(modelClass);
    }

    /**
     * The application-wide view model, the instance the application itself uses.
     */
    public AppViewModel getAppViewModel() {
        return getAppViewModelProvider().get(AppViewModel.class);
    }

    /**
     * Any model class, fetched from the same application-wide store as getAppViewModel.
     */
    public <T extends ViewModel> T getAppViewModel(@NonNull Class<T> modelClass) {
        return getAppViewModelProvider().get(modelClass);
    }

    public ViewModelProvider getAppViewModelProvider() {
        // A new provider is built on each call, but the store is the application's, so each class
        // still maps to one instance. The cast fails if the application is not a BaseApplication.
        return new ViewModelProvider((BaseApplication) activity.getApplicationContext(),
                obtainViewModelFactory(activity));
    }

    /**
     * Returns the live arguments bundle when there is one, so the setters below add to the
     * existing keys rather than replace them.
     */
    private Bundle getArgumentsOrEmpty() {
        Bundle args = getArguments();

        return null == args ? new Bundle() : args;
    }

    /**
     * Example: prefix "home" with an empty suffix gives "home_" plus the page name; with an empty
     * prefix only the page name is used.
     */
    private String buildScreenName() {
        String prefix = getScreenPrefix();

        if (!TextUtils.isEmpty(prefix)) {
            String suffix = getScreenSuffix();

            if (!TextUtils.isEmpty(suffix)) {
                // Both parts set gives prefix and suffix joined, with the page name dropped:
                // "home" and "list" give "home_list".
                return prefix + "_" + suffix;
            } else {
                return prefix + "_" + getPageName();
            }
        }

        return getPageName();
    }

    /**
     * The name this page is reported under.
     */
    public String getPageName() {
        // The runtime class's simple name, so each subclass reports under its own name.
        return this.getClass().getSimpleName();
    }

    /**
     * The tag of this page's lifecycle log lines.
     */
    public String getPageTag() {
        // Each lifecycle callback below logs under this tag.
        return this.getClass().getSimpleName();
    }

    /**
     * Whether the toolbar keeps its navigation (back) icon.
     */
    public boolean shouldShowBackButton() {
        // Returning false only clears the icon in setupToolbar; the navigation click listener is
        // still set.
        return true;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // super receives the context returned by LanguageHelper.wrap, while the fields below keep
        // the context as given.
        super.onAttach(LanguageHelper.wrap(context));
        LogHelper.logDebug(getPageTag(), "onAttach()");
        // The host must be an AppCompatActivity, or this cast throws ClassCastException.
        this.activity = (AppCompatActivity) context;
        this.hostActivity = this.activity;
        this.context = context;
    }

    /**
     * 处理权限授权
     */
    private void handlePermission(String permission) {
        // Storage is granted or denied as a write-and-read pair, to match hasPermission, which
        // requires both.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            if (hasPermission(permission)) {
                onPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            } else {
                handleDenied(true,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        } else {
            if (hasPermission(permission)) {
                onPermissionGranted(permission);
            } else {
                handleDenied(true, permission);
            }
        }
    }

    /**
     * 处理权限拒绝或限制
     */
    private void handleDenied(boolean fromSettings, String... permissions) {
        // Any top tip that is still up is removed before the denial is handled.
        if (null != permissionDialog) {
            FloatingTopTip.dismissSafely(permissionDialog, requireActivity());
        }

        // The first permission picks the branch, so the array must not be empty.
        String permission = permissions[0];

        // Read and write collapse to WRITE_EXTERNAL_STORAGE, so both share one recorded request
        // and one rationale.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
                || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
            permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        }

        // The denial came from the system prompt. A permission recorded as asked before goes to
        // the rationale dialog instead, with no toasts, no onPermissionDenied call and no new
        // record.
        if (!fromSettings) {
            if (AdSettingsManager.getInstance().isPermissionRequested(permission)) {
                showPermissionRationale(permission);
                return;
            }

            // First denial: camera shows its toast, write goes to onPermissionRequesting, read
            // stays silent and anything else gets the generic toast. Example: [READ, WRITE] calls
            // only onPermissionRequesting(WRITE).
            for (String s : permissions) {
                if (s.equals(Manifest.permission.CAMERA)) {
                    ToastUtils.showShortRes(activity, R.string.permission_not_camera);
                } else if (s.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    onPermissionRequesting(s);
                } else if (!s.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ToastUtils.showShort(
                            activity,
                            activity.getResources().getString(R.string.add_permission)
                    );
                }
            }
        } else {
            // After the settings screen, both storage permissions go to onPermissionRequesting;
            // camera and other permissions get the same toasts as above.
            for (String s : permissions) {
                if (s.equals(Manifest.permission.CAMERA)) {
                    ToastUtils.showShortRes(activity, R.string.permission_not_camera);
                } else if (!s.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && !s.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    ToastUtils.showShort(
                            activity,
                            activity.getResources().getString(R.string.add_permission)
                    );
                } else {
                    onPermissionRequesting(s);
                }
            }
        }

        // Recording comes last, so the next system-prompt denial of the same permission takes the
        // rationale branch at the top.
        onPermissionDenied(permissions);
        AdSettingsManager.getInstance().recordPermissionRequest(permission);
    }

    /**
     * Returns true only when requestSinglePermission was called. When the subclass doesn't need
     * the permission, or already holds it, onPermissionGranted(READ_PHONE_STATE) runs and false is
     * returned.
     */
    public boolean requestPhoneStatePermission() {
        if (needsPhoneStatePermission()
                && ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            // While the stored request time has not expired, nothing is asked and no hook is
            // called.
            if (!AdSettingsManager.getInstance().isPermissionExpired()) {
                return false;
            }

            requestSinglePermission(Manifest.permission.READ_PHONE_STATE);

            return true;
        }

        onPermissionGranted(Manifest.permission.READ_PHONE_STATE);

        return false;
    }

    /**
     * Subclasses override this to opt in; by default requestPhoneStatePermission never prompts.
     */
    public boolean needsPhoneStatePermission() {
        return false;
    }

    /**
     * An app targeting SDK 33 or later asks for the image and video permissions. The hooks still
     * receive WRITE_EXTERNAL_STORAGE, so subclasses handle one name on either path.
     */
    public void requestStoragePermissions() {
        List<IPermission> permissionList = new ArrayList<>();
        ApplicationInfo appInfo = activity.getApplicationContext().getApplicationInfo();

        if (appInfo.targetSdkVersion >= Build.VERSION_CODES.TIRAMISU) {
            permissionList.add(PermissionGroups.getImagePermission());
            permissionList.add(PermissionGroups.getVideoPermission());
            requestPermissionWithRationale(
                    permissionList,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            requestStorageAccess();
        }
    }

    /**
     * Forwards to requestStoragePermissions.
     */
    @Deprecated
    public void requestStorage() {
        requestStoragePermissions();
    }

    /**
     * Both storage permissions held means an immediate grant. Otherwise requestSinglePermission
     * asks for read and write together.
     */
    public void requestStorageAccess() {
        if (ContextCompat.checkSelfPermission(activity,
                Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            onPermissionGranted(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
        } else {
            requestSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }

    /**
     * permissionList is what is actually requested; permissions are only the names passed to the
     * hooks and the dialogs, with permissions[0] standing for the set.
     */
    private void requestPermissionWithRationale(List<IPermission> permissionList,
                                                String... permissions) {
        if (PermissionUtils.hasAllPermissions(activity, permissionList)) {
            onPermissionGranted(permissions);
            return;
        }

        // Only one delayed explanation tip may be pending at a time.
        if (null != pendingRunnable) {
            mainHandler.removeCallbacks(pendingRunnable);
        }

        boolean shouldShowRationale = PermissionUtils.shouldShowRationale(activity, permissionList);

        // When no rationale is due, the explanation tip is posted 350 ms later; a grant that
        // arrives first removes it before it shows.
        if (!shouldShowRationale) {
            pendingRunnable = new Runnable() {
                @Override
                public void run() {
                    showPermissionDialog(permissions);
                }
            };

            mainHandler.postDelayed(pendingRunnable, 350L);
        } else {
            // When a rationale is due, confirming marks the list as requested and closes the tip,
            // and cancelling only closes the tip.
            onPermissionRequesting(permissions[0]);
            showPermissionRationale(permissions[0], new StatusCallback() {
                @Override
                public void onSuccess() {
                    PermissionUtils.markPermissionsRequested(activity, permissionList);
                    dismissPermissionDialog();
                }

                @Override
                public void onFailure() {
                    dismissPermissionDialog();
                }
            });
        }

        // This request goes out in both branches, right after the tip or dialog is set up, so the
        // explanation and the system prompt run side by side.
        PermissionUtils.with(activity)
                .permissions(permissionList)
                .callback(new PermissionResultCallback() {
                    @Override
                    public void onResult(
                            @NonNull List<IPermission> grantedList,
                            @NonNull List<IPermission> deniedList
                    ) {
                        // Any denial at all counts as denied; the dialog is dismissed either way,
                        // and on a denial the runnable is cancelled only when a rationale is due.
                        if (!deniedList.isEmpty()) {
                            if (PermissionUtils.shouldShowRationale(activity, deniedList)) {
                                if (null != pendingRunnable) {
                                    mainHandler.removeCallbacks(pendingRunnable);
                                    pendingRunnable = null;
                                }
                                dismissPermissionDialog();
                            } else {
                                dismissPermissionDialog();
                            }

                            // Every denial here is reported through onPermissionRequesting with
                            // the first name; this path never calls onPermissionDenied.
                            onPermissionRequesting(permissions[0]);
                        } else {
                            mainHandler.removeCallbacks(pendingRunnable);
                            // All of permissionList was granted, so the grant is reported under
                            // the names passed in.
                            onPermissionGranted(permissions);
                        }
                    }
                });
    }

    public boolean hasPhoneStatePermission() {
        return hasPermission(Manifest.permission.READ_PHONE_STATE);
    }

    public boolean hasRecordAudioPermission() {
        return hasPermission(Manifest.permission.RECORD_AUDIO);
    }

    public void requestPhoneState() {
        requestSinglePermission(Manifest.permission.READ_PHONE_STATE);
    }

    public void requestRecordAudio() {
        requestSinglePermission(Manifest.permission.RECORD_AUDIO);
    }

    public void requestCameraPermission() {
        requestSinglePermission(Manifest.permission.CAMERA);
    }

    public boolean hasCameraPermission() {
        return hasPermission(Manifest.permission.CAMERA);
    }

    /**
     * True only when both write and read are held; see hasPermission.
     */
    public boolean hasStoragePermission() {
        return hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Order: already held means grant; asked before means denial handling; otherwise the tip is
     * shown and the system prompt launched. Results arrive later in permissionLauncher's callback.
     */
    private void requestSinglePermission(String permission) {
        try {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permission) == PackageManager.PERMISSION_GRANTED) {
                onPermissionGranted(permission);
            } else {
                // No system prompt here. After onPermissionRequesting, handleDenied runs 200 ms
                // later, and because the permission is recorded, it opens the rationale dialog.
                if (AdSettingsManager.getInstance().isPermissionRequested(permission)) {
                    onPermissionRequesting(permission);

                    mainHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            handleDenied(false, permission);
                        }
                    }, 200L);
                } else {
                    // Phone state is rate-limited: before the stored time expires the call returns
                    // silently with no hook, and otherwise the new request time is saved first.
                    if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
                        if (!AdSettingsManager.getInstance().isPermissionExpired()) {
                            return;
                        }
                        AdSettingsManager.getInstance().recordPermissionTime();
                    }
                    // The explanation dialog is shown before the prompt, and only when the prompt
                    // follows.
                    showPermissionDialog(permission);

                    // Write is always asked together with read, because hasPermission treats
                    // storage as granted only when both are held.
                    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                        permissionLauncher.launch(new String[]{
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE}
                        );
                    } else {
                        permissionLauncher.launch(new String[]{permission});
                    }
                }
            }
        } catch (Exception e) {
            // Exceptions are reported and logged but not rethrown, and the caller gets no hook
            // call for the failed request.
            CrashReporter.report(new RequestPermissionsException(e.getMessage()));
            e.printStackTrace();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-runs the VIP entrance check whenever the configuration changes.
        triggerPermissionPromptCheckIfNeeded();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogHelper.logDebug(getPageTag(), "onCreate()");
        if (savedInstanceState != null) {
            // Restores the permission awaiting a settings result, so a result delivered to a
            // recreated page still names it.
            settingsPermission = savedInstanceState.getString(EXTRA_PERMISSION);
        }
        // The enabled state is read once here. By default it is false, so system back is not
        // intercepted unless a subclass opts in.
        OnBackPressedCallback backPressedCallback = new OnBackPressedCallback(isBackCallbackEnabled()) {
            @Override
            public void handleOnBackPressed() {
                navigateBack();
            }
        };
        // Registered against this fragment's lifecycle, so the callback is removed when the
        // fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
        setHasOptionsMenu(true);
        // Fetched before initViewModels, so subclasses may call getStateViewModel from it.
        this.stateViewModel = getAppViewModelProvider().get(PageStateViewModel.class);
        initViewModels();
    }

    public boolean isBackCallbackEnabled() {
        return false;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LogHelper.logDebug(
                getPageTag(), "onCreateView()");
        FragmentConfig config = getFragmentConfig();
        // Not attached to the container, since the fragment manager adds the returned root itself.
        this.binding = DataBindingUtil.inflate(
                inflater,
                config.getLayoutId(),
                container,
                false
        );
        // LiveData used in the layout follows the fragment's lifecycle, not the view's.
        binding.setLifecycleOwner(this);
        // 主 ViewModel
        binding.setVariable(config.getVariableId(), config.getViewModel());
        // 其他 Variable
        SparseArray otherViewModelVariables = config.getBindings();

        // Each key is a binding variable id and each value the object bound to it, so a config can
        // bind any number of extra models.
        for (int i = 0, n = otherViewModelVariables.size(); i < n; i++) {
            int id = otherViewModelVariables.keyAt(i);
            binding.setVariable(id, otherViewModelVariables.valueAt(i));
        }
        ((ViewGroup) binding.getRoot()).getChildCount();
        // The toolbar is optional; setupToolbar logs a warning when the layout has no view with
        // this id.
        Toolbar toolbar = binding.getRoot().findViewById(R.id.toolbar);
        toolbarDivider = binding.getRoot().findViewById(R.id.toolbar_view_divider);
        toolbarLayout = binding.getRoot().findViewById(R.id.layout_toolbar);
        setupToolbar(toolbar);
        // Looked up after the toolbar, because applyStatusBarStyle prefers this view when it
        // exists.
        statusBarView = getBinding().getRoot().findViewById(R.id.status_bar_view);

        if (shouldApplyStatusBarStyle()) {
            applyStatusBarStyle();
        }

        return binding.getRoot();
    }

    /**
     * Dark status-bar icons and text, for light backgrounds.
     */
    public void setLightStatusBar() {
        ActivityHelper.with(this)
                .statusBarDarkFont(true)
                .apply();
    }

    /**
     * Light status-bar icons and text, for dark backgrounds.
     */
    public void setLightStatusBarOff() {
        ActivityHelper.with(this)
                .statusBarDarkFont(false)
                .apply();
    }

    /**
     * Only colors the layout's status_bar_view; without one, nothing changes.
     */
    public void setStatusBarColor(@ColorInt int color) {
        if (null != statusBarView) {
            statusBarView.setBackgroundColor(color);
        }
    }

    public ViewDataBinding getBinding() {
        return binding;
    }

    private void setupToolbar(Toolbar toolbar) {
        // Any exception during toolbar setup is printed and swallowed, so the view is still
        // returned.
        try {
            if (toolbar != null) {
                this.toolbar = toolbar;
                int menuRes = getToolbarMenuRes();

                // A zero resource, the default when hasToolbarMenu is false, inflates no menu and
                // sets no item listener.
                if (menuRes > 0) {
                    toolbar.inflateMenu(menuRes);
                    onMenuInflated(toolbar.getMenu());
                    toolbar.setOnMenuItemClickListener(this::onMenuItemClicked);
                }

                // Navigation clicks call navigateBack, whether or not isBackCallbackEnabled is on.
                toolbar.setNavigationOnClickListener(this::onNavigationClicked);
                if (!shouldShowBackButton()) {
                    toolbar.setNavigationIcon(null);
                }
            } else {
                Log.w(TAG, "May be you are not define an id named 'toolbar' in your layout.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @MenuRes
    public int getToolbarMenuRes() {
        // All pages that opt in share this one menu resource unless they override the method.
        return hasToolbarMenu() ? R.menu.lib_base_toolbar_menu : 0;
    }

    public boolean hasToolbarMenu() {
        return false;
    }

    /**
     * Runs right after inflation, so subclasses can adjust or hide items before the first draw.
     */
    public void onMenuInflated(Menu menu) {
    }

    private boolean onMenuItemClicked(MenuItem item) {
        onMenuItemSelected(item);
        // Returns false after the hook runs, so the toolbar treats the click as unhandled.
        return false;
    }

    public void onMenuItemSelected(MenuItem item) {
    }

    private void onNavigationClicked(View v) {
        onBackNavigation();
    }

    private void onBackNavigation() {
        navigateBack();
    }

    /**
     * 监听 Toolbar 的 VIP 容器
     */
    public void onVipContainerReady(ViewGroup container) {
    }

    /**
     * 添加 VIP 入口容器
     */
    private ViewGroup addVipEntranceContainer() {
        // Null when no menu has been inflated into the toolbar yet, and the caller then skips the
        // hook.
        ActionMenuView actionMenuView = findActionMenuView(toolbar);

        if (null == actionMenuView) {
            return null;
        }

        // Starts hidden and centred; the subclass decides when to show it in onVipContainerReady.
        RelativeLayout container = new VipEntranceContainerLayout(activity);
        container.setVisibility(View.GONE);
        container.setGravity(Gravity.CENTER);
        // Earlier containers are removed first, so repeated checks after config changes or loading
        // do not stack entries.
        removeVipEntrance(actionMenuView);
        actionMenuView.addView(container);
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) container.getLayoutParams();
        // Fixed at 55 dp converted to pixels. The cast relies on ActionMenuView handing out margin
        // layout params.
        layoutParams.width = DisplayUtils.dpToPx(activity, 55.0F);
        container.requestLayout();

        return container;
    }

    /**
     * 移除 VIP 入口容器
     */
    private void removeVipEntrance(ActionMenuView actionMenuView) {
        if (null == actionMenuView) {
            return;
        }

        for (int i = 0; i < actionMenuView.getChildCount(); i++) {
            View child = actionMenuView.getChildAt(i);
            if (child instanceof VipEntranceContainerLayout) {
                actionMenuView.removeView(child);
            }
        }
    }

    /**
     * The field keeps the dismissed tip, so repeated calls pass the same object to dismissSafely.
     */
    public void dismissPermissionDialog() {
        if (null != permissionDialog) {
            FloatingTopTip.dismissSafely(permissionDialog, requireActivity());
        }
    }

    public void showToolbarDivider() {
        if (null != toolbarDivider) {
            toolbarDivider.setVisibility(View.VISIBLE);
        }
    }

    public void hideToolbarDivider() {
        if (null != toolbarDivider) {
            toolbarDivider.setVisibility(View.GONE);
        }
    }

    public void setDividerColor(int color) {
        if (null != toolbarDivider) {
            toolbarDivider.setBackgroundColor(color);
        }
    }

    /**
     * Colors both the toolbar and its wrapping layout, skipping whichever is missing.
     */
    public void setToolbarBackgroundColor(int color) {
        if (null != toolbar) {
            toolbar.setBackgroundColor(color);
        }

        if (null != toolbarLayout) {
            toolbarLayout.setBackgroundColor(color);
        }
    }

    public void setBackgroundDrawable(Drawable backgroundDrawable) {
        if (null != toolbar) {
            toolbar.setBackground(backgroundDrawable);
        }

        if (null != toolbarLayout) {
            toolbarLayout.setBackground(backgroundDrawable);
        }
    }

    /**
     * Applies to the wrapping layout only, not to the toolbar.
     */
    public void setToolbarElevation(float elevation) {
        if (null != toolbarLayout) {
            toolbarLayout.setElevation(elevation);
        }
    }

    /**
     * Flattens the wrapping layout.
     */
    public void clearToolbarElevation() {
        if (null != toolbarLayout) {
            toolbarLayout.setElevation(0);
        }
    }

    /**
     * Flattens the toolbar itself; the wrapping layout keeps its elevation.
     */
    public void resetToolbarElevation() {
        if (null != toolbar) {
            toolbar.setElevation(0);
        }
    }

    public void setLogoDrawable(@NonNull Drawable drawable) {
        if (null != toolbar) {
            toolbar.setLogo(drawable);
        }
    }

    public void setLogoRes(@DrawableRes int redId) {
        if (null == toolbar) {
            return;
        }

        toolbar.setLogo(redId);
    }

    public void setNavigationIconDrawable(@Nullable Drawable drawable) {
        if (null == toolbar) {
            return;
        }

        toolbar.setNavigationIcon(drawable);
    }

    public void setNavigationIcon(@Nullable Drawable drawable) {
        setNavigationIconDrawable(drawable);
    }

    /**
     * Same as setTitleText.
     */
    public void setToolbarTitle(@NonNull CharSequence title) {
        setTitleText(title);
    }

    /**
     * Despite the name, this sets the subtitle from a string resource.
     */
    public void setTitleResText(@StringRes int titleRes) {
        setSubtitleText(getText(titleRes));
    }

    public void setTitleRes(@StringRes int titleRes) {
        setTitleText(getText(titleRes));
    }

    public void setTitleText(@NonNull CharSequence title) {
        if (null == toolbar) {
            return;
        }

        toolbar.setTitle(title);
    }

    public void setSubtitleText(CharSequence subtitle) {
        // Empty or null text is ignored, so an existing subtitle stays in place.
        if (TextUtils.isEmpty(subtitle)) {
            return;
        }

        if (null == toolbar) {
            return;
        }

        toolbar.setSubtitle(subtitle);
    }

    public void setTitleColor(@ColorInt int color) {
        if (null == toolbar) {
            return;
        }

        toolbar.setTitleTextColor(color);
    }

    public void setSubtitleColor(@ColorInt int color) {
        if (null == toolbar) {
            return;
        }

        toolbar.setSubtitleTextColor(color);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogHelper.logDebug(
                getPageTag(), "onDestroy()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogHelper.logDebug(
                getPageTag(), "onDetach()");
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that onCreate can restore it after process death or recreation.
        outState.putString(EXTRA_PERMISSION, settingsPermission);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogHelper.logDebug(
                getPageTag(), "onDestroyView()");
        // The progress view is closed when the page's view goes away.
        dismissProgress();
    }

    @Override
    public void onPause() {
        super.onPause();
        LogHelper.logDebug(
                getPageTag(), "onPause()");
        // The page's view ends when it is hidden and starts again when it is shown.
        endViewTracking();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogHelper.logDebug(
                getPageTag(), "onResume()");
        // Paired with endViewTracking in onPause under the same screen name.
        startViewTracking();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogHelper.logDebug(
                getPageTag(), "onStart()");
    }

    @Override
    public void onStop() {
        super.onStop();
        LogHelper.logDebug(
                getPageTag(), "onStop()");
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogHelper.logDebug(
                getPageTag(), "onViewCreated()");
        super.onViewCreated(view, savedInstanceState);

        // Observed with the view's lifecycle. Each true value re-runs the VIP entrance check, and
        // false values are ignored.
        getStateViewModel().loading.observe(
                getViewLifecycleOwner(),
                new Observer<Boolean>() {
                    @Override
                    public void onChanged(Boolean value) {
                        if (value) {
                            triggerPermissionPromptCheckIfNeeded();
                        }
                    }
                });
    }

    /**
     * 子类初始化ViewModel
     */
    public abstract void initViewModels();

    /**
     * Without arguments this returns null, as it does for a missing key.
     */
    public final String getStringArg(@NonNull String key) {
        Bundle args = getArguments();

        return null == args ? null : args.getString(key);
    }

    /**
     * The default covers both a missing bundle and a missing key.
     */
    public final String getStringArg(@NonNull String key, String defaultValue) {
        Bundle args = getArguments();

        return null == args ? defaultValue : args.getString(key, defaultValue);
    }

    /**
     * Without arguments, or for a missing key, this returns 0.
     */
    public final int getIntArg(@NonNull String key) {
        Bundle args = getArguments();

        return null == args ? 0 : args.getInt(key);
    }

    public final int getIntArg(@NonNull String key, int defaultValue) {
        Bundle args = getArguments();

        return null == args ? defaultValue : args.getInt(key, defaultValue);
    }

    public final double getDoubleArg(@NonNull String key) {
        Bundle args = getArguments();

        return null == args ? 0.0D : args.getDouble(key);
    }

    public final double getDoubleArg(@NonNull String key, double defaultValue) {
        Bundle args = getArguments();

        return null == args ? defaultValue : args.getDouble(key, defaultValue);
    }

    /**
     * The short value is widened to int; it is 0 without arguments.
     */
    public final int getShortArg(@NonNull String key) {
        Bundle args = getArguments();

        return null == args ? 0 : args.getShort(key);
    }

    /**
     * Returns the default when there are no arguments or the key is missing, widened to int.
     */
    public final int getShortArg(@NonNull String key, short defaultValue) {
        Bundle args = getArguments();

        return null == args ? defaultValue : args.getShort(key, defaultValue);
    }

    public final long getLongArg(@NonNull String key) {
        Bundle args = getArguments();

        return null == args ? 0L : args.getLong(key);
    }

    public final long getLongArg(@NonNull String key, long defaultValue) {
        Bundle args = getArguments();

        return null == args ? defaultValue : args.getLong(key, defaultValue);
    }

    /**
     * Null when there are no arguments or the key is absent.
     */
    public final String[] getStringArrayArg(@NonNull String key) {
        Bundle args = getArguments();

        return null == args ? null : args.getStringArray(key);
    }

    public final ArrayList<String> getStringArrayListArg(@NonNull String key) {
        Bundle args = getArguments();

        return null == args ? null : args.getStringArrayList(key);
    }

    public final boolean getBooleanArg(@NonNull String key) {
        Bundle args = getArguments();

        // False when there are no arguments, as for a missing key.
        return null == args ? false : args.getBoolean(key);
    }

    public final boolean getBooleanArg(@NonNull String key, boolean defaultValue) {
        Bundle args = getArguments();

        return null == args ? defaultValue : args.getBoolean(key, defaultValue);
    }

    /**
     * The type is inferred at the call site, so a wrong T fails with ClassCastException where the
     * result is assigned.
     */
    public final <T extends Parcelable> T getParcelableArg(@NonNull String key) {
        Bundle args = getArguments();

        return null == args ? null : args.getParcelable(key);
    }

    /**
     * Each setter adds one key to the existing bundle and sets it back. setArguments throws once
     * the fragment's state has been saved.
     */
    public final void setIntArg(@NonNull String key, int value) {
        Bundle args = getArgumentsOrEmpty();
        args.putInt(key, value);
        setArguments(args);
    }

    /**
     * set boolean arguments
     */
    public final void setBooleanArg(@NonNull String key, boolean value) {
        Bundle args = getArgumentsOrEmpty();
        args.putBoolean(key, value);
        setArguments(args);
    }

    /**
     * set double arguments
     */
    public final void setDoubleArg(@NonNull String key, double value) {
        Bundle args = getArgumentsOrEmpty();
        args.putDouble(key, value);
        setArguments(args);
    }

    /**
     * set short arguments
     */
    public final void setShortArg(@NonNull String key, short value) {
        Bundle args = getArgumentsOrEmpty();
        args.putShort(key, value);
        setArguments(args);
    }

    /**
     * set string arguments
     */
    public final void setStringArg(@NonNull String key, @NonNull String value) {
        Bundle args = getArgumentsOrEmpty();
        args.putString(key, value);
        setArguments(args);
    }

    /**
     * set string array arguments
     */
    public final void setStringArrayArg(@NonNull String key, @NonNull String[] value) {
        Bundle args = getArgumentsOrEmpty();
        args.putStringArray(key, value);
        setArguments(args);
    }

    /**
     * set string array list arguments
     */
    public final void setStringArrayListArg(@NonNull String key, @NonNull ArrayList<String> value) {
        Bundle args = getArgumentsOrEmpty();
        args.putStringArrayList(key, value);
        setArguments(args);
    }

    /**
     * set parcelable arguments
     */
    public final void setParcelableArg(@NonNull String key, @NonNull Parcelable value) {
        Bundle args = getArgumentsOrEmpty();
        args.putParcelable(key, value);
        setArguments(args);
    }

    /**
     * Null until onCreate has run.
     */
    public PageStateViewModel getStateViewModel() {
        return stateViewModel;
    }

    public void navigateBack() {
        LogHelper.logDebug(
                getPageTag(), "onBackPressed()");
        // Pops this page's back stack. findNavController throws if the fragment is not hosted in a
        // NavHostFragment.
        getNavController().navigateUp();
    }

    public NavController getNavController() {
        return NavHostFragment.findNavController(this);
    }

    /**
     * Uses the same name as endViewTracking, so the two calls pair up.
     */
    public void startViewTracking() {
        DataSdk.startView(activity, buildScreenName());
    }

    public void endViewTracking() {
        DataSdk.endView(activity, buildScreenName());
    }

    public void showPermissionDialog(String... permissions) {
        if (null != permissionDialog) {
            // Only one tip at a time: the old one is closed before a fresh tip is created.
            FloatingTopTip.dismissSafely(permissionDialog, requireActivity());
        }

        permissionDialog = new FloatingTopTip();

        // Permissions with no case are skipped. Storage read and write both map to the storage
        // tip, so a read-and-write request shows it twice on the same tip.
        for (String permission : permissions) {
            switch (permission) {
                case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                case Manifest.permission.READ_EXTERNAL_STORAGE:
                    permissionDialog.showStoragePermission(requireActivity());
                    break;
                case Manifest.permission.CAMERA:
                    permissionDialog.showCameraPermission(requireActivity());
                    break;
                case Manifest.permission.RECORD_AUDIO:
                    permissionDialog.showRecordAudioPermission(requireActivity());
                    break;
                case Manifest.permission.READ_PHONE_STATE:
                    permissionDialog.showPhoneStatePermission(requireActivity());
                    break;
            }
        }
    }

    public void showPermissionRationale(final String permission) {
        // Without a callback, the buttons fall back to re-checking the permission or opening
        // settings.
        showPermissionRationale(permission, null);
    }

    public void showPermissionRationale(final String permission, StatusCallback statusCallback) {
        String title = "";
        String message = "";
        String[] texts = getPermissionTexts(permission);
        // getPermissionTexts always returns two entries, so the title and message are always
        // filled.
        if (texts.length > 1) {
            title = texts[0];
            message = texts[1];
        }

        new AlertDialog.Builder(requireActivity())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(
                        R.string.text_permisson_cancel,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Without a callback, cancel re-checks the live state through
                                // requestPermission, reporting a grant or a settings-style denial.
                                if (null != statusCallback) {
                                    statusCallback.onFailure();
                                } else {
                                    requestPermission(permission);
                                }
                            }
                        })
                .setPositiveButton(
                        R.string.text_permission_ok,
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if (null != statusCallback) {
                                    statusCallback.onSuccess();
                                } else {
                                    // Without a callback, OK opens the app settings page; its
                                    // result returns through settingsLauncher to handlePermission.
                                    launchSettings(permission);
                                }
                            }
                        })
                .create()
                .show();
    }

    private String[] getPermissionTexts(String permission) {
        String title;
        String message;

        // Any permission without its own case, null included, gets the storage texts.
        if (Manifest.permission.CAMERA.equals(permission)) {
            title = getString(R.string.text_permission_camera);
            message = getString(R.string.text_permission_camera_desc);
        } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            title = getString(R.string.text_permission_phone_state);
            message = getString(R.string.text_permission_phone_state_desc);
        } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
            title = getString(R.string.text_permission_record_audio);
            message = getString(R.string.text_permission_record_audio_desc);
        } else {
            title = getString(R.string.text_permission_storage_use);
            message = getString(R.string.text_permission_storage_desc);
        }

        return new String[]{title, message};
    }

    public void launchSettings(String permission) {
        Intent intent = new Intent();
        // createIntent reads this extra and keeps it in settingsPermission until the result comes
        // back.
        intent.putExtra(EXTRA_PERMISSION, permission);
        settingsLauncher.launch(intent);
    }

    public void requestPermission(String permission) {
        // Shows no prompt: it only re-checks and reports a grant, or a denial treated as coming
        // from settings.
        handlePermission(permission);
    }

    public boolean isProgressShowing() {
        return null != progressView && progressView.isShowing();
    }

    public void dismissProgress() {
        // Safe to call before showProgress has ever run, since the view is only touched when it
        // exists.
        if (null != progressView && progressView.isShowing()) {
            progressView.dismiss();
        }
    }

    public void showProgress() {
        // Created on first use and reused afterwards, bound to the attached activity.
        if (null == progressView) {
            progressView = new UploadingView(activity);
        }

        progressView.show();
    }

    public void showShortToast(String message) {
        // Uses the application context, so the toast is not tied to this activity.
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    public void showShortToastRes(int messageResId) {
        showShortToast(activity.getApplicationContext().getString(messageResId));
    }

    public void showLongToast(String message) {
        Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    public void showLongToastRes(int messageResId) {
        showLongToast(activity.getApplicationContext().getString(messageResId));
    }

    /**
     * Called when a permission is still missing and the page may explain or retry; empty by
     * default.
     */
    public void onPermissionRequesting(String permission) {
    }

    /**
     * Only handleDenied calls this, after its toasts; the rationale branch returns before it.
     */
    public void onPermissionDenied(String... permissions) {
    }

    public void onPermissionGranted(String... permissions) {
        // Subclasses that override this should call super so the top tip still closes on a grant.
        dismissPermissionDialog();
    }

    @Deprecated
    public boolean isStoragePermissionGranted() {
        return hasStoragePermission();
    }

    public boolean hasPermission(String permission) {
        boolean isGranted = false;

        // Storage counts as granted only when both write and read are held; any other permission
        // is checked on its own.
        if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                    && ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                isGranted = true;
            }
        } else {
            isGranted = ContextCompat.checkSelfPermission(
                    requireActivity(),
                    permission) == PackageManager.PERMISSION_GRANTED;
        }

        return isGranted;
    }

    public void scanMediaFile(String absPath) {
        // Asks the media scanner to index the file so it appears in the gallery; the completion
        // callback only logs the path.
        MediaScannerConnection.scanFile(
                activity,
                new String[]{absPath},
                null,
                (path, uri) -> {
                    LogHelper.logDebug(
                            TAG,
                            "保存到相册成功 scan : " + absPath
                    );
                });
    }

}
