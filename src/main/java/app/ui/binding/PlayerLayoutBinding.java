/*
 * Holds typed references to the fifteen required child views of the player layout, plus its
 * RelativeLayout root. inflate creates the layout from LayoutIds.player_layout and hands the root
 * to bind. bind looks each view up by its ViewIds entry in a fixed order, and it builds the
 * binding only when all fifteen are found. The first missing ID stops the search and is reported
 * by resource name in a NullPointerException. A layout that drops any of these views therefore
 * fails at bind time, not later on a null field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.leanback.widget.HorizontalGridView;
import androidx.viewbinding.ViewBindings;

import com.github.draralor.widget.BackgroundVideoView;
import com.github.draralor.widget.BluetoothStateView;
import com.github.draralor.widget.DateTextView;
import com.github.draralor.widget.ImageViewButton;
import com.github.draralor.widget.NetworkStateView;

import app.resources.LayoutIds;
import app.resources.ViewIds;

public final class PlayerLayoutBinding {
  /**
   * The view passed to bind, cast there to RelativeLayout. A root of another type passes every
   * lookup and then fails with ClassCastException at construction.
   */
  private final RelativeLayout rootView;

  public final BackgroundVideoView backgroundVideo;

  public final HorizontalGridView horizontalGrid;

  public final ImageView image1;

  public final ImageView image2;

  public final AppCompatImageView avatar;

  public final AppCompatImageView icon;

  public final ImageViewButton button1;

  public final ImageViewButton button2;

  public final ImageViewButton button3;

  public final ImageViewButton button4;

  public final BluetoothStateView bluetoothState;

  public final NetworkStateView networkState;

  public final ProgressBar progressBar;

  public final RelativeLayout contentLayout;

  public final DateTextView dateText;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private PlayerLayoutBinding(RelativeLayout rootView,
      BackgroundVideoView backgroundVideo, HorizontalGridView horizontalGrid,
      ImageView image1, ImageView image2, AppCompatImageView avatar,
      AppCompatImageView icon, ImageViewButton button1,
      ImageViewButton button2, ImageViewButton button3,
      ImageViewButton button4, BluetoothStateView bluetoothState,
      NetworkStateView networkState, ProgressBar progressBar,
      RelativeLayout contentLayout, DateTextView dateText) {
    this.rootView = rootView;
    this.backgroundVideo = backgroundVideo;
    this.horizontalGrid = horizontalGrid;
    this.image1 = image1;
    this.image2 = image2;
    this.avatar = avatar;
    this.icon = icon;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.bluetoothState = bluetoothState;
    this.networkState = networkState;
    this.progressBar = progressBar;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached to nothing.
   */
  public static PlayerLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attach set to false and attaches afterwards with addView, so the returned
   * root is the inflated layout and not the parent. Passing true with a null parent throws
   * NullPointerException at addView.
   */
  public static PlayerLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.player_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step stores the ID in id before its lookup, so when a lookup returns null and breaks out
   * of the missingId block, id still names the absent view. For example, if the layout lacks
   * button3, the first eight lookups succeed, id is ViewIds.button3 at the break, and the message
   * ends with that ID's resource name.
   */
  public static PlayerLayoutBinding bind(View rootView) {
    int id;
    missingId: {
      id = ViewIds.background_video;
      // findChildViewById is generic, so a view found under this ID with an unexpected class fails
      // with ClassCastException at this assignment rather than returning null.
      BackgroundVideoView backgroundVideo = ViewBindings.findChildViewById(rootView, id);
      if (backgroundVideo == null) {
        break missingId;
      }

      // The order of lookups decides which ID is reported when several are missing; only the first
      // absent one in this sequence reaches the message.
      id = ViewIds.horizontal_grid;
      HorizontalGridView horizontalGrid = ViewBindings.findChildViewById(rootView, id);
      if (horizontalGrid == null) {
        break missingId;
      }

      id = ViewIds.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = ViewIds.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = ViewIds.avatar;
      AppCompatImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = ViewIds.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = ViewIds.button1;
      ImageViewButton button1 = ViewBindings.findChildViewById(rootView, id);
      if (button1 == null) {
        break missingId;
      }

      id = ViewIds.button2;
      ImageViewButton button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = ViewIds.button3;
      ImageViewButton button3 = ViewBindings.findChildViewById(rootView, id);
      if (button3 == null) {
        break missingId;
      }

      id = ViewIds.button4;
      ImageViewButton button4 = ViewBindings.findChildViewById(rootView, id);
      if (button4 == null) {
        break missingId;
      }

      id = ViewIds.bluetooth_state;
      BluetoothStateView bluetoothState = ViewBindings.findChildViewById(rootView, id);
      if (bluetoothState == null) {
        break missingId;
      }

      id = ViewIds.network_state;
      NetworkStateView networkState = ViewBindings.findChildViewById(rootView, id);
      if (networkState == null) {
        break missingId;
      }

      id = ViewIds.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = ViewIds.content_layout;
      RelativeLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = ViewIds.date_text;
      DateTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new PlayerLayoutBinding((RelativeLayout) rootView, backgroundVideo, horizontalGrid,
          image1, image2, avatar, icon, button1, button2, button3, button4, bluetoothState,
          networkState, progressBar, contentLayout, dateText);
    }
    // getResourceName turns the numeric ID into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if no resource has that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
