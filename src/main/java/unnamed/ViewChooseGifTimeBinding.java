package unnamed;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.gzuliyujiang.wheelview.widget.NumberWheelView;
import com.galvonor.screenrecorder.R;

/**
 * Binding for view_choose_gif_time, the hour/minute/second/millisecond wheels of the GIF length
 * picker with the three curtain strips behind them. The layout declares no variables.
 */
public class ViewChooseGifTimeBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.curtain_left, 1);
        sViewsWithIds.put(R.id.curtain_center, 2);
        sViewsWithIds.put(R.id.curtain_right, 3);
        sViewsWithIds.put(R.id.wheel_picker_hour, 4);
        sViewsWithIds.put(R.id.wheel_picker_minute, 5);
        sViewsWithIds.put(R.id.wheel_picker_second, 6);
        sViewsWithIds.put(R.id.wheel_picker_mill, 7);
    }

    @NonNull
    public final View curtainLeft;
    @NonNull
    public final View curtainCenter;
    @NonNull
    public final View curtainRight;
    @NonNull
    public final NumberWheelView hourWheel;
    @NonNull
    public final NumberWheelView minuteWheel;
    @NonNull
    public final NumberWheelView secondWheel;
    @NonNull
    public final NumberWheelView millWheel;
    private long mDirtyFlags = -1L;

    public ViewChooseGifTimeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ViewChooseGifTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.curtainLeft = (View) bindings[1];
        this.curtainCenter = (View) bindings[2];
        this.curtainRight = (View) bindings[3];
        this.hourWheel = (NumberWheelView) bindings[4];
        this.minuteWheel = (NumberWheelView) bindings[5];
        this.secondWheel = (NumberWheelView) bindings[6];
        this.millWheel = (NumberWheelView) bindings[7];
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
