/*
 * Connects this module's data-binding layouts to their generated binding classes when a layout is
 * inflated. A static table turns an R.layout id into a local code from 1 to 9. getDataBinder
 * switches on that code, checks that the root view's tag equals the expected "layout/<name>_0"
 * string, and builds the matching binding. getLayoutId goes the other way, from tag string to
 * layout id, through InnerLayoutIdLookup, and convertBrIdToString turns binding variable ids into
 * names through InnerBrLookup. collectDependencies returns two more mappers to use alongside this
 * one.
 */
package com.pridelor.libbase;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.databinding.BaseItemSetBinding2;
import com.pridelor.libbase.databinding.BaseSettingFragmentBinding2;
import com.pridelor.libbase.databinding.ImagePreviewFragmentBinding;
import com.pridelor.libbase.databinding.ImageSelectFragmentBinding;
import com.pridelor.libbase.databinding.IncludeBaseToolbarBinding;
import com.pridelor.libbase.databinding.IndividualitySettingFragmentBinding;
import com.pridelor.libbase.databinding.ItemImageSelectedBinding;
import com.pridelor.libbase.databinding.ItemImageSelectorBinding;
import com.pridelor.libbase.databinding.LayoutRejectBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 always
   * means "not one of this module's layouts".
   */
  private static final int LAYOUT_BASEITEMSET = 1;

  private static final int LAYOUT_BASESETTINGFRAGMENT = 2;

  private static final int LAYOUT_IMAGEPREVIEWFRAGMENT = 3;

  private static final int LAYOUT_IMAGESELECTFRAGMENT = 4;

  private static final int LAYOUT_INCLUDEBASETOOLBAR = 5;

  private static final int LAYOUT_INDIVIDUALITYSETTINGFRAGMENT = 6;

  private static final int LAYOUT_ITEMIMAGESELECTED = 7;

  private static final int LAYOUT_ITEMIMAGESELECTOR = 8;

  private static final int LAYOUT_LAYOUTREJECT = 9;

  /**
   * Keys are R.layout ids and values are the local codes above; the capacity of 9 matches the nine
   * entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);
  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_item_set, LAYOUT_BASEITEMSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_setting_fragment, LAYOUT_BASESETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_preview_fragment, LAYOUT_IMAGEPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_select_fragment, LAYOUT_IMAGESELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_base_toolbar, LAYOUT_INCLUDEBASETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.individuality_setting_fragment, LAYOUT_INDIVIDUALITYSETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_selected, LAYOUT_ITEMIMAGESELECTED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_selector, LAYOUT_ITEMIMAGESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reject, LAYOUT_LAYOUTREJECT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // This mapper only knows its own nine layouts. The two returned mappers, the base adapters
    // mapper and the login module's mapper, are used alongside it.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.login.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // An id with no entry makes SparseArray.get return null.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id from another module the lookup gives 0, the check below fails, and the
    // method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Generated layouts set this tag on their root view; a null tag means the view was not
      // inflated as a data-binding layout, and the method throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASEITEMSET: {
          // Only the "_0" tag is accepted. A known layout whose root carries any other tag throws
          // IllegalArgumentException rather than falling back to null; each case below follows the
          // same pattern.
          if ("layout/base_item_set_0".equals(tag)) {
            return new BaseItemSetBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for base_item_set is invalid. Received: " + tag);
        }
        case  LAYOUT_BASESETTINGFRAGMENT: {
          if ("layout/base_setting_fragment_0".equals(tag)) {
            return new BaseSettingFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for base_setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEPREVIEWFRAGMENT: {
          if ("layout/image_preview_fragment_0".equals(tag)) {
            return new ImagePreviewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_preview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGESELECTFRAGMENT: {
          if ("layout/image_select_fragment_0".equals(tag)) {
            return new ImageSelectFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEBASETOOLBAR: {
          if ("layout/include_base_toolbar_0".equals(tag)) {
            return new IncludeBaseToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_base_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_INDIVIDUALITYSETTINGFRAGMENT: {
          if ("layout/individuality_setting_fragment_0".equals(tag)) {
            return new IndividualitySettingFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for individuality_setting_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGESELECTED: {
          if ("layout/item_image_selected_0".equals(tag)) {
            return new ItemImageSelectedBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_selected is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGESELECTOR: {
          if ("layout/item_image_selector_0".equals(tag)) {
            return new ItemImageSelectorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTREJECT: {
          if ("layout/layout_reject_0".equals(tag)) {
            return new LayoutRejectBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_reject is invalid. Received: " + tag);
        }
      }
    }
    // A null result tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gets the same answer, 0, as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check avoids unboxing a missing entry; for example, "layout/unknown_0" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There are no cases here, so even a known layout id ends at return null after its tag has
      // been checked.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  public static class InnerLayoutIdLookup {
    /**
     * The reverse of the tag checks in getDataBinder: each accepted tag string maps back to its
     * R.layout id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/base_item_set_0", R.layout.base_item_set);
      sKeys.put("layout/base_setting_fragment_0", R.layout.base_setting_fragment);
      sKeys.put("layout/image_preview_fragment_0", R.layout.image_preview_fragment);
      sKeys.put("layout/image_select_fragment_0", R.layout.image_select_fragment);
      sKeys.put("layout/include_base_toolbar_0", R.layout.include_base_toolbar);
      sKeys.put("layout/individuality_setting_fragment_0", R.layout.individuality_setting_fragment);
      sKeys.put("layout/item_image_selected_0", R.layout.item_image_selected);
      sKeys.put("layout/item_image_selector_0", R.layout.item_image_selector);
      sKeys.put("layout/layout_reject_0", R.layout.layout_reject);
    }

    private InnerLayoutIdLookup() {}
  }

  public static class InnerBrLookup {
    /**
     * Maps binding variable ids to their names; id 0 is the "_all" entry.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "click");
      sKeys.put(2, "entryAdapter");
      sKeys.put(3, "vm");
    }

    private InnerBrLookup() {}
  }
}
