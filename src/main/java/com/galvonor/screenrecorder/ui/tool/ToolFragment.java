/*
 * Hosts the video tool screen. A data-bound NavigationHandler turns each tool tap into navigation
 * to a media selector tagged with a tool-type string. A VIP tap opens a join-VIP dialog unless the
 * user is already VIP. An activity-scoped AdViewModel publishes a navTarget string, and each
 * non-empty value opens the compress dialog once. On each resume, if the state is ready, a native
 * ad is loaded into the activity's ad container, and the pay parameters are rebuilt every time. A
 * RecordReceiverHelper lives from onCreate to onDestroy and is passed along when an ad error is
 * intercepted.
 */
package com.galvonor.screenrecorder.ui.tool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;

import com.pridelor.libbase.adlibrary.adslot.AdSlot2;
import com.pridelor.libbase.adlibrary.view.QNetAdLayout;
import com.pridelor.libbase.appbase.ad.AdManager;
import com.pridelor.libbase.libvipinfo.VipInfoManager;
import com.pridelor.libbase.paylibrary.VipPayHelper;
import com.pridelor.libbase.qlog.LogHelper;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.service.JoinVipDialogService;

import unnamed.Analytics;
import unnamed.BaseActivity;
import unnamed.BR3;
import unnamed.FragmentConfig;
import unnamed.PayViewModel;
import unnamed.AdViewModel;
import unnamed.RecordReceiverHelper;
import unnamed.ScreenRecorderApp;
import unnamed.VideoNavDirections;

public class ToolFragment extends BaseActivity {
    /**
     * Simple class name, handed to the inner handler through getLogTag for its debug logs.
     */
    private static final String TAG = ToolFragment.class.getSimpleName();
    /**
     * Taken from the activity scope in initViewModels, so other screens of the same activity can
     * set its navTarget and trigger navigation here.
     */
    private AdViewModel toolModel;
    /**
     * Fragment-scoped model bound into the layout; onResume rebuilds its payParams and sets
     * payEnabled to false.
     */
    private PayViewModel payModel;
    /**
     * Created and registered in onCreate, unregistered in onDestroy, and passed to
     * toolModel.handleUrl when the ad library intercepts an error.
     */
    private RecordReceiverHelper receiverHelper;

    // Static accessors used by the ad listeners and the binding handler
    public static AdViewModel getToolModel(ToolFragment fragment) {
        return fragment.toolModel;
    }

    public static RecordReceiverHelper getReceiverHelper(ToolFragment fragment) {
        return fragment.receiverHelper;
    }

    /**
     * Every get...NavController accessor returns the same getNavController() result; only the
     * names differ per tool.
     */
    public static NavController getEditNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    /**
     * Every is...Locked accessor returns the same isClickBlocked() value, so one blocked state
     * locks all tools and the VIP button together.
     */
    public static boolean isEditLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static NavController getCompressNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    public static boolean isCompressLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static AppCompatActivity getHostActivity(ToolFragment fragment) {
        return fragment.activity;
    }

    public static boolean isVipLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static String getLogTag() {
        return TAG;
    }

    public static boolean isDelogoLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static boolean isTrimLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static NavController getDelogoNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    public static boolean isEditAltLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static boolean isCropLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static NavController getTrimNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    public static boolean isSpeedLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static NavController getCropNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    public static boolean isRotateLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static NavController getSpeedNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    public static boolean isMusicLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static NavController getRotateNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    public static boolean isTextLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static NavController getMusicNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    public static NavController getTextNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    public static NavController getEditAltNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    public static NavController getGifNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    public static boolean isGifLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static NavController getWatermarkNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    public static boolean isWatermarkLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    public static NavController getMergeNavController(ToolFragment fragment) {
        return fragment.getNavController();
    }

    public static boolean isMergeLocked(ToolFragment fragment) {
        return fragment.isClickBlocked();
    }

    /**
     * Null or empty targets are skipped, which is what makes the reset below work. For a target
     * "x", navTarget is set to "", and LiveData delivers that to this observer, which returns at
     * the guard. Then the compress dialog is opened with "x". Without the reset, a recreated view
     * would observe again, receive "x" a second time and navigate twice.
     */
    private void navigateToTool(String target) {
        if (TextUtils.isEmpty(target)) return;
        toolModel.navTarget.setValue("");
        getNavController().navigate(VideoNavDirections.toCompressVideoDialog(target));
    }

