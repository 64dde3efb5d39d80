/*
 * Binds recorded-video rows for a list that switches between normal, selection and recycle-bin
 * modes. convert fills each row: checkbox or action buttons, widened touch areas, a relative-date
 * header shown only on the first row of each date run, the name with its extension stripped once,
 * size, duration, a Glide thumbnail and a new-video badge. The row at adapter position 0 also
 * hosts a third-party native ad and an in-app NativeAdView whose close dialog clears a preference
 * flag and rebinds. Row actions go to the application's capture view model, to VideoViewModel
 * LiveData or to navigation, and several of them cast the context to MainActivity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.pridelor.libbase.adlibrary.view.QNetAdLayout;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utils.FileSizeFormatter;
import com.pridelor.libbase.utils.TimeFormatter;
import com.galvonor.screenrecorder.MainActivity;
import com.galvonor.screenrecorder.R;
import com.galvonor.screenrecorder.data.bean.VideoInfo;
import com.galvonor.screenrecorder.ui.web.BrowserActivity;
import com.galvonor.screenrecorder.view.NativeAdView;

import java.util.List;
import com.bumptech.glide.Glide;

public class VideoAdapter extends BaseAdapter<VideoInfo, BaseDataBindingHolder<ViewDataBinding>> {

    /**
     * Key passed to ClickGuard by the share and more buttons; a true result from checkClick drops
     * the click.
     */
    public static int clickGuardCode = 888;
    /**
     * Callbacks for the hosting screen: onListEmpty comes from the close-ad dialog when no videos
     * remain, onAdShown and onAdClicked from the in-app ad view's question and tutorial clicks.
     */
    public interface VideoListListener {
        void onListEmpty();
        void onAdShown();
        void onAdClicked();
    }
    private static final String TAG = "fqs";
    private final Context context;
    private final VideoViewModel viewModel;
    /**
     * Last NativeAdView created for row 0; each bind of that row replaces it.
     */
    private NativeAdView adView;
    /**
     * Read only by convert; setSelectionMode does not rebind, so the caller has to notify the
     * adapter for rows to switch.
     */
    private boolean selectionMode;
    public VideoListListener listener;
    /**
     * The in-app native ad view appears only while this is false, so with the default true it
     * stays hidden until setShowAd(false).
     */
    private boolean showAd = true;

    /**
     * Both close buttons open the same dialog with different text: onCloseClick uses the first
     * title and clears the tutorial flag on confirm, onClose2Click the second title and clears the
     * question flag.
     */
    public NativeAdView.NativeAdListener adEventListener = new NativeAdView.NativeAdListener(){
        @Override
        public void onQuestionClick() {
            if (listener != null) listener.onAdShown();
        }

        @Override
        public void onClose2Click() {
            showCloseAdDialog(context, false);
        }

        @Override
        public void onTutorialClick() {
            LogHelper.logDebug(TAG, "adEventListener.click()");
            if (listener != null) listener.onAdClicked();
        }

        @Override
        public void onCloseClick() {
            LogHelper.logDebug(TAG, "adEventListener.close()");
            // 点击关闭广告，显示关闭弹窗
            showCloseAdDialog(context, true);
        }
    };
    /**
     * Shared singleton, used here only for the rename dialog.
     */
    private final ExportHelper renameHelper = ExportHelper.getInstance();

    public VideoAdapter(Context context, VideoViewModel viewModel) {
        super(R.layout.item_video);
        this.context = context;
        this.viewModel = viewModel;
    }

    public VideoAdapter(Context context, VideoViewModel viewModel, int layoutResId) {
        super(layoutResId);
        this.context = context;
        this.viewModel = viewModel;
    }

    /**
     * Rounds to the nearest pixel: 15 dp at density 2.75 gives 41.25 + 0.5 = 41.75, cast to 41.
     */
    private int dpToPx(int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public void convert(@NonNull BaseDataBindingHolder<ViewDataBinding> holder, VideoInfo item) {
        ViewDataBinding binding = holder.getDataBinding();

        // 获取控件
        QNetAdLayout adLayout = holder.getView(R.id.card_ad);
        FrameLayout nativeAdLayout = holder.getView(R.id.fl_native_ad);
        ImageButton ibShare = holder.getView(R.id.ib_share);
        TextView tvExportVideo = holder.getView(R.id.tv_export_video);
        TextView tvTime = holder.getView(R.id.tv_time);
        TextView tvFileSize = holder.getView(R.id.tv_video_size);
        TextView tvResolution = holder.getView(R.id.tv_resolution);
        TextView tvVideoName = holder.getView(R.id.tv_video_name);
        TextView tvIsNew = holder.getView(R.id.tv_is_new_video);
        ImageView ivThumbNailImage = holder.getView(R.id.iv_thumb_image);
        TextView tvDuration = holder.getView(R.id.tv_video_duration);
        ImageButton ibMore = holder.getView(R.id.ib_more);
        CheckBox checkBox = holder.getView(R.id.cb_check);

        // In selection mode the checkbox mirrors item.isCheck() and the more, share and export
        // controls are all hidden.
        if(selectionMode) {
            ibMore.setVisibility(View.GONE);
            ibShare.setVisibility(View.GONE);
            tvExportVideo.setVisibility(View.GONE);
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(item.isCheck());
        } else {
            ibMore.setVisibility(View.VISIBLE);
            tvExportVideo.setVisibility(View.VISIBLE);
            // Share is hidden in the recycle bin, where the export text carries the restore label
            // instead.
            ibShare.setVisibility(viewModel.isRecycleBin() ? View.GONE : View.VISIBLE);
            // When is_export_to_alum is "false" the export text stays visible; otherwise INVISIBLE
            // keeps its space in the layout.
            if (isExportToAlbumDisabled()) {
                tvExportVideo.setVisibility(View.VISIBLE);
            } else {
                tvExportVideo.setVisibility(View.INVISIBLE);
            }
            if(checkBox != null) checkBox.setVisibility(View.GONE);
        }

        // Each of the three controls gets its hit rect widened by 50 px on every side and handed
        // to its parent as a TouchDelegate; a rect of (10,10)-(110,50) becomes
        // (-40,-40)-(160,100). The rect is read at bind time, so it reflects the view's last
        // layout.
        Rect rect = new Rect();
        (tvExportVideo).getHitRect(rect);
        rect.top -= 50;
        rect.bottom += 50;
        rect.left -= 50;
        rect.right += 50;
        TouchDelegate delegate = new TouchDelegate(rect, tvExportVideo);
        if ((tvExportVideo).getParent() instanceof View) {
            ((View) (tvExportVideo).getParent()).setTouchDelegate(delegate);
        }

        Rect rect2 = new Rect();
        (ibMore).getHitRect(rect2);
        rect2.top -= 50;
        rect2.bottom += 50;
        rect2.left -= 50;
        rect2.right += 50;
        TouchDelegate delegate2 = new TouchDelegate(rect2, ibMore);
        if ((ibMore).getParent() instanceof View) {
            ((View) (ibMore).getParent()).setTouchDelegate(delegate2);
        }

        Rect rect3 = new Rect();
        (ibShare).getHitRect(rect3);
        rect3.top -= 50;
        rect3.bottom += 50;
        rect3.left -= 50;
        rect3.right += 50;
        TouchDelegate delegate3 = new TouchDelegate(rect3, ibShare);
        if ((ibShare).getParent() instanceof View) {
            ((View) (ibShare).getParent()).setTouchDelegate(delegate3);
        }

        // 处理广告
        if(holder.getBindingAdapterPosition() == 0) {
            // 自有广告
            MainActivity activity = (MainActivity) context;
            // Only the row at adapter position 0, headers included, runs this block, and the
            // context must be a MainActivity or the cast throws. The third-party ad loads only
            // when the global ad switch is on, the user is not ad-free and the main view model's
            // adEnabled is set; otherwise its container is hidden.
            boolean adEnabled = activity.getMainViewModel().adEnabled;
            boolean enabled = com.pridelor.libbase.appbase.ad.AdManager.getInstance().isAdsEnabled();
            enabled = enabled && !AdSettingsManager.getInstance().isAdFree();
            enabled = enabled && adEnabled;
            if(enabled) {
                // 广告开关开启时才加载
                // 加载libbase广告
                com.pridelor.libbase.adlibrary.AdManager.getInstance().showCustomNativeAd(new com.pridelor.libbase.adlibrary.adslot.AdSlot2.AdSlotBuilder()
                        .withCodeId("native_01")
                        .withContainer(adLayout) // 容器控件
                        .withLoadCallback(new com.pridelor.libbase.adlibrary.adslot.AdSlot2.AdLoadCallback() {
                            @Override
                            public void onLoaded() {
                                // The holder may have been rebound by the time loading ends, so
                                // the position is checked again; the container is shown only if it
                                // is still row 0 and ads are still enabled.
                                if(holder.getBindingAdapterPosition() == 0 )
                                {
                                    if(!com.pridelor.libbase.appbase.ad.AdManager.getInstance().isAdsEnabled()){
                                        adLayout.setVisibility(View.GONE);
                                    } else {
                                        adLayout.setVisibility(View.VISIBLE);
                                    }
                                } else {
                                    adLayout.setVisibility(View.GONE);
                                }
                            }
                            @Override
                            public void onLoadFailed(int i, String s){

                            }
                        })
                        .withCallback(new com.pridelor.libbase.adlibrary.adslot.AdSlot2.AdShowListener() {
                            @Override
                            public void onAdLoaded() {

                            }

                            @Override
                            public boolean onErrorIntercepted(int i, String s) {
                                // Hands the error text to adError for observers of the view model,
                                // then returns true.
                                viewModel.adError.postValue(s);
                                return true;
                            }
                            @Override
                            public void onAdClicked() {

                            }
                            @Override
                            public void onAdClosed() {
                                // Closing or a show error collapses the container, so the row
                                // keeps no empty ad slot.
                                adLayout.setVisibility(View.GONE);
                            }
                            @Override
                            public void onError(int i, String s) {
                                adLayout.setVisibility(View.GONE);
                            }
                        })
                        .build());
            } else {
                adLayout.setVisibility(View.GONE);
            }

            // The in-app ad view needs at least one of the tutorial or question flags still set,
            // and the close dialog clears them; it is also kept out of the recycle bin.
            // removeAllViews runs in both branches, so a recycled row never stacks a second view.
            boolean shouldShowNativeAd = (NativeAdPrefs.getInstance().isTutorialShown() || NativeAdPrefs.getInstance().isQuestionShown());

            if (shouldShowNativeAd && !showAd && !viewModel.isRecycleBin()) {
                // 显示广告
                nativeAdLayout.setVisibility(View.VISIBLE);
                nativeAdLayout.removeAllViews();
                adView = new NativeAdView(context, adEventListener);
                nativeAdLayout.addView(adView);
            } else {
                nativeAdLayout.removeAllViews();
                nativeAdLayout.setVisibility(View.GONE);
            }
        }
        else {

            // Other rows hide both ad slots, since a recycled holder may have shown them at
            // position 0.
            adLayout.setVisibility(View.GONE);
            nativeAdLayout.setVisibility(View.GONE);

        }

        tvExportVideo.setText( viewModel.isRecycleBin() ? context.getString(R.string.text_reduction) : context.getString(R.string.text_export_video));

        // pos indexes viewModel.videos, so header rows are subtracted; the first video gets no top
        // margin above its date and every other one 15 dp.
        int pos = holder.getBindingAdapterPosition() - getHeaderLayoutCount();
        if(pos == 0) {
            ((ConstraintLayout.LayoutParams) tvTime.getLayoutParams()).topMargin = dpToPx(0);
        } else {
            ((ConstraintLayout.LayoutParams) tvTime.getLayoutParams()).topMargin = dpToPx(15);
        }
        String time = TimeFormatter.formatRelativeDate(item.getLastModified());

        // The header only changes when the list holds index pos; otherwise tvTime keeps its
        // earlier visibility and text. Within range, a row shows its date unless the previous
        // video formats to the same string, so in a run of three videos with equal dates only the
        // first shows it.
        if (time != null && viewModel != null && viewModel.videos != null && viewModel.videos.getValue() != null && viewModel.videos.getValue().size() > pos) {
            if (pos == 0) {
                tvTime.setVisibility(View.VISIBLE);
                tvTime.setText(time);
            } else {
                if (TimeFormatter.formatRelativeDate(viewModel.videos.getValue().get(pos - 1).getLastModified()).equals(TimeFormatter.formatRelativeDate(viewModel.videos.getValue().get(pos).getLastModified()))) {
                    tvTime.setVisibility(View.GONE);
                } else {
                    tvTime.setVisibility(View.VISIBLE);
                    tvTime.setText(time);
                }
            }
        }

        String name = item.getVideoName();
        // The extension is stripped once per item and the flag recorded, so rebinding does not
        // strip again. If getFileExtension returns "mp4", ".clip.mp4" becomes ".clip", then
        // replaceFirst, whose "." is a regex matching any character, drops the leading character
        // to give "clip".
        if(!item.isResetName() && !TextUtils.isEmpty(name)) {
            name = name.replace("." + FileNameUtils.getFileExtension(name), "");
            if (name.startsWith(".")) name = name.replaceFirst(".", "");
            item.setResetName(true);
        }

        item.setVideoName(name);
        tvFileSize.setText(FileSizeFormatter.format(item.getVideoSize()));
        tvVideoName.setText(item.getVideoName());
        // The new badge shows when the app state view model's resolution list contains an entry
        // for this path, matched by NewVideoListData's equals; a null list hides it.
        List<NewVideoListData> list = ((ScreenRecorderApp) ScreenRecorderApp.getAppContext2()).getStateViewModel().getResolutionList().getValue();
        tvIsNew.setVisibility(list == null ? View.GONE : list.contains(new NewVideoListData(item.getPath())) ? View.VISIBLE : View.GONE);

        String url = item.getThumbUrl();
        // thumbnail(0.33f) first shows a one-third-size version of the same image while the full
        // one loads.
        Glide.with(holder.itemView).load(url).thumbnail(0.33f).centerCrop().into(ivThumbNailImage);

        // Duration is stored in milliseconds; 125000 ms becomes 125 s and formats as "02:05".
        tvDuration.setText(DateUtils.formatElapsedTime(item.getVideoDuration() / 1000));
        String showInfo = context.getString(R.string.show_info_video_resolution);

        // Resolution text appears only when the show_info_video_resolution string resource equals
        // "true" and the item has a resolution.
        if (TextUtils.isEmpty(item.getVideoResolution()) || !TextUtils.equals(showInfo, "true")) {
            tvResolution.setText("");
        } else {
            tvResolution.setText(item.getVideoResolution());
        }

        // Listeners are set again on every bind, so they capture this row's current item.
        ibMore.setOnClickListener(v -> onMoreClicked(holder, item, v));
        ibShare.setOnClickListener(v -> onShareClicked(item, v));
        tvExportVideo.setOnClickListener(v -> onExportClicked(item, v));
    }

    /**
     * Shared by the export text on the row and the export entry in the popup menu.
     */
    private void onExportClicked(VideoInfo item, View v) {
        exportVideo(item.getPath());
    }

    private void onShareClicked(VideoInfo item, View v) {
        if (ClickGuard.checkClick(clickGuardCode)) return;
        shareVideo(item.getPath());
    }

    private void onMoreClicked(BaseDataBindingHolder<ViewDataBinding> holder, VideoInfo item, View v) {
        if (ClickGuard.checkClick(clickGuardCode)) return;
        showMoreMenu(holder, v, item);
    }

    public NativeAdView.NativeAdListener getAdEventListener() {
        return adEventListener;
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public VideoListListener getListener() {
        return listener;
    }

    /**
     * Rebinds all rows so row 0 works out again whether to show the in-app ad view.
     */
    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
        notifyDataSetChanged();
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
    }

    public void setListener(VideoListListener listener) {
        this.listener = listener;
    }

    /**
     * Strings come from the adapter's own context while the dialog is built on the given one; a
     * null argument shows nothing. Back presses and outside taps cannot close the dialog, so the
     * user must pick a button.
     */
    public void showCloseAdDialog(Context context, boolean firstTitle) {
        if(context == null) return;
        String title;
        String hint;
        if (firstTitle) {
            title = this.context.getResources().getString(R.string.dialog_native_ad_close_title);
            hint = this.context.getResources().getString(R.string.dialog_native_ad_close_hint);
        } else {
            title = this.context.getResources().getString(R.string.dialog_native_ad_close_title2);
            hint = this.context.getResources().getString(R.string.dialog_native_ad_close_hint2);
        }
        MaterialDialog dialog = new MaterialDialog(context, MaterialDialog.getDEFAULT_BEHAVIOR());
        dialog.cancelable(false);
        dialog.cancelOnTouchOutside(false);
        dialog.title(0, title);
        dialog.message(0, hint, null);
        dialog.positiveButton(0, this.context.getResources().getString(R.string.dialog_native_ad_close_sure), (materialDialog) -> {
            // 点击确定, 更新广告显示设置
            if (firstTitle) {
                NativeAdPrefs.getInstance().setTutorialShown(false);
            } else {
                NativeAdPrefs.getInstance().setQuestionShown(false);
            }
            // Once a flag is cleared, an empty list is reported to the listener; otherwise
            // rebinding lets row 0 drop the ad view when neither flag is still set.
            if (getData().isEmpty() && listener != null) {
                listener.onListEmpty();
            } else {
                notifyDataSetChanged();
            }
            dialog.dismiss();
            return null;
        });
        dialog.negativeButton(0, this.context.getResources().getString(R.string.dialog_native_ad_close_cancel), (materialDialog) -> {
            dialog.dismiss();
            return null;
        });
        dialog.show();
    }

    /**
     * True when the is_export_to_alum string resource is exactly "false"; it decides both the
     * export text on rows and the first popup entry.
     */
    private boolean isExportToAlbumDisabled() {
        return context.getString(R.string.is_export_to_alum).equals("false");
    }

    private void showMoreMenu(RecyclerView.ViewHolder holder, View view, VideoInfo item) {
        showPopupMenu(view, holder, item);
    }


    /**
     * menu_pop must hold at least five items, since they are fetched by index 0 to 4 and getItem
     * throws otherwise. In the recycle bin only the first stays, retitled with the restore text;
     * elsewhere the first shows only when export to album is off.
     */
    private void showPopupMenu(View anchor, RecyclerView.ViewHolder holder, VideoInfo item) {
        PopupMenu pm = new PopupMenu(context, anchor);
        pm.getMenuInflater().inflate(R.menu.menu_pop, pm.getMenu());

        Menu menu = pm.getMenu();
        MenuItem menuItem1 = menu.getItem(0);
        MenuItem menuItem2 = menu.getItem(1);
        MenuItem menuItem3 = menu.getItem(2);
        MenuItem menuItem4 = menu.getItem(3);
        MenuItem menuItem5 = menu.getItem(4);

        if(viewModel.isRecycleBin()) {
            menuItem1.setTitle(context.getString(R.string.text_reduction));
            menuItem2.setVisible(false);
            menuItem3.setVisible(false);
            menuItem4.setVisible(false);
            menuItem5.setVisible(false);
        } else {
            menuItem1.setVisible(isExportToAlbumDisabled());
        }

        pm.show();

        pm.setOnMenuItemClickListener(menuItem -> onMenuItemClicked(item, pm, holder, menuItem));
    }

    /**
     * Each handled entry returns true, and unknown ids return false. Compress only posts the path
     * to compressRequest for an observer of the view model.
     */
    private boolean onMenuItemClicked(VideoInfo item, PopupMenu pm, RecyclerView.ViewHolder holder, MenuItem menuItem) {
         if(menuItem.getItemId() == R.id.menu_export) {
             // 导出
             exportVideo(item.getPath());
             pm.dismiss();
             return true;
         } else if(menuItem.getItemId() == R.id.menu_edit) {
             if(context instanceof MainActivity) {
                 // With a MainActivity the nav controller is looked up from the activity by view
                 // id; otherwise from the row's item view.
                 Navigation.findNavController((MainActivity)context, R.id.ib_more).navigate(VideoNavDirections.toPlayerFragment(item.getPath(), false));
             } else {
                 Navigation.findNavController(holder.itemView).navigate(VideoNavDirections.toPlayerFragment(item.getPath(), false));
             }
             pm.dismiss();
             return true;
         } else if(menuItem.getItemId() == R.id.menu_compress) {
             // 压缩
             viewModel.compressRequest.postValue(item.getPath());
             return true;
         } else if(menuItem.getItemId() == R.id.menu_share) {
             // 分享
             shareVideo(item.getPath());
             pm.dismiss();
             return true;
         } else if(menuItem.getItemId() == R.id.menu_rename) {
             // 重命名
             renameHelper.showRenameDialog(context, item.getPath());
             pm.dismiss();
             return true;
         } else if(menuItem.getItemId() == R.id.menu_delete) {
             // 删除
             ((ScreenRecorderApp) context.getApplicationContext()).getCaptureViewModel().deleteFile(viewModel.isRecycleBin(), (Activity) context, item.getPath());
             pm.dismiss();
             return true;
         } else {
             return false;
         }
    }

    /**
     * Delegates to the capture view model's toggleRecycleBin with the path; the context must be a
     * MainActivity for the cast.
     */
    private void exportVideo(String path) {
        ((ScreenRecorderApp) context.getApplicationContext()).getCaptureViewModel().toggleRecycleBin((MainActivity)context, path);
    }

    /**
     * Needs a MainActivity context for the same cast as exportVideo.
     */
    private void shareVideo(String path) {
        ((ScreenRecorderApp) context.getApplicationContext()).getCaptureViewModel().shareFile((MainActivity) context, path);
    }

    /**
     * Starts BrowserActivity with the URL as intent data; a null context does nothing.
     */
    private void openBrowser(String url){
        if(context == null) return;
        Intent intent = new Intent(context, BrowserActivity.class);
        intent.setData(Uri.parse(url));
        context.startActivity(intent);
    }
}
