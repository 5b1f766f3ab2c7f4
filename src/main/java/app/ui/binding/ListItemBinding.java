/*
 * Binds the list item layout to the same pair of views, list and emptyText. It uses the same
 * lookup order and failure rule as HorizontalListBinding but inflates a different layout resource.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class ListItemBinding {
  private final RelativeLayout root;

  public final HorizontalGridView list;

  public final TextView emptyText;

  private ListItemBinding(RelativeLayout rootView, HorizontalGridView list,
      TextView emptyText) {
    this.root = rootView;
    this.list = list;
    this.emptyText = emptyText;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Shortcut for a root that is not attached and gets no layout params from a parent.
   */
  public static ListItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.listItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message below.
    int id;
    missingId: {
      id = ViewIds.list;
      HorizontalGridView list = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Reached only after list was found, so a missing emptyText makes the error name emptyText.
      id = ViewIds.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Both children are non-null here, and the root must be a RelativeLayout or the cast throws.
      return new ListItemBinding((RelativeLayout) rootView, list, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
