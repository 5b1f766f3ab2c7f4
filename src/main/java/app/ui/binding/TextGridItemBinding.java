/*
 * Binds a RelativeLayout-rooted layout holding two AppCompatTextView labels above or beside a
 * horizontal grid. The inflate overloads load LayoutIds.textGridItem and pass the root to bind.
 * bind finds the header text, the grid title text and the grid in that order, and returns a
 * binding only when all three are present. Otherwise it throws with the first missing id's
 * resource name.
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

public final class TextGridItemBinding {
  private final RelativeLayout rootView;

  public final HorizontalGridView gridView;

  public final AppCompatTextView subtitleText;

  /**
   * Goes by the ids bind uses: titleText holds the view with ViewIds.gridHeader, and subtitleText
   * holds the one with ViewIds.gridTitle.
   */
  public final AppCompatTextView titleText;

  private TextGridItemBinding(RelativeLayout rootView, HorizontalGridView gridView,
      AppCompatTextView subtitleText, AppCompatTextView titleText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static TextGridItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TextGridItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached so the call returns it directly; adding it to the parent is
    // left to the flag below.
    View root = inflater.inflate(LayoutIds.textGridItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TextGridItemBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id is reported: if gridHeader and itemGrid are both absent, the
      // message names gridHeader.
      id = ViewIds.gridHeader;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.gridTitle;
      AppCompatTextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = ViewIds.itemGrid;
      HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      // The argument order here (grid, subtitle, title) differs from the lookup order above, so
      // the constructor parameters must be matched by name.
      return new TextGridItemBinding((RelativeLayout) rootView, gridView, subtitleText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
