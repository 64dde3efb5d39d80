/*
 * Edits the user's nickname: it prefills the name passed in the arguments, caps input at
 * MAX_LENGTH with a live count, and asks the server for the change quota once the views are bound.
 * submitName checks the quota flag, empty input and an unchanged name before posting to
 * updateInfo. Only code 600 updates the cached user info, stores currentName and closes. Closing
 * always publishes "update_name" with currentName and pops the back stack, whether it comes from
 * the toolbar, system back or an unchanged submit.
 */
package com.pridelor.libbase.login.ui.userinfo;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.res.ResourcesCompat;

import com.google.android.material.appbar.MaterialToolbar;
import com.pridelor.libbase.login.LoginCodes;
import com.pridelor.libbase.login.R;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.ui.safe.SafeCenterViewModel;
import com.pridelor.libbase.qlog.LogHelper;
import com.pridelor.libbase.utilcode.util.ClickUtils;
import unnamed.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

import qcom.common.QApiResult;

import unnamed.ActivityHelper;
import unnamed.ApiCallback;
import unnamed.ApiCallback2;
import unnamed.ApiException;
import unnamed.BaseFragment2;
import unnamed.FragmentConfig;
import unnamed.HttpClient;
import unnamed.PostRequest;

/**
 * 更新昵称
 */
public class UpdateNameFragment extends BaseFragment2 implements View.OnClickListener {

    private static final String TAG = UpdateNameFragment.class.getSimpleName();
    private EditText nameInput;
    private TextView nameCountView;
    private String originalName;
    /**
     * Used both for the input LengthFilter and as the denominator of the count text.
     */
    private static final int MAX_LENGTH = 12;
    private SafeCenterViewModel viewModel;
    /**
     * Starts as "" and is set only when an updateInfo reply with code 600 arrives. close()
     * returns it under "update_name", so closing before such a reply returns "".
     */
    private String currentName = "";
    /**
     * Stays false until a changeLimit reply with code 600 sets it, so submits made before that
     * reply are not blocked.
     */
    private boolean limited;
    private TextView tipsView;

    @Override
    public FragmentConfig getFragmentConfig() {
        return new FragmentConfig(R.layout.fragment_update_name, LoginCodes.CODE_15, viewModel);
    }

    @Override
    public void initViewModels() {
        viewModel = obtainViewModel(SafeCenterViewModel.class);
    }

    @Override
    public void onClick(View v) {
        if (!ClickUtils.isValidClick(v)) {
            return;
        }
        // layout_root also uses this listener but matches neither id, so a tap on the root does
        // nothing here.
        if (v.getId() == R.id.tv_sure) {
            submitName();
        } else if (v.getId() == R.id.iv_clear) {
            nameInput.setText("");
        }
    }

