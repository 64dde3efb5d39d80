/*
 * Base dialog fragment that subclasses extend to get permission requests, a toolbar or
 * data-binding layout, argument helpers and ViewModel lookups. Permission requests enter through
 * the request* methods and go to one of three places: the RequestMultiplePermissions launcher, the
 * grouped PermissionUtils request, or the app-details settings screen. They come back through
 * handlePermissionResult, handleSinglePermission or the group callback, which end in the
 * overridable onPermissionsGranted, onPermissionHandled and onPermissionsHandled hooks.
 * progressDialog and pendingRunnable are shared by these paths: a tip is shown before or during a
 * request, and the result paths dismiss it or cancel its delayed show. WRITE_EXTERNAL_STORAGE
 * stands for the READ/WRITE storage pair throughout. The view is built in onCreateView from
 * getLayoutRes, getBindingConfig or getCustomView, after which onViewCreated hands off to
 * initView.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.MenuRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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
import com.pridelor.libbase.utils.PermissionUtil;
import unnamed.ToastUtils;
import com.pridelor.libbase.view.UploadingView;
import com.pridelor.libbase.view.FloatingTopTip;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BasePermissionDialogFragment extends AppCompatDialogFragment {

  /**
   * Used only for the missing-toolbar warning in setupToolbar.
   */
  private static final String logTag = BasePermissionDialogFragment.class.getCanonicalName();
  /**
   * Tip shown by showLoading; each showLoading replaces it, and dismissLoading and
   * handlePermissionResult dismiss it without setting the field back to null.
   */
  private FloatingTopTip progressDialog;
  /**
   * Main-looper handler that runs the delayed showLoading posted by requestPermissionGroup.
   */
  private Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Delayed showLoading task from requestPermissionGroup; a new group request cancels the previous
   * one, and the group result callback cancels it so a request answered quickly never shows the
   * tip.
   */
  private Runnable pendingRunnable;

  /**
   * Set in onAttach from the attaching context; toasts, permission checks, analytics and the
   * activity-scoped ViewModels use it, so they need the fragment attached first.
   */
  public FragmentActivity hostActivity;

  /**
   * Found by id in the binding layout only; when non-null it takes precedence over toolbar in
   * applyStatusBarInset.
   */
  public View statusBarView;
  public Toolbar toolbar;

  private View toolbarDivider;

  private static final String extraPermissionKey = "EXTRA_PERMISSION";
  // The permission being settled on the settings screen; saved with the dialog, since a dialog
  // recreated meanwhile gets the result through a new contract.
  private String permissionName;

  /**
   * Created on the first showCustomLoading and reused by later calls.
   */
  private UploadingView customLoadingView;

  /**
   * 处理权限被拒绝或从设置页返回后的提示逻辑。
   */
  private void handlePermissionResult(boolean anyDenied, String... permissions) {
    // The tip is dismissed first, so every branch below, including the early rationale return,
    // leaves no loading shown.
    if (progressDialog != null) {
      FloatingTopTip.dismissSafely(progressDialog, requireActivity());
    }

    // At least one permission is required; the first one is the key for the requested-before check
    // and for the record at the end, so an empty array throws here.
    String permission = permissions[0];

    // READ and WRITE storage share the WRITE key, so a denial of either counts once for the pair;
    // e.g. [READ, WRITE] is checked and recorded as WRITE.
    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)
        || Manifest.permission.READ_EXTERNAL_STORAGE.equals(permission)) {
      permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    }

    // anyDenied is false from the permission launcher and from the delayed path in
    // requestSinglePermission, and true after a return from settings. On the false path, a
    // permission already recorded gets the rationale dialog instead of toasts and returns before
    // onPermissionsHandled and the record.
    if (!anyDenied) {
      if (AdSettingsManager.getInstance().isPermissionRequested(permission)) {
        showRationale(permission);
        return;
      }

      // CAMERA gets its own toast, WRITE goes to onPermissionHandled without a toast, READ gets
      // nothing (so the storage pair triggers the hook once), and any other name gets the generic
      // add-permission toast.
      for (String perm : permissions) {
        if (perm.equals(Manifest.permission.CAMERA)) {
          ToastUtils.showShortRes(hostActivity, R.string.permission_not_camera);
        } else if (perm.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
          onPermissionHandled(perm);
        } else if (perm.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {

        } else {
          ToastUtils.showShort(hostActivity, hostActivity.getResources().getString(R.string.add_permission));
        }
      }
    } else {
      // After settings, both storage names go to onPermissionHandled, so the pair passed by
      // handleSinglePermission triggers it twice, once per name.
      for (String perm : permissions) {
        if (perm.equals(Manifest.permission.CAMERA)) {
          ToastUtils.showShortRes(hostActivity, R.string.permission_not_camera);
        } else if (perm.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            || perm.equals(Manifest.permission.READ_EXTERNAL_STORAGE)) {
          onPermissionHandled(perm);
        } else {
          ToastUtils.showShort(hostActivity, hostActivity.getResources().getString(R.string.add_permission));
        }
      }
    }

    // Runs once with the whole array; the normalized key is then recorded, so the next first-path
    // denial of it takes the rationale branch above.
    onPermissionsHandled(permissions);
    AdSettingsManager.getInstance().recordPermissionRequest(permission);
  }

  /**
   * Registered as a field initializer because registerForActivityResult must be called before the
   * fragment is created; the same holds for settingsLauncher.
   */
  private final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(
      new ActivityResultContracts.RequestMultiplePermissions(), result -> {

        // Keys are the names actually requested, e.g. [READ, WRITE] when requestSinglePermission
        // asked for storage.
        String[] permissions = result.keySet().toArray(new String[0]);
        boolean granted = !result.containsValue(false);

        // PermissionUtil sees every result before the fragment's own handling, whichever way it
        // went.
        PermissionUtil.handlePermissionResult(permissions, granted, hostActivity);

        // A single refusal sends the whole set to handlePermissionResult; only a full grant
        // reaches onPermissionsGranted, which by default dismisses the tip.
        if (result.containsValue(false)) {
          handlePermissionResult(false, permissions);
        } else {
          onPermissionsGranted(permissions);
        }
      });

  /**
   * Round-trips the permission name through the app-details settings screen. The dialog keeps it
   * in a field between createIntent and parseResult. The settings screen may return no data, so
   * parseResult attaches the name to a fresh or returned intent. That way the callback always
   * learns which permission to re-check.
   */
  private final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
      new ActivityResultContract<Intent, ActivityResult>() {

        @NonNull
        @Override
        public Intent createIntent(@NonNull Context context, @NonNull Intent input) {
          // The name is remembered in the field so parseResult can reattach it, and it is also put
          // on the settings intent.
          permissionName = input.getStringExtra(extraPermissionKey);
          Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
          Uri uri = Uri.fromParts("package", context.getPackageName(), null);
          intent.setData(uri);
          intent.putExtra(extraPermissionKey, permissionName);
          return intent;
        }

        @NonNull
        @Override
        public ActivityResult parseResult(int resultCode, @Nullable Intent intent) {
          // The settings screen may finish without data, so an empty intent is created to carry
          // the name.
          if (intent == null) {
            intent = new Intent();
          }
          intent.putExtra(extraPermissionKey, permissionName);
          return new ActivityResult(resultCode, intent);
        }
      }, new ActivityResultCallback<ActivityResult>() {
        @Override
        public void onActivityResult(ActivityResult result) {
          Intent intent = result.getData();
          // parseResult always supplies an intent, so this check passes for results from this
          // contract; the name itself can still be null if the launch carried none.
          if (intent != null) {
            String permName = intent.getStringExtra(extraPermissionKey);
            handlePermissionFromSettings(permName);
          }
        }
      });

  private void handlePermissionFromSettings(String permission) {
    handleSinglePermission(permission);
  }

  private ViewModelProvider fragmentViewModelProvider;
  private ViewModelProvider activityViewModelProvider;
  private AppViewModel appViewModel;
  private ViewModelProvider.Factory viewModelFactory;
  private ViewDataBinding binding;

  private Application getApplicationOrThrow(@NonNull Activity activity) {
    Application application = activity.getApplication();
    if (application == null) {
      throw new IllegalStateException(
          "Your activity/fragment is not yet attached to "
              + "Application. You can't request ViewModel before onCreate call.");
    }
    return application;
  }

  private void checkFragmentAttached(@NonNull Fragment fragment) {
    if (fragment.getActivity() == null) {
      throw new IllegalStateException(
          "Can't create ViewModelProvider for detached fragment");
    }
  }

  private ViewModelProvider.Factory createViewModelFactory(@NonNull Activity activity) {
    // Attachment is checked before the activity is touched, so a detached fragment fails with the
    // detached message. The AndroidViewModelFactory is then cached in viewModelFactory and reused.
    checkFragmentAttached(this);
    Application application = getApplicationOrThrow(activity);

    if (viewModelFactory == null) {
      viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
    }
    return viewModelFactory;
  }

  /**
   * @return 返回一个可安全写入的 Bundle；如果当前没有 arguments，则返回新 Bundle。
   */
  private Bundle ensureArguments() {
    // Returns the existing Bundle itself, so a put* call writes into it directly; a new Bundle
    // only takes effect through the setArguments call that follows.
    Bundle arguments = getArguments();
    return arguments != null ? arguments : new Bundle();
  }

  /**
   * 拼装埋点页面名。
   */
  private String buildTagName() {
    // e.g. prefix "home" with suffix "" gives "home_" plus the simple class name, and with suffix
    // "edit" gives "home_edit"; an empty prefix gives the simple class name and ignores the
    // suffix.
    String prefix = getKeyPrefix();
    if (!TextUtils.isEmpty(prefix)) {
      String suffix = getKeySuffix();
      if (TextUtils.isEmpty(suffix)) {
        return prefix + "_" + getClass().getSimpleName();
      }
      return prefix + "_" + suffix;
    }
    return getClass().getSimpleName();
  }

  /**
   * @return 返回权限说明数组：[0] 为标题，[1] 为描述文案。
   */
  private String[] getPermissionTexts(String permission) {
    String title;
    String desc;
    // Any name other than CAMERA, READ_PHONE_STATE or RECORD_AUDIO, including the storage names
    // and null, gets the storage texts, so the array always has two entries.
    if (Manifest.permission.CAMERA.equals(permission)) {
      title = getString(R.string.text_permission_camera);
      desc = getString(R.string.text_permission_camera_desc);
    } else if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
      title = getString(R.string.text_permission_phone_state);

      desc = getString(R.string.text_permission_phone_state_desc);
    } else if (Manifest.permission.RECORD_AUDIO.equals(permission)) {
      title = getString(R.string.text_permission_record_audio);
      desc = getString(R.string.text_permission_record_audio_desc);
    } else {
      title = getString(R.string.text_permission_storage_use);
      desc = getString(R.string.text_permission_storage_desc);
    }
    return new String[]{title, desc};
  }

  /**
   * Returning false makes onDialogKey consume the back key, so back does not close the dialog.
   */
  public boolean isBackEnabled() {
    return true;
  }

  /**
   * 根据当前授权状态分发权限结果。
   */
  private void handleSinglePermission(String permission) {
    // Used after settings and by handlePermission. e.g. WRITE granted but READ not:
    // isPermissionGranted is false, and both names go to handlePermissionResult as a denial.
    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
      if (isPermissionGranted(permission)) {
        onPermissionsGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
      } else {
        handlePermissionResult(true, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
      }
    } else {
      if (isPermissionGranted(permission)) {
        onPermissionsGranted(permission);
      } else {
        handlePermissionResult(true, permission);
      }
    }
  }

  public void requestMediaOrStoragePermission() {
    List<IPermission> lists = new ArrayList<>();
    // Decided by the app's targetSdkVersion, not the device's: from 33 the image and video media
    // group is requested with WRITE as the name reported to the hooks, below 33 the READ/WRITE
    // pair is requested.
    if (hostActivity.getApplicationContext().getApplicationInfo().targetSdkVersion >= 33) {
      lists.add(PermissionGroups.readMediaImages());
      lists.add(PermissionGroups.readMediaVideo());
      requestPermissionGroup(lists, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    } else {
      requestStoragePermissions();
    }
  }

  /**
   * 统一的权限处理流程，整合 loading 管理、结果解析与额外提示逻辑。
   */
  private void requestPermissionGroup(final List<IPermission> lists, final String... groupParentPermissions) {
    // groupParentPermissions are the names reported to the hooks, not the ones requested; element
    // 0 is read below, so at least one is needed.
    boolean isPermissionGranted = PermissionUtils.isAllGranted(hostActivity, lists);// 权限是否已全部达成。

    if (isPermissionGranted) {
      BasePermissionDialogFragment.this.onPermissionsGranted(groupParentPermissions);
      return;
    }

    // A newer request cancels a tip still waiting from an older one.
    if (pendingRunnable != null) {
      handler.removeCallbacks(pendingRunnable);
    }

    // Without a rationale, the tip is posted 350 ms later; the result callback removes the
    // runnable, so an answer within that time never shows it.
    if (!PermissionUtils.shouldShowRationale(hostActivity, lists)) {
      pendingRunnable = new Runnable() {
        @Override
        public void run() {
          showLoading(groupParentPermissions);
        }
      };
      handler.postDelayed(pendingRunnable, 350);
    } else {
      // With a rationale, the hook is told first and the explanation dialog opens; its OK marks
      // the group denied in PermissionUtils, and Cancel only dismisses loading.
      onPermissionHandled(groupParentPermissions[0]);
      showRationaleDialog(groupParentPermissions[0], new StatusCallback() {
        @Override
        public void onSuccess() {
          PermissionUtils.markDenied(hostActivity, lists);
          dismissLoading();
        }

        @Override
        public void onFailure() {
          dismissLoading();
        }
      });

    }

    // The request is issued in both branches above, including while the rationale dialog is open.
    PermissionUtils.request(hostActivity).permissions(lists).callback(new PermissionResultCallback() {
      @Override
      public void onResult(@NonNull List<IPermission> granted, @NonNull List<IPermission> denied) {
        if (!denied.isEmpty()) {
          // In both cases the loading dialog is closed and the pending delayed loading is
          // cancelled.
          if (PermissionUtils.shouldShowRationale(hostActivity, denied)) {
            if (pendingRunnable != null) {
              handler.removeCallbacks(pendingRunnable);
              pendingRunnable = null;
            }
            dismissLoading();
          } else {
            handler.removeCallbacks(pendingRunnable);
            dismissLoading();
          }
          // Only the first parent name is reported on denial, whatever subset was actually denied.
          onPermissionHandled(groupParentPermissions[0]);
        } else {
          // On a full grant the waiting tip is cancelled and the hook gets all parent names; the
          // default hook dismisses a tip that is already shown.
          handler.removeCallbacks(pendingRunnable);
          BasePermissionDialogFragment.this.onPermissionsGranted(groupParentPermissions);
        }
      }
    });
  }

  private void setupToolbar(Toolbar toolbar) {
    try {
      if (toolbar != null) {
        this.toolbar = toolbar;

        // The menu is inflated only for a positive id; the default 0 skips the menu and its click
        // listener, while the navigation click is always wired to navigateBack.
        int menuRes = getMenuRes();
        if (menuRes > 0) {
          toolbar.inflateMenu(menuRes);
          onMenuCreated(toolbar.getMenu());
          toolbar.setOnMenuItemClickListener(this::onToolbarMenuItem);
        }

        toolbar.setNavigationOnClickListener(this::onNavigationClick);
      } else {
        Log.w(logTag, "May be you are not define an id named 'toolbar' in your layout.");
      }
    } catch (Exception e) {
      // Exceptions while wiring the toolbar are printed and not rethrown.
      e.printStackTrace();
    }
  }

  /**
   * Returns false, so the click is reported as not consumed after onMenuItemClick runs.
   */
  private boolean onToolbarMenuItem(MenuItem item) {
    onMenuItemClick(item);
    return false;
  }

  private void onNavigationClick(View v) {
    onBackNavigation();
  }

  private boolean onDialogKey(DialogInterface dialog, int keyCode, KeyEvent event) {
    // Returning true consumes the key. With the default isBackEnabled of true this returns false
    // and the dialog handles back; other keys are never consumed.
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      boolean shouldHandle = !isBackEnabled();
      return shouldHandle;
    }
    return false;
  }

  /**
   * Logs filePath as given to scanMediaFile; scannedPath and uri from the scanner are not used.
   */
  private void onScanCompleted(String path, String scannedPath, Uri uri) {
    LogHelper.logDebug(getClass().getSimpleName(), "保存到相册成功 scan : " + path);
  }

  private void onBackNavigation() {
    navigateBack();
  }

  /**
   * 发起单个权限申请
   */
  private void requestSinglePermission(String permission) {
    try {
      if (ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED) {

        onPermissionsGranted(permission);
      } else {
        // Only a first request opens the system dialog. A permission already recorded skips it
        // and, 200 ms later, goes to handlePermissionResult, which then shows the rationale whose
        // OK opens settings.
        if (!AdSettingsManager.getInstance().isPermissionRequested(permission)) {
          // The phone permission is asked at most once per interval; within it nothing is shown.
          if (Manifest.permission.READ_PHONE_STATE.equals(permission)) {
            if (!AdSettingsManager.getInstance().isPermissionExpired()) {
              return;
            }
            // The time is stored before the tip and launch, so the interval starts even if the
            // launch throws.
            AdSettingsManager.getInstance().recordPermissionTime();
          }
          // The tip is shown before the launch and dismissed by whichever result path follows.
          showLoading(permission);

          // Storage always asks for READ and WRITE together, which is why the result and grant
          // paths treat them as a pair.
          if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
            permissionLauncher.launch(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE});
          } else {
            permissionLauncher.launch(new String[]{permission});
          }
        } else {
          // new Handler() binds to the calling thread's looper, so this path needs a looper
          // thread.
          new android.os.Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              handlePermissionResult(false, permission);
            }
          }, 200);

        }
      }
    } catch (Exception e) {
      // Failures are reported to CrashReporter wrapped in RequestPermissionsException, and then
      // swallowed.
      CrashReporter.logThrowable(new RequestPermissionsException(e.getMessage()));
      e.printStackTrace();
    }
  }

  /**
   * JetPack Navigation
   */
  public NavController getNavController() {
    // Throws IllegalStateException when the fragment is not hosted by a NavHostFragment.
    return NavHostFragment.findNavController(this);
  }

  /**
   * 当所需权限全部授予后触发。
   */
  public void onPermissionsGranted(String... permissions) {
    // The default only dismisses the tip; overrides should call super or dismiss loading
    // themselves, since the grant paths rely on this to close it.
    dismissLoading();
  }

  /**
   * @return 返回子类提供的菜单资源 ID，可为 0 表示不展示菜单。
   */
  public @MenuRes
  int getMenuRes() {
    return 0;
  }

  /**
   * Applied through setCanceledOnTouchOutside in onCreateView.
   */
  public boolean isCancelableOutside() {
    return true;
  }

  /**
   * Read only by checkAndRequestPhone; with the default false, that method reports the phone
   * permission as granted without checking it.
   */
  public boolean needsPhonePermission() {
    return false;
  }

  /**
   * Applied to the dialog window in onCreateView.
   */
  public int getGravity() {
    return Gravity.CENTER;
  }

  /**
   * Public entry to the same grant-or-deny dispatch used after settings; the rationale dialog's
   * Cancel uses it when no callback is given.
   */
  public void handlePermission(String permission) {
    handleSinglePermission(permission);
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    LogHelper.logDebug(getClass().getSimpleName(), "onAttach(()");

    // The cast requires the host to be a FragmentActivity; any other context throws
    // ClassCastException.
    hostActivity = (FragmentActivity) context;
  }

  /**
   * Checked only in the binding path of onCreateView.
   */
  public boolean shouldApplyStatusBar() {
    return true;
  }

  /**
   * With neither statusBarView nor toolbar found, no inset is applied.
   */
  public void applyStatusBarInset() {
    if (statusBarView != null) {
      ActivityHelper.setStatusBarView(this, statusBarView);
    } else if (toolbar != null) {
      ActivityHelper.setTitleBar(this, toolbar);
    }
  }

  public void resetToolbarElevation() {
    if (toolbar != null) {
      toolbar.setElevation(0);
    }
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    LogHelper.logDebug(getClass().getSimpleName(), "onCreate()");
    // Restored here so that a settings result delivered after recreation is parsed with the name
    // saved in onSaveInstanceState.
    if (savedInstanceState != null) {
      permissionName = savedInstanceState.getString(extraPermissionKey);
    }

    // The app-scoped model is fetched before initData, so subclasses can use getAppViewModel
    // there.
    appViewModel = getAppViewModelProvider().get(AppViewModel.class);

    initData();
  }

  /**
   * 请求存储权限
   */
  public void requestStoragePermissions() {
    // Both storage permissions must be granted to skip the request; otherwise
    // requestSinglePermission asks for the pair.
    if (ContextCompat.checkSelfPermission(hostActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(hostActivity,
        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
      onPermissionsGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    } else {
      requestSinglePermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
  }

  @LayoutRes
  public int getLayoutRes() {
    return 0;
  }

  @Override
  @Nullable
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    LogHelper.logDebug(getClass().getSimpleName(), "onCreateView()");
    View fragmentView = null;

    int layoutId = getLayoutRes();
    if (layoutId > 0) {
      fragmentView = inflater.inflate(layoutId, container, false);
    } else {
      // With no layout id and a null config, the view stays null unless getCustomView supplies
      // one.
      FragmentConfig config = getBindingConfig();
      if (config != null) {
        ViewDataBinding bindingVM = DataBindingUtil.inflate(inflater, config.getLayoutId(), container, false);
        bindingVM.setLifecycleOwner(this);
        // The main variable is set first and then every extra id/value pair from getBindings, so
        // an extra with the same id overwrites it.
        bindingVM.setVariable(config.getVariableId(), config.getViewModel());
        SparseArray<Object> bindingParams = config.getBindings();
        for (int i = 0, length = bindingParams.size(); i < length; i++) {
          bindingVM.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i));
        }
        // Assigned before the lookups below, since the status-bar lookup reads it back through
        // getBinding().
        binding = bindingVM;
        Toolbar toolbar = (Toolbar) bindingVM.getRoot().findViewById(R.id.toolbar);
        toolbarDivider = bindingVM.getRoot().findViewById(R.id.toolbar_view_divider);
        setupToolbar(toolbar);
        statusBarView = getBinding().getRoot().findViewById(R.id.status_bar_view);
        if (shouldApplyStatusBar()) {
          applyStatusBarInset();
        }
        fragmentView = bindingVM.getRoot();
      }
    }

    // The window background is made transparent, and the configured gravity and outside-touch rule
    // are applied.
    if (getDialog() != null) {
      getDialog().setCanceledOnTouchOutside(isCancelableOutside());
      Window window = getDialog().getWindow();
      if (window != null) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(getGravity());
      }
    }

    // A non-null custom view replaces whatever was inflated; a binding created above is still kept
    // in the field.
    if (getCustomView() != null) {
      return getCustomView();
    }

    return fragmentView;
  }

  public @Nullable
  View getCustomView() {
    return null;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    LogHelper.logDebug(getClass().getSimpleName(), "onDestroy()");
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    outState.putString(extraPermissionKey, permissionName);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // A delayed loading that has not shown yet would need the detached activity.
    handler.removeCallbacks(pendingRunnable);

    LogHelper.logDebug(getClass().getSimpleName(), "onDestroyView()");
  }

  @Override
  public void onDetach() {
    super.onDetach();

    LogHelper.logDebug(getClass().getSimpleName(), "onDetach(()");
  }

  @Override
  public void onPause() {
    super.onPause();
    LogHelper.logDebug(getClass().getSimpleName(), "onPause()");

    // Exit is recorded on pause and entry on resume under the same buildTagName, so each visible
    // span forms a pair.
    recordPageExit();
  }

  @Override
  public void onResume() {
    super.onResume();

    LogHelper.logDebug(getClass().getSimpleName(), "onResume()");
    recordPageEnter();
  }

  @Override
  public void onStart() {
    super.onStart();

    LogHelper.logDebug(getClass().getSimpleName(), "onStart()");
  }

  @Override
  public void onStop() {
    super.onStop();

    LogHelper.logDebug(getClass().getSimpleName(), "onStop()");
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    if (getDialog() != null) {
      // The dialog exists by now, so the back-key rule from isBackEnabled can be installed before
      // initView runs.
      getDialog().setOnKeyListener(this::onDialogKey);
    }
    this.initView(view, savedInstanceState);
  }

  public ViewDataBinding getBinding() {
    return binding;
  }

  public void initView(View view, Bundle savedInstanceState) {
  }

  public void initData() {
  }

  public final String getStringArgument(@NonNull String key) {
    Bundle arguments = getArguments();
    return arguments == null ? null : arguments.getString(key);
  }

  public final String getStringArgument(@NonNull String key, String defaultValue) {
    Bundle arguments = getArguments();
    return arguments == null ? defaultValue : arguments.getString(key, defaultValue);
  }

  /**
   * The Bundle stores a short, which is widened to int here; the result is 0 when there are no
   * arguments or the key is missing.
   */
  public final int getShortArgument(@NonNull String key) {
    Bundle arguments = getArguments();
    return arguments == null ? 0 : arguments.getShort(key);
  }

  public final int getShortArgument(@NonNull String key, short defaultValue) {
    Bundle arguments = getArguments();
    return arguments == null ? defaultValue : arguments.getShort(key, defaultValue);
  }

  /**
   * @param key 从 arguments 中读取 int 类型参数。
   * @return arguments 为空或 key 不存在时返回默认值。
   */
  public final int getIntArgument(@NonNull String key, int defaultValue) {
    Bundle arguments = getArguments();
    return arguments == null ? defaultValue : arguments.getInt(key, defaultValue);
  }

  public final int getIntArgument(@NonNull String key) {
    Bundle arguments = getArguments();
    return arguments == null ? 0 : arguments.getInt(key);
  }

  /**
   * @param key 长整型参数的 key。
   * @return 未指定默认值时返回 0。
   */
  public final long getLongArgument(@NonNull String key) {
    Bundle arguments = getArguments();
    return arguments == null ? 0 : arguments.getLong(key);
  }

  public final long getLongArgument(@NonNull String key, long defaultValue) {
    Bundle arguments = getArguments();
    return arguments == null ? defaultValue : arguments.getLong(key, defaultValue);
  }

  /**
   * @param key 布尔参数的 key。
   * @return 未指定默认值时返回 false。
   */
  public final boolean getBooleanArgument(@NonNull String key) {
    Bundle arguments = getArguments();
    return arguments != null && arguments.getBoolean(key);
  }

  public FragmentConfig getBindingConfig() {
    return null;
  }

  public final boolean getBooleanArgument(@NonNull String key, boolean defaultValue) {
    Bundle arguments = getArguments();
    return arguments == null ? defaultValue : arguments.getBoolean(key, defaultValue);
  }

  public final double getDoubleArgument(@NonNull String key, double defaultValue) {
    Bundle arguments = getArguments();
    return arguments == null ? defaultValue : arguments.getDouble(key, defaultValue);
  }

  /**
   * @param key 浮点参数的 key。
   * @return arguments 为空时返回 0。
   */
  public final double getDoubleArgument(@NonNull String key) {
    Bundle arguments = getArguments();
    return arguments == null ? 0 : arguments.getDouble(key);
  }

  /**
   * Each put*Argument writes into the current or a new Bundle and then calls setArguments, which
   * throws once the fragment is added and its state is saved.
   */
  public final void putIntArgument(@NonNull String key, int value) {

    Bundle arguments = ensureArguments();
    arguments.putInt(key, value);
    setArguments(arguments);
  }

  public final void putBooleanArgument(@NonNull String key, boolean value) {

    Bundle arguments = ensureArguments();
    arguments.putBoolean(key, value);
    setArguments(arguments);
  }

  public final void putStringArgument(@NonNull String key, @NonNull String value) {

    Bundle arguments = ensureArguments();
    arguments.putString(key, value);
    setArguments(arguments);
  }

  public final void putShortArgument(@NonNull String key, short value) {

    Bundle arguments = ensureArguments();
    arguments.putShort(key, value);
    setArguments(arguments);
  }

  public final void putDoubleArgument(@NonNull String key, double value) {

    Bundle arguments = ensureArguments();
    arguments.putDouble(key, value);
    setArguments(arguments);
  }

  public final void putStringArrayListArgument(@NonNull String key, @NonNull ArrayList<String> value) {

    Bundle arguments = ensureArguments();
    arguments.putStringArrayList(key, value);
    setArguments(arguments);
  }

  public final void putStringArrayArgument(@NonNull String key, @NonNull String[] value) {

    Bundle arguments = ensureArguments();
    arguments.putStringArray(key, value);
    setArguments(arguments);
  }

  /**
   * @param key 写入 Parcelable 参数，同样委托到 Bundle 并触发 setArguments。
   * @param value Parcelable 对象。
   */
  public final void putParcelableArgument(@NonNull String key, @NonNull Parcelable value) {

    Bundle arguments = ensureArguments();
    arguments.putParcelable(key, value);
    setArguments(arguments);
  }

  public final ArrayList<String> getStringArrayListArgument(@NonNull String key) {
    Bundle arguments = getArguments();
    return arguments == null ? null : arguments.getStringArrayList(key);
  }

  public final String[] getStringArrayArgument(@NonNull String key) {
    Bundle arguments = getArguments();
    return arguments == null ? null : arguments.getStringArray(key);
  }

  /**
   * @param key 从 arguments 中读取 Parcelable 对象，需调用方指定泛型。
   * @return 未找到返回 null。
   */
  @SuppressWarnings({"unchecked"})
  public final <T extends Parcelable> T getParcelableArgument(@NonNull String key) {
    // Unchecked: a stored value of another Parcelable type surfaces as a ClassCastException where
    // the caller assigns it.
    Bundle arguments = getArguments();
    return arguments == null ? null : arguments.getParcelable(key);
  }

  /**
   * @param permission 启动系统应用权限设置页，供授权被拒绝后引导用户前往设置。
   */
  public void launchSettings(String permission) {
    // The extra reaches only createIntent, which copies it into permissionName; the launched
    // intent is the settings intent built there.
    Intent i = new Intent();
    i.putExtra(extraPermissionKey, permission);
    settingsLauncher.launch(i);
  }

  /**
   * An empty prefix makes buildTagName ignore getKeySuffix.
   */
  public String getKeyPrefix() {
    return "";
  }

  public String getKeySuffix() {
    return "";
  }

  /**
   * 菜单创建后回调，默认空实现，按需覆盖。
   */
  public void onMenuCreated(Menu menu) {
  }

  public void onMenuItemClick(MenuItem item) {
  }

  /**
   * Called with one name from the denial, rationale and group paths, including each storage name
   * from handlePermissionResult.
   */
  public void onPermissionHandled(String permission) {

  }

  /**
   * Called once per handlePermissionResult with all its names after the toasts, except on the
   * rationale early return.
   */
  public void onPermissionsHandled(String... permissions) {
  }

  /**
   * 关闭 loading 弹窗。
   */
  public void dismissLoading() {
    // The field is not cleared, so later calls pass the same tip to dismissSafely again;
    // requireActivity throws if the fragment is detached.
    if (progressDialog != null) {
      FloatingTopTip.dismissSafely(progressDialog, requireActivity());
    }
  }

  /**
   * 权限检查方法集合
   */
  public boolean hasCameraPermission() {
    return isPermissionGranted(Manifest.permission.CAMERA);
  }

  /**
   * @deprecated use {@link #hasStoragePermission()} instead.
   */
  @Deprecated
  public boolean hasStoragePermissionLegacy() {
    return hasStoragePermission();
  }

  public boolean hasStoragePermission() {
    return isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  public boolean hasPhonePermission() {
    return isPermissionGranted(Manifest.permission.READ_PHONE_STATE);
  }

  public boolean isPermissionGranted(String permission) {
    // WRITE means the pair, so the result is true only if READ and WRITE are both granted; any
    // other name is checked alone. requireActivity makes every check throw when the fragment is
    // detached.
    if (Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
      return ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
          == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
          == PackageManager.PERMISSION_GRANTED;
    }
    return ContextCompat.checkSelfPermission(requireActivity(), permission) == PackageManager.PERMISSION_GRANTED;
  }

  public boolean hasAudioPermission() {
    return isPermissionGranted(Manifest.permission.RECORD_AUDIO);
  }

  public void navigateBack() {
    LogHelper.logDebug(getClass().getSimpleName(), "onBackPressed()");
    getNavController().navigateUp();
  }

  public void recordPageExit() {
    // Analytics page name from buildTagName, reported against hostActivity.
    DataSdk.endView(hostActivity, buildTagName());
  }

  public void recordPageEnter() {
    DataSdk.startView(hostActivity, buildTagName());
  }

  @Override
  public void dismiss() {
    // Always allows state loss, so dismissing after onSaveInstanceState does not throw, though the
    // dismissal may not survive a recreation.
    dismissAllowingStateLoss();
  }


  /**
   * 发起相机权限申请。
   */
  public void requestCameraPermission() {
    requestSinglePermission(Manifest.permission.CAMERA);
  }

  /**
   * @deprecated use {@link #requestMediaOrStoragePermission()} instead.
   */
  @Deprecated
  public void requestStoragePermissionLegacy() {
    requestMediaOrStoragePermission();
  }

  /**
   * 发起读取手机状态权限申请。
   */
  public void requestPhonePermission() {
    requestSinglePermission(Manifest.permission.READ_PHONE_STATE);
  }

  /**
   * @return 是否发起了手机状态权限申请。
   */
  public boolean checkAndRequestPhone() {
    // Three outcomes: needed and missing within the interval returns false with no callback;
    // needed and missing after it requests and returns true; not needed, or already granted, calls
    // onPermissionsGranted and returns false.
    if (needsPhonePermission() && ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      if (!AdSettingsManager.getInstance().isPermissionExpired()) {
        return false;
      }
      requestSinglePermission(Manifest.permission.READ_PHONE_STATE);
      return true;
    }
    onPermissionsGranted(Manifest.permission.READ_PHONE_STATE);
    return false;
  }

  public void requestAudioPermission() {
    requestSinglePermission(Manifest.permission.RECORD_AUDIO);
  }

  /**
   * @param filePath 扫描文件以更新媒体库。
   */
  public void scanMediaFile(String filePath) {
    // A single path with null MIME types, so the scanner infers the type from the file extension.
    MediaScannerConnection.scanFile(hostActivity, new String[]{filePath}, null,
        (path, uri) -> {
          onScanCompleted(filePath, path, uri);
        });
  }

  // 显示加载
  public void showLoading(String... permissions) {
    // An earlier tip is dismissed before the new one replaces it, so only one is tracked.
    if (progressDialog != null) {
      FloatingTopTip.dismissSafely(progressDialog, requireActivity());
    }
    progressDialog = new FloatingTopTip();
    for (String permission : permissions) {
      // Only CAMERA, WRITE, RECORD_AUDIO and READ_PHONE_STATE show a tip; READ and other names
      // show nothing, and several names call several show methods on the one tip.
      switch (permission) {
        case Manifest.permission.CAMERA:
          progressDialog.showCameraPermission(requireActivity());
          break;
        case Manifest.permission.WRITE_EXTERNAL_STORAGE:
          progressDialog.showStoragePermission(requireActivity());
          break;
        case Manifest.permission.RECORD_AUDIO:
          progressDialog.showRecordAudioPermission(requireActivity());
          break;
        case Manifest.permission.READ_PHONE_STATE:
          progressDialog.showPhoneStatePermission(requireActivity());
          break;

      }
    }
  }

  public void showEmptyState() {
    // Only sets the status bar's dark-font flag through ActivityHelper; hideEmptyState clears it.
    ActivityHelper.with(this).statusBarDarkFont(true).init();
  }

  public void hideEmptyState() {
    ActivityHelper.with(this).statusBarDarkFont(false).init();
  }

  public void showDivider() {
    // The divider is found only in the binding path, so this and hideDivider do nothing otherwise.
    if (toolbarDivider != null) {
      toolbarDivider.setVisibility(View.VISIBLE);
    }
  }

  public void hideDivider() {
    if (toolbarDivider != null) {
      toolbarDivider.setVisibility(View.GONE);
    }
  }

  public void setToolbarBackgroundColor(final int backgroundColor) {
    // This and the toolbar setters below do nothing until the binding path of onCreateView has
    // found a toolbar.
    if (toolbar != null) {
      toolbar.setBackgroundColor(backgroundColor);
    }
  }

  /**
   * @param background 设置 Toolbar 背景。
   */
  public void setToolbarBackground(Drawable background) {
    if (toolbar != null) {
      toolbar.setBackground(background);
    }
  }

  /**
   * @param navigationIcon setNavigationIcon 设置导航图标。
   */
  public void setNavigationIcon(@Nullable final Drawable navigationIcon) {
    if (toolbar != null) {
      toolbar.setNavigationIcon(navigationIcon);
    }
  }

  /**
   * @param logo setLogoRes 根据资源 id 设置 logo 图像。
   */
  public void setLogoRes(@DrawableRes final int logo) {
    if (toolbar != null) {
      toolbar.setLogo(logo);
    }
  }

  /**
   * @param logo setLogo 设置 Toolbar logo。
   */
  public void setLogo(@NonNull final Drawable logo) {
    if (toolbar != null) {
      toolbar.setLogo(logo);
    }
  }

  /**
   * @param title setTitleRes 通过资源 id 设置标题。
   */
  public void setTitleRes(@StringRes final int title) {
    setTitle(getText(title));
  }

  public void setTitle(@NonNull final CharSequence title) {
    if (toolbar != null) {
      toolbar.setTitle(title);
    }
  }

  /**
   * @param subtitle setSubtitle 设置副标题，内容为空时忽略。
   */
  public void setSubtitle(CharSequence subtitle) {
    if (!TextUtils.isEmpty(subtitle)) {
      if (toolbar != null) {
        toolbar.setSubtitle(subtitle);
      }
    }
  }

  /**
   * @param subtitle setSubtitleRes 通过资源 id 设置副标题。
   */
  public void setSubtitleRes(@StringRes final int subtitle) {
    setSubtitle(getText(subtitle));
  }

  /**
   * @param color setTitleTextColor 设置标题字体颜色。
   */
  public void setTitleTextColor(@ColorInt final int color) {
    if (toolbar != null) {
      toolbar.setTitleTextColor(color);
    }
  }

  /**
   * @param color setSubtitleColor 设置副标题字体颜色。
   */
  public void setSubtitleColor(@ColorInt final int color) {
    if (toolbar != null) {
      toolbar.setSubtitleTextColor(color);
    }
  }

  /**
   * @param permission showRationale 显示权限说明对话框。
   */
  public void showRationale(String permission) {

    showRationaleDialog(permission, null);
  }

  public void showRationaleDialog(String permission, StatusCallback callback) {
    String[] texts = getPermissionTexts(permission);

    String title = "";
    String content = "";

    // getPermissionTexts always returns two entries, so the empty fallbacks are never used.
    if (texts.length > 1) {
      title = texts[0];
      content = texts[1];
    }

    AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
    // Without a callback, Cancel re-runs the grant-or-deny dispatch and OK opens the app's
    // settings screen; with one, both buttons only report back to it.
    builder.setTitle(title).setMessage(content).setNegativeButton(R.string.text_permisson_cancel, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {

        if (callback != null) {
          callback.onFailure();
        } else {
          handlePermission(permission);
        }

      }
    }).setPositiveButton(R.string.text_permission_ok, new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        if (callback != null) {
          callback.onSuccess();
        } else {
          launchSettings(permission);
        }

      }
    }).create().show();
  }

  public void showCustomLoading() {
    if (customLoadingView == null) {
      customLoadingView = new UploadingView(hostActivity);
    }
    customLoadingView.show();
  }

  public void dismissCustomLoading() {
    // Dismisses only a view that was created and is showing, so a call before showCustomLoading is
    // a no-op.
    if (customLoadingView != null && customLoadingView.isShowing()) {
      customLoadingView.dismiss();
    }
  }

  public void showDialog(@NonNull FragmentManager fm) {
    // The tag is the simple class name, so each subclass shows under its own tag.
    show(fm, getClass().getSimpleName());
  }

  @Override
  public void show(@NonNull FragmentManager fm, String tag) {
    try {
      // Removal and the add below are separate transactions committed in order, so an earlier add
      // of this fragment is removed first; commit() throws after state is saved, and the catch
      // keeps that from stopping the add.
      fm.beginTransaction().remove(this).commit();
      Class<?> clz = Class.forName("androidx.fragment.app.DialogFragment");
      Object object = clz.getConstructor().newInstance();
      Field field = clz.getDeclaredField("mDismissed");
      field.setAccessible(true);
      field.set(object, false);
      Field field2 = clz.getDeclaredField("mShownByMe");
      field2.setAccessible(true);
      field2.set(object, false);
    } catch (Exception e) {
      e.printStackTrace();
    }

    FragmentTransaction ft = fm.beginTransaction();

    ft.add(this, tag);
    // Allows state loss, so showing after onSaveInstanceState does not throw, though the add may
    // be lost on recreation.
    ft.commitAllowingStateLoss();
  }

  public <T extends ViewModel> T getViewModel(@NonNull Class<T> modelClass) {
    // The fragment- and activity-scoped providers are created once and reused by later calls.
    if (fragmentViewModelProvider == null) {
      fragmentViewModelProvider = new ViewModelProvider(this);
    }
    return fragmentViewModelProvider.get(modelClass);
  }

  public <T extends ViewModel> T getActivityViewModel(@NonNull Class<T> modelClass) {
    if (activityViewModelProvider == null) {
      activityViewModelProvider = new ViewModelProvider(hostActivity);
    }
    return activityViewModelProvider.get(modelClass);
  }

  public ViewModelProvider getAppViewModelProvider() {
    // A new provider on each call, but with the cached factory; the application must be a
    // BaseApplication acting as ViewModelStoreOwner, so these models are kept in the application's
    // store rather than any activity's.
    return new ViewModelProvider((BaseApplication) requireActivity().getApplicationContext(), createViewModelFactory(getActivity()));
  }

  public <T extends ViewModel> T getNavViewModel(int graphResId, @NonNull Class<T> modelClass) {
    NavController navController = NavHostFragment.findNavController(this);
    // The graph must be on the back stack, or getViewModelStoreOwner throws
    // IllegalArgumentException; the model is then scoped to that graph entry.
    return new ViewModelProvider(navController.getViewModelStoreOwner(graphResId)).get(modelClass);
  }

  public AppViewModel getAppViewModel() {
    return appViewModel;
  }

  public <T extends ViewModel> T getFragmentViewModel(@NonNull Fragment fragment, @NonNull Class<T> modelClass) {
    // A null fragment fails here with NullPointerException; the model is scoped to the given
    // fragment, not to this one.
    ViewModelStoreOwner owner = Objects.requireNonNull(fragment);
    return new ViewModelProvider(owner).get(modelClass);
  }
}
