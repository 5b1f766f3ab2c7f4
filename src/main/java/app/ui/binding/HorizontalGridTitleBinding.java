/*
 * Wraps the horizontal_grid_title layout, whose RelativeLayout root must contain a
 * HorizontalGridView with ID grid and a TextView with ID title. inflate builds that layout and
 * hands the root to bind. bind looks up the grid first and then the title. It either returns a
 * binding holding both views or throws NullPointerException naming the first missing ID.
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

public final class HorizontalGridTitleBinding {
  private final RelativeLayout rootView;

  public final HorizontalGridView gridView;

  public final TextView titleView;

  private HorizontalGridTitleBinding(RelativeLayout rootView,
      HorizontalGridView gridView, TextView titleView) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.titleView = titleView;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static HorizontalGridTitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attach set to false keeps the returned root as the layout itself; addView
   * attaches it only on request, and throws when parent is null.
   */
  public static HorizontalGridTitleBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.horizontal_grid_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Setting id before each lookup means a break reports exactly the view that was absent.
   */
  public static HorizontalGridTitleBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.grid;
      HorizontalGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new HorizontalGridTitleBinding((RelativeLayout) rootView, grid, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
