/*
 * Maps this module's Android layout resource ids and root-view tags to the binding classes the
 * data binding runtime should construct. getDataBinder first turns a resource id into a small
 * private index through INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the
 * expected folder-and-name string before building the matching binding, and returns null for ids
 * it does not know. getLayoutId goes the other way, from tag string to resource id, through
 * InnerLayoutIdLookup, while convertBrIdToString turns a binding variable index into its name
 * through InnerBrLookup. collectDependencies hands back the mappers of six other modules so their
 * layouts can be resolved by those mappers.
 */
package com.galvonor.screenrecorder;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.ViewDividerSetBinding;
import unnamed.ViewTimeAxisBinding;
import unnamed.ViewVideoTimelineBinding;
import unnamed.ActivityJoinVipLayoutBinding;
import unnamed.ActivityMainBinding;
import unnamed.ActivityRegionRecordViewBinding;
import unnamed.AudioListFragmentBinding;
import unnamed.DialogCheckGifInfoBinding;
import unnamed.DialogChooseGifTimeBinding;
import unnamed.DialogCompressVideoBinding;
import unnamed.DialogEvaluateBinding;
import unnamed.DialogExportVideoBinding;
import unnamed.DialogKeepLifeBinding;
import unnamed.DialogRecordAudioSettingQnetBinding;
import unnamed.DialogRecordSplitSettingQnetBinding;
import unnamed.DialogRecordTimingBinding;
import unnamed.DialogStorageSpaceDetailBinding;
import unnamed.DialogTipsBinding;
import unnamed.DialogVideoEditReverseBinding;
import unnamed.DialogVideoEditSaveBinding;
import unnamed.DialogVideoFunctionBinding;
import unnamed.DiscoverFragmentBinding;
import unnamed.EmptyAudioListBinding;
import unnamed.PermissionSettingBinding;
import unnamed.FragmentPublicWebviewBinding;
import unnamed.FragmentVideoFinishBinding;
import unnamed.ImageEditFragmentBinding;
import unnamed.ImageFragmentBinding;
import unnamed.IncludeToolbarBinding;
import unnamed.ItemColorPanelBinding;
import unnamed.ItemImageBinding;
import unnamed.ItemNativeAdBinding;
import unnamed.ItemNativeAdOneBinding;
import unnamed.ItemNativeAdTwoBinding;
import unnamed.ItemRecordAudioSettingBinding;
import unnamed.ItemSingleChoiceBinding;
import unnamed.ItemVideoBinding2;
import unnamed.LayoutImageEditCropBinding;
import unnamed.LayoutImageEditPaintBinding;
import unnamed.LayoutSaveGifBinding;
import unnamed.LayoutToolDialogBinding;
import unnamed.LayoutToolDialogLandBinding;
import unnamed.LayoutToolImagePaintBinding;
import unnamed.LayoutToolRecordAudioSettingBinding;
import unnamed.LayoutToolRecordTimingBinding;
import unnamed.LayoutToolRecordTimingLandBinding;
import unnamed.LayoutToolRegionRecordLandBinding;
import unnamed.LayoutToolRegionRecordBinding;
import unnamed.LayoutToolSingleChoiceBinding;
import unnamed.LayoutToolTipDialogBinding;
import unnamed.MainFragmentBinding;
import unnamed.MediaSelectorFragmentBinding;
import unnamed.MineFragmentBinding2;
import unnamed.RecordFragmentBinding;
import unnamed.RecordImagePreviewFragmentBinding;
import unnamed.RecordImageSelectFragmentBinding;
import unnamed.RecorderVideoPlayerFragmentBinding;
import unnamed.ServicePublicPermissonBinding;
import unnamed.SetFragmentBinding2;
import unnamed.ToolFragmentBinding2;
import unnamed.TutorialFragmentBinding;
import unnamed.VideoEditFragmentBindingImpl;
import unnamed.RecordListBinding;
import unnamed.VideoPreviewFragmentBindingImpl;
import unnamed.VideoTabFragmentBinding2;
import unnamed.ViewChooseGifTimeBinding;
import unnamed.ViewEmptyBinding2;
import unnamed.ViewRegionRecordBinding;
import unnamed.ViewImageEmptyBinding;

