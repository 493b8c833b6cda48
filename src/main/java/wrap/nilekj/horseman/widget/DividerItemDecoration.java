/*
 * Reserves space under each row in getItemOffsets and paints the line into that space in onDraw.
 * Both ask isLast whether the row is the adapter's final item, so the gap and the line always
 * agree.
 */
package wrap.nilekj.horseman.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Draws a 1px light-gray line between the rows of a vertical list, none below the last.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    private static final int HEIGHT = 1;

    private final Paint mPaint = new Paint();
    private final Rect mBounds = new Rect();

    /** The context is taken for the callers' sake: the line needs no resources. */
    public DividerItemDecoration(Context context) {
        mPaint.setColor(0xFFE5E5E5);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are asked for each row, so a row that becomes last after an insert or a removal
        // loses or gains its gap on the next layout.
        outRect.set(0, 0, 0, isLast(parent.getChildAdapterPosition(view), state) ? 0 : HEIGHT);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        // The line spans the list's inner width, between its left and right padding.
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(parent.getChildAdapterPosition(child), state)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            // Adding the translation keeps the line under a row while it animates. With a bounds
            // bottom of 120 and a translation of 7.6, the line fills y 127 to 128.
            int bottom = mBounds.bottom + Math.round(child.getTranslationY());
            canvas.drawRect(left, bottom - HEIGHT, right, bottom, mPaint);
        }
    }

    private static boolean isLast(int position, RecyclerView.State state) {
        // A view with no adapter position reports -1, so it counts as last only when the item
        // count is 0.
        return position == state.getItemCount() - 1;
    }
}