    private void loadNicknameLimit() {
        try {
            // retryCount(0) makes a single attempt; on failure the error is only logged and
            // limited keeps its current value.
            HttpClient.get("/api/v1/user/changeLimit").retryCount(0)
                    .execute(new ApiCallback<QApiResult<String>, String>(new ApiCallback2<String>() {
                        @Override
                        public void onError(ApiException e) {
                            LogHelper.logError(TAG, "error=" + e.getMessage());
                        }

                        @Override
                        public void onSuccess(String result) {
                            LogHelper.logError(TAG, "result=" + result);
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                // Any other code leaves limited and the tip text unchanged.
                                if (code == 600) {
                                    JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                                    // Each getInt/getBoolean throws JSONException when its key is
                                    // missing, which skips every later step, including setting
                                    // limited.
                                    int nicknameUsed = jsonObject1.getInt("nicknameUsed");
                                    int nicknameLimit = jsonObject1.getInt("nicknameLimit");
                                    limited = jsonObject1.getBoolean("nicknameLimited");
                                    // isNull covers both a missing key and JSON null, giving "" so
                                    // no tip is written.
                                    String nicknameLimitDesc = jsonObject1.isNull("nicknameLimitDesc") ? "" : jsonObject1.getString("nicknameLimitDesc");
                                    if (!TextUtils.isEmpty(nicknameLimitDesc) && getTips() != null) {
                                        getTips().setText(nicknameLimitDesc);
                                    }

                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }) {
                    });

        } catch (Exception e) {
        }
    }

    private void submitName() {
        try {
            // When the server reported the quota as used up, only the toast is shown and no
            // request is sent.
            if (limited) {
                ToastUtils.postShort(hostActivity, getResources().getString(R.string.update_name_times_tips));
                return;
            }
            // The LengthFilter keeps typed input to at most 12 characters.
            String name = nameInput.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.postShort(hostActivity, getResources().getString(R.string.update_name_empty));
                return;
            }
            // An unchanged name closes without a request; if the arguments held no "name",
            // originalName is null and any non-empty name is posted.
            if (name.equals(originalName)) {
                close();
                return;
            }
            PostRequest postRequest = HttpClient.post("/api/v1/user/updateInfo");
            JSONObject json = new JSONObject();
            // The avatar is sent as "" alongside the new nickname.
            json.put("avatar", "");
            json.put("nickname", name);
            postRequest.upJson(json.toString());
            postRequest.execute(new ApiCallback<QApiResult<String>, String>(new ApiCallback2<String>() {
                @Override
                public void onError(ApiException e) {
                    LogHelper.logError(TAG, "error=" + e.getMessage());
                }

                @Override
                public void onSuccess(String result) {
                    LogHelper.logError(TAG, "result=" + result);
                    try {
                        JSONObject jsonObject = new JSONObject(result);
                        int code = jsonObject.getInt("code");
                        String message = jsonObject.getString("message");
                        // Codes 607, 641, 642 and 644 show the server message and keep the page
                        // open; any other code except 600 is silently ignored.
                        if (code == 607) {
                            ToastUtils.showShort(getHostActivityFor607(), message);
                        } else if (code == 641) {
                            ToastUtils.showShort(getHostActivityFor641(), message);
                        } else if (code == 642) {
                            ToastUtils.showShort(getHostActivityFor642(), message);
                        } else if (code == 644) {
                            ToastUtils.showShort(getHostActivityFor644(), message);
                        } else if (code == 600) {
                            ToastUtils.showShort(getHostActivityFor600(), message);
                            //更新成功，需要更新缓存
                            UserInfoManager.getInstance().getUserInfo().setUserName(name);
                            // Stored before closing so close() returns the new name under
                            // "update_name".
                            currentName = name;
                            closeFragment(UpdateNameFragment.this);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }) {
            });

        } catch (Exception e) {
        }
    }

    private void initViews(View view) {
        setToolbarTitle(getString(R.string.update_name_title));
        setNavigationIcon(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_back_userinfo, null));

        MaterialToolbar toolbar = view.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeFragment(UpdateNameFragment.this);
            }
        });

        tipsView = view.findViewById(R.id.tv_tips);
        nameInput = view.findViewById(R.id.et_name);
        nameCountView = view.findViewById(R.id.tv_name_count);
        view.findViewById(R.id.layout_root).setOnClickListener(this);
        View sureView = view.findViewById(R.id.tv_sure);
        sureView.setOnClickListener(this);
        // The cast assumes the button's parent gives it margin params; the top margin is taken
        // from ActivityHelper.getTopOffset.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) sureView.getLayoutParams();
        marginLayoutParams.topMargin = ActivityHelper.getTopOffset(this);
        sureView.setLayoutParams(marginLayoutParams);
        view.findViewById(R.id.iv_clear).setOnClickListener(this);

        Bundle arguments = getArguments();
        if (arguments != null) {
            originalName = arguments.getString("name");
            if (!TextUtils.isEmpty(originalName)) {
                nameInput.setText(originalName);
                nameInput.setSelection(originalName.length());
                // For example "Tom" shows "3/12"; the count is only filled here when a non-empty
                // name was passed.
                nameCountView.setText(originalName.length() + "/" + MAX_LENGTH);
            }
        }

        // The filter is installed after the initial setText, so it governs later edits.
        nameInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(MAX_LENGTH)});
        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Shows the length after each change, e.g. five characters give "5/12".
                getNameCount().setText(charSequence.length() + "/" + MAX_LENGTH);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Started last so tipsView is already bound when the reply writes the tip.
        loadNicknameLimit();
    }

    /**
     * Each of these five getters returns hostActivity unchanged.
     */
    private AppCompatActivity getHostActivityFor600() {
        return hostActivity;
    }

    private AppCompatActivity getHostActivityFor644() {
        return hostActivity;
    }

    private AppCompatActivity getHostActivityFor641() {
        return hostActivity;
    }

    private AppCompatActivity getHostActivityFor642() {
        return hostActivity;
    }

    private AppCompatActivity getHostActivityFor607() {
        return hostActivity;
    }

    private TextView getNameCount() {
        return nameCountView;
    }

    private TextView getTips() {
        return tipsView;
    }


    public static UpdateNameFragment newInstance(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        UpdateNameFragment fragment = new UpdateNameFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * currentName is "" unless an update succeeded, so every close route publishes a result.
     */
    private void close() {
        Bundle result = new Bundle();
        result.putString("name", currentName); // 传递修改后的昵称
        getParentFragmentManager().setFragmentResult("update_name", result); // 使用固定 requestKey
        getParentFragmentManager().popBackStack();
    }

    private static void closeFragment(UpdateNameFragment updateNameFragment) {
        updateNameFragment.close();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Back presses route through closeFragment, the same path as the toolbar navigation icon.
        requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                closeFragment(UpdateNameFragment.this);
            }
        });


    }

    @Override
    public String getPageName() {
        return "修改昵称页面";
    }

    @Override
    public void onResume() {
        super.onResume();
        onPageShown();
    }
}
