/*
 * Gives typed access to the row layout LayoutIds.resId35. bind finds four children by ViewIds
 * constants and casts the passed view to RelativeLayout, using it as both the root and infoLayout.
 * A missing child ends in NullPointerException naming that resource, so a returned binding has no
 * null fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class InfoRowBinding {
    private final RelativeLayout root;

    public final RelativeLayout infoLayout;

    public final RoundedImageView firstImage;

    public final ImageView icon;

    public final RoundedImageView secondImage;

    public final TextView titleText;

    /**
     * infoLayout receives the root view from bind, so it and getRoot() return the same layout.
     */
    private InfoRowBinding(RelativeLayout root, RoundedImageView firstImage, ImageView icon, RoundedImageView secondImage, RelativeLayout infoLayout, TextView titleText) {
        this.root = root;
        this.firstImage = firstImage;
        this.icon = icon;
        this.secondImage = secondImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Lookups run in order: firstImage, icon, secondImage, then titleText. The reused ID variable
     * keeps the first ID that failed, and that ID names the error. For example, a missing icon
     * leaves it at ViewIds.resId2131427630.
     */
    public static InfoRowBinding bind(View view) {
        int id2131427615 = ViewIds.resId2131427615;
        RoundedImageView firstImage = (RoundedImageView) ViewBindings.findChildViewById(view, id2131427615);
        if (firstImage != null) {
            id2131427615 = ViewIds.resId2131427630;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id2131427615);
            if (icon != null) {
                id2131427615 = ViewIds.resId2131427739;
                RoundedImageView secondImage = (RoundedImageView) ViewBindings.findChildViewById(view, id2131427615);
                if (secondImage != null) {
                    // The cast comes before the final lookup, so a root that is not a
                    // RelativeLayout throws ClassCastException even if titleText is also absent.
                    RelativeLayout layout = (RelativeLayout) view;
                    id2131427615 = ViewIds.resId2131427887;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id2131427615);
                    if (title != null) {
                        return new InfoRowBinding(layout, firstImage, icon, secondImage, layout, title);
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id2131427615);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static InfoRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching so the row root reaches bind. When
        // attachToParent is true, parent must be non-null for the manual addView.
        View view = inflater.inflate(LayoutIds.resId35, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
