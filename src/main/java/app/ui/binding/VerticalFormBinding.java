/*
 * Binds the vertical form layout, which holds three LinearLayout sections, four text views and a
 * vertical grid under a RelativeLayout root. inflate builds the tree and passes its root to bind.
 * bind resolves all eight children in declaration order and returns them only if every one exists.
 * The first missing child stops the search, and its id, turned into a resource name, becomes the
 * message of a NullPointerException.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.VerticalGridView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class VerticalFormBinding {
  private final RelativeLayout root;

  public final LinearLayout section1;

  public final LinearLayout section2;

  public final LinearLayout section3;

  public final TextView nameText;

  public final TextView valueText;

  public final AppCompatTextView unitText;

  public final TextView noteText;

  public final VerticalGridView verticalList;

  private VerticalFormBinding(RelativeLayout rootView,
      LinearLayout section1, LinearLayout section2,
      LinearLayout section3, TextView nameText, TextView valueText,
      AppCompatTextView unitText, TextView noteText,
      VerticalGridView verticalList) {
    this.root = rootView;
    this.section1 = section1;
    this.section2 = section2;
    this.section3 = section3;
    this.nameText = nameText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.noteText = noteText;
    this.verticalList = verticalList;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static VerticalFormBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VerticalFormBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attaching happens after inflation through addView, so a null parent with attachToParent true
    // fails there.
    View root = inflater.inflate(LayoutIds.verticalForm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static VerticalFormBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message below.
    int id;
    // id is overwritten before every lookup, so at the break it names the view that failed. For
    // example, if section1 through nameText exist but valueText does not, the message names
    // valueText and the last three ids are never looked up.
    missingId: {
      id = ViewIds.section1;
      LinearLayout section1 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section1 == null) {
        break missingId;
      }

      id = ViewIds.section2;
      LinearLayout section2 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section2 == null) {
        break missingId;
      }

      id = ViewIds.section3;
      LinearLayout section3 = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (section3 == null) {
        break missingId;
      }

      id = ViewIds.nameText;
      TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = ViewIds.valueText;
      TextView valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      // unitText is taken from the hintText id, so it binds whichever view the layout gives that
      // id.
      AppCompatTextView unitText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (unitText == null) {
        break missingId;
      }

      id = ViewIds.noteText;
      TextView noteText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (noteText == null) {
        break missingId;
      }

      id = ViewIds.verticalList;
      VerticalGridView verticalList = (VerticalGridView) ViewBindings.findChildViewById(rootView, id);
      if (verticalList == null) {
        break missingId;
      }

      // The argument order matches the private constructor, which stores each view in its public
      // final field.
      return new VerticalFormBinding((RelativeLayout) rootView, section1, section2, section3,
          nameText, valueText, unitText, noteText, verticalList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
