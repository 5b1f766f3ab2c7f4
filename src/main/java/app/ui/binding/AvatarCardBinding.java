/*
 * Wraps the avatar card layout's root and five of its child views. inflate builds the layout and
 * delegates to bind. bind fetches the children in the order cover, badge, avatar, footer, name and
 * fails with a NullPointerException that names the first id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

import com.makeramen.roundedimageview.RoundedImageView;

public final class AvatarCardBinding {
  private final RelativeLayout root;

  public final RoundedImageView cover;

  public final ImageView badge;

  public final RoundedImageView avatar;

  public final RelativeLayout footer;

  public final TextView name;

  private AvatarCardBinding(RelativeLayout rootView, RoundedImageView cover,
      ImageView badge, RoundedImageView avatar,
      RelativeLayout footer, TextView name) {
    this.root = rootView;
    this.cover = cover;
    this.badge = badge;
    this.avatar = avatar;
    this.footer = footer;
    this.name = name;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static AvatarCardBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static AvatarCardBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches only on request, so parent may be null only when
    // attachToParent is false.
    View root = inflater.inflate(LayoutIds.avatarCard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Field names differ from the ids looked up: badge comes from badgeImage, avatar from cardAvatar
   * and name from title, so renaming a field does not change which view it binds.
   */
  public static AvatarCardBinding bind(View rootView) {
    // The id of the first missing view is kept for the error message below.
    int id;
    missingId: {
      id = ViewIds.cover;
      // findChildViewById searches beneath the root, not the root itself, and yields null when
      // nothing matches, which is what triggers the break.
      RoundedImageView cover = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = ViewIds.badgeImage;
      ImageView badge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = ViewIds.cardAvatar;
      RoundedImageView avatar = (RoundedImageView) ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.footer;
      RelativeLayout footer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = ViewIds.title;
      TextView name = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      return new AvatarCardBinding((RelativeLayout) rootView, cover, badge, avatar, footer, name);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
