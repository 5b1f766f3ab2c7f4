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

/**
 * Like the info card binding without a subtitle; infoLayout is the same object as the root.
 */
public final class InfoRowBinding {
    private final RelativeLayout root;

    public final RelativeLayout infoLayout;

    public final RoundedImageView firstImage;

    public final ImageView icon;

    public final RoundedImageView secondImage;

    public final TextView titleText;

    /**
     * rl1 receives the root view from bind, so infoLayout and getRoot() return the same layout.
     */
    private InfoRowBinding(RelativeLayout view, RoundedImageView img1, ImageView img2, RoundedImageView img3, RelativeLayout rl1, TextView tv) {
        this.root = view;
        this.firstImage = img1;
        this.icon = img2;
        this.secondImage = img3;
        this.infoLayout = rl1;
        this.titleText = tv;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * Four required children are checked in order; the cast of the root happens before the title
     * lookup.
     */
    public static InfoRowBinding bind(View view) {
        int id2131427615 = ViewIds.resId2131427615;
        RoundedImageView firstImage = (RoundedImageView) ViewBindings.findChildViewById(view, id2131427615);
        if (firstImage != null) {
            id2131427615 = ViewIds.resId2131427630;
            ImageView img = (ImageView) ViewBindings.findChildViewById(view, id2131427615);
            if (img != null) {
                id2131427615 = ViewIds.resId2131427739;
                RoundedImageView img3 = (RoundedImageView) ViewBindings.findChildViewById(view, id2131427615);
                if (img3 != null) {
                    RelativeLayout layout = (RelativeLayout) view;
                    // The title uses the same ID the info card binding uses for its subtitle.
                    id2131427615 = ViewIds.resId2131427887;
                    TextView title = (TextView) ViewBindings.findChildViewById(view, id2131427615);
                    if (title != null) {
                        return new InfoRowBinding(layout, firstImage, img, img3, layout, title);
                    }
                }
            }
        }
        // The message carries the name of the last ID tried, which is the missing one.
        String name = view.getResources().getResourceName(id2131427615);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static InfoRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, (ViewGroup) null, false);
    }

    /**
     * parent must be non-null when attachToParent is true, since it is used to add the view.
     */
    public static InfoRowBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(LayoutIds.resId35, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
