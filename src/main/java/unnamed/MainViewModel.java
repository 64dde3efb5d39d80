/*
 * A ViewModel that holds three LiveData values; expanded starts true so toggleExpanded can unbox
 * it, and setMessage stores whatever FileUtils.getFileName returns for the given string.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.pridelor.libbase.recorder.utils.FileUtils;

public class MainViewModel extends ViewModel {

  public MutableLiveData<String> message = new MutableLiveData<>();
  public MutableLiveData<Boolean> expanded = new MutableLiveData<>();
  public MutableLiveData<Boolean> visible = new MutableLiveData<>();

  public MainViewModel() {
    expanded.setValue(true);
  }

  public void setMessage(String message) {
    this.message.setValue(
        FileUtils.getFileName(message)
    );
  }

  public void toggleExpanded() {
    Boolean value = expanded.getValue();
    expanded.setValue(!value);
  }
}
