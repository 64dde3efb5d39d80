/*
 * Service base class that, in onCreate, fetches a VideoManageViewModel and a
 * RecordSettingsViewModel from its view-model provider; both getters return null until onCreate
 * has run.
 */
package unnamed;

public abstract class BaseViewModelApplication extends BaseLifecycleService {

	private VideoManageViewModel fileViewModel;
	private RecordSettingsViewModel storageViewModel;

	public VideoManageViewModel getFileViewModel() {
		return fileViewModel;
	}

	public RecordSettingsViewModel getStorageViewModel() {
		return storageViewModel;
	}


	@Override
	public void onCreate() {
		super.onCreate();
		fileViewModel = getViewModelProvider().get(VideoManageViewModel.class);
		storageViewModel = getViewModelProvider().get(RecordSettingsViewModel.class);
	}
}
