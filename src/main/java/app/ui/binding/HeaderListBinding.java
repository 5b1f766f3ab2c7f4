/*
 * Binds the header list layout and exposes a title text view and a horizontal grid under a
 * RelativeLayout root. inflate builds the view tree, and bind resolves both children, failing with
 * a NullPointerException that names the first missing id.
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

public final class HeaderListBinding {
  private final RelativeLayout root;

  public final AppCompatTextView titleText;

  public final HorizontalGridView list;

  private HeaderListBinding(RelativeLayout rootView,
      AppCompatTextView titleText, HorizontalGridView list) {
    this.root = rootView;
    this.titleText = titleText;
    this.list = list;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static HeaderListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static HeaderListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root layout params from parent without
    // adding it; addView does the attaching.
    View root = inflater.inflate(LayoutIds.headerList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static HeaderListBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message below.
    int id;
    missingId: {
      // titleText is found through the hintText id, the same id that AddPhotoBinding uses for
      // hintText and VerticalFormBinding uses for unitText.
      id = ViewIds.hintText;
      AppCompatTextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.headerGrid;
      HorizontalGridView list = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // Both children are non-null here, and the root must be a RelativeLayout or the cast throws.
      return new HeaderListBinding((RelativeLayout) rootView, titleText, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