    private void loadNativeAd() {
        // The container is looked up in the host activity's layout, not in this fragment's view.
        QNetAdLayout adContainer = activity.findViewById(R.id.ad_container);
        try {
            // With ads disabled, no slot is built: the container is hidden if it was showing, and
            // the hook is told the ad is not visible.
            if (!AdManager.getInstance().isAdsEnabled()) {
                if (adContainer.getVisibility() == View.VISIBLE) {
                    adContainer.setVisibility(View.GONE);
                }
                onAdVisibilityChanged(false);
                return;
            }
            // The slot ties code id "native_02" to the container; the load callback decides
            // visibility when content arrives, and the show listener handles errors.
            AdSlot2 adSlot = new AdSlot2.AdSlotBuilder()
                    .withCodeId("native_02")
                    .withContainer(adContainer)
                    .withLoadCallback(new AdSlot2.AdLoadCallback() {
                        @Override
                        public void onLoaded() {
                            // Ads being enabled is checked again at load time, so a change between
                            // request and load still decides whether the loaded ad is shown.
                            if (!AdManager.getInstance().isAdsEnabled()) {
                                adContainer.setVisibility(View.GONE);
                                onAdVisibilityChanged(false);
                            } else {
                                adContainer.setVisibility(View.VISIBLE);
                                onAdVisibilityChanged(true);
                            }
                        }

                        // A load failure changes nothing, so the container keeps whatever
                        // visibility it had before.
                        @Override
                        public void onLoadFailed(int errorCode, String message) {
                        }
                    })
                    .withCallback(new AdSlot2.AdShowListener() {
                        @Override
                        public void onAdLoaded() {

                        }

                        @Override
                        public boolean onErrorIntercepted(int errorCode, String message) {
                            // The error message is handed to toolModel.handleUrl along with
                            // receiverHelper, and true is returned whatever handleUrl does.
                            toolModel.handleUrl(message, receiverHelper);
                            return true;
                        }

                        @Override
                        public void onAdClosed() {
                        }

                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onError(int errorCode, String message) {
                            // Unlike onLoadFailed, an error reported here hides the container and
                            // reports it as not visible.
                            adContainer.setVisibility(View.GONE);
                            onAdVisibilityChanged(false);
                        }
                    })
                    .build();
            // Written out in full because the imported AdManager is a different class, from the
            // appbase.ad package, used above only for the enabled check.
            com.pridelor.libbase.adlibrary.AdManager.getInstance().showCustomNativeAd(adSlot);
        } catch (Exception e) {
            adContainer.setVisibility(View.GONE);
            onAdVisibilityChanged(false);
            e.printStackTrace();
        }
    }

    /**
     * Called at every visibility decision in loadNativeAd; the body is empty here, so those calls
     * have no effect unless a subclass overrides it.
     */
    public void onAdVisibilityChanged(boolean visible) {
    }

    public static ToolFragment newInstance() {
        return new ToolFragment();
    }

    @Override
    public FragmentConfig getFragmentConfig() {
        // payModel is bound both as the config's main variable and again through addBinding under
        // the same id. Each call creates a fresh NavigationHandler bound under handlerId.
        return new FragmentConfig(getLayoutId(), BR3.viewModelId, payModel)
                .addBinding(BR3.viewModelId, payModel)
                .addBinding(BR3.handlerId, new NavigationHandler());
    }

    @Override
    public void initViewModels() {
        payModel = getViewModel(PayViewModel.class);
        toolModel = getActivityViewModel(AdViewModel.class);
    }

