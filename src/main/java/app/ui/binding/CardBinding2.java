/*
 * Binds the card layout. inflate creates it, and bind picks out icon, image and label by id,
 * raising a NullPointerException named after the first one that is missing. The footer field is
 * the root itself rather than a child that is looked up.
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
import androidx.viewbinding.ViewBindings;

public final class CardBinding2 {
  private final RelativeLayout root;

  public final ImageView icon;

  public final ImageView image;

  public final RelativeLayout footer;

  public final TextView label;

  private CardBinding2(RelativeLayout rootView, ImageView icon,
      ImageView image, RelativeLayout footer, TextView label) {
    this.root = rootView;
    this.icon = icon;
    this.image = image;
    this.footer = footer;
    this.label = label;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static CardBinding2 inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CardBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CardBinding2 bind(View rootView) {
    // The id of the first missing view is kept for the error message below.
    int id;
    missingId: {
      id = ViewIds.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // image is read from the badgeImage id.
      id = ViewIds.badgeImage;
      ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // There is no lookup and no null check here: footer is the same object as root, so it can
      // never trigger the missing-view error, and id still holds badgeImage at this point.
      RelativeLayout footer = (RelativeLayout) rootView;

      id = ViewIds.label;
      TextView label = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      // root and footer receive the same cast view; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new CardBinding2((RelativeLayout) rootView, icon, image, footer, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
