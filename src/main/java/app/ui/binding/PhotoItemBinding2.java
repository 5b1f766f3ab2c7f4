/*
 * Binds the photo item layout, whose root is a PhotoRelativeLayout rather than a plain
 * RelativeLayout. bind looks up the cover image, thumbnail, avatar, badge image and title in that
 * order. The first missing one ends the lookup with a NullPointerException that names its id;
 * otherwise all five and the root go into the binding. inflate only creates the view tree and
 * delegates to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.github.draralor.widget.PhotoRelativeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PhotoItemBinding2 {
  private final PhotoRelativeLayout root;

  public final ImageView coverImage;

  public final RoundedImageView thumbnail;

  public final RoundedImageView avatar;

  public final ImageView badgeImage;

  public final TextView title;

  private PhotoItemBinding2(PhotoRelativeLayout rootView, ImageView coverImage,
      RoundedImageView thumbnail, RoundedImageView avatar,
      ImageView badgeImage, TextView title) {
    this.root = rootView;
    this.coverImage = coverImage;
    this.thumbnail = thumbnail;
    this.avatar = avatar;
    this.badgeImage = badgeImage;
    this.title = title;
  }

  /**
   * Returns the custom layout type, so callers can use its own methods without casting.
   */
  public PhotoRelativeLayout getRoot() {
    return root;
  }

  public static PhotoItemBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhotoItemBinding2 inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.photoItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotoItemBinding2 bind(View rootView) {
    // The id of the first missing view is kept for the error message below.
    int id;
    missingId: {
      id = ViewIds.coverImage;
      ImageView coverImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.thumbnail;
      // thumbnail and avatar are both RoundedImageView but come from different ids, so they are
      // separate views.
      RoundedImageView thumbnail = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (thumbnail == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.badgeImage;
      ImageView badgeImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badgeImage == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must be a PhotoRelativeLayout; any other root type makes this cast throw
      // ClassCastException even after all children were found.
      return new PhotoItemBinding2((PhotoRelativeLayout) rootView, coverImage, thumbnail, avatar,
          badgeImage, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
