/*
 * Gives typed access to the card layout LayoutIds.resId26. bind finds five children by ViewIds
 * constants and casts the passed view itself to RelativeLayout. If a child is missing, bind throws
 * NullPointerException naming the first missing resource, so any returned instance has every field
 * set. inflate creates the layout, optionally attaches it, and then delegates to bind.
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

public final class InfoCardBinding {
    private final RelativeLayout root;

    public final RelativeLayout infoLayout;

    public final RoundedImageView firstImage;

    public final ImageView icon;

    public final RoundedImageView secondImage;

    public final TextView subtitleText;

    public final TextView titleText;

    /**
     * infoLayout and root get the same object from bind.
     */
    private InfoCardBinding(RelativeLayout root, RoundedImageView firstImage, ImageView icon, RoundedImageView secondImage, RelativeLayout infoLayout, TextView titleText, TextView subtitleText) {
        this.root = root;
        this.firstImage = firstImage;
        this.icon = icon;
        this.secondImage = secondImage;
        this.infoLayout = infoLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The shared ID variable is set just before each search. For example, if only the subtitle
     * view is missing, the variable is left at ViewIds.resId2131427887 and that resource name
     * appears in the thrown message.
     */
    public static InfoCardBinding bind(View view) {
        int id2131427615 = ViewIds.resId2131427615;
        RoundedImageView firstImage = (RoundedImageView) ViewBindings.findChildViewById(view, id2131427615);
        if (firstImage != null) {
            id2131427615 = ViewIds.resId2131427630;
            ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id2131427615);
            if (icon != null) {
                id2131427615 = ViewIds.resId2131427739;
                RoundedImageView secondImage = (RoundedImageView) ViewBindings.findChildViewById(view, id2131427615);
                if (secondImage != null) {
                    // The root cast comes after the third lookup. A root that is not a
                    // RelativeLayout therefore throws ClassCastException only when the first three
                    // children exist; an earlier missing child still gives the
                    // NullPointerException.
                    RelativeLayout layout = (RelativeLayout) view;
                    id2131427615 = ViewIds.resId2131427863;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id2131427615);
                    if (title != null) {
                        id2131427615 = ViewIds.resId2131427887;
                        TextView subtitle = (TextView) ViewBindings.findChildViewById(view, id2131427615);
                        if (subtitle != null) {
                            return new InfoCardBinding(layout, firstImage, icon, secondImage, layout, title, subtitle);
                        }
                    }
                }
            }
        }
        String name = view.getResources().getResourceName(id2131427615);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static InfoCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static InfoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so the card root, not the parent, reaches bind. It is
        // then added by hand when requested, which requires a non-null parent.
        View view = inflater.inflate(LayoutIds.resId26, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
