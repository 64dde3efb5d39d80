/*
 * Gives each cell of a grid RecyclerView its padding: outer edges get the full spacing, and each
 * inner gutter is made of two half spacings from neighbouring cells. The column comes from the
 * adapter position modulo the span count.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;

    public GridSpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Throws ClassCastException unless the layout manager is a GridLayoutManager.
        int column = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int itemCount = parent.getAdapter().getItemCount();

        int currentItemColumn = position % column;

        // 上边缘
        if (position < column) {
            outRect.top = spacing;
        }

        // With spacing 20 and 3 columns, column 0 gets left 20 and right 10, column 1 gets 10 and
        // 10, and column 2 gets 10 and 20, so each inner gap is 10+10=20.
        if (currentItemColumn == 0) {
            outRect.left = spacing;
            outRect.right = spacing / 2;
        } else if (currentItemColumn == column - 1) {
            outRect.right = spacing;
            outRect.left = spacing / 2;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }

        // 下边缘
        if (position >= itemCount - column) {
            outRect.bottom = spacing;
        }
    }
}
