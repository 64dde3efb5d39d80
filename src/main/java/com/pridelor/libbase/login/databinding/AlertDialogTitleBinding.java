/*
 * Binds the title row views of the qnet_abc_alert_dialog_title_material layout into typed fields,
 * going from inflate to bind like the other bindings here. bind looks up four children in order
 * and throws a NullPointerException naming the first ID it cannot find. It treats the LinearLayout
 * root as both rootView and container.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.DialogTitle;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

public final class AlertDialogTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DialogTitle title;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final Space spacer;

  @NonNull
  public final LinearLayout titleTemplate;

  @NonNull
  public final LinearLayout container;

  private AlertDialogTitleBinding(@NonNull LinearLayout rootView, @NonNull DialogTitle title,
      @NonNull ImageView icon, @NonNull Space spacer, @NonNull LinearLayout titleTemplate,
      @NonNull LinearLayout container) {
    this.rootView = rootView;
    this.title = title;
    this.icon = icon;
    this.spacer = spacer;
    this.titleTemplate = titleTemplate;
    this.container = container;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attach, so the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachToParent true requires a
    // non-null parent for the addView below.
    View root = inflater.inflate(R.layout.qnet_abc_alert_dialog_title_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.alertTitle;
      DialogTitle title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The icon is matched by the platform android.R.id.icon, not by a library ID.
      id = android.R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The field name does not follow the ID: the Space with ID titleDividerNoCustom lands in
      // spacer.
      id = R.id.titleDividerNoCustom;
      Space spacer = rootView.findViewById(id);
      if (spacer == null) {
        break missingId;
      }

      id = R.id.title_template;
      LinearLayout titleTemplate = rootView.findViewById(id);
      if (titleTemplate == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-ID error.
      LinearLayout container = (LinearLayout) rootView;

      return new AlertDialogTitleBinding((LinearLayout) rootView, title, icon, spacer,
          titleTemplate, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
