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

/**
 * Binding for the home grid screen; bind fills all ten child views and the root or throws.
 */
public final class HomeGridBinding {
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
     * dateText and divider come last.
     */
    private HomeGridBinding(RelativeLayout view, HorizontalGridView hgv, AppCompatImageView imageView, ImageView backgroundView, ImageView logoView, ImageViewButton leftButton, ImageViewButton rightButton, NetworkStateView nv, RelativeLayout rl, DateTextView tv, View line) {
        this.root = view;
        this.gridView = hgv;
        this.ivBackground = imageView;
        this.ivBlur = backgroundView;
        this.ivSelected = logoView;
        this.btnSetting = leftButton;
        this.btnStore = rightButton;
        this.statusView = nv;
        this.contentLayout = rl;
        this.dateText = tv;
        this.blurMask = line;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Checks ten IDs in turn, each nested inside the previous success, so only the first missing
     * view decides the error.
     */
    public static HomeGridBinding bind(View view) {
        // Shared by every lookup so that, after a failure, it still holds the ID that was not
        // found.
        int id2131427585 = ViewIds.resId2131427585;
        HorizontalGridView gridView = (HorizontalGridView) ViewBindings.findChildViewById(view, id2131427585);
        if (gridView != null) {
            id2131427585 = ViewIds.resId2131427609;
            AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(view, id2131427585);
            if (imageView != null) {
                id2131427585 = ViewIds.resId2131427610;
                ImageView backgroundView = (ImageView) ViewBindings.findChildViewById(view, id2131427585);
                if (backgroundView != null) {
                    id2131427585 = ViewIds.resId2131427614;
                    ImageView logoView = (ImageView) ViewBindings.findChildViewById(view, id2131427585);
                    if (logoView != null) {
                        id2131427585 = ViewIds.resId2131427637;
                        ImageViewButton leftButton = (ImageViewButton) ViewBindings.findChildViewById(view, id2131427585);
                        if (leftButton != null) {
                            id2131427585 = ViewIds.resId2131427641;
                            ImageViewButton rightButton = (ImageViewButton) ViewBindings.findChildViewById(view, id2131427585);
                            if (rightButton != null) {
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
                                            // ID is accepted as the divider.
                                            View divider = ViewBindings.findChildViewById(view, id2131427585);
                                            if (divider != null) {
                                                // The root is cast to RelativeLayout here; a layout
                                                // with another root type fails with
                                                // ClassCastException instead of the missing-view
                                                // error.
                                                return new HomeGridBinding((RelativeLayout) view, gridView, imageView, backgroundView, logoView, leftButton, rightButton, statusView, contentLayout, dateText, divider);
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
        // Turns the ID that failed into its resource name for the exception message.
        String name = view.getResources().getResourceName(id2131427585);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static HomeGridBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * The parent is passed to inflate only for layout params; attaching happens afterwards when
     * attachToParent is true, which then needs a non-null parent.
     */
    public static HomeGridBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.resId16, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
