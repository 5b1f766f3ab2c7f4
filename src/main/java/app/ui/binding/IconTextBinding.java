/*
 * Binds the icon-and-label layout. inflate creates it, and bind resolves two ImageViews and a
 * TextView by ID under a LinearLayout root. bind either returns a holder whose fields are all
 * non-null or throws when any child is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class IconTextBinding {
  /**
   * Declared as LinearLayout because bind casts the root to it; a layout with another root type
   * fails there with a ClassCastException.
   */
  private final LinearLayout root;

  public final ImageView firstIcon;

  public final ImageView secondIcon;

  public final TextView labelText;

  private IconTextBinding(LinearLayout root, ImageView firstIcon, ImageView secondIcon,
      TextView labelText) {
    this.root = root;
    this.firstIcon = firstIcon;
    this.secondIcon = secondIcon;
    this.labelText = labelText;
  }

  public LinearLayout getRoot() {
    return root;
  }


  public static IconTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  /**
   * When attachToParent is true the view is added to parent after inflation, so parent must not be
   * null in that case. Passing parent with attachToParent false still lets the inflater build
   * layout parameters from it.
   */
  public static IconTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.iconTextLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IconTextBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      id = ViewIds.iconImage;
      ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
      if (firstIcon == null) {
        break missingId;
      }

      id = ViewIds.secondIcon;
      ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
      if (secondIcon == null) {
        break missingId;
      }

      id = ViewIds.labelText;
      TextView labelText = ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      return new IconTextBinding((LinearLayout) rootView, firstIcon, secondIcon, labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
