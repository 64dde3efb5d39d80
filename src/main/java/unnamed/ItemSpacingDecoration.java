/*
 * Computes the gaps around each item in a grid of spanCount columns, after skipping headerCount
 * leading header positions. Each column gets the same total left-plus-right gap, so all columns
 * end up the same width. A top gap is added only on the first row of items. Header positions, and
 * views with no adapter position, get spacing on the left, right and top but nothing below.
 * spanCount must be non-zero, because the column is computed with % and the gaps with /.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class ItemSpacingDecoration extends RecyclerView.ItemDecoration {


    private int spanCount;
    private int spacing;
    private boolean includeEdge;
    private int headerCount;

    public ItemSpacingDecoration(int spanCount, int spacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    public ItemSpacingDecoration(int spanCount, int spacing, boolean includeEdge, int headerCount) {
        this.spanCount = spanCount;
        this.spacing = spacing;
        this.includeEdge = includeEdge;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        //获取view在adapter中的位置
        int position = parent.getChildAdapterPosition(view)-headerCount;
        if(position>=0){
            int column = position % spanCount;
            if (includeEdge) {

                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right gaps of
                // 30/10, 20/20 and 10/30. Each column's gaps add up to 40, and the outer edges get
                // the full 30.
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;

            } else {

                // With spanCount 3 and spacing 30, columns 0, 1 and 2 get left/right gaps of 0/20,
                // 10/10 and 20/0. Each column's gaps add up to 20, and the outer edges get no gap.
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position < spanCount) {
                    outRect.top = spacing;
                }
                outRect.bottom = spacing;
            }
        }else{
            outRect.left = spacing;
            outRect.right = spacing;
            outRect.top = spacing;
            outRect.bottom = 0;
        }
    }
}
