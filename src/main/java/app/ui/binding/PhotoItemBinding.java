/*
 * Binds the photo item layout, whose root is a PhotoRelativeLayout holding two rounded images and
 * a title text. inflate builds the view and delegates to bind. bind looks up the three children by
 * ID in order and either returns a holder with all of them set or throws, naming the first one
 * absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.github.draralor.widget.PhotoRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

public final class PhotoItemBinding {
  private final PhotoRelativeLayout root;

  public final RoundedImageView firstImage;

  public final RoundedImageView secondImage;

  public final TextView titleText;

  private PhotoItemBinding(PhotoRelativeLayout root, RoundedImageView firstImage,
      RoundedImageView secondImage, TextView titleText) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }

  public PhotoRelativeLayout getRoot() {
    return root;
  }

  public static PhotoItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only for layout parameters. The view joins parent solely through
   * addView when attachToParent is true, which then requires a non-null parent.
   */
  public static PhotoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.photoItemLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotoItemBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      id = ViewIds.firstRoundedImage;
      RoundedImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.secondRoundedImage;
      RoundedImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.itemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root cast requires the layout's top-level element to be a PhotoRelativeLayout, the
      // type that getRoot returns.
      return new PhotoItemBinding((PhotoRelativeLayout) rootView, firstImage, secondImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
