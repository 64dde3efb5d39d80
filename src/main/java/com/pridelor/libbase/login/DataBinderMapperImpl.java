package com.pridelor.libbase.login;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.pridelor.libbase.login.databinding.BindPhoneFragmentBindingImpl;
import com.pridelor.libbase.login.databinding.DialogIconBinding;
import com.pridelor.libbase.login.databinding.FragmentBindPhoneBinding;
import com.pridelor.libbase.login.databinding.FragmentCropHeadBinding;
import com.pridelor.libbase.login.databinding.FragmentPreviewHeadBinding;
import com.pridelor.libbase.login.databinding.FragmentUpdateNameBinding;
import com.pridelor.libbase.login.databinding.LoginMyFragmentTopContainerBinding;
import com.pridelor.libbase.login.databinding.LogoutAccountFragmentBinding;
import com.pridelor.libbase.login.databinding.SafeCenterFragmentBinding;
import com.pridelor.libbase.login.databinding.UserInfoFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the login module's data-binding layouts to their binding classes, checking each root's
 * "layout/NAME_0" tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_BINDPHONEFRAGMENT = 1;

    private static final int LAYOUT_BINDPHONEREPEATBINDDIALOG = 2;

    private static final int LAYOUT_FRAGMENTCROPHEAD = 3;

    private static final int LAYOUT_FRAGMENTPREVIEWHEAD = 4;

    private static final int LAYOUT_FRAGMENTUPDATENAME = 5;

    private static final int LAYOUT_LOGINMYFRAGMENTTOPCONTAINER = 6;

    private static final int LAYOUT_LOGOUTACCOUNTFRAGMENT = 7;

    private static final int LAYOUT_SAFECENTERFRAGMENT = 8;

    private static final int LAYOUT_USERINFOFRAGMENT = 9;

    private static final int LAYOUT_VERIFYORIPHONEFRAGMENT = 10;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_phone_fragment, LAYOUT_BINDPHONEFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bind_phone_repeat_bind_dialog, LAYOUT_BINDPHONEREPEATBINDDIALOG);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop_head, LAYOUT_FRAGMENTCROPHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_head, LAYOUT_FRAGMENTPREVIEWHEAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_name, LAYOUT_FRAGMENTUPDATENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.login_my_fragment_top_container, LAYOUT_LOGINMYFRAGMENTTOPCONTAINER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.logout_account_fragment, LAYOUT_LOGOUTACCOUNTFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.safe_center_fragment, LAYOUT_SAFECENTERFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_info_fragment, LAYOUT_USERINFOFRAGMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.verify_ori_phone_fragment, LAYOUT_VERIFYORIPHONEFRAGMENT);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case LAYOUT_BINDPHONEFRAGMENT: {
                    if ("layout/bind_phone_fragment_0".equals(tag)) {
                        return new FragmentBindPhoneBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_phone_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_BINDPHONEREPEATBINDDIALOG: {
                    if ("layout/bind_phone_repeat_bind_dialog_0".equals(tag)) {
                        return new DialogIconBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for bind_phone_repeat_bind_dialog is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTCROPHEAD: {
                    if ("layout/fragment_crop_head_0".equals(tag)) {
                        return new FragmentCropHeadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_crop_head is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTPREVIEWHEAD: {
                    if ("layout/fragment_preview_head_0".equals(tag)) {
                        return new FragmentPreviewHeadBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_preview_head is invalid. Received: " + tag);
                }
                case LAYOUT_FRAGMENTUPDATENAME: {
                    if ("layout/fragment_update_name_0".equals(tag)) {
                        return new FragmentUpdateNameBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_update_name is invalid. Received: " + tag);
                }
                case LAYOUT_LOGINMYFRAGMENTTOPCONTAINER: {
                    if ("layout/login_my_fragment_top_container_0".equals(tag)) {
                        return new LoginMyFragmentTopContainerBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for login_my_fragment_top_container is invalid. Received: " + tag);
                }
                case LAYOUT_LOGOUTACCOUNTFRAGMENT: {
                    if ("layout/logout_account_fragment_0".equals(tag)) {
                        return new LogoutAccountFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for logout_account_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_SAFECENTERFRAGMENT: {
                    if ("layout/safe_center_fragment_0".equals(tag)) {
                        return new SafeCenterFragmentBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for safe_center_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_USERINFOFRAGMENT: {
                    if ("layout/user_info_fragment_0".equals(tag)) {
                        return new UserInfoFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for user_info_fragment is invalid. Received: " + tag);
                }
                case LAYOUT_VERIFYORIPHONEFRAGMENT: {
                    if ("layout/verify_ori_phone_fragment_0".equals(tag)) {
                        return new BindPhoneFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for verify_ori_phone_fragment is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // None of these layouts has several root views.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(3);

        static {
            sKeys.put(0, "_all");
            sKeys.put(2, "click");
            sKeys.put(15, "vm");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

        static {
            sKeys.put("layout/bind_phone_fragment_0", R.layout.bind_phone_fragment);
            sKeys.put("layout/bind_phone_repeat_bind_dialog_0", R.layout.bind_phone_repeat_bind_dialog);
            sKeys.put("layout/fragment_crop_head_0", R.layout.fragment_crop_head);
            sKeys.put("layout/fragment_preview_head_0", R.layout.fragment_preview_head);
            sKeys.put("layout/fragment_update_name_0", R.layout.fragment_update_name);
            sKeys.put("layout/login_my_fragment_top_container_0", R.layout.login_my_fragment_top_container);
            sKeys.put("layout/logout_account_fragment_0", R.layout.logout_account_fragment);
            sKeys.put("layout/safe_center_fragment_0", R.layout.safe_center_fragment);
            sKeys.put("layout/user_info_fragment_0", R.layout.user_info_fragment);
            sKeys.put("layout/verify_ori_phone_fragment_0", R.layout.verify_ori_phone_fragment);
        }
    }
}
