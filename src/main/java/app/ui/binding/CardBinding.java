/*
 * Holds typed references to the card layout's views so that callers use fields instead of repeated
 * ID lookups. Both inflate overloads create the layout and pass its root to bind. bind can also
 * wrap a view inflated elsewhere: it finds six required children by ID, casts the root to
 * RelativeLayout and builds the immutable holder. A missing child stops construction with an
 * exception, so every field of a returned instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.makeramen.roundedimageview.RoundedImageView;
import androidx.viewbinding.ViewBindings;

public final class CardBinding {
  /**
   * This is the layout's top-level view, exposed only through getRoot(). bind casts it to
   * RelativeLayout, so the layout's root element must be that type.
   */
  private final RelativeLayout root;

  public final ImageView firstImage;

  public final ImageView secondImage;

  public final RoundedImageView coverImage;

  public final RelativeLayout infoLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  private CardBinding(RelativeLayout root, ImageView firstImage, ImageView secondImage,
      RoundedImageView coverImage, RelativeLayout infoLayout, TextView titleText,
      TextView subtitleText) {
    this.root = root;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.coverImage = coverImage;
    this.infoLayout = infoLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
  }

  public RelativeLayout getRoot() {
    return root;
  }


  public static CardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  /**
   * The inflater always gets attachToRoot false, so it uses parent only to build layout
   * parameters. The view is added to parent afterwards when attachToParent is true, and parent
   * must then be non-null.
   */
  public static CardBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.cardLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      id = ViewIds.iconImage;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = ViewIds.cardImage;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = ViewIds.coverImage;
      RoundedImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = ViewIds.infoLayout;
      RelativeLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = ViewIds.itemTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      return new CardBinding((RelativeLayout) rootView, firstImage, secondImage, coverImage,
          infoLayout, titleText, subtitleText);
    }
    // Control arrives here only through a break, and id still holds the last ID tried, so the
    // message names the first missing child. If coverImage and itemTitle were both absent, the
    // cover ID is reported and the title is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
