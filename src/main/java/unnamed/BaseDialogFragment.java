/*
 * Dialog fragment base that builds a VideoManageViewModel from the app view-model provider in
 * onCreate and exposes it with the shared AppViewModel; getFileViewModel is null before onCreate.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

public abstract class BaseDialogFragment extends BasePermissionDialogFragment {

	private VideoManageViewModel fileViewModel;

	public VideoManageViewModel getFileViewModel() {
		return fileViewModel;
	}

	public AppViewModel getSharedViewModel() {
		return getAppViewModel();
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		fileViewModel = getAppViewModelProvider().get(VideoManageViewModel.class);
	}

}
