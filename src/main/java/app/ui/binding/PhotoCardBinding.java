/*
 * Gives typed access to the card layout LayoutIds.resId28, which has four rounded images, a frame,
 * a container and a title. bind looks up these seven children by ViewIds constants in a fixed
 * order, then casts the passed view to RelativeLayout as the root. Construction happens only after
 * every lookup succeeds. Otherwise a NullPointerException names the first missing resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;

import com.github.draralor.widget.AppViewRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

import androidx.viewbinding.ViewBindings;
import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class PhotoCardBinding {
    private final RelativeLayout root;

    public final FrameLayout frame;

    public final RoundedImageView firstImage;

    public final AppViewRelativeLayout container;

    public final RoundedImageView secondImage;

    public final RoundedImageView fourthImage;

    public final RoundedImageView thirdImage;

    public final AppCompatTextView title;

    /**
     * Parameters follow lookup order rather than field declaration order, and bind passes its
     * arguments by position. Changing the order here means changing the call in bind to match, or
     * same-typed images would silently swap.
     */
    private PhotoCardBinding(RelativeLayout root, RoundedImageView firstImage, RoundedImageView secondImage, RoundedImageView thirdImage, RoundedImageView fourthImage, FrameLayout frame, AppViewRelativeLayout container, AppCompatTextView title) {
        this.root = root;
        this.firstImage = firstImage;
        this.secondImage = secondImage;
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
     * Each step overwrites the shared ID variable and then searches, so a failure leaves it at the
     * first absent view. For example, if the frame is missing, the message names
     * ViewIds.resId2131427742 and the later container and title lookups never run.
     */
    public static PhotoCardBinding bind(View view) {
        int id2131427615 = ViewIds.resId2131427615;
        RoundedImageView firstImage = (RoundedImageView) ViewBindings.findChildViewById(view, id2131427615);
        if (firstImage != null) {
            id2131427615 = ViewIds.resId2131427616;
            RoundedImageView secondImage = (RoundedImageView) ViewBindings.findChildViewById(view, id2131427615);
            if (secondImage != null) {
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
                                    // The root is cast only after all seven children are found, so
                                    // a non-RelativeLayout root surfaces as ClassCastException
                                    // rather than as a missing-view error.
                                    return new PhotoCardBinding((RelativeLayout) view, firstImage, secondImage, thirdImage, fourthImage, frame, container, title);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a failed null check. The resource name of the ID left in the
        // variable becomes the message.
        String name = view.getResources().getResourceName(id2131427615);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    public static PhotoCardBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static PhotoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is always inflated unattached so bind receives the card root. It is added to
        // parent afterwards only on request, and parent must then be non-null.
        View view = inflater.inflate(LayoutIds.resId28, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }
}
