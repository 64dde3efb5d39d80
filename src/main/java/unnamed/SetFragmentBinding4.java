/*
 * Declares the typed view fields and the two bindable variables of the set_fragment layout, and
 * leaves the setters to a subclass that holds the binding logic. Callers get an instance from the
 * static inflate overloads, which inflate the layout, or from the bind overloads, which wrap an
 * already inflated view. Every one of these paths ends in a ViewDataBinding helper keyed by
 * R.layout.set_fragment. Once built, the view references never change because every field is
 * final, while the click handler and view model are assigned afterwards and read back through the
 * getters.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.galvonor.screenrecorder.R;

public abstract class SetFragmentBinding4 extends ViewDataBinding {
  /**
   * First of 19 section layouts, sectionLayout1 to sectionLayout19. Like every view field here,
   * they are final and filled once by the constructor, so callers may keep the references for the
   * binding's lifetime.
   */
  @NonNull
  public final ConstraintLayout sectionLayout1;

  @NonNull
  public final ConstraintLayout sectionLayout2;

  @NonNull
  public final ConstraintLayout sectionLayout3;

  @NonNull
  public final ConstraintLayout sectionLayout4;

  @NonNull
  public final ConstraintLayout sectionLayout5;

  @NonNull
  public final ConstraintLayout sectionLayout6;

  @NonNull
  public final ConstraintLayout sectionLayout7;

  @NonNull
  public final ConstraintLayout sectionLayout8;

  @NonNull
  public final ConstraintLayout sectionLayout9;

  @NonNull
  public final ConstraintLayout sectionLayout10;

  @NonNull
  public final ConstraintLayout sectionLayout11;

  @NonNull
  public final ConstraintLayout sectionLayout12;

  @NonNull
  public final ConstraintLayout sectionLayout13;

  @NonNull
  public final ConstraintLayout sectionLayout14;

  @NonNull
  public final ConstraintLayout sectionLayout15;

  @NonNull
  public final ConstraintLayout sectionLayout16;

  @NonNull
  public final ConstraintLayout sectionLayout17;

  @NonNull
  public final ConstraintLayout sectionLayout18;

  @NonNull
  public final ConstraintLayout sectionLayout19;

  /**
   * First of 17 DividerSetBinding fields. These hold nested binding objects rather than plain
   * views, so the views inside them are reached through each binding's own fields.
   */
  @NonNull
  public final DividerSetBinding itemBinding1;

  @NonNull
  public final DividerSetBinding itemBinding2;

  @NonNull
  public final DividerSetBinding itemBinding3;

  @NonNull
  public final DividerSetBinding itemBinding4;

  @NonNull
  public final DividerSetBinding itemBinding5;

  @NonNull
  public final DividerSetBinding itemBinding6;

  @NonNull
  public final DividerSetBinding itemBinding7;

  @NonNull
  public final DividerSetBinding itemBinding8;

  @NonNull
  public final DividerSetBinding itemBinding9;

  @NonNull
  public final DividerSetBinding itemBinding10;

  @NonNull
  public final DividerSetBinding itemBinding11;

  @NonNull
  public final DividerSetBinding itemBinding12;

  @NonNull
  public final DividerSetBinding itemBinding13;

  @NonNull
  public final DividerSetBinding itemBinding14;

  @NonNull
  public final DividerSetBinding itemBinding15;

  @NonNull
  public final DividerSetBinding itemBinding16;

  @NonNull
  public final DividerSetBinding itemBinding17;

  /**
   * First of 19 image views. The numbering is shared with the sections by name only; nothing in
   * this class ties an icon to the section of the same number.
   */
  @NonNull
  public final ImageView iconView1;

  @NonNull
  public final ImageView iconView2;

  @NonNull
  public final ImageView iconView3;

  @NonNull
  public final ImageView iconView4;

  @NonNull
  public final ImageView iconView5;

  @NonNull
  public final ImageView iconView6;

  @NonNull
  public final ImageView iconView7;

  @NonNull
  public final ImageView iconView8;

  @NonNull
  public final ImageView iconView9;

  @NonNull
  public final ImageView iconView10;

  @NonNull
  public final ImageView iconView11;

  @NonNull
  public final ImageView iconView12;

  @NonNull
  public final ImageView iconView13;

  @NonNull
  public final ImageView iconView14;

  @NonNull
  public final ImageView iconView15;

  @NonNull
  public final ImageView iconView16;

  @NonNull
  public final ImageView iconView17;

  @NonNull
  public final ImageView iconView18;

  @NonNull
  public final ImageView iconView19;

  /**
   * First of 8 ToggleButton fields. Their checked state is neither read nor written here; they are
   * only exposed.
   */
  @NonNull
  public final ToggleButton toggle1;

  @NonNull
  public final ToggleButton toggle2;

  @NonNull
  public final ToggleButton toggle3;

  @NonNull
  public final ToggleButton toggle4;

  @NonNull
  public final ToggleButton toggle5;

  @NonNull
  public final ToggleButton toggle6;

  @NonNull
  public final ToggleButton toggle7;

  @NonNull
  public final ToggleButton toggle8;

  /**
   * First of 23 text views. That is more than the 19 sections, so labels and sections cannot pair
   * one to one.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final TextView label5;

  @NonNull
  public final TextView label6;

  @NonNull
  public final TextView label7;

  @NonNull
  public final TextView label8;

  @NonNull
  public final TextView label9;

  @NonNull
  public final TextView label10;

  @NonNull
  public final TextView label11;

  @NonNull
  public final TextView label12;

  @NonNull
  public final TextView label13;

  @NonNull
  public final TextView label14;

  @NonNull
  public final TextView label15;

  @NonNull
  public final TextView label16;

  @NonNull
  public final TextView label17;

  @NonNull
  public final TextView label18;

  @NonNull
  public final TextView label19;

  @NonNull
  public final TextView label20;

  @NonNull
  public final TextView label21;

  @NonNull
  public final TextView label22;

  @NonNull
  public final TextView label23;

  @Bindable
  public RecordSettingsFragment.SettingsClickHandler mSetItem;

  /**
   * View model variable, null until assigned; getViewModel returns whatever this field currently
   * holds.
   */
  @Bindable
  public SettingViewModel mViewModel;

  /**
   * The 86 view arguments come in one fixed order: 19 sections, 17 divider bindings, 19 icons, 8
   * toggles and 23 labels. The subclass must pass them in that same order, because arguments
   * within a group share a type and a swapped pair would still compile while binding the wrong
   * views.
   */
  public SetFragmentBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout sectionLayout1, ConstraintLayout sectionLayout2,
      ConstraintLayout sectionLayout3, ConstraintLayout sectionLayout4,
      ConstraintLayout sectionLayout5, ConstraintLayout sectionLayout6,
      ConstraintLayout sectionLayout7, ConstraintLayout sectionLayout8,
      ConstraintLayout sectionLayout9, ConstraintLayout sectionLayout10,
      ConstraintLayout sectionLayout11, ConstraintLayout sectionLayout12,
      ConstraintLayout sectionLayout13, ConstraintLayout sectionLayout14,
      ConstraintLayout sectionLayout15, ConstraintLayout sectionLayout16,
      ConstraintLayout sectionLayout17, ConstraintLayout sectionLayout18,
      ConstraintLayout sectionLayout19, DividerSetBinding itemBinding1,
      DividerSetBinding itemBinding2, DividerSetBinding itemBinding3,
      DividerSetBinding itemBinding4, DividerSetBinding itemBinding5,
      DividerSetBinding itemBinding6, DividerSetBinding itemBinding7,
      DividerSetBinding itemBinding8, DividerSetBinding itemBinding9,
      DividerSetBinding itemBinding10, DividerSetBinding itemBinding11,
      DividerSetBinding itemBinding12, DividerSetBinding itemBinding13,
      DividerSetBinding itemBinding14, DividerSetBinding itemBinding15,
      DividerSetBinding itemBinding16, DividerSetBinding itemBinding17, ImageView iconView1,
      ImageView iconView2, ImageView iconView3, ImageView iconView4, ImageView iconView5,
      ImageView iconView6, ImageView iconView7, ImageView iconView8, ImageView iconView9,
      ImageView iconView10, ImageView iconView11, ImageView iconView12, ImageView iconView13,
      ImageView iconView14, ImageView iconView15, ImageView iconView16, ImageView iconView17,
      ImageView iconView18, ImageView iconView19, ToggleButton toggle1, ToggleButton toggle2,
      ToggleButton toggle3, ToggleButton toggle4, ToggleButton toggle5, ToggleButton toggle6,
      ToggleButton toggle7, ToggleButton toggle8, TextView label1, TextView label2, TextView label3,
      TextView label4, TextView label5, TextView label6, TextView label7, TextView label8,
      TextView label9, TextView label10, TextView label11, TextView label12, TextView label13,
      TextView label14, TextView label15, TextView label16, TextView label17, TextView label18,
      TextView label19, TextView label20, TextView label21, TextView label22, TextView label23) {
    // The component, root and observed-field count go to ViewDataBinding unchanged, before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.sectionLayout1 = sectionLayout1;
    this.sectionLayout2 = sectionLayout2;
    this.sectionLayout3 = sectionLayout3;
    this.sectionLayout4 = sectionLayout4;
    this.sectionLayout5 = sectionLayout5;
    this.sectionLayout6 = sectionLayout6;
    this.sectionLayout7 = sectionLayout7;
    this.sectionLayout8 = sectionLayout8;
    this.sectionLayout9 = sectionLayout9;
    this.sectionLayout10 = sectionLayout10;
    this.sectionLayout11 = sectionLayout11;
    this.sectionLayout12 = sectionLayout12;
    this.sectionLayout13 = sectionLayout13;
    this.sectionLayout14 = sectionLayout14;
    this.sectionLayout15 = sectionLayout15;
    this.sectionLayout16 = sectionLayout16;
    this.sectionLayout17 = sectionLayout17;
    this.sectionLayout18 = sectionLayout18;
    this.sectionLayout19 = sectionLayout19;
    this.itemBinding1 = itemBinding1;
    this.itemBinding2 = itemBinding2;
    this.itemBinding3 = itemBinding3;
    this.itemBinding4 = itemBinding4;
    this.itemBinding5 = itemBinding5;
    this.itemBinding6 = itemBinding6;
    this.itemBinding7 = itemBinding7;
    this.itemBinding8 = itemBinding8;
    this.itemBinding9 = itemBinding9;
    this.itemBinding10 = itemBinding10;
    this.itemBinding11 = itemBinding11;
    this.itemBinding12 = itemBinding12;
    this.itemBinding13 = itemBinding13;
    this.itemBinding14 = itemBinding14;
    this.itemBinding15 = itemBinding15;
    this.itemBinding16 = itemBinding16;
    this.itemBinding17 = itemBinding17;
    this.iconView1 = iconView1;
    this.iconView2 = iconView2;
    this.iconView3 = iconView3;
    this.iconView4 = iconView4;
    this.iconView5 = iconView5;
    this.iconView6 = iconView6;
    this.iconView7 = iconView7;
    this.iconView8 = iconView8;
    this.iconView9 = iconView9;
    this.iconView10 = iconView10;
    this.iconView11 = iconView11;
    this.iconView12 = iconView12;
    this.iconView13 = iconView13;
    this.iconView14 = iconView14;
    this.iconView15 = iconView15;
    this.iconView16 = iconView16;
    this.iconView17 = iconView17;
    this.iconView18 = iconView18;
    this.iconView19 = iconView19;
    this.toggle1 = toggle1;
    this.toggle2 = toggle2;
    this.toggle3 = toggle3;
    this.toggle4 = toggle4;
    this.toggle5 = toggle5;
    this.toggle6 = toggle6;
    this.toggle7 = toggle7;
    this.toggle8 = toggle8;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.label5 = label5;
    this.label6 = label6;
    this.label7 = label7;
    this.label8 = label8;
    this.label9 = label9;
    this.label10 = label10;
    this.label11 = label11;
    this.label12 = label12;
    this.label13 = label13;
    this.label14 = label14;
    this.label15 = label15;
    this.label16 = label16;
    this.label17 = label17;
    this.label18 = label18;
    this.label19 = label19;
    this.label20 = label20;
    this.label21 = label21;
    this.label22 = label22;
    this.label23 = label23;
  }

  /**
   * Abstract, so the subclass decides how a new view model is stored and when the views refresh;
   * getViewModel only reads mViewModel.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  /**
   * Same contract for the click handler: assignment and any rebind are left to the subclass, and
   * getSetItem reads mSetItem.
   */
  public abstract void setSetItem(@Nullable RecordSettingsFragment.SettingsClickHandler setItem);

  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  @Nullable
  public RecordSettingsFragment.SettingsClickHandler getSetItem() {
    return mSetItem;
  }

  /**
   * Delegates with the default component to the two-argument overload, which inflates with a null
   * parent and no attachment, so the returned root has no parent.
   */
  @NonNull
  public static SetFragmentBinding4 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses the default component and passes root and attachToRoot through unchanged. When
   * attachToRoot is false, root only supplies layout parameters and the caller must add the view.
   */
  @NonNull
  public static SetFragmentBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both four-argument paths end here: inflateInternal inflates R.layout.set_fragment and returns
   * the binding for the inflated root, typed as this class.
   */
  @Deprecated
  @NonNull
  public static SetFragmentBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SetFragmentBinding4>inflateInternal(inflater, R.layout.set_fragment, root, attachToRoot, component);
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static SetFragmentBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SetFragmentBinding4>inflateInternal(inflater, R.layout.set_fragment, null, false, component);
  }

  /**
   * Wraps a view already inflated from set_fragment, using the default component.
   */
  public static SetFragmentBinding4 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetFragmentBinding4 bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding through ViewDataBinding.bind with R.layout.set_fragment as the layout
    // id, then casts the result to this type.
    return (SetFragmentBinding4)bind(component, view, R.layout.set_fragment);
  }
}
