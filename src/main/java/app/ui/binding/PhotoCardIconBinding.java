/*
 * Gives typed access to the card layout LayoutIds.resId30: four rounded images, an icon, a frame,
 * a container and a title. bind searches for these eight children by ViewIds constants, with the
 * icon checked third. Only after all are found does it cast the passed view to RelativeLayout and
 * build the binding. A missing child throws NullPointerException naming its resource, so every
 * field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.draralor.widget.AppViewRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class PhotoCardIconBinding {
    private final RelativeLayout root;

    public final FrameLayout frame;

    public final RoundedImageView firstImage;

    public final AppViewRelativeLayout container;

    public final ImageView icon;

    public final RoundedImageView secondImage;

    public final RoundedImageView fourthImage;

    public final RoundedImageView thirdImage;

    public final AppCompatTextView title;

    /**
     * Argument order differs from field order: icon comes third, before thirdImage and fourthImage.
     */
    private PhotoCardIconBinding(RelativeLayout root, RoundedImageView firstImage, RoundedImageView secondImage, ImageView icon, RoundedImageView thirdImage, RoundedImageView fourthImage, FrameLayout frame, AppViewRelativeLayout container, AppCompatTextView title) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.icon = icon;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
        this.frame = frame;
        this.container = container;
        this.title = title;
    }

    public RelativeLayout getRoot() {
        return root;
    }

    /**
     * The same variable carries each ID into its search, so control falls through to the throw
     * with the first ID that returned null. For example, if firstImage and secondImage exist but
     * the icon does not, the message names ViewIds.resId2131427630. A child of an unexpected class
     * fails its cast with ClassCastException.
     */
    public static PhotoCardIconBinding bind(View view) {
        int id2131427615 = ViewIds.resId2131427615;
        RoundedImageView firstImage = (RoundedImageView) ViewBindings.findChildViewById(view, id2131427615);
        if (firstImage != null) {
            id2131427615 = ViewIds.resId2131427616;
            RoundedImageView secondImage = (RoundedImageView) ViewBindings.findChildViewById(view, id2131427615);
            if (secondImage != null) {
                id2131427615 = ViewIds.resId2131427630;
                ImageView icon = (ImageView) ViewBindings.findChildViewById(view, id2131427615);
                if (icon != null) {
                    id2131427615 = ViewIds.resId2131427739;
                    RoundedImageView thirdImage = (RoundedImageView) ViewBindings.findChildViewById(view, id2131427615);
                    if (thirdImage != null) {
                        id2131427615 = ViewIds.resId2131427740;
                        RoundedImageView fourthImage = (RoundedImageView) ViewBindings.findChildViewById(view, id2131427615);
                        if (fourthImage != null) {
                            id2131427615 = ViewIds.resId2131427742;
                            FrameLayout frame = (FrameLayout) ViewBindings.findChildViewById(view, id2131427615);
                            if (frame != null) {
                                id2131427615 = ViewIds.resId2131427749;
                                AppViewRelativeLayout container = (AppViewRelativeLayout) ViewBindings.findChildViewById(view, id2131427615);
                                if (container != null) {
                                    id2131427615 = ViewIds.resId2131427862;
                                    AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(view, id2131427615);
                                    if (title != null) {
                                        // Arguments are passed by position in lookup order.
                                        // Because four are RoundedImageView, a swapped argument
                                        // would compile yet bind the wrong view.
                                        return new PhotoCardIconBinding((RelativeLayout) view, firstImage, secondImage, icon, thirdImage, fourthImage, frame, container, title);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup came back null. The view's resources turn the remaining ID
        // into a readable name.
        String name = view.getResources().getResourceName(id2131427615);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static PhotoCardIconBinding inflate(LayoutInflater inflater) {
        // No parent is given, so the inflated root has no container layout params and stays
        // detached.
        return inflate(inflater, null, false);
    }

    public static PhotoCardIconBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the card root, which is what bind
        // needs. Attaching happens below and needs a non-null parent.
        View view = inflater.inflate(LayoutIds.resId30, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
