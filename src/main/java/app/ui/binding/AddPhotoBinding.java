/*
 * Gives typed access to the views of the add-photo layout. inflate builds the layout and hands its
 * root to bind, or bind is called directly on a root that is already inflated. bind looks up six
 * child views by id in a fixed order. The first one not found stops the lookup and raises a
 * NullPointerException that names its id. Each field is set once in the private constructor, so a
 * binding that exists holds no null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.leanback.widget.HorizontalGridView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.github.draralor.widget.AddPhotoRelativeLayout;

public final class AddPhotoBinding {
  private final RelativeLayout root;

  public final HorizontalGridView photoList;

  public final ImageView addIcon;

  public final AddPhotoRelativeLayout addPhotoButton;

  public final RelativeLayout container;

  public final TextView countText;

  public final AppCompatTextView hintText;

  private AddPhotoBinding(RelativeLayout rootView,
      HorizontalGridView photoList, ImageView addIcon,
      AddPhotoRelativeLayout addPhotoButton, RelativeLayout container,
      TextView countText, AppCompatTextView hintText) {
    this.root = rootView;
    this.photoList = photoList;
    this.addIcon = addIcon;
    this.addPhotoButton = addPhotoButton;
    this.container = container;
    this.countText = countText;
    this.hintText = hintText;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and is not attached
   * anywhere.
   */
  public static AddPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AddPhotoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attaching is
    // left to addView below, so with attachToParent true a null parent fails there.
    View root = inflater.inflate(LayoutIds.addPhoto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static AddPhotoBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message below.
    int id;
    // Each lookup sets id before it searches, so after a break id holds exactly the missing view;
    // e.g. if addIcon is absent the message names addIcon and the later ids are never checked.
    missingId: {
      id = ViewIds.photoList;
      HorizontalGridView photoList = (HorizontalGridView) ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = ViewIds.addIcon;
      ImageView addIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (addIcon == null) {
        break missingId;
      }

      id = ViewIds.addPhotoButton;
      AddPhotoRelativeLayout addPhotoButton =
          (AddPhotoRelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (addPhotoButton == null) {
        break missingId;
      }

      id = ViewIds.container;
      RelativeLayout container = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = ViewIds.countText;
      TextView countText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = ViewIds.hintText;
      AppCompatTextView hintText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; otherwise a ClassCastException is
      // thrown instead of the missing-view error.
      return new AddPhotoBinding((RelativeLayout) rootView, photoList, addIcon, addPhotoButton,
          container, countText, hintText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
