/*
 * Gives typed access to the sixteen required child views of the main screen. They include a
 * background video view, a horizontal grid, four image buttons, Bluetooth and network status
 * views, a loading spinner, a date text and a view stub. Both inflate overloads build the layout
 * and pass its root to bind, which is also the entry point for a view inflated elsewhere. bind
 * checks each child in a fixed order and either returns a holder with every field set or throws
 * for the first child it cannot find, so callers need no null checks on these fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.leanback.widget.HorizontalGridView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.github.draralor.widget.BackgroundVideoView;
import com.github.draralor.widget.BluetoothStateView;
import com.github.draralor.widget.DateTextView;
import com.github.draralor.widget.ImageViewButton;
import com.github.draralor.widget.NetworkStateView;
import com.github.draralor.widget.TransparentShadowView;
import com.github.ybq.android.spinkit.SpinKitView;
import androidx.viewbinding.ViewBindings;

public final class MainBinding {
  private final RelativeLayout root;

  public final BackgroundVideoView videoView;

  public final HorizontalGridView gridView;

  public final AppCompatImageView imageView;

  public final ImageViewButton firstButton;

  public final ImageViewButton secondButton;

  public final ImageViewButton thirdButton;

  public final ImageViewButton fourthButton;

  public final BluetoothStateView bluetoothState;

  public final NetworkStateView networkState;

  public final RelativeLayout firstLayout;

  public final SpinKitView loadingView;

  public final RelativeLayout secondLayout;

  public final DateTextView dateText;

  public final TextView titleText;

  public final TransparentShadowView shadowView;

  /**
   * This field refers to the stub itself. Once the stub is inflated it replaces itself in the
   * hierarchy, and from then on this reference no longer points at a view inside the layout.
   */
  public final ViewStub stub;

  /**
   * Arguments are positional and several share a type: four ImageViewButtons, and two
   * RelativeLayouts besides the root. Reordering them here or in bind still compiles but wires the
   * wrong view to a field.
   */
  private MainBinding(RelativeLayout root, BackgroundVideoView videoView,
                      HorizontalGridView gridView, AppCompatImageView imageView,
                      ImageViewButton firstButton, ImageViewButton secondButton,
                      ImageViewButton thirdButton, ImageViewButton fourthButton,
                      BluetoothStateView bluetoothState, NetworkStateView networkState,
                      RelativeLayout firstLayout, SpinKitView loadingView,
                      RelativeLayout secondLayout, DateTextView dateText, TextView titleText,
                      TransparentShadowView shadowView,ViewStub stub) {
      this.root = root;
      this.videoView = videoView;
      this.gridView = gridView;
      this.imageView = imageView;
      this.firstButton = firstButton;
      this.secondButton = secondButton;
      this.thirdButton = thirdButton;
      this.fourthButton = fourthButton;
      this.bluetoothState = bluetoothState;
      this.networkState = networkState;
      this.firstLayout = firstLayout;
      this.loadingView = loadingView;
      this.secondLayout = secondLayout;
      this.dateText = dateText;
      this.titleText = titleText;
      this.shadowView = shadowView;
      this.stub = stub;
  }

  public RelativeLayout getRoot() {
    return root;
  }


  public static MainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }


  public static MainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The inflater gets attachToRoot false, and the view is added afterwards only if
    // attachToParent is set. With attachToParent true, a null parent fails at addView.
    View root = inflater.inflate(LayoutIds.mainLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups search the descendants of rootView, not rootView itself. A rootView that is not a
   * ViewGroup finds nothing, so the first lookup fails and the background video ID is reported.
   */
  public static MainBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      id = ViewIds.backgroundVideo;
      BackgroundVideoView videoView = ViewBindings.findChildViewById(rootView,id);
      if (videoView == null) {
        break missingId;
      }

      id = ViewIds.horizontalGrid;
      HorizontalGridView gridView = ViewBindings.findChildViewById(rootView,id);
      if (gridView == null) {
        break missingId;
      }

      id = ViewIds.mainImage;
      androidx.appcompat.widget.AppCompatImageView imageView = ViewBindings.findChildViewById(rootView,id);
      if (imageView == null) {
        break missingId;
      }

      id = ViewIds.firstImageButton;
      ImageViewButton firstButton = ViewBindings.findChildViewById(rootView,id);
      if (firstButton == null) {
        break missingId;
      }

      id = ViewIds.secondImageButton;
      ImageViewButton secondButton = ViewBindings.findChildViewById(rootView,id);
      if (secondButton == null) {
        break missingId;
      }

      id = ViewIds.thirdImageButton;
      ImageViewButton thirdButton = ViewBindings.findChildViewById(rootView,id);
      if (thirdButton == null) {
        break missingId;
      }

      id = ViewIds.fourthImageButton;
      ImageViewButton fourthButton = ViewBindings.findChildViewById(rootView,id);
      if (fourthButton == null) {
        break missingId;
      }

      id = ViewIds.bluetoothState;
      BluetoothStateView bluetoothState = ViewBindings.findChildViewById(rootView,id);
      if (bluetoothState == null) {
        break missingId;
      }

      id = ViewIds.networkState;
      NetworkStateView networkState = ViewBindings.findChildViewById(rootView,id);
      if (networkState == null) {
        break missingId;
      }

      id = ViewIds.firstMainLayout;
      RelativeLayout firstLayout = ViewBindings.findChildViewById(rootView,id);
      if (firstLayout == null) {
        break missingId;
      }

      id = ViewIds.loadingSpinner;
      SpinKitView loadingView = ViewBindings.findChildViewById(rootView,id);
      if (loadingView == null) {
        break missingId;
      }

      id = ViewIds.secondMainLayout;
      RelativeLayout secondLayout = ViewBindings.findChildViewById(rootView,id);
      if (secondLayout == null) {
        break missingId;
      }

      id = ViewIds.dateText;
      DateTextView dateText = ViewBindings.findChildViewById(rootView,id);
      if (dateText == null) {
        break missingId;
      }

      id = ViewIds.mainTitleText;
      TextView titleText = ViewBindings.findChildViewById(rootView,id);
      if (titleText == null) {
        break missingId;
      }

      id = ViewIds.transparentShadow;
      TransparentShadowView shadowView = ViewBindings.findChildViewById(rootView,id);
      if (shadowView == null) {
        break missingId;
      }

      id = ViewIds.viewStub;
      ViewStub stub = ViewBindings.findChildViewById(rootView,id);
      if (stub == null) {
        break missingId;
      }

      // The cast needs rootView to be a RelativeLayout. It runs only after all sixteen lookups
      // succeed, so a missing child is reported before a wrong root type is detected.
      return new MainBinding((RelativeLayout) rootView, videoView, gridView, imageView,
          firstButton, secondButton, thirdButton, fourthButton, bluetoothState, networkState, firstLayout,
          loadingView, secondLayout, dateText, titleText, shadowView, stub);
    }


    // Control arrives here only through break missingId, with id holding the failing ID. For
    // example, if the first three lookups succeed and the first image button is absent, id is
    // ViewIds.firstImageButton. Its resource name, in package:type/entry form, ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
