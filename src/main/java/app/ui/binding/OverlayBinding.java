/*
 * Binds the overlay layout: an icon, a RelativeLayout named content, a message text view and a
 * plain View divider, all under a RelativeLayout root. inflate builds the tree and hands it to
 * bind. bind resolves the four views in that order and throws a NullPointerException that names
 * the first id it does not find.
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

public final class OverlayBinding {
  private final RelativeLayout root;

  public final ImageView icon;

  public final RelativeLayout content;

  public final TextView message;

  public final View divider;

  private OverlayBinding(RelativeLayout rootView, ImageView icon,
      RelativeLayout content, TextView message, View divider) {
    this.root = rootView;
    this.icon = icon;
    this.content = content;
    this.message = message;
    this.divider = divider;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static OverlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static OverlayBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static OverlayBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message below.
    int id;
    missingId: {
      // The icon is read from the overlayIcon id.
      id = ViewIds.overlayIcon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.content;
      RelativeLayout content = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = ViewIds.message;
      TextView message = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = ViewIds.divider;
      // No cast is needed, so any view type that carries the divider id is accepted.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new OverlayBinding((RelativeLayout) rootView, icon, content, message, divider);
    }
    // getResourceName turns the numeric id into its resource name, so the message shows a readable
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
