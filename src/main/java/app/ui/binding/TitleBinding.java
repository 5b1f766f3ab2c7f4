/*
 * Binds the title layout, a RelativeLayout root with one required TextView. inflate creates the
 * layout and passes its root to bind. bind finds the title TextView by ID and either builds a
 * holder whose titleText is never null or throws when that view is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class TitleBinding {
  private final RelativeLayout root;

  public final TextView titleText;

  private TitleBinding(RelativeLayout root, TextView titleText) {
    this.root = root;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static TitleBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the view is added to parent after inflation, so parent must then be
   * non-null; otherwise parent only supplies layout parameters.
   */
  public static TitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.titleLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleBinding bind(View rootView) {
    // A missing required child ends in an exception naming its ID.
    int id;
    missingId: {
      id = ViewIds.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView,id);
      if (titleText == null) {
        break missingId;
      }

      return new TitleBinding((RelativeLayout) rootView, titleText);
    }
    // This is reached only when the title lookup fails. id is then ViewIds.titleText, and the
    // message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
