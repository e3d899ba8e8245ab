/*
 * Draws the theme's list divider drawable, tinted gray, between RecyclerView items in vertical or
 * horizontal lists. The constructor reads the drawable from android.R.attr.listDivider and
 * validates the orientation. getItemOffsets reserves a gap after each item the size of the
 * drawable. onDrawOver then paints the drawable into that gap for each child currently laid out.
 */
package com.ixlato.samaj84.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * A single-attribute array, so the divider drawable is read at index 0.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public static final int HORIZONTAL_LIST = LinearLayout.HORIZONTAL;

    public static final int VERTICAL_LIST = LinearLayout.VERTICAL;

    private Drawable mDivider;

    private int mOrientation;
    private Context context;

    public DividerItemDecoration(Context context, int orientation) {

        this.context= context;
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // ADD mode sums gray with the drawable's colors, which lightens it.
        mDivider.setColorFilter(Color.GRAY,PorterDuff.Mode.ADD);
        // The TypedArray is recycled once the drawable has been taken from it.
        a.recycle();
        setOrientation(orientation);
    }

    public void setOrientation(int orientation) {
        // Only LinearLayout.HORIZONTAL or LinearLayout.VERTICAL pass this check; any other value
        // throws.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // onDrawOver runs after the items are drawn, so the divider is painted on top of them.
        if (mOrientation == VERTICAL_LIST) {
            drawVertical(c, parent);
        } else {
            drawHorizontal(c, parent);
        }

    }

    public void drawVertical(Canvas c, RecyclerView parent) {
        // Dividers span the list's width inside its left and right padding.
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Each divider starts just below the child plus its bottom margin. For example, a
            // child ending at 200 with margin 4 and a 2-pixel divider gets top 204 and bottom 206.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    public void drawHorizontal(Canvas c, RecyclerView parent) {
        // Dividers span the list's height inside its padding; each one sits right of the child
        // plus its right margin and is as wide as the drawable.
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight() - parent.getPaddingBottom();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            final int left = child.getRight() + params.rightMargin;
            final int right = left + mDivider.getIntrinsicWidth();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View itemView, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == VERTICAL_LIST) {
            // Only the bottom offset is set here, or the right offset below, and that is the gap
            // the draw methods fill. The last item also gets this gap.
            outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
        } else {
            outRect.set(0, 0, mDivider.getIntrinsicWidth(), 0);
        }
    }
}
