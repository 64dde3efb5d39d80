/*
 * Abstract data binding for the fragment_preview_head layout. It holds a close icon, a
 * ShapeableImageView preview, tip text, update and save texts, a divider and two ConstraintLayouts
 * as final fields. FragmentPreviewHeadBinding in this document is its concrete form: it finds the
 * views with mapBindings and passes them to the constructor here. The static bind and inflate
 * overloads get a binding for this layout id and use the default component when none is given.
 */
package com.pridelor.libbase.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.pridelor.libbase.login.R;

public abstract class PreviewHeadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ShapeableImageView ivPreviewHead;

  /**
   * FragmentPreviewHeadBinding fills this from slot 0 of its mapped views, the layout's root.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final ConstraintLayout layoutUpdateHead;

  @NonNull
  public final TextView tvPreviewHeadTips;

  @NonNull
  public final TextView tvSaveHead;

  @NonNull
  public final TextView tvUpdateHead;

  @NonNull
  public final View viewDivider;

  /**
   * Views must arrive in this parameter order, because FragmentPreviewHeadBinding's private
   * constructor casts its mapped slots positionally to match it.
   */
  public PreviewHeadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ShapeableImageView ivPreviewHead, ConstraintLayout layoutRoot,
      ConstraintLayout layoutUpdateHead, TextView tvPreviewHeadTips, TextView tvSaveHead,
      TextView tvUpdateHead, View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivPreviewHead = ivPreviewHead;
    this.layoutRoot = layoutRoot;
    this.layoutUpdateHead = layoutUpdateHead;
    this.tvPreviewHeadTips = tvPreviewHeadTips;
    this.tvSaveHead = tvSaveHead;
    this.tvUpdateHead = tvUpdateHead;
    this.viewDivider = viewDivider;
  }

  public static PreviewHeadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * Use {@link #bind(View)}
   */
  @Deprecated
  public static PreviewHeadBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the generic binding built for fragment_preview_head to this type.
    return (PreviewHeadBinding)bind(component, view, R.layout.fragment_preview_head);
  }

  @NonNull
  public static PreviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PreviewHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PreviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment: the view comes back detached, without parent layout params.
    return (PreviewHeadBinding)inflateInternal(inflater, R.layout.fragment_preview_head, null, false, component);
  }

  @Deprecated
  @NonNull
  public static PreviewHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A root with attachToRoot false lends its layout params without adding the view.
    return (PreviewHeadBinding)inflateInternal(inflater, R.layout.fragment_preview_head, root, attachToRoot, component);
  }
}