    public int getLayoutId() {
        return R.layout.tool_fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with the host activity rather than the view, so it stays registered across
        // view recreation until onDestroy.
        receiverHelper = new RecordReceiverHelper();
        RecordReceiverHelper.register(activity, receiverHelper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only if onCreate got as far as creating the helper.
        if (receiverHelper != null) {
            RecordReceiverHelper.unregister(activity, receiverHelper);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The ad load and tool refresh wait for getState().ready, while the pay parameters below
        // are reset on every resume regardless, and payEnabled is always set back to false.
        if (getState().ready) {
            loadNativeAd();
            refreshTools();
        }
        payModel.payParams.setValue(new VipPayHelper().buildParams());
        payModel.payEnabled.setValue(false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here as well as in onResume, so the binding has parameters before the first resume.
        payModel.payParams.setValue(new VipPayHelper().buildParams());
        // Observing with the view's lifecycle owner ends the observation with the view. A new view
        // receives the latest value again, which is why navigateToTool clears it.
        if (null != toolModel) {
            toolModel.navTarget.observe(getViewLifecycleOwner(), this::navigateToTool);
        }

        LogHelper.logDebug(TAG, "startup ToolFragment onCreate end");
    }

    private void refreshTools() {
    }

    /**
     * Bound to the layout under handlerId. Each tool method returns early while clicks are blocked
     * and otherwise opens the media selector with its type string. Exceptions, including a failing
     * navigate call, are printed rather than thrown back into the click dispatch.
     */
    public class NavigationHandler {

        // 水印
        public void onWatermarkRemove() {
            try {
                if (isWatermarkLocked(ToolFragment.this)) {
                    return;
                }
                String type = "TYPE_WATER";
                getWatermarkNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 删除水印
        public void onDelogo() {
            try {
                if (isDelogoLocked(ToolFragment.this)) {
                    return;
                }
                // Of the tool methods here, only delogo logs and records an analytics event, using
                // the application context.
                LogHelper.logDebug(getLogTag(), "delogo 去水印");
                Analytics.getInstance().trackToolOperation(ScreenRecorderApp.getAppContext(), Analytics.delogo);
                String type = "TYPE_DELOGO";
                getDelogoNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 压缩
        public void onCompress() {
            try {
                if (isCompressLocked(ToolFragment.this)) {
                    return;
                }
                String type = "TYPE_COMPRESS";
                getCompressNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 合并
        public void onMerge() {
            try {
                if (isMergeLocked(ToolFragment.this)) {
                    return;
                }
                String type = "TYPE_MERGE";
                getMergeNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 编辑
        public void onEdit() {
            try {
                if (isEditLocked(ToolFragment.this)) {
                    return;
                }
                String type = "TYPE_EDIT";
                getEditNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 裁剪
        public void onCrop() {
            try {
                if (isCropLocked(ToolFragment.this)) {
                    return;
                }
                String type = "TYPE_CROP";
                getCropNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 转GIF
        public void onGif() {
            try {
                if (isGifLocked(ToolFragment.this)) {
                    return;
                }
                String type = "TYPE_GIF";
                getGifNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 添加音乐
        public void onAddMusic() {
            try {
                if (isMusicLocked(ToolFragment.this)) {
                    return;
                }
                String type = "TYPE_ADD_MUSIC";
                getMusicNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 编辑
        public void onEditAlt() {
            try {
                if (isEditAltLocked(ToolFragment.this)) {
                    return;
                }
                // Passes the same "TYPE_EDIT" as onEdit, so both buttons open the selector in the
                // same mode.
                String type = "TYPE_EDIT";
                getEditAltNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 视频倍速
        public void onSpeed() {
            try {
                if (isSpeedLocked(ToolFragment.this)) {
                    return;
                }
                String type = "TYPE_SPEED";
                getSpeedNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 旋转
        public void onRotate() {
            try {
                if (isRotateLocked(ToolFragment.this)) {
                    return;
                }
                String type = "TYPE_ROTATE";
                getRotateNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 裁剪视频
        public void onTrim() {
            try {
                if (isTrimLocked(ToolFragment.this)) {
                    return;
                }
                String type = "TYPE_TRIM";
                getTrimNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // 添加文字
        public void onAddText() {
            try {
                if (isTextLocked(ToolFragment.this)) {
                    return;
                }
                String type = "TYPE_ADD_TEXT";
                getTextNavController(ToolFragment.this).navigate(VideoNavDirections.toMediaSelectorAction(type));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        /**
         * Not wrapped in try/catch like the tool methods, so exceptions from the VIP lookup or the
         * service start reach the caller. Already-VIP users get no dialog.
         */
        public void onVipClick() {
            if (isVipLocked(ToolFragment.this)) {
                return;
            }
            if (VipInfoManager.getInstance().getVipInfo().isVip) {
                return;
            }
            JoinVipDialogService.start(getHostActivity(ToolFragment.this), JoinVipDialogService.watermarkType);
        }
    }
}
