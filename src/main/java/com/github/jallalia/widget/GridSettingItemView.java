/*
 * Inflates a grid-cell layout into this RelativeLayout and provides a RecyclerView holder that
 * caches that layout's root, icon, title and arrow views, so an adapter can fill a cell without
 * repeated lookups.
 */
package com.github.jallalia.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import res.DialogIdRes;
import res.DialogLayoutRes;

public class GridSettingItemView extends RelativeLayout {

    public GridSettingItemView(Context context) {
        super(context);
        init();
    }

    public GridSettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GridSettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor ends here, so the inflated children are attached to this view; no child is
     * kept in a field, and callers find them by id.
     */
    private void init() {
        inflate(getContext(), DialogLayoutRes.gridSettingItem,this);
    }

    public static class GridItemViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public ImageView iconView;
        public TextView titleView;
        public ImageView arrowView;

        /**
         * The lookups run once per holder; if the item view lacks one of these ids, the matching
         * field is null.
         */
        public GridItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView.findViewById(DialogIdRes.itemRoot);
            iconView = itemView.findViewById(DialogIdRes.itemIcon);
            titleView = itemView.findViewById(DialogIdRes.itemTitle);
            arrowView = itemView.findViewById(DialogIdRes.itemArrow);
        }
    }

}
