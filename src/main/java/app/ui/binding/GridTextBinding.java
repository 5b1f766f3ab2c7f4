/*
 * Inflates or binds a layout whose root is a RelativeLayout, and exposes a horizontal grid and a
 * text view from under that root as final fields. Both inflate overloads lead into bind. bind
 * looks each child up by id in a fixed order, then either builds the binding or throws an
 * exception that names the first id it could not find.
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

public final class GridTextBinding {
  private final RelativeLayout rootView;

  public final HorizontalGridView gridView;

  public final TextView textView;

  private GridTextBinding(RelativeLayout rootView, HorizontalGridView gridView, TextView textView) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.textView = textView;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static GridTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static GridTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens by hand below, so attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.gridText, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static GridTextBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.optionGrid;
      HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The text view is found by ViewIds.settingsTitle, the same id that both settings bindings
      // use for their title.
      id = ViewIds.settingsTitle;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      return new GridTextBinding((RelativeLayout) rootView, gridView, textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
