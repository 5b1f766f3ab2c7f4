/*
 * Gives each RecyclerView item spacing/2 on chosen sides, splitting the adapter position into runs
 * of spanCount: the index inside a run picks the top and bottom, and the run number picks the
 * left.
 */
package com.github.jallalia.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int currentPosition = parent.getChildAdapterPosition(view);

        // Example with spanCount 3 and spacing 20: position 5 has 5%3=2, so top is 10; (5+4)%3=0
        // gives bottom 0; 5/3=1 gives left 10; right is always 10. Position 0 gets top 0, bottom
        // 10, left 0. spanCount must be non-zero or the modulo throws.
        if (currentPosition%spanCount == 0){
            outRect.top = 0;
        }else {
            outRect.top = spacing/2;
        }

        if ((currentPosition+spanCount + 1)%spanCount == 0){
            outRect.bottom = 0;
        }else {
            outRect.bottom = spacing/2;
        }

        if (currentPosition/spanCount == 0){
            outRect.left = 0;
        }else {
            outRect.left = spacing/2;
        }
        outRect.right = spacing/2;

    }

}
