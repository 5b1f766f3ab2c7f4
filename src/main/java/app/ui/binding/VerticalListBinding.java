/*
 * Gives typed access to the layout LayoutIds.resId22, whose root is a LinearLayout holding an
 * image, two text views and a vertical grid. bind finds the four children by ViewIds constants in
 * sequence, then casts the passed view to LinearLayout as the root. The constructor runs only when
 * none of the four lookups returns null. Otherwise a NullPointerException names the first missing
 * resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;

import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class VerticalListBinding {
    private final LinearLayout root;

    public final ImageView image;

    public final TextView subtitleText;

    public final TextView titleText;

    public final VerticalGridView gridView;

    private VerticalListBinding(LinearLayout root, ImageView image, TextView titleText, TextView subtitleText, VerticalGridView gridView) {
        this.root = root;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.gridView = gridView;
    }

    public LinearLayout getRoot() {
        return root;
    }

    /**
     * The reused ID variable is overwritten before each search and keeps the ID that failed. For
     * example, if the image and title exist but the subtitle view does not, the message names
     * ViewIds.resId2131427895 and the grid is never searched.
     */
    public static VerticalListBinding bind(View view) {
        int id2131427627 = ViewIds.resId2131427627;
        ImageView image = (ImageView) ViewBindings.findChildViewById(view, id2131427627);
        if (image != null) {
            id2131427627 = ViewIds.resId2131427879;
            TextView title = (TextView) ViewBindings.findChildViewById(view, id2131427627);
            if (title != null) {
                id2131427627 = ViewIds.resId2131427895;
                TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id2131427627);
                if (subtitle != null) {
                    id2131427627 = ViewIds.resId2131427908;
                    VerticalGridView gridView = (VerticalGridView) ViewBindings.findChildViewById(view, id2131427627);
                    if (gridView != null) {
                        // title fills titleText and subtitle fills subtitleText, matching the
                        // parameter order titleText, subtitleText.
                        return new VerticalListBinding((LinearLayout) view, image, title, subtitle, gridView);
                    }
                }
            }
        }
        // Reached only through a failed null check. A root of another class instead throws
        // ClassCastException at the cast inside the innermost branch.
        String name = view.getResources().getResourceName(id2131427627);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static VerticalListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VerticalListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so bind sees the list root rather than the parent. It
        // is added by hand on request, which needs a non-null parent.
        View view = inflater.inflate(LayoutIds.resId22, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
