/*
 * Binds the title item layout: inflate creates the view tree, and bind checks for the single text
 * view, throwing a NullPointerException with its resource name when it is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

/**
 * Holds the single text view of the title item together with its LinearLayout root.
 */
public final class TitleItemBinding {
  private final LinearLayout root;

  public final TextView titleText;

  private TitleItemBinding(LinearLayout rootView, TextView titleText) {
    this.root = rootView;
    this.titleText = titleText;
  }

  public LinearLayout getRoot() {
    return root;
  }

  public static TitleItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TitleItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated detached and attached by addView only when asked, so parent may be null
    // unless attachToParent is true.
    View root = inflater.inflate(LayoutIds.titleItem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static TitleItemBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message below.
    int id;
    missingId: {
      id = ViewIds.titleText;
      TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, unlike most bindings in this package, which expect a
      // RelativeLayout.
      return new TitleItemBinding((LinearLayout) rootView, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
