/*
 * Binds the vertical_grid layout, whose RelativeLayout root must contain a title TextView, a
 * subtitle EditText, a content layout, two more TextViews and a VerticalGridView. inflate creates
 * the layout and hands its root to bind. bind checks the six children in a fixed order, stopping
 * at the first missing one with a NullPointerException that names it. Only when all six are
 * present does it return the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.leanback.widget.VerticalGridView;
import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class VerticalGridBinding {
  private final RelativeLayout rootView;

  public final TextView titleView;

  /**
   * An EditText rather than a TextView, taken from ID subtitle.
   */
  public final EditText subtitleView;

  public final RelativeLayout contentLayout;

  /**
   * Holds the view with ID date.
   */
  public final TextView dateView;

  /**
   * Holds the view with ID time, not one with a hint ID.
   */
  public final TextView hintView;

  public final VerticalGridView verticalGrid;

  private VerticalGridBinding(RelativeLayout rootView, TextView titleView,
      EditText subtitleView, RelativeLayout contentLayout,
      TextView dateView, TextView hintView,
      VerticalGridView verticalGrid) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.contentLayout = contentLayout;
    this.dateView = dateView;
    this.hintView = hintView;
    this.verticalGrid = verticalGrid;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static VerticalGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation uses the parent only for layout parameters. When attachToParent is true, addView
   * attaches the root afterwards, and that throws if parent is null.
   */
  public static VerticalGridBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.vertical_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup first writes its ID into id, so a break out of missingId leaves the failing ID
   * there. If the grid is absent, the first five lookups pass and the message names vertical_grid.
   */
  public static VerticalGridBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.vertical_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.subtitle;
      EditText subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = ViewIds.vertical_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = ViewIds.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = ViewIds.vertical_grid;
      VerticalGridView grid = ViewBindings.findChildViewById(rootView, id);
      if (grid == null) {
        break missingId;
      }

      // The date view goes to dateView and the time view to hintView, following the constructor's
      // parameter order.
      return new VerticalGridBinding((RelativeLayout) rootView, title, subtitle, contentLayout,
          date, time, grid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
