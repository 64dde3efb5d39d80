/*
 * Binds the views of the qnet_abc_alert_dialog_material layout to typed fields so callers can
 * reach them without repeated lookups. Both inflate overloads end in bind. bind resolves every
 * required child by ID and stops at the first one not found, throwing a NullPointerException that
 * names it. Otherwise it builds one immutable instance. The root must be an AlertDialogLayout;
 * getRoot returns it, and the dialogLayout field holds the same object.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AlertDialogLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.pridelor.libbase.login.R;

public final class AlertDialogBinding implements ViewBinding {
  /**
   * Root of the inflated tree, also exposed as dialogLayout, so both fields refer to one view.
   */
  @NonNull
  private final AlertDialogLayout rootView;

  @NonNull
  public final FrameLayout contentPanel;

  @NonNull
  public final FrameLayout customFrame;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final TextView message;

  /**
   * Not looked up by ID: bind casts the root itself into this field.
   */
  @NonNull
  public final AlertDialogLayout dialogLayout;

  @NonNull
  public final View scrollIndicatorDown;

  @NonNull
  public final View scrollIndicatorUp;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space textSpacerNoButtons;

  @NonNull
  public final Space textSpacerNoTitle;

  private AlertDialogBinding(@NonNull AlertDialogLayout rootView, @NonNull FrameLayout contentPanel,
      @NonNull FrameLayout customFrame, @NonNull FrameLayout customPanel,
      @NonNull TextView message, @NonNull AlertDialogLayout dialogLayout,
      @NonNull View scrollIndicatorDown, @NonNull View scrollIndicatorUp,
      @NonNull NestedScrollView scrollView, @NonNull Space textSpacerNoButtons,
      @NonNull Space textSpacerNoTitle) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.customFrame = customFrame;
    this.customPanel = customPanel;
    this.message = message;
    this.dialogLayout = dialogLayout;
    this.scrollIndicatorDown = scrollIndicatorDown;
    this.scrollIndicatorUp = scrollIndicatorUp;
    this.scrollView = scrollView;
    this.textSpacerNoButtons = textSpacerNoButtons;
    this.textSpacerNoTitle = textSpacerNoTitle;
  }

  @Override
  @NonNull
  public AlertDialogLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the parent's layout params are applied to
    // the root while this method controls the adding. With attachToParent true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.qnet_abc_alert_dialog_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child still throws even though the view has already
    // been added to the parent.
    return bind(root);
  }

  @NonNull
  public static AlertDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported.
    int id;
    missingId: {
      id = R.id.contentPanel;
      FrameLayout contentPanel = rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      // The custom frame uses the library's own custom ID, while the message below uses the
      // platform android.R.id.message; a layout must define each under that exact namespace.
      id = R.id.custom;
      FrameLayout customFrame = rootView.findViewById(id);
      if (customFrame == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout customPanel = rootView.findViewById(id);
      if (customPanel == null) {
        break missingId;
      }

      id = android.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      // A plain cast with no null check: if the root is not an AlertDialogLayout, this throws
      // ClassCastException instead of the missing-ID error.
      AlertDialogLayout dialogLayout = (AlertDialogLayout) rootView;

      id = R.id.scrollIndicatorDown;
      View scrollIndicatorDown = rootView.findViewById(id);
      if (scrollIndicatorDown == null) {
        break missingId;
      }

      id = R.id.scrollIndicatorUp;
      View scrollIndicatorUp = rootView.findViewById(id);
      if (scrollIndicatorUp == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textSpacerNoButtons;
      Space textSpacerNoButtons = rootView.findViewById(id);
      if (textSpacerNoButtons == null) {
        break missingId;
      }

      id = R.id.textSpacerNoTitle;
      Space textSpacerNoTitle = rootView.findViewById(id);
      if (textSpacerNoTitle == null) {
        break missingId;
      }

      return new AlertDialogBinding((AlertDialogLayout) rootView, contentPanel, customFrame,
          customPanel, message, dialogLayout, scrollIndicatorDown, scrollIndicatorUp, scrollView,
          textSpacerNoButtons, textSpacerNoTitle);
    }
    // Reached only through break, where id still holds the ID that failed. For example, if
    // scrollView is absent, id equals R.id.scrollView and the message ends with that full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
