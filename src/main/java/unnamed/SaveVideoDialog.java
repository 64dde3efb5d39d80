package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.pridelor.libbase.adlibrary.adslot.AdSlot2;
import com.pridelor.libbase.appbase.ad.AdManager;
import com.pridelor.libbase.paylibrary.VipPayHelper;
import com.galvonor.screenrecorder.R;

/**
 * Asked before saving an edit while ads are on: watch the "video_edit" ad (the save is confirmed
 * when the ad closes) or become VIP. The answer goes to the activity's AdViewModel.dialogConfirmed.
 */
public class SaveVideoDialog extends BasePermissionDialogFragment {

    private static final String AD_SLOT = "video_edit";

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_video_edit_save;
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        DialogVideoEditSaveBinding2 binding = DialogVideoEditSaveBinding2.bind(view);
        binding.llAd.setOnClickListener(v -> watchAd());
        binding.tvVip.setOnClickListener(v -> {
            new VipPayHelper().startPay(requireActivity());
            dismissAllowingStateLoss();
        });
    }

    private void watchAd() {
        AdViewModel adViewModel = new ViewModelProvider(requireActivity()).get(AdViewModel.class);
        dismissAllowingStateLoss();
        AdManager.getInstance().showAd(hostActivity, AD_SLOT, new AdSlot2.AdShowListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdClosed() {
                adViewModel.dialogConfirmed.postValue(true);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
            }

            @Override
            public void onAdClicked() {
            }
        });
    }
}
