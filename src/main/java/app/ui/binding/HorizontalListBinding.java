/*
 * Binds the horizontal list layout: a horizontal grid and a text view named emptyText under a
 * RelativeLayout root. inflate creates the views and passes the root to bind. bind checks the grid
 * first and then the text, stopping at the first missing one with a NullPointerException that
 * names it.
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

public final class HorizontalListBinding {
  private final RelativeLayout root;

  public final HorizontalGridView list;

  public final TextView emptyText;

  private HorizontalListBinding(RelativeLayout rootView, HorizontalGridView list,
      TextView emptyText) {
    this.root = rootView;
    this.list = list;
    this.emptyText = emptyText;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static HorizontalListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HorizontalListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the parent must be non-null, because it is then used for addView.
    View root = inflater.inflate(LayoutIds.horizontalList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HorizontalListBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message below.
    int id;
    missingId: {
      id = ViewIds.list;
      // If the list is absent, the text view is never looked up and the error names list.
      HorizontalGridView list = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = ViewIds.emptyText;
      TextView emptyText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; a root that is not a RelativeLayout makes this
      // cast throw.
      return new HorizontalListBinding((RelativeLayout) rootView, list, emptyText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
