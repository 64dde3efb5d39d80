/*
 * Binds a list of ToolItem entries to one of two row layouts, chosen by item type 0 or 1. Each row
 * shows an icon, a title and a hint text. An optional colour is applied to the title.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.galvonor.screenrecorder.R;

import java.util.List;

public class MineMenuAdapter extends BaseMultiItemQuickAdapter<ToolItem, BaseViewHolder> {

    /**
     * -1 means no override, so the layout's own title colour is kept.
     */
    private int titleColor = -1;

    public MineMenuAdapter(List<ToolItem> data) {
        super(data);
        addItemTypes();
    }

    public MineMenuAdapter(List<ToolItem> data, int titleColor) {
        super(data);
        this.titleColor = titleColor;
        addItemTypes();
    }

    /**
     * An item whose type is neither 0 nor 1 has no layout registered here.
     */
    private void addItemTypes() {
        addItemType(0, R.layout.item_mine);
        addItemType(1, R.layout.item_full);
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, ToolItem item) {
        // The icon's drawable resource id is taken from item.getSpanSize().
        holder.setImageResource(R.id.iv_icon, item.getSpanSize());
        holder.setText(R.id.tv_title, item.getLabel());

        holder.setText(R.id.tv_hint_title, item.getTitle());
        if (titleColor != -1) {
            holder.setTextColor(R.id.tv_title, titleColor);
        }
    }
}
