/*
 * Gives typed access to the views of the layout LayoutIds.resId16. inflate builds that layout and
 * passes it to bind. bind looks up ten children by ViewIds constants in a fixed order and casts
 * the passed view itself to RelativeLayout as the root. The private constructor runs only after
 * every lookup succeeds, so a returned instance never holds a null field and callers can use the
 * public fields directly.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.leanback.widget.HorizontalGridView;

import com.github.draralor.widget.DateTextView;
import com.github.draralor.widget.ImageViewButton;
import com.github.draralor.widget.NetworkStateView;

import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class HomeGridBinding {
    /**
     * This is the exact view passed to bind, not a child found by ID, and it is exposed only
     * through getRoot.
     */
    private final RelativeLayout root;

    public final HorizontalGridView gridView;

    public final AppCompatImageView ivBackground;

    public final ImageView ivBlur;

    public final DateTextView dateText;

    public final View blurMask;

    public final ImageView ivSelected;

    public final ImageViewButton btnSetting;

    public final ImageViewButton btnStore;

    public final RelativeLayout contentLayout;

    public final NetworkStateView statusView;

    /**
     * Parameters do not follow field declaration order; statusView comes before contentLayout, and
     * dateText and blurMask come last.
     */
    private HomeGridBinding(RelativeLayout root, HorizontalGridView gridView, AppCompatImageView ivBackground, ImageView ivBlur, ImageView ivSelected, ImageViewButton btnSetting, ImageViewButton btnStore, NetworkStateView statusView, RelativeLayout contentLayout, DateTextView dateText, View blurMask) {
        this.root = root;
        this.gridView = gridView;
        this.ivBackground = ivBackground;
        this.ivBlur = ivBlur;
        this.ivSelected = ivSelected;
        this.btnSetting = btnSetting;
        this.btnStore = btnStore;
        this.statusView = statusView;
        this.contentLayout = contentLayout;
        this.dateText = dateText;
        this.blurMask = blurMask;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * One int variable is overwritten with each ID just before that ID is searched. When a check
     * fails and control falls out of the nested ifs, the variable still holds the first ID that
     * was not found. For example, if gridView and ivBackground are found but ivBlur is not, the
     * message names ViewIds.resId2131427610. A child found with the wrong class throws
     * ClassCastException at its cast instead.
     */
    public static HomeGridBinding bind(View view) {
        int id2131427585 = ViewIds.resId2131427585;
        // findChildViewById searches only below the given view and returns null when nothing
        // matches, so the root can never satisfy a lookup. If the view is not a ViewGroup, this
        // first lookup already fails.
        HorizontalGridView gridView = (HorizontalGridView) ViewBindings.findChildViewById(view, id2131427585);
        if (gridView != null) {
            id2131427585 = ViewIds.resId2131427609;
            AppCompatImageView ivBackground = (AppCompatImageView) ViewBindings.findChildViewById(view, id2131427585);
            if (ivBackground != null) {
                id2131427585 = ViewIds.resId2131427610;
                ImageView ivBlur = (ImageView) ViewBindings.findChildViewById(view, id2131427585);
                if (ivBlur != null) {
                    id2131427585 = ViewIds.resId2131427614;
                    ImageView ivSelected = (ImageView) ViewBindings.findChildViewById(view, id2131427585);
                    if (ivSelected != null) {
                        id2131427585 = ViewIds.resId2131427637;
                        ImageViewButton btnSetting = (ImageViewButton) ViewBindings.findChildViewById(view, id2131427585);
                        if (btnSetting != null) {
                            id2131427585 = ViewIds.resId2131427641;
                            ImageViewButton btnStore = (ImageViewButton) ViewBindings.findChildViewById(view, id2131427585);
                            if (btnStore != null) {
                                id2131427585 = ViewIds.resId2131427715;
                                NetworkStateView statusView = (NetworkStateView) ViewBindings.findChildViewById(view, id2131427585);
                                if (statusView != null) {
                                    id2131427585 = ViewIds.resId2131427751;
                                    RelativeLayout contentLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id2131427585);
                                    if (contentLayout != null) {
                                        id2131427585 = ViewIds.resId2131427866;
                                        DateTextView dateText = (DateTextView) ViewBindings.findChildViewById(view, id2131427585);
                                        if (dateText != null) {
                                            id2131427585 = ViewIds.resId2131427901;
                                            // Looked up with no cast, so any View type with this
                                            // ID is accepted as the blurMask.
                                            View blurMask = ViewBindings.findChildViewById(view, id2131427585);
                                            if (blurMask != null) {
                                                // The root is cast only after all ten children are
                                                // found, so a root of another class throws
                                                // ClassCastException here rather than the
                                                // missing-view error.
                                                return new HomeGridBinding((RelativeLayout) view, gridView, ivBackground, ivBlur, ivSelected, btnSetting, btnStore, statusView, contentLayout, dateText, blurMask);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The ID is turned into its resource name to
        // make the message readable.
        String name = view.getResources().getResourceName(id2131427585);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    /**
     * With no parent, the root gets no layout params from a container and is not attached.
     */
    public static HomeGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root rather than
        // the parent, and that root is what bind needs. parent is still passed so the inflater can
        // build layout params for the root.
        View view = inflater.inflate(LayoutIds.resId16, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(view);
        }
        return bind(view);
    }
}
