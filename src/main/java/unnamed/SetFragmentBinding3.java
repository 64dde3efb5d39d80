/*
 * Binds the dashi_set_fragment layout. It keeps typed references to nineteen item layouts,
 * seventeen option items of type DividerSetBinding, nineteen icons, eight toggles and twenty-three
 * text views. It also keeps two bindable variables for a settings view model and a click handler.
 * Static inflate and bind overloads fill in DataBindingUtil's default component when none is given
 * and pass the layout id to ViewDataBinding. References are fixed in the constructor. The two
 * variables are written through abstract setters that a concrete subclass supplies and read
 * through plain getters.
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

import com.syrafen.screencorder.finger.R;

public abstract class SetFragmentBinding3 extends ViewDataBinding {
	/**
	 * The number words only tell fields within a group apart. Nothing in this class links
	 * itemLayoutSeven to iconSeven or textSeven. The groups also differ in size (19, 17, 19, 8 and
	 * 23), so a shared number word does not mean a shared row.
	 */
	@NonNull public final ConstraintLayout itemLayoutOne;
	@NonNull public final ConstraintLayout itemLayoutTwo;
	@NonNull public final ConstraintLayout itemLayoutThree;
	@NonNull public final ConstraintLayout itemLayoutFour;
	@NonNull public final ConstraintLayout itemLayoutFive;
	@NonNull public final ConstraintLayout itemLayoutSix;
	@NonNull public final ConstraintLayout itemLayoutSeven;
	@NonNull public final ConstraintLayout itemLayoutEight;
	@NonNull public final ConstraintLayout itemLayoutNine;
	@NonNull public final ConstraintLayout itemLayoutTen;
	@NonNull public final ConstraintLayout itemLayoutEleven;
	@NonNull public final ConstraintLayout itemLayoutTwelve;
	@NonNull public final ConstraintLayout itemLayoutThirteen;
	@NonNull public final ConstraintLayout itemLayoutFourteen;
	@NonNull public final ConstraintLayout itemLayoutFifteen;
	@NonNull public final ConstraintLayout itemLayoutSixteen;
	@NonNull public final ConstraintLayout itemLayoutSeventeen;
	@NonNull public final ConstraintLayout itemLayoutEighteen;
	@NonNull public final ConstraintLayout itemLayoutNineteen;
	/**
	 * Typed DividerSetBinding, unlike the View-typed groups around it; there are seventeen of
	 * these against nineteen item layouts, so itemLayoutEighteen and itemLayoutNineteen have no
	 * option item with a matching number word.
	 */
	@NonNull public final DividerSetBinding optionItemOne;
	@NonNull public final DividerSetBinding optionItemTwo;
	@NonNull public final DividerSetBinding optionItemThree;
	@NonNull public final DividerSetBinding optionItemFour;
	@NonNull public final DividerSetBinding optionItemFive;
	@NonNull public final DividerSetBinding optionItemSix;
	@NonNull public final DividerSetBinding optionItemSeven;
	@NonNull public final DividerSetBinding optionItemEight;
	@NonNull public final DividerSetBinding optionItemNine;
	@NonNull public final DividerSetBinding optionItemTen;
	@NonNull public final DividerSetBinding optionItemEleven;
	@NonNull public final DividerSetBinding optionItemTwelve;
	@NonNull public final DividerSetBinding optionItemThirteen;
	@NonNull public final DividerSetBinding optionItemFourteen;
	@NonNull public final DividerSetBinding optionItemFifteen;
	@NonNull public final DividerSetBinding optionItemSixteen;
	@NonNull public final DividerSetBinding optionItemSeventeen;
	/**
	 * Nineteen icons, the same count as the item layouts; as with every group here, each field is
	 * set only from its constructor argument and never reassigned.
	 */
	@NonNull public final ImageView iconOne;
	@NonNull public final ImageView iconTwo;
	@NonNull public final ImageView iconThree;
	@NonNull public final ImageView iconFour;
	@NonNull public final ImageView iconFive;
	@NonNull public final ImageView iconSix;
	@NonNull public final ImageView iconSeven;
	@NonNull public final ImageView iconEight;
	@NonNull public final ImageView iconNine;
	@NonNull public final ImageView iconTen;
	@NonNull public final ImageView iconEleven;
	@NonNull public final ImageView iconTwelve;
	@NonNull public final ImageView iconThirteen;
	@NonNull public final ImageView iconFourteen;
	@NonNull public final ImageView iconFifteen;
	@NonNull public final ImageView iconSixteen;
	@NonNull public final ImageView iconSeventeen;
	@NonNull public final ImageView iconEighteen;
	@NonNull public final ImageView iconNineteen;
	/**
	 * Only eight toggles exist, so a toggle's number word counts toggles, not item layouts.
	 */
	@NonNull public final ToggleButton toggleOne;
	@NonNull public final ToggleButton toggleTwo;
	@NonNull public final ToggleButton toggleThree;
	@NonNull public final ToggleButton toggleFour;
	@NonNull public final ToggleButton toggleFive;
	@NonNull public final ToggleButton toggleSix;
	@NonNull public final ToggleButton toggleSeven;
	@NonNull public final ToggleButton toggleEight;
	/**
	 * The largest group; textTwenty through textTwentyThree have no item layout or icon with a
	 * matching number word.
	 */
	@NonNull public final TextView textOne;
	@NonNull public final TextView textTwo;
	@NonNull public final TextView textThree;
	@NonNull public final TextView textFour;
	@NonNull public final TextView textFive;
	@NonNull public final TextView textSix;
	@NonNull public final TextView textSeven;
	@NonNull public final TextView textEight;
	@NonNull public final TextView textNine;
	@NonNull public final TextView textTen;
	@NonNull public final TextView textEleven;
	@NonNull public final TextView textTwelve;
	@NonNull public final TextView textThirteen;
	@NonNull public final TextView textFourteen;
	@NonNull public final TextView textFifteen;
	@NonNull public final TextView textSixteen;
	@NonNull public final TextView textSeventeen;
	@NonNull public final TextView textEighteen;
	@NonNull public final TextView textNineteen;
	@NonNull public final TextView textTwenty;
	@NonNull public final TextView textTwentyOne;
	@NonNull public final TextView textTwentyTwo;
	@NonNull public final TextView textTwentyThree;
	/**
	 * mClick and mViewModel start null. Nothing in this class assigns them, so getClick and
	 * getViewModel return null until the subclass setter runs or code writes these public fields
	 * directly.
	 */
	@Bindable public RecordSettingsFragment.SettingsClickHandler mClick;
	@Bindable public SettingViewModel mViewModel;

  /**
   * After the three base arguments come eighty-six view arguments, in the same order as the field
   * groups: layouts, option items, icons, toggles, texts. Within each group every argument has the
   * same type, so an argument shifted by one still compiles and silently wires a field to its
   * neighbour's view. Any change to this order must be matched by whoever calls the constructor.
   */
  public SetFragmentBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout itemLayoutOne, ConstraintLayout itemLayoutTwo, ConstraintLayout itemLayoutThree,
      ConstraintLayout itemLayoutFour, ConstraintLayout itemLayoutFive, ConstraintLayout itemLayoutSix,
      ConstraintLayout itemLayoutSeven, ConstraintLayout itemLayoutEight, ConstraintLayout itemLayoutNine,
      ConstraintLayout itemLayoutTen, ConstraintLayout itemLayoutEleven, ConstraintLayout itemLayoutTwelve,
      ConstraintLayout itemLayoutThirteen, ConstraintLayout itemLayoutFourteen,
      ConstraintLayout itemLayoutFifteen, ConstraintLayout itemLayoutSixteen,
      ConstraintLayout itemLayoutSeventeen, ConstraintLayout itemLayoutEighteen,
      ConstraintLayout itemLayoutNineteen, DividerSetBinding optionItemOne,
      DividerSetBinding optionItemTwo, DividerSetBinding optionItemThree,
      DividerSetBinding optionItemFour, DividerSetBinding optionItemFive,
      DividerSetBinding optionItemSix, DividerSetBinding optionItemSeven,
      DividerSetBinding optionItemEight, DividerSetBinding optionItemNine,
      DividerSetBinding optionItemTen, DividerSetBinding optionItemEleven,
      DividerSetBinding optionItemTwelve, DividerSetBinding optionItemThirteen,
      DividerSetBinding optionItemFourteen, DividerSetBinding optionItemFifteen,
      DividerSetBinding optionItemSixteen, DividerSetBinding optionItemSeventeen,
      ImageView iconOne, ImageView iconTwo, ImageView iconThree, ImageView iconFour,
      ImageView iconFive, ImageView iconSix, ImageView iconSeven, ImageView iconEight,
      ImageView iconNine, ImageView iconTen, ImageView iconEleven, ImageView iconTwelve,
      ImageView iconThirteen, ImageView iconFourteen, ImageView iconFifteen, ImageView iconSixteen,
      ImageView iconSeventeen, ImageView iconEighteen, ImageView iconNineteen,
      ToggleButton toggleOne, ToggleButton toggleTwo, ToggleButton toggleThree,
      ToggleButton toggleFour, ToggleButton toggleFive, ToggleButton toggleSix,
      ToggleButton toggleSeven, ToggleButton toggleEight, TextView textOne, TextView textTwo,
      TextView textThree, TextView textFour, TextView textFive, TextView textSix, TextView textSeven,
      TextView textEight, TextView textNine, TextView textTen, TextView textEleven,
      TextView textTwelve, TextView textThirteen, TextView textFourteen, TextView textFifteen,
      TextView textSixteen, TextView textSeventeen, TextView textEighteen, TextView textNineteen,
      TextView textTwenty, TextView textTwentyOne, TextView textTwentyTwo,
      TextView textTwentyThree) {
    // Runs first as Java requires, handing the binding component, the root view and the count of
    // observed local fields to ViewDataBinding before any field below is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayoutOne = itemLayoutOne;
    this.itemLayoutTwo = itemLayoutTwo;
    this.itemLayoutThree = itemLayoutThree;
    this.itemLayoutFour = itemLayoutFour;
    this.itemLayoutFive = itemLayoutFive;
    this.itemLayoutSix = itemLayoutSix;
    this.itemLayoutSeven = itemLayoutSeven;
    this.itemLayoutEight = itemLayoutEight;
    this.itemLayoutNine = itemLayoutNine;
    this.itemLayoutTen = itemLayoutTen;
    this.itemLayoutEleven = itemLayoutEleven;
    this.itemLayoutTwelve = itemLayoutTwelve;
    this.itemLayoutThirteen = itemLayoutThirteen;
    this.itemLayoutFourteen = itemLayoutFourteen;
    this.itemLayoutFifteen = itemLayoutFifteen;
    this.itemLayoutSixteen = itemLayoutSixteen;
    this.itemLayoutSeventeen = itemLayoutSeventeen;
    this.itemLayoutEighteen = itemLayoutEighteen;
    this.itemLayoutNineteen = itemLayoutNineteen;
    // The option items are stored as given; this class never reads them after assignment.
    this.optionItemOne = optionItemOne;
    this.optionItemTwo = optionItemTwo;
    this.optionItemThree = optionItemThree;
    this.optionItemFour = optionItemFour;
    this.optionItemFive = optionItemFive;
    this.optionItemSix = optionItemSix;
    this.optionItemSeven = optionItemSeven;
    this.optionItemEight = optionItemEight;
    this.optionItemNine = optionItemNine;
    this.optionItemTen = optionItemTen;
    this.optionItemEleven = optionItemEleven;
    this.optionItemTwelve = optionItemTwelve;
    this.optionItemThirteen = optionItemThirteen;
    this.optionItemFourteen = optionItemFourteen;
    this.optionItemFifteen = optionItemFifteen;
    this.optionItemSixteen = optionItemSixteen;
    this.optionItemSeventeen = optionItemSeventeen;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.iconThree = iconThree;
    this.iconFour = iconFour;
    this.iconFive = iconFive;
    this.iconSix = iconSix;
    this.iconSeven = iconSeven;
    this.iconEight = iconEight;
    this.iconNine = iconNine;
    this.iconTen = iconTen;
    this.iconEleven = iconEleven;
    this.iconTwelve = iconTwelve;
    this.iconThirteen = iconThirteen;
    this.iconFourteen = iconFourteen;
    this.iconFifteen = iconFifteen;
    this.iconSixteen = iconSixteen;
    this.iconSeventeen = iconSeventeen;
    this.iconEighteen = iconEighteen;
    this.iconNineteen = iconNineteen;
    // Eight assignments here against nineteen for icons and item layouts, matching the smaller
    // toggle group.
    this.toggleOne = toggleOne;
    this.toggleTwo = toggleTwo;
    this.toggleThree = toggleThree;
    this.toggleFour = toggleFour;
    this.toggleFive = toggleFive;
    this.toggleSix = toggleSix;
    this.toggleSeven = toggleSeven;
    this.toggleEight = toggleEight;
    // The last group; textTwentyThree is the final constructor parameter and the final assignment.
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
    this.textFour = textFour;
    this.textFive = textFive;
    this.textSix = textSix;
    this.textSeven = textSeven;
    this.textEight = textEight;
    this.textNine = textNine;
    this.textTen = textTen;
    this.textEleven = textEleven;
    this.textTwelve = textTwelve;
    this.textThirteen = textThirteen;
    this.textFourteen = textFourteen;
    this.textFifteen = textFifteen;
    this.textSixteen = textSixteen;
    this.textSeventeen = textSeventeen;
    this.textEighteen = textEighteen;
    this.textNineteen = textNineteen;
    this.textTwenty = textTwenty;
    this.textTwentyOne = textTwentyOne;
    this.textTwentyTwo = textTwentyTwo;
    this.textTwentyThree = textTwentyThree;
  }

  /**
   * Abstract, so whether the value reaches mViewModel and whether bound views refresh depends on
   * the subclass.
   */
  public abstract void setViewModel(@Nullable SettingViewModel viewModel);

  /**
   * Returns mViewModel as last stored, with no check, so callers must handle null.
   */
  @Nullable
  public SettingViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same pattern as setViewModel; the value pairs with the mClick field that getClick returns.
   */
  public abstract void setClick(@Nullable RecordSettingsFragment.SettingsClickHandler click);

  @Nullable
  public RecordSettingsFragment.SettingsClickHandler getClick() {
    return mClick;
  }

  /**
   * Passes DataBindingUtil's default component, which is null unless one was set, on to the
   * four-argument overload.
   */
  @NonNull
  public static SetFragmentBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere and gets no layout
   * params from a parent.
   */
  @NonNull
  public static SetFragmentBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated, yet both component-less inflate overloads still forward into these two
   * methods.
   */
  @NonNull
  @Deprecated
  public static SetFragmentBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.dashi_set_fragment and returns its binding; attachToRoot
    // only has an effect when root is non-null.
    return ViewDataBinding.<SetFragmentBinding3>inflateInternal(inflater, R.layout.dashi_set_fragment, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SetFragmentBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<SetFragmentBinding3>inflateInternal(inflater, R.layout.dashi_set_fragment, null, false, component);
  }

  /**
   * For a view tree already inflated from dashi_set_fragment; supplies the default component.
   */
  public static SetFragmentBinding3 bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SetFragmentBinding3 bind(@NonNull View view, @Nullable Object component) {
    // The base bind is generic, so the result is cast; it names dashi_set_fragment as the layout
    // the view must come from.
    return (SetFragmentBinding3)bind(component, view, R.layout.dashi_set_fragment);
  }
}
