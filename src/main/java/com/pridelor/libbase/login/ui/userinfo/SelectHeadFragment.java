/*
 * Lets the user pick a head image, hands it to CropHeadFragment for cropping, and returns the
 * outcome to the parent fragment manager under "select_head". onImageSelected pushes a
 * CropHeadFragment into crop_container on the back stack. The "crop_head" result it sends back is
 * read in onCropResult. A non-empty base64Url goes on through setResultAndPop, which posts the
 * result and then pops. System back and goBack post empty strings for both keys before popping.
 */
package com.pridelor.libbase.login.ui.userinfo;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pridelor.libbase.login.R;
import com.pridelor.libbase.ui.selector.BaseImageSelectFragment;

public class SelectHeadFragment extends BaseImageSelectFragment {

    /**
     * Path of the most recently selected image, set in onImageSelected before the crop screen is
     * pushed.
     */
    private String cropImagePath;

    public static SelectHeadFragment newInstance() {
        return new SelectHeadFragment();
    }

    @Override
    public boolean isDarkStyle() {
        return true;
    }

    @Override
    public boolean showCameraItem() {
        return true;
    }

    @Override
    public void onImageSelected(String imagePath) {
        cropImagePath = imagePath;
        CropHeadFragment cropFragment = CropHeadFragment.newInstance(imagePath);
        getParentFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right) // 应用动画
                .replace(R.id.crop_container, cropFragment) // 加载裁剪 Fragment
                .addToBackStack(null) // 添加到返回栈，点击返回时可以回到选择图片界面
                .commit();  // 提交事务
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bound to the view lifecycle owner, so the callback is removed when the view is
        // destroyed; while active it takes every back press and returns "" for both keys.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                finishWithResult(SelectHeadFragment.this, "", "");
            }
        });

        // 监听来自 CropHeadFragment 的结果
        getParentFragmentManager().setFragmentResultListener("crop_head", this, (requestKey, result) -> {
            // Registered with this fragment as lifecycle owner, so a "crop_head" result is
            // delivered only while this fragment is at least started.
            onCropResult(requestKey, result);
        });

        // 显示裁剪容器
        View container = view.findViewById(R.id.crop_container);
        // findViewById returns null when the layout has no crop_container, so visibility is
        // changed only when the view exists.
        if (container != null) {
            container.setVisibility(View.VISIBLE);
        }


    }

    private void onCropResult(String requestKey, Bundle result) {
        String base64Url = result.getString("base64Url"); // 获取传递回来的 base64 数据
        String cropHeadPath = result.getString("cropHeadPath");

        // 处理结果，调用 popBackStack 返回
        if (!TextUtils.isEmpty(base64Url)) {
            // A null or empty base64Url is ignored: nothing is sent and the fragment stays on
            // screen.
            setResultAndPop(base64Url, cropHeadPath);
        }
    }

    private static void finishWithResult(SelectHeadFragment selectHeadFragment, String path, String picPath) {
        selectHeadFragment.setResultAndPop(path, picPath);
    }


    @Override
    public void onResume() {
        super.onResume();
        setLightStatusBar();
    }

    @Override
    public void goBack() {
        setResultAndPop("", "");
    }

    /**
     * The result must be set before popBackStack, so the "select_head" listener receives both
     * keys; cancel paths pass "" for each.
     */
    private void setResultAndPop(String url, String picPath) {
        Bundle result = new Bundle();
        result.putString("base64Url", url); // 传递处理后的 base64 数据
        result.putString("cropHeadPath", picPath); // 传递处理后图片文件路径
        getParentFragmentManager().setFragmentResult("select_head", result); // 使用固定的 requestKey
        getParentFragmentManager().popBackStack(); // 返回上一个 Fragment
    }
}
