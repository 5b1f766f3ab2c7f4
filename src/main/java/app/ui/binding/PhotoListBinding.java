/*
 * Binds a RelativeLayout-rooted layout holding a horizontal grid, an image, an
 * AddPhotoRelativeLayout, an inner RelativeLayout and two text views. Callers reach these views
 * through typed final fields instead of repeated lookups. inflate builds the view tree and hands
 * it to bind. bind looks the six children up one by one and throws on the first one that is
 * absent.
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

import com.github.draralor.widget.AddPhotoRelativeLayout;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class PhotoListBinding {
  private final RelativeLayout rootView;

  /**
   * Found by ViewIds.photoContainer. It is a separate view from rootView, which is the layout's
   * root and is reachable only through getRoot.
   */
  public final RelativeLayout containerLayout;

  public final HorizontalGridView gridView;

  public final ImageView imageView;

  public final AddPhotoRelativeLayout photoLayout;

  public final TextView textView;

  public final AppCompatTextView titleText;

  /**
   * The parameters come in a different order from the field declarations: containerLayout follows
   * photoLayout, matching the argument order bind uses.
   */
  private PhotoListBinding(RelativeLayout rootView, HorizontalGridView gridView, ImageView imageView,
      AddPhotoRelativeLayout photoLayout, RelativeLayout containerLayout, TextView textView,
      AppCompatTextView titleText) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imageView = imageView;
    this.photoLayout = photoLayout;
    this.containerLayout = containerLayout;
    this.textView = textView;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static PhotoListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static PhotoListBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false so the call returns the inflated root itself, which bind
    // needs, rather than the parent.
    View root = inflater.inflate(LayoutIds.photoList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PhotoListBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.photoGrid;
      HorizontalGridView gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = ViewIds.photoImage;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.photoLayout;
      AddPhotoRelativeLayout photoLayout = ViewBindings.findChildViewById(rootView, id);
      if (photoLayout == null) {
        break missingId;
      }

      id = ViewIds.photoContainer;
      RelativeLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      id = ViewIds.photoText;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // titleText comes from ViewIds.gridTitle, an id that TitleGridBinding and
      // TextGridItemBinding also look up.
      id = ViewIds.gridTitle;
      AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new PhotoListBinding((RelativeLayout) rootView, gridView, imageView, photoLayout, containerLayout, textView, titleText);
    }
    // Reached only through a break, when id holds the first missing id. getResourceName turns that
    // id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