/**
 * Holds no instance state; every method reads only its arguments and the static tables, which are
 * filled once in static initializers and only read by the shown code afterwards, so instances are
 * interchangeable.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Private indexes run from 1 to 66 with no gaps, and none is 0. getDataBinder depends on this
   * because SparseIntArray.get returns 0 for a missing key, so 0 can only mean the id is not one
   * of these layouts. A new layout needs the next free number, a put in the static block below, a
   * switch case in getDataBinder and a tag entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYJOINVIPLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYREGIONRECORDVIEW = 3;

  private static final int LAYOUT_AUDIOLISTFRAGMENT = 4;

  private static final int LAYOUT_DIALOGCHECKGIFINFO = 5;

  private static final int LAYOUT_DIALOGCHOOSEGIFTIME = 6;

  private static final int LAYOUT_DIALOGCOMPRESSVIDEO = 7;

  private static final int LAYOUT_DIALOGEVALUATE = 8;

  private static final int LAYOUT_DIALOGEXPORTVIDEO = 9;

  private static final int LAYOUT_DIALOGKEEPLIFE = 10;

  private static final int LAYOUT_DIALOGRECORDAUDIOSETTINGQNET = 11;

  private static final int LAYOUT_DIALOGRECORDSPLITSETTINGQNET = 12;

  private static final int LAYOUT_DIALOGRECORDTIMING = 13;

  private static final int LAYOUT_DIALOGSTORAGESPACEDETAIL = 14;

  private static final int LAYOUT_DIALOGTIPS = 15;

  private static final int LAYOUT_DIALOGVIDEOEDITREVERSE = 16;

  private static final int LAYOUT_DIALOGVIDEOEDITSAVE = 17;

  private static final int LAYOUT_DIALOGVIDEOFUNCTION = 18;

  private static final int LAYOUT_DISCOVERFRAGMENT = 19;

  private static final int LAYOUT_EMPTYAUDIOLIST = 20;

  private static final int LAYOUT_FRAGMENTPERMISSIONSETTING = 21;

  private static final int LAYOUT_FRAGMENTPUBLICWEBVIEW = 22;

  private static final int LAYOUT_FRAGMENTVIDEOFINISH = 23;

  private static final int LAYOUT_IMAGEEDITFRAGMENT = 24;

  private static final int LAYOUT_IMAGEFRAGMENT = 25;

  private static final int LAYOUT_INCLUDETOOLBAR = 26;

  private static final int LAYOUT_ITEMCOLORPANEL = 27;

  private static final int LAYOUT_ITEMIMAGE = 28;

  private static final int LAYOUT_ITEMNATIVEAD = 29;

  private static final int LAYOUT_ITEMNATIVEADONE = 30;

  private static final int LAYOUT_ITEMNATIVEADTWO = 31;

  private static final int LAYOUT_ITEMRECORDAUDIOSETTING = 32;

  private static final int LAYOUT_ITEMSINGLECHOICE = 33;

  private static final int LAYOUT_ITEMVIDEO = 34;

  private static final int LAYOUT_LAYOUTIMAGEEDITCROP = 35;

  private static final int LAYOUT_LAYOUTIMAGEEDITPAINT = 36;

  private static final int LAYOUT_LAYOUTSAVEGIF = 37;

  /**
   * One index covers both the default and the layout-land variant of layout_tool_dialog, because
   * both share one resource id; getDataBinder picks the class by tag.
   */
  private static final int LAYOUT_LAYOUTTOOLDIALOG = 38;

  private static final int LAYOUT_LAYOUTTOOLIMAGEPAINT = 39;

  private static final int LAYOUT_LAYOUTTOOLRECORDAUDIOSETTING = 40;

  /**
   * Like layout_tool_dialog, this index stands for a default and a layout-land variant under one
   * resource id.
   */
  private static final int LAYOUT_LAYOUTTOOLRECORDTIMING = 41;

  /**
   * Third and last index shared by a default and a layout-land variant; no other index here has
   * more than one tag.
   */
  private static final int LAYOUT_LAYOUTTOOLREGIONRECORD = 42;

  private static final int LAYOUT_LAYOUTTOOLSINGLECHOICE = 43;

  private static final int LAYOUT_LAYOUTTOOLTIPDIALOG = 44;

  private static final int LAYOUT_MAINFRAGMENT = 45;

  private static final int LAYOUT_MEDIASELECTORFRAGMENT = 46;

  private static final int LAYOUT_MINEFRAGMENT = 47;

  private static final int LAYOUT_RECORDFRAGMENT = 48;

  private static final int LAYOUT_RECORDIMAGEPREVIEWFRAGMENT = 49;

  private static final int LAYOUT_RECORDIMAGESELECTFRAGMENT = 50;

  private static final int LAYOUT_RECORDERVIDEOPLAYERFRAGMENT = 51;

  private static final int LAYOUT_SERVICEPUBLICPERMISSON = 52;

  private static final int LAYOUT_SETFRAGMENT = 53;

  private static final int LAYOUT_TOOLFRAGMENT = 54;

  private static final int LAYOUT_TUTORIALFRAGMENT = 55;

  private static final int LAYOUT_VIDEOEDITFRAGMENT = 56;

  /**
   * Despite the constant's name, getDataBinder builds a RecordListBinding for this index, so the
   * constant does not name its binding class.
   */
  private static final int LAYOUT_VIDEOFRAGMENT = 57;

  private static final int LAYOUT_VIDEOPREVIEWFRAGMENT = 58;

  private static final int LAYOUT_VIDEOTABFRAGMENT = 59;

  private static final int LAYOUT_VIEWCHOOSEGIFTIME = 60;

  private static final int LAYOUT_VIEWDIVIDERSET = 61;

  private static final int LAYOUT_VIEWEMPTY = 62;

  private static final int LAYOUT_VIEWIMAGEEMPTY = 63;

  private static final int LAYOUT_VIEWREGIONRECORD = 64;

  private static final int LAYOUT_VIEWTIMEAXIS = 65;

  /**
   * The highest index, 66, equals the capacity passed to the SparseIntArray below, so the array is
   * sized for its full content from the start.
   */
  private static final int LAYOUT_VIEWVIDEOTIMELINE = 66;

  /**
   * Keyed by R.layout resource id and valued by the private index. Only this module's layouts
   * appear, so any other id misses, yields 0, and getDataBinder falls through to null without
   * reading the view.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(66);

  static {
    // Each put pairs one resource id with one index, in the same alphabetical order as the
    // constants. Three of these ids (layout_tool_dialog, layout_tool_record_timing,
    // layout_tool_region_record) each get a single entry even though two tag variants share them.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_vip_layout, LAYOUT_ACTIVITYJOINVIPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_region_record_view, LAYOUT_ACTIVITYREGIONRECORDVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.audio_list_fragment, LAYOUT_AUDIOLISTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_check_gif_info, LAYOUT_DIALOGCHECKGIFINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_gif_time, LAYOUT_DIALOGCHOOSEGIFTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_compress_video, LAYOUT_DIALOGCOMPRESSVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_evaluate, LAYOUT_DIALOGEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export_video, LAYOUT_DIALOGEXPORTVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_keep_life, LAYOUT_DIALOGKEEPLIFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_audio_setting_qnet, LAYOUT_DIALOGRECORDAUDIOSETTINGQNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_split_setting_qnet, LAYOUT_DIALOGRECORDSPLITSETTINGQNET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_record_timing, LAYOUT_DIALOGRECORDTIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_storage_space_detail, LAYOUT_DIALOGSTORAGESPACEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tips, LAYOUT_DIALOGTIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_edit_reverse, LAYOUT_DIALOGVIDEOEDITREVERSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_edit_save, LAYOUT_DIALOGVIDEOEDITSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_video_function, LAYOUT_DIALOGVIDEOFUNCTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.discover_fragment, LAYOUT_DISCOVERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_audio_list, LAYOUT_EMPTYAUDIOLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_permission_setting, LAYOUT_FRAGMENTPERMISSIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_public_webview, LAYOUT_FRAGMENTPUBLICWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_finish, LAYOUT_FRAGMENTVIDEOFINISH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_edit_fragment, LAYOUT_IMAGEEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_fragment, LAYOUT_IMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_toolbar, LAYOUT_INCLUDETOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_color_panel, LAYOUT_ITEMCOLORPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad, LAYOUT_ITEMNATIVEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad_one, LAYOUT_ITEMNATIVEADONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_native_ad_two, LAYOUT_ITEMNATIVEADTWO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_record_audio_setting, LAYOUT_ITEMRECORDAUDIOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_single_choice, LAYOUT_ITEMSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video, LAYOUT_ITEMVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_edit_crop, LAYOUT_LAYOUTIMAGEEDITCROP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_edit_paint, LAYOUT_LAYOUTIMAGEEDITPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_save_gif, LAYOUT_LAYOUTSAVEGIF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tool_dialog, LAYOUT_LAYOUTTOOLDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tool_image_paint, LAYOUT_LAYOUTTOOLIMAGEPAINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tool_record_audio_setting, LAYOUT_LAYOUTTOOLRECORDAUDIOSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tool_record_timing, LAYOUT_LAYOUTTOOLRECORDTIMING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tool_region_record, LAYOUT_LAYOUTTOOLREGIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tool_single_choice, LAYOUT_LAYOUTTOOLSINGLECHOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_tool_tip_dialog, LAYOUT_LAYOUTTOOLTIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_selector_fragment, LAYOUT_MEDIASELECTORFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_fragment, LAYOUT_MINEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_fragment, LAYOUT_RECORDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_image_preview_fragment, LAYOUT_RECORDIMAGEPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.record_image_select_fragment, LAYOUT_RECORDIMAGESELECTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recorder_video_player_fragment, LAYOUT_RECORDERVIDEOPLAYERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.service_public_permisson, LAYOUT_SERVICEPUBLICPERMISSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.set_fragment, LAYOUT_SETFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment, LAYOUT_TOOLFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tutorial_fragment, LAYOUT_TUTORIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_edit_fragment, LAYOUT_VIDEOEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fragment, LAYOUT_VIDEOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_preview_fragment, LAYOUT_VIDEOPREVIEWFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_tab_fragment, LAYOUT_VIDEOTABFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_choose_gif_time, LAYOUT_VIEWCHOOSEGIFTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_divider_set, LAYOUT_VIEWDIVIDERSET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_empty, LAYOUT_VIEWEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_image_empty, LAYOUT_VIEWIMAGEEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_region_record, LAYOUT_VIEWREGIONRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_time_axis, LAYOUT_VIEWTIMEAXIS);
    // Last of the 66 entries. A layout left out of this block can never be bound by getDataBinder
    // even if it has a matching switch case, because the lookup would give 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_timeline, LAYOUT_VIEWVIDEOTIMELINE);
  }

  /**
   * Returns a new list on every call holding one fresh mapper from the androidx base adapters
   * package and one from each of five other library packages, in a fixed order. Layouts and
   * variable names declared in those modules are resolved through their own mappers rather than
   * through the tables in this file.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 6 matches the six adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(6);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.appbase.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.login.DataBinderMapperImpl());
    result.add(new com.pridelor.libbase.recorder.DataBinderMapperImpl());
    // Because the list is a new ArrayList each time, a caller may change it without affecting
    // later calls or the mappers held elsewhere.
    return result;
  }

  /**
   * Builds the binding for a single-root layout. Trace: layoutId R.layout.activity_main gives
   * index 2, the tag must then equal "layout/activity_main_0", and a new ActivityMainBinding over
   * view is returned. An id not in the lookup returns null without touching the view. A known id
   * with a null tag throws RuntimeException, and a wrong tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A missing key yields 0, which no index uses, so the test below doubles as "this layout
    // belongs to this module".
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong here, so views of other modules'
      // layouts passed to this mapper never need a tag.
      final Object tag = view.getTag();
      // With no tag, no variant can be matched at all; this is reported as a plain
      // RuntimeException, separate from the IllegalArgumentException thrown for a tag that is
      // present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares with the string literal's equals, so a tag that is not a String never
      // matches and reaches that case's throw. Every case ends by returning or throwing, so no
      // case falls through into the next one.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYJOINVIPLAYOUT: {
          // The expected tag is the resource folder, the layout name and the suffix _0. The same
          // string is this layout's key in InnerLayoutIdLookup, so both must change together if
          // the layout is renamed.
          if("layout/activity_join_vip_layout_0".equals(tag)) {
            return new ActivityJoinVipLayoutBinding(component, view);
          }
          // The message names the layout and echoes what was received; for example a view tagged
          // "layout/dialog_tips_0" passed with R.layout.activity_join_vip_layout fails here with
          // that tag in the text.
          throw new IllegalArgumentException("The tag for activity_join_vip_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGIONRECORDVIEW: {
          if("layout/activity_region_record_view_0".equals(tag)) {
            return new ActivityRegionRecordViewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_region_record_view is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOLISTFRAGMENT: {
          if("layout/audio_list_fragment_0".equals(tag)) {
            return new AudioListFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHECKGIFINFO: {
          if("layout/dialog_check_gif_info_0".equals(tag)) {
            return new DialogCheckGifInfoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_check_gif_info is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCHOOSEGIFTIME: {
          if("layout/dialog_choose_gif_time_0".equals(tag)) {
            return new DialogChooseGifTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_choose_gif_time is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMPRESSVIDEO: {
          if("layout/dialog_compress_video_0".equals(tag)) {
            return new DialogCompressVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_compress_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEVALUATE: {
          if("layout/dialog_evaluate_0".equals(tag)) {
            return new DialogEvaluateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEXPORTVIDEO: {
          if("layout/dialog_export_video_0".equals(tag)) {
            return new DialogExportVideoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_export_video is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGKEEPLIFE: {
          if("layout/dialog_keep_life_0".equals(tag)) {
            return new DialogKeepLifeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_keep_life is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDAUDIOSETTINGQNET: {
          if("layout/dialog_record_audio_setting_qnet_0".equals(tag)) {
            return new DialogRecordAudioSettingQnetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record_audio_setting_qnet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDSPLITSETTINGQNET: {
          if("layout/dialog_record_split_setting_qnet_0".equals(tag)) {
            return new DialogRecordSplitSettingQnetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record_split_setting_qnet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGRECORDTIMING: {
          if("layout/dialog_record_timing_0".equals(tag)) {
            return new DialogRecordTimingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_record_timing is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSTORAGESPACEDETAIL: {
          if("layout/dialog_storage_space_detail_0".equals(tag)) {
            return new DialogStorageSpaceDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_storage_space_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTIPS: {
          if("layout/dialog_tips_0".equals(tag)) {
            return new DialogTipsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOEDITREVERSE: {
          if("layout/dialog_video_edit_reverse_0".equals(tag)) {
            return new DialogVideoEditReverseBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_edit_reverse is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOEDITSAVE: {
          if("layout/dialog_video_edit_save_0".equals(tag)) {
            return new DialogVideoEditSaveBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_edit_save is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGVIDEOFUNCTION: {
          if("layout/dialog_video_function_0".equals(tag)) {
            return new DialogVideoFunctionBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_video_function is invalid. Received: " + tag);
        }
        case  LAYOUT_DISCOVERFRAGMENT: {
          if("layout/discover_fragment_0".equals(tag)) {
            return new DiscoverFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for discover_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_EMPTYAUDIOLIST: {
          if("layout/empty_audio_list_0".equals(tag)) {
            return new EmptyAudioListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for empty_audio_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPERMISSIONSETTING: {
          if("layout/fragment_permission_setting_0".equals(tag)) {
            // fragment_permission_setting is bound by PermissionSettingBinding, whose name drops
            // the fragment prefix; search by tag, not by class name, when tracing this layout.
            return new PermissionSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_permission_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPUBLICWEBVIEW: {
          if("layout/fragment_public_webview_0".equals(tag)) {
            return new FragmentPublicWebviewBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_public_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVIDEOFINISH: {
          if("layout/fragment_video_finish_0".equals(tag)) {
            return new FragmentVideoFinishBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_video_finish is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEEDITFRAGMENT: {
          if("layout/image_edit_fragment_0".equals(tag)) {
            return new ImageEditFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_IMAGEFRAGMENT: {
          if("layout/image_fragment_0".equals(tag)) {
            return new ImageFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for image_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDETOOLBAR: {
          if("layout/include_toolbar_0".equals(tag)) {
            return new IncludeToolbarBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORPANEL: {
          if("layout/item_color_panel_0".equals(tag)) {
            return new ItemColorPanelBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_color_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if("layout/item_image_0".equals(tag)) {
            return new ItemImageBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEAD: {
          if("layout/item_native_ad_0".equals(tag)) {
            return new ItemNativeAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEADONE: {
          if("layout/item_native_ad_one_0".equals(tag)) {
            return new ItemNativeAdOneBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad_one is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNATIVEADTWO: {
          if("layout/item_native_ad_two_0".equals(tag)) {
            return new ItemNativeAdTwoBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_native_ad_two is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDAUDIOSETTING: {
          if("layout/item_record_audio_setting_0".equals(tag)) {
            return new ItemRecordAudioSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_record_audio_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSINGLECHOICE: {
          if("layout/item_single_choice_0".equals(tag)) {
            return new ItemSingleChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_single_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVIDEO: {
          if("layout/item_video_0".equals(tag)) {
            // item_video builds ItemVideoBinding2. mine_fragment, set_fragment, tool_fragment,
            // video_tab_fragment and view_empty likewise use class names that differ from the
            // layout name, so a rename of either side must be checked against these cases.
            return new ItemVideoBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for item_video is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEEDITCROP: {
          if("layout/layout_image_edit_crop_0".equals(tag)) {
            return new LayoutImageEditCropBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_edit_crop is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTIMAGEEDITPAINT: {
          if("layout/layout_image_edit_paint_0".equals(tag)) {
            return new LayoutImageEditPaintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_image_edit_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTSAVEGIF: {
          if("layout/layout_save_gif_0".equals(tag)) {
            return new LayoutSaveGifBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_save_gif is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLDIALOG: {
          // layout_tool_dialog has two variants: the layout-land tag builds
          // LayoutToolDialogLandBinding and the default tag builds LayoutToolDialogBinding. Both
          // share one resource id, so only the tag decides the class. The two strings are
          // distinct, so the order of the checks does not change the result.
          if("layout-land/layout_tool_dialog_0".equals(tag)) {
            return new LayoutToolDialogLandBinding(component, view);
          }
          if("layout/layout_tool_dialog_0".equals(tag)) {
            return new LayoutToolDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLIMAGEPAINT: {
          if("layout/layout_tool_image_paint_0".equals(tag)) {
            return new LayoutToolImagePaintBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_image_paint is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLRECORDAUDIOSETTING: {
          if("layout/layout_tool_record_audio_setting_0".equals(tag)) {
            return new LayoutToolRecordAudioSettingBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_record_audio_setting is invalid. Received: " + tag);
        }
        // Same two-variant scheme as layout_tool_dialog, with the default tag tested first here;
        // any tag other than these two strings reaches the throw below.
        case  LAYOUT_LAYOUTTOOLRECORDTIMING: {
          if("layout/layout_tool_record_timing_0".equals(tag)) {
            return new LayoutToolRecordTimingBinding(component, view);
          }
          if("layout-land/layout_tool_record_timing_0".equals(tag)) {
            return new LayoutToolRecordTimingLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_record_timing is invalid. Received: " + tag);
        }
        // Default tag gives LayoutToolRegionRecordBinding and the layout-land tag gives
        // LayoutToolRegionRecordLandBinding; both arrive here with the one shared resource id.
        case  LAYOUT_LAYOUTTOOLREGIONRECORD: {
          if("layout/layout_tool_region_record_0".equals(tag)) {
            return new LayoutToolRegionRecordBinding(component, view);
          }
          if("layout-land/layout_tool_region_record_0".equals(tag)) {
            return new LayoutToolRegionRecordLandBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_region_record is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLSINGLECHOICE: {
          if("layout/layout_tool_single_choice_0".equals(tag)) {
            return new LayoutToolSingleChoiceBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_single_choice is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTOOLTIPDIALOG: {
          if("layout/layout_tool_tip_dialog_0".equals(tag)) {
            return new LayoutToolTipDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_tool_tip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_MAINFRAGMENT: {
          if("layout/main_fragment_0".equals(tag)) {
            return new MainFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for main_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIASELECTORFRAGMENT: {
          if("layout/media_selector_fragment_0".equals(tag)) {
            return new MediaSelectorFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for media_selector_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MINEFRAGMENT: {
          if("layout/mine_fragment_0".equals(tag)) {
            return new MineFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for mine_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDFRAGMENT: {
          if("layout/record_fragment_0".equals(tag)) {
            return new RecordFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDIMAGEPREVIEWFRAGMENT: {
          if("layout/record_image_preview_fragment_0".equals(tag)) {
            return new RecordImagePreviewFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_image_preview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDIMAGESELECTFRAGMENT: {
          if("layout/record_image_select_fragment_0".equals(tag)) {
            return new RecordImageSelectFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for record_image_select_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDERVIDEOPLAYERFRAGMENT: {
          if("layout/recorder_video_player_fragment_0".equals(tag)) {
            return new RecorderVideoPlayerFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for recorder_video_player_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SERVICEPUBLICPERMISSON: {
          if("layout/service_public_permisson_0".equals(tag)) {
            return new ServicePublicPermissonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for service_public_permisson is invalid. Received: " + tag);
        }
        case  LAYOUT_SETFRAGMENT: {
          if("layout/set_fragment_0".equals(tag)) {
            return new SetFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for set_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENT: {
          if("layout/tool_fragment_0".equals(tag)) {
            return new ToolFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TUTORIALFRAGMENT: {
          if("layout/tutorial_fragment_0".equals(tag)) {
            return new TutorialFragmentBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for tutorial_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOEDITFRAGMENT: {
          if("layout/video_edit_fragment_0".equals(tag)) {
            // video_edit_fragment and video_preview_fragment are built from classes whose names
            // end in Impl, unlike most layouts here; the constructor still takes only the
            // component and the root view.
            return new VideoEditFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_edit_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOFRAGMENT: {
          if("layout/video_fragment_0".equals(tag)) {
            // video_fragment builds RecordListBinding, so code that casts the binding of
            // video_fragment must expect that type, not one named after the layout.
            return new RecordListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for video_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOPREVIEWFRAGMENT: {
          if("layout/video_preview_fragment_0".equals(tag)) {
            return new VideoPreviewFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for video_preview_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIDEOTABFRAGMENT: {
          if("layout/video_tab_fragment_0".equals(tag)) {
            return new VideoTabFragmentBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for video_tab_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHOOSEGIFTIME: {
          if("layout/view_choose_gif_time_0".equals(tag)) {
            return new ViewChooseGifTimeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_choose_gif_time is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIVIDERSET: {
          if("layout/view_divider_set_0".equals(tag)) {
            return new ViewDividerSetBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_divider_set is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMPTY: {
          if("layout/view_empty_0".equals(tag)) {
            return new ViewEmptyBinding2(component, view);
          }
          throw new IllegalArgumentException("The tag for view_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWIMAGEEMPTY: {
          if("layout/view_image_empty_0".equals(tag)) {
            return new ViewImageEmptyBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_image_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWREGIONRECORD: {
          if("layout/view_region_record_0".equals(tag)) {
            return new ViewRegionRecordBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_region_record is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWTIMEAXIS: {
          if("layout/view_time_axis_0".equals(tag)) {
            return new ViewTimeAxisBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_time_axis is invalid. Received: " + tag);
        }
        // Last case: index 66 is the top of the range, so every index the lookup can return has a
        // case above, and the switch never ends without returning or throwing.
        case  LAYOUT_VIEWVIDEOTIMELINE: {
          if("layout/view_video_timeline_0".equals(tag)) {
            return new ViewVideoTimelineBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_video_timeline is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0, meaning layoutId is not one of this module's 66
    // layouts; null tells the caller this mapper cannot bind it.
    return null;
  }

  /**
   * Overload for a layout given as several root views. It returns null for a null or empty array
   * and for an unknown id, and also returns null after the tag check for a known id, since no case
   * here builds a binding from several views. Its only other outcome is a RuntimeException when
   * the first view of a known layout has a null tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Tested before views[0] is read, so an empty array returns null instead of throwing
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; the other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id. Trace: both
   * "layout-land/layout_tool_dialog_0" and "layout/layout_tool_dialog_0" give
   * R.layout.layout_tool_dialog, so the folder variant is lost in the result. A null or unknown
   * tag returns 0, which is never a valid resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would find no entry and give 0 through the check below anyway; this test
    // just returns early.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing a null Integer would throw NullPointerException, so a missing tag is turned into 0
    // before returning.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable index into its name: 15 gives "vm" and 0 gives "_all". Any index
   * outside 0 to 15 returns null, since SparseArray.get yields null for a missing key, so callers
   * must allow for null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Index-to-name table for binding variables, 16 entries with keys 0 to 15 and no gaps. The
   * private constructor leaves it as a holder for the static table only.
   */
  public static class InnerBrLookup {
    /**
     * Capacity 16 equals the number of entries, so the array never grows.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Key 0 is "_all"; the other names follow Java string order, where uppercase sorts before
      // lowercase, which is why "mainVm" takes 9 and "mainvm" takes 10.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "click");
      sKeys.put(3, "cropClick");
      sKeys.put(4, "emptyDesc");
      sKeys.put(5, "entryAdapter");
      sKeys.put(6, "image");
      sKeys.put(7, "info");
      sKeys.put(8, "itemSelected");
      // "mainVm" and "mainvm" are two distinct names differing only in case; each keeps its own
      // index, and lookups by index never merge them.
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
   * Tag-to-resource-id table behind getLayoutId. It holds 69 entries: one per layout plus a second
   * tag for each of the three layouts that also have a layout-land variant, and each such pair
   * points at the same resource id.
   */
  public static class InnerLayoutIdLookup {
    /**
     * Initial capacity 69 equals the entry count. The map is public and static, and within this
     * file it is only read by getLayoutId after the static block below fills it.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(69);

    static {
      sKeys.put("layout/activity_join_vip_layout_0", R.layout.activity_join_vip_layout);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_region_record_view_0", R.layout.activity_region_record_view);
      sKeys.put("layout/audio_list_fragment_0", R.layout.audio_list_fragment);
      sKeys.put("layout/dialog_check_gif_info_0", R.layout.dialog_check_gif_info);
      sKeys.put("layout/dialog_choose_gif_time_0", R.layout.dialog_choose_gif_time);
      sKeys.put("layout/dialog_compress_video_0", R.layout.dialog_compress_video);
      sKeys.put("layout/dialog_evaluate_0", R.layout.dialog_evaluate);
      sKeys.put("layout/dialog_export_video_0", R.layout.dialog_export_video);
      sKeys.put("layout/dialog_keep_life_0", R.layout.dialog_keep_life);
      sKeys.put("layout/dialog_record_audio_setting_qnet_0", R.layout.dialog_record_audio_setting_qnet);
      sKeys.put("layout/dialog_record_split_setting_qnet_0", R.layout.dialog_record_split_setting_qnet);
      sKeys.put("layout/dialog_record_timing_0", R.layout.dialog_record_timing);
      sKeys.put("layout/dialog_storage_space_detail_0", R.layout.dialog_storage_space_detail);
      sKeys.put("layout/dialog_tips_0", R.layout.dialog_tips);
      sKeys.put("layout/dialog_video_edit_reverse_0", R.layout.dialog_video_edit_reverse);
      sKeys.put("layout/dialog_video_edit_save_0", R.layout.dialog_video_edit_save);
      sKeys.put("layout/dialog_video_function_0", R.layout.dialog_video_function);
      sKeys.put("layout/discover_fragment_0", R.layout.discover_fragment);
      sKeys.put("layout/empty_audio_list_0", R.layout.empty_audio_list);
      sKeys.put("layout/fragment_permission_setting_0", R.layout.fragment_permission_setting);
      sKeys.put("layout/fragment_public_webview_0", R.layout.fragment_public_webview);
      sKeys.put("layout/fragment_video_finish_0", R.layout.fragment_video_finish);
      sKeys.put("layout/image_edit_fragment_0", R.layout.image_edit_fragment);
      sKeys.put("layout/image_fragment_0", R.layout.image_fragment);
      sKeys.put("layout/include_toolbar_0", R.layout.include_toolbar);
      sKeys.put("layout/item_color_panel_0", R.layout.item_color_panel);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/item_native_ad_0", R.layout.item_native_ad);
      sKeys.put("layout/item_native_ad_one_0", R.layout.item_native_ad_one);
      sKeys.put("layout/item_native_ad_two_0", R.layout.item_native_ad_two);
      sKeys.put("layout/item_record_audio_setting_0", R.layout.item_record_audio_setting);
      sKeys.put("layout/item_single_choice_0", R.layout.item_single_choice);
      sKeys.put("layout/item_video_0", R.layout.item_video);
      sKeys.put("layout/layout_image_edit_crop_0", R.layout.layout_image_edit_crop);
      sKeys.put("layout/layout_image_edit_paint_0", R.layout.layout_image_edit_paint);
      sKeys.put("layout/layout_save_gif_0", R.layout.layout_save_gif);
      // Both layout_tool_dialog tags map to one id here, while getDataBinder maps the same two
      // tags to different binding classes; adding a variant means updating both places.
      sKeys.put("layout-land/layout_tool_dialog_0", R.layout.layout_tool_dialog);
      sKeys.put("layout/layout_tool_dialog_0", R.layout.layout_tool_dialog);
      sKeys.put("layout/layout_tool_image_paint_0", R.layout.layout_tool_image_paint);
      sKeys.put("layout/layout_tool_record_audio_setting_0", R.layout.layout_tool_record_audio_setting);
      sKeys.put("layout/layout_tool_record_timing_0", R.layout.layout_tool_record_timing);
      sKeys.put("layout-land/layout_tool_record_timing_0", R.layout.layout_tool_record_timing);
      sKeys.put("layout/layout_tool_region_record_0", R.layout.layout_tool_region_record);
      sKeys.put("layout-land/layout_tool_region_record_0", R.layout.layout_tool_region_record);
      sKeys.put("layout/layout_tool_single_choice_0", R.layout.layout_tool_single_choice);
      sKeys.put("layout/layout_tool_tip_dialog_0", R.layout.layout_tool_tip_dialog);
      sKeys.put("layout/main_fragment_0", R.layout.main_fragment);
      sKeys.put("layout/media_selector_fragment_0", R.layout.media_selector_fragment);
      sKeys.put("layout/mine_fragment_0", R.layout.mine_fragment);
      sKeys.put("layout/record_fragment_0", R.layout.record_fragment);
      sKeys.put("layout/record_image_preview_fragment_0", R.layout.record_image_preview_fragment);
      sKeys.put("layout/record_image_select_fragment_0", R.layout.record_image_select_fragment);
      sKeys.put("layout/recorder_video_player_fragment_0", R.layout.recorder_video_player_fragment);
      sKeys.put("layout/service_public_permisson_0", R.layout.service_public_permisson);
      sKeys.put("layout/set_fragment_0", R.layout.set_fragment);
      sKeys.put("layout/tool_fragment_0", R.layout.tool_fragment);
      sKeys.put("layout/tutorial_fragment_0", R.layout.tutorial_fragment);
      sKeys.put("layout/video_edit_fragment_0", R.layout.video_edit_fragment);
      sKeys.put("layout/video_fragment_0", R.layout.video_fragment);
      sKeys.put("layout/video_preview_fragment_0", R.layout.video_preview_fragment);
      sKeys.put("layout/video_tab_fragment_0", R.layout.video_tab_fragment);
      sKeys.put("layout/view_choose_gif_time_0", R.layout.view_choose_gif_time);
      sKeys.put("layout/view_divider_set_0", R.layout.view_divider_set);
      sKeys.put("layout/view_empty_0", R.layout.view_empty);
      sKeys.put("layout/view_image_empty_0", R.layout.view_image_empty);
      sKeys.put("layout/view_region_record_0", R.layout.view_region_record);
      sKeys.put("layout/view_time_axis_0", R.layout.view_time_axis);
      // Last entry. Each tag here must match, character for character, the string tested in the
      // matching getDataBinder case, or getLayoutId and getDataBinder will disagree about that
      // layout.
      sKeys.put("layout/view_video_timeline_0", R.layout.view_video_timeline);
    }

    /**
     * No instances are created; the class serves only as a holder for its static table.
     */
    private InnerLayoutIdLookup() {}
  }
}
