/*
 * Holds the views of the notify_view layout for code that inflates or binds it without data
 * binding. inflate creates the root without attaching it, adds it to the parent only when asked,
 * and hands it to bind. bind looks up twelve child views by id and keeps them in final fields. A
 * missing child stops bind with a NullPointerException naming that id's resource, and a root that
 * is not a LinearLayout fails the cast when the holder is built.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.galvonor.screenrecorder.R;

public final class NotifyViewBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btCenterLine;

  @NonNull
  public final ImageView ivAppIcon;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvGoon;

  @NonNull
  public final TextView tvMain;

  @NonNull
  public final TextView tvPause;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvScreen;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTool;

  @NonNull
  public final ImageView viewNotifyLine;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private NotifyViewBinding(@NonNull LinearLayout rootView, @NonNull Button btCenterLine,
      @NonNull ImageView ivAppIcon, @NonNull TextView tvExit, @NonNull TextView tvGoon,
      @NonNull TextView tvMain, @NonNull TextView tvPause, @NonNull TextView tvRecord,
      @NonNull TextView tvScreen, @NonNull TextView tvStop, @NonNull TextView tvTime,
      @NonNull TextView tvTool, @NonNull ImageView viewNotifyLine) {
    this.rootView = rootView;
    this.btCenterLine = btCenterLine;
    this.ivAppIcon = ivAppIcon;
    this.tvExit = tvExit;
    this.tvGoon = tvGoon;
    this.tvMain = tvMain;
    this.tvPause = tvPause;
    this.tvRecord = tvRecord;
    this.tvScreen = tvScreen;
    this.tvStop = tvStop;
    this.tvTime = tvTime;
    this.tvTool = tvTool;
    this.viewNotifyLine = viewNotifyLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotifyViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotifyViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false, so the parent only lends layout params. The add below
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.notify_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotifyViewBinding bind(@NonNull View rootView) {
    // each view is looked up in turn; the first missing id is reported
    int id;
    // A break leaves the labeled block with id still holding the failed lookup, which the code
    // after the block turns into the error.
    missingId: {
      id = R.id.bt_center_line;
      Button btCenterLine = (Button) rootView.findViewById(id);
      if (btCenterLine == null) {
        break missingId;
      }

      id = R.id.iv_app_icon;
      ImageView ivAppIcon = (ImageView) rootView.findViewById(id);
      if (ivAppIcon == null) {
        break missingId;
      }

      id = R.id.tv_exit;
      TextView tvExit = (TextView) rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tv_goon;
      TextView tvGoon = (TextView) rootView.findViewById(id);
      if (tvGoon == null) {
        break missingId;
      }

      id = R.id.tv_main;
      TextView tvMain = (TextView) rootView.findViewById(id);
      if (tvMain == null) {
        break missingId;
      }

      id = R.id.tv_pause;
      TextView tvPause = (TextView) rootView.findViewById(id);
      if (tvPause == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = (TextView) rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_screen;
      TextView tvScreen = (TextView) rootView.findViewById(id);
      if (tvScreen == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = (TextView) rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_tool;
      TextView tvTool = (TextView) rootView.findViewById(id);
      if (tvTool == null) {
        break missingId;
      }

      id = R.id.view_notify_line;
      ImageView viewNotifyLine = (ImageView) rootView.findViewById(id);
      if (viewNotifyLine == null) {
        break missingId;
      }

      // Reached only when all twelve lookups found a view, and the root cast happens here, after
      // the searches.
      return new NotifyViewBinding((LinearLayout) rootView, btCenterLine, ivAppIcon, tvExit, tvGoon,
          tvMain, tvPause, tvRecord, tvScreen, tvStop, tvTime, tvTool, viewNotifyLine);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
