/*
 * Maps this module's layout resources and binding variable IDs to generated binding classes and
 * names for Android data binding. The entry point is getDataBinder. It turns a layout resource ID
 * into a local index 1–7 through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag against the
 * one string that layout must carry, and only then builds the binding. getLayoutId runs the other
 * way, from a tag string back to the resource ID through InnerLayoutIdLookup, so the tag strings
 * in both places must stay identical. collectDependencies lists the mappers of other modules so
 * their bindings can be resolved as well.
 */
package com.syrafen.screencorder.finger;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ItemVideoBinding;
import unnamed.MineFragmentBindingImpl;
import unnamed.SetFragmentBinding;
import unnamed.ToolFragmentBinding;
import unnamed.VideoFragmentBinding;
import unnamed.PermissionSettingBinding;
import unnamed.NativeAdOneBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DASHI_ITEM_VIDEO = 1;

  private static final int LAYOUT_DASHI_MINE_FRAGMENT = 2;

  private static final int LAYOUT_DASHI_SET_FRAGMENT = 3;

  private static final int LAYOUT_DASHI_TOOL_FRAGMENT = 4;

  private static final int LAYOUT_DASHI_VIDEO_FRAGMENT = 5;

  private static final int LAYOUT_FRAGMENTPERMISSIONSETTING = 6;

  private static final int LAYOUT_ITEMNATIVEADONE = 7;

  /**
   * SparseIntArray.get returns 0 for a missing key, so the local indices start at 1 and 0 means
   * "not a layout of this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashi_item_video, LAYOUT_DASHI_ITEM_VIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashi_mine_fragment, LAYOUT_DASHI_MINE_FRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashi_set_fragment, LAYOUT_DASHI_SET_FRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashi_tool_fragment, LAYOUT_DASHI_TOOL_FRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dashi_video_fragment, LAYOUT_DASHI_VIDEO_FRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_setting, LAYOUT_FRAGMENTPERMISSIONSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad_one, LAYOUT_ITEMNATIVEADONE);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 7 matches the seven mappers added below; a wrong value only changes the
    // initial allocation, not the result.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(7);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.appbase.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.login.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.recorder.DataBinderMapperImpl());
    result.add(new com.galvonor.screenrecorder.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout ID from another module finds no entry and yields 0, so the method skips the switch
    // and returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A tag is required because the case chosen below is confirmed by comparing the tag with the
      // expected string, such as "layout/dashi_item_video_0".
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case returns a binding only on an exact tag match; any other tag throws
      // IllegalArgumentException naming the layout and the tag received, and nothing falls through
      // to the next case.
      switch(localizedLayoutId) {
        case  LAYOUT_DASHI_ITEM_VIDEO: {
          if("layout/dashi_item_video_0".equals(tag)) {
            return new ItemVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dashi_item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHI_MINE_FRAGMENT: {
          if("layout/dashi_mine_fragment_0".equals(tag)) {
            return new MineFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashi_mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHI_SET_FRAGMENT: {
          if("layout/dashi_set_fragment_0".equals(tag)) {
            return new SetFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dashi_set_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHI_TOOL_FRAGMENT: {
          if("layout/dashi_tool_fragment_0".equals(tag)) {
            return new ToolFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dashi_tool_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHI_VIDEO_FRAGMENT: {
          if("layout/dashi_video_fragment_0".equals(tag)) {
            return new VideoFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dashi_video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONSETTING: {
          if("layout/fragment_permission_setting_0".equals(tag)) {
            return new PermissionSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEADONE: {
          if("layout/item_native_ad_one_0".equals(tag)) {
            return new NativeAdOneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad_one is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view has a tag still ends at return
      // null; only a missing tag throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for an unknown tag.
    if (tag == null) {
      return 0;
    }
    // An unknown tag makes get return null; checking for null before the return avoids a
    // NullPointerException from unboxing and yields 0 instead.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an ID outside 0–15, so callers receive null for unknown
    // IDs.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Maps binding variable IDs 0–15 to their names in alphabetical order, with "_all" at 0; the map
   * is filled once when the class loads.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "click");
      sKeys.put(3, "cropClick");
      sKeys.put(4, "emptyDesc");
      sKeys.put(5, "entryAdapter");
      sKeys.put(6, "image");
      sKeys.put(7, "info");
      sKeys.put(8, "itemSelected");
      sKeys.put(9, "mainVm");
      sKeys.put(10, "mainvm");
      sKeys.put(11, "paintClick");
      sKeys.put(12, "show");
      sKeys.put(13, "showEmpty");
      sKeys.put(14, "showPermission");
      sKeys.put(15, "vm");
    }

    private InnerBrLookup() {}
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder; each key must equal the string compared
   * there, or getLayoutId returns 0 for that layout.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/dashi_item_video_0", R.layout.dashi_item_video);
      sKeys.put("layout/dashi_mine_fragment_0", R.layout.dashi_mine_fragment);
      sKeys.put("layout/dashi_set_fragment_0", R.layout.dashi_set_fragment);
      sKeys.put("layout/dashi_tool_fragment_0", R.layout.dashi_tool_fragment);
      sKeys.put("layout/dashi_video_fragment_0", R.layout.dashi_video_fragment);
      sKeys.put("layout/fragment_permission_setting_0", R.layout.fragment_permission_setting);
      sKeys.put("layout/item_native_ad_one_0", R.layout.item_native_ad_one);
    }

    private InnerLayoutIdLookup() {}
  }
}
