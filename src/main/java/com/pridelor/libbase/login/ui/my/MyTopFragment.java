package com.pridelor.libbase.login.ui.my;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.pridelor.libbase.login.LoginActivity;
import com.pridelor.libbase.login.LoginCodes;
import com.pridelor.libbase.login.LoginManager;
import com.pridelor.libbase.login.UserInfoManager;
import com.pridelor.libbase.login.databinding.MyTopFragmentBinding;
import com.pridelor.libbase.paylibrary.VipPayHelper;

/**
 * Account header of the "my" page: avatar and name (opening the user page or the login) and the
 * VIP card (opening the VIP page).
 */
public class MyTopFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        MyTopFragmentBinding binding = MyTopFragmentBinding.inflate(inflater, container, false);
        binding.setLifecycleOwner(getViewLifecycleOwner());
        binding.setVariable(LoginCodes.CODE_15, new ViewModelProvider(this).get(MyTopViewModel.class));
        binding.setVariable(LoginCodes.CODE_2, new ClickHandler());
        return binding.getRoot();
    }

    public class ClickHandler {

        public void onUserInfoClick() {
            if (UserInfoManager.getInstance().isLogin()) {
                LoginManager.getInstance().startUserInfoPage(requireContext());
            } else {
                LoginActivity.start(requireContext(), "login");
            }
        }

        public void onVipClick() {
            new VipPayHelper().startPay(requireActivity());
        }
    }
}
