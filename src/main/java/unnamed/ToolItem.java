/*
 * Holds one entry of a multi-type list: an icon resource, a span size, a label and a title, plus
 * the item type that getItemType reports to the MultiItemEntity-based adapter. Instances are plain
 * mutable holders filled through a constructor or the setters.
 */
package unnamed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class ToolItem implements MultiItemEntity {
    public static final int ITEM_TYPE_1 = 1;
    public static final int ITEM_TYPE_0 = 0;
    public static final int ITEM_TYPE_2 = 2;
    /**
     * Shares the value 1 with ITEM_TYPE_1, so items created with either constant report the same
     * type and getItemType cannot tell them apart.
     */
    public static final int ITEM_TYPE_1B = 1;
    public static final int ITEM_TYPE_4 = 4;
    public static final int ITEM_TYPE_3 = 3;
    public static final int ITEM_TYPE_6 = 6;
    public static final int ITEM_TYPE_5 = 5;
    public static final int ITEM_TYPE_8 = 8;
    public static final int ITEM_TYPE_7 = 7;
    public static final int ITEM_TYPE_10 = 10;
    public static final int ITEM_TYPE_9 = 9;
    public static final int ITEM_TYPE_11 = 11;
    private int iconRes;
    private int spanSize;
    private String label;
    private String title;

    @Override
    public int getItemType() {
        return itemType;
    }

    private int itemType;

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    /**
     * Returned as stored; it is 0 unless a constructor or setSpanSize supplied a value.
     */
    public int getSpanSize() {
        return spanSize;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLabel() {
        return label;
    }

    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }

    public void setSpanSize(int spanSize) {
        this.spanSize = spanSize;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Leaves both strings null and every int at 0 until the setters run.
     */
    public ToolItem() {
    }

    public ToolItem(int iconRes, int spanSize, String label, String title) {
        this.iconRes = iconRes;
        this.spanSize = spanSize;
        this.label = label;
        this.title = title;
        // Defaults the type to ITEM_TYPE_0; use the five-argument constructor or setItemType for
        // any other type.
        this.itemType = ITEM_TYPE_0;
    }

    public ToolItem(int iconRes, int spanSize, String label, String title, int itemType) {
        this.iconRes = iconRes;
        this.spanSize = spanSize;
        this.label = label;
        this.title = title;
        this.itemType = itemType;
    }
}
