/*
 * Wraps a LinearLayout-rooted layout that holds two horizontal grids and three text views, with
 * the middle text typed as AppCompatTextView. Callers either inflate the layout through the two
 * inflate overloads or hand an existing root to bind. Every path ends in bind, which resolves the
 * five children in order and returns a binding only when all five exist.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.HorizontalGridView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class LinearGridBinding {
  private final LinearLayout rootView;

  public final HorizontalGridView gridOne;

  public final HorizontalGridView gridTwo;

  public final TextView textOne;

  public final AppCompatTextView textTwo;

  public final TextView textThree;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LinearGridBinding(LinearLayout rootView, HorizontalGridView gridOne,
      HorizontalGridView gridTwo, TextView textOne, AppCompatTextView textTwo, TextView textThree) {
    this.rootView = rootView;
    this.gridOne = gridOne;
    this.gridTwo = gridTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.textThree = textThree;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static LinearGridBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LinearGridBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout's own root rather
    // than the parent. bind needs that root for its lookups and its cast.
    View root = inflater.inflate(LayoutIds.linearGrid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LinearGridBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // The checks run gridOne, gridTwo, then the three texts. If several views are missing, the
    // exception names the earliest in this order: with both linearGridTwo and linearTextThree
    // absent, it reports linearGridTwo.
    missingId: {
      id = ViewIds.linearGridOne;
      HorizontalGridView gridOne = ViewBindings.findChildViewById(rootView, id);
      if (gridOne == null) {
        break missingId;
      }

      id = ViewIds.linearGridTwo;
      HorizontalGridView gridTwo = ViewBindings.findChildViewById(rootView, id);
      if (gridTwo == null) {
        break missingId;
      }

      id = ViewIds.linearTextOne;
      TextView textOne = ViewBindings.findChildViewById(rootView, id);
      if (textOne == null) {
        break missingId;
      }

      id = ViewIds.linearTextTwo;
      AppCompatTextView textTwo = ViewBindings.findChildViewById(rootView, id);
      if (textTwo == null) {
        break missingId;
      }

      id = ViewIds.linearTextThree;
      TextView textThree = ViewBindings.findChildViewById(rootView, id);
      if (textThree == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout and throws ClassCastException otherwise, even
      // when all five children were found.
      return new LinearGridBinding((LinearLayout) rootView, gridOne, gridTwo, textOne, textTwo, textThree);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
