/*
 * Wraps the horizontal_grid_header layout, whose RelativeLayout root must hold a
 * HorizontalGridView with ID horizontal_grid and a TextView with ID title. inflate builds the
 * layout and passes its root to bind. bind checks the grid first and then the title. It throws
 * NullPointerException naming the first one missing, or else returns a binding that exposes both
 * views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class HorizontalGridHeaderBinding {
  private final RelativeLayout rootView;

  public final HorizontalGridView gridView;

  public final TextView titleView;

  private HorizontalGridHeaderBinding(RelativeLayout rootView,
      HorizontalGridView gridView, TextView titleView) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.titleView = titleView;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static HorizontalGridHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. Attaching is a separate addView,
   * and attachToParent true with a null parent throws at addView.
   */
  public static HorizontalGridHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.horizontal_grid_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is set before each lookup, so a break leaves it holding the ID that was not found.
   */
  public static HorizontalGridHeaderBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.horizontal_grid;
      HorizontalGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HorizontalGridHeaderBinding((RelativeLayout) rootView, grid, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
