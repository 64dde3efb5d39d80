package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.galvonor.screenrecorder.R;
import com.pridelor.libbase.binding.ViewBindingAdapters;

/**
 * Binding for view_empty, the empty/permission state of the video lists. text is the tip shown,
 * checked shows the whole view, selected shows the grant button, whose click asks item to request
 * the storage permission and reload (the same variables as view_image_empty).
 */
public class ViewEmptyBinding2 extends ViewEmptyBinding implements ClickCallback.ClickHandler {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 3);
    }

    @NonNull
    private final View mboundView0;
    @Nullable
    private final View.OnClickListener mCallback1;
    // 0x1 text, 0x2 item, 0x4 selected, 0x8 checked, 0x10 all
    private long mDirtyFlags = -1L;

    public ViewEmptyBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ViewEmptyBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[3], (TextView) bindings[2], (TextView) bindings[1]);
        this.mboundView0 = (View) bindings[0];
        this.mboundView0.setTag(null);
        this.messageText.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickCallback(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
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
        boolean variableSet = true;
        if (BR3.text == variableId) {
            setText((String) variable);
        } else if (BR3.item == variableId) {
            setItem((VideoFragment2.Actions) variable);
        } else if (BR3.selected == variableId) {
            setSelected((Boolean) variable);
        } else if (BR3.checked == variableId) {
            setChecked((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR3.text);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable VideoFragment2.Actions item) {
        this.mItem = item;
    }

    @Override
    public void setSelected(boolean selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR3.selected);
        super.requestRebind();
    }

    @Override
    public void setChecked(boolean checked) {
        this.mChecked = checked;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR3.checked);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String text = mText;
        boolean selected = mSelected;
        boolean checked = mChecked;
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.messageText, text);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.mboundView0, checked);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            ViewBindingAdapters.bindVisibleGone(this.titleText, selected);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        VideoFragment2.Actions item = mItem;
        if (item != null) {
            item.refreshStorage();
        }
    }
}
