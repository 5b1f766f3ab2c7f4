/*
 * Gives typed access to the scroll_view layout: a RelativeLayout root holding a title, an icon, a
 * content layout, a ScrollView and three text views. inflate creates the layout and passes the
 * root to bind. bind resolves the seven children in a fixed order and throws NullPointerException
 * naming the first ID it cannot find. Otherwise it builds the binding with all seven non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class ScrollViewBinding {
  private final RelativeLayout rootView;

  /**
   * Bound from ViewIds.scroll_title; iconView and contentLayout likewise come from the
   * scroll_-prefixed IDs.
   */
  public final TextView titleView;

  public final ImageView iconView;

  public final RelativeLayout contentLayout;

  public final ScrollView scrollView;

  /**
   * textOne, textTwo and textThree hold the views with IDs text1, text2 and text3 respectively.
   */
  public final TextView textOne;

  public final TextView textTwo;

  public final TextView textThree;

  private ScrollViewBinding(RelativeLayout rootView, TextView titleView,
      ImageView iconView, RelativeLayout contentLayout,
      ScrollView scrollView, TextView textOne, TextView textTwo,
      TextView textThree) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.iconView = iconView;
    this.contentLayout = contentLayout;
    this.scrollView = scrollView;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static ScrollViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only lends layout parameters during inflation. Attaching happens afterwards through
   * addView, which needs a non-null parent when attachToParent is true.
   */
  public static ScrollViewBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.scroll_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is updated before every lookup, so after a break it holds the missing view's ID. If text2
   * is absent, the first five lookups succeed and the message names text2.
   */
  public static ScrollViewBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.scroll_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = ViewIds.scroll_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.scroll_content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = ViewIds.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = ViewIds.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = ViewIds.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type throws
      // ClassCastException here, after every lookup has passed.
      return new ScrollViewBinding((RelativeLayout) rootView, title, icon, contentLayout,
          scrollView, text1, text2, text3);
    }
    // The numeric ID is converted to its resource name so the message says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
