/*
 * Binds a RelativeLayout-rooted layout made of an AppCompatTextView title and a horizontal grid.
 * The inflate overloads load LayoutIds.titleGrid, optionally add it to a parent, and hand the root
 * to bind. bind looks up the title first and then the grid, and throws naming the first missing
 * id.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.HorizontalGridView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TitleGridBinding {
  private final RelativeLayout rootView;

  public final HorizontalGridView gridView;

  public final AppCompatTextView titleText;

  private TitleGridBinding(RelativeLayout rootView, HorizontalGridView gridView,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TitleGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitleGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater size the root from the parent's
    // layout params without returning the parent.
    View root = inflater.inflate(LayoutIds.titleGrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleGridBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // The title shares ViewIds.gridTitle with PhotoListBinding and TextGridItemBinding.
      id = ViewIds.gridTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // If both ids are missing, only gridTitle is reported, because the title lookup runs first.
      id = ViewIds.titleGrid;
      HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      return new TitleGridBinding((RelativeLayout) rootView, gridView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
