/*
 * Gives typed access to the qnet_abc_alert_dialog_material layout, an AlertDialogLayout holding
 * the content, message, custom and scrolling parts of an alert dialog. inflate builds the tree and
 * passes its root to bind. bind looks up nine child views by id in a fixed order, mixing library
 * ids with the platform's android.R.id.message. It takes the root itself as parentPanel and fails
 * on the first missing view with a NullPointerException naming it.
 */
package com.pridelor.libbase.databinding;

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

import com.pridelor.libbase.R;

public final class QnetAbcAlertDialogMaterialBinding implements ViewBinding {
  @NonNull
  private final AlertDialogLayout rootView;

  @NonNull
  public final FrameLayout contentPanel;

  @NonNull
  public final FrameLayout customPanelFrame;

  @NonNull
  public final FrameLayout customPanel;

  @NonNull
  public final TextView messageText;

  /**
   * Always the same object as the root returned by getRoot, since bind assigns the root view here
   * without a lookup.
   */
  @NonNull
  public final AlertDialogLayout parentPanel;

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

  private QnetAbcAlertDialogMaterialBinding(@NonNull AlertDialogLayout rootView,
      @NonNull FrameLayout contentPanel, @NonNull FrameLayout customPanelFrame,
      @NonNull FrameLayout customPanel, @NonNull TextView messageText,
      @NonNull AlertDialogLayout parentPanel, @NonNull View scrollIndicatorDown,
      @NonNull View scrollIndicatorUp, @NonNull NestedScrollView scrollView,
      @NonNull Space textSpacerNoButtons, @NonNull Space textSpacerNoTitle) {
    this.rootView = rootView;
    this.contentPanel = contentPanel;
    this.customPanelFrame = customPanelFrame;
    this.customPanel = customPanel;
    this.messageText = messageText;
    this.parentPanel = parentPanel;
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
  public static QnetAbcAlertDialogMaterialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QnetAbcAlertDialogMaterialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the dialog layout itself rather than the parent,
    // which bind needs. Attaching is done by hand, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.qnet_abc_alert_dialog_material, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QnetAbcAlertDialogMaterialBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves it on the view that was not found.
    // For example, if contentPanel and custom exist but customPanel does not, the message names
    // customPanel and the remaining six lookups are skipped.
    missingId: {
      id = R.id.contentPanel;
      FrameLayout contentPanel = (FrameLayout) rootView.findViewById(id);
      if (contentPanel == null) {
        break missingId;
      }

      // The view with id custom is stored as customPanelFrame, distinct from the customPanel frame
      // looked up next.
      id = R.id.custom;
      FrameLayout customPanelFrame = (FrameLayout) rootView.findViewById(id);
      if (customPanelFrame == null) {
        break missingId;
      }

      id = R.id.customPanel;
      FrameLayout customPanel = (FrameLayout) rootView.findViewById(id);
      if (customPanel == null) {
        break missingId;
      }

      // This lookup uses the platform message id, not a library one, so the layout must declare
      // the text view with android:id/message.
      id = android.R.id.message;
      TextView messageText = (TextView) rootView.findViewById(id);
      if (messageText == null) {
        break missingId;
      }

      // No lookup happens here: the root is cast directly, so a root that is not an
      // AlertDialogLayout throws ClassCastException before the remaining checks.
      AlertDialogLayout parentPanel = (AlertDialogLayout) rootView;

      id = R.id.scrollIndicatorDown;
      // Both scroll indicators are kept as plain Views, so any view type with these ids passes.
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
      NestedScrollView scrollView = (NestedScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textSpacerNoButtons;
      Space textSpacerNoButtons = (Space) rootView.findViewById(id);
      if (textSpacerNoButtons == null) {
        break missingId;
      }

      id = R.id.textSpacerNoTitle;
      Space textSpacerNoTitle = (Space) rootView.findViewById(id);
      if (textSpacerNoTitle == null) {
        break missingId;
      }

      // Only reached once all nine lookups succeed; rootView and parentPanel are passed as the
      // same instance.
      return new QnetAbcAlertDialogMaterialBinding((AlertDialogLayout) rootView, contentPanel,
          customPanelFrame, customPanel, messageText, parentPanel, scrollIndicatorDown,
          scrollIndicatorUp, scrollView, textSpacerNoButtons, textSpacerNoTitle);
    }
    // getResourceName turns the failed id into its resource name, which is the only detail the
    // exception carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
