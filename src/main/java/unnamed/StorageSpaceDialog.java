package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.galvonor.screenrecorder.R;
import com.pridelor.libbase.file.FileHelper;
import com.pridelor.libbase.utils.SizeUtils;

/**
 * Storage details opened from the video list: how much free space is left for recordings. The
 * confirm button only dismisses.
 */
public class StorageSpaceDialog extends BaseDialogFragment {
    private DialogStorageSpaceDetailBinding binding;

    public static StorageSpaceDialog newInstance() {
        return new StorageSpaceDialog();
    }

    @Override
    public View getCustomView() {
        return binding.getRoot();
    }

    @Override
    public void initView(View view, @Nullable Bundle savedInstanceState) {
        // getAvailableSpace answers -1 when the storage cannot be read, shown as 0.
        long available = Math.max(FileHelper.getAvailableSpace(), 0);
        binding.availableText.setText(getString(R.string.storage_space_available, SizeUtils.formatVideoSize(available)));
        binding.confirmText.setOnClickListener(v -> dismiss());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_storage_space_detail, container, false);
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
