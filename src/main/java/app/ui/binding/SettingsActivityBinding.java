/*
 * Binds a RelativeLayout root to five SettingItemView rows and a title text view. Both inflate
 * overloads inflate LayoutIds.settingsActivity and pass the root to bind. bind resolves the six
 * children and constructs the binding only when none is null. Otherwise it throws with the
 * resource name of the first absent view.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jallalia.widget.SettingItemView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import androidx.viewbinding.ViewBindings;

public final class SettingsActivityBinding {
  private final RelativeLayout rootView;

  /**
   * The item fields are declared, passed and looked up in alphabetical order of their names (five,
   * four, one, three, two), not in numerical order.
   */
  public final SettingItemView itemFive;

  public final SettingItemView itemFour;

  public final SettingItemView itemOne;

  public final SettingItemView itemThree;

  public final SettingItemView itemTwo;

  public final TextView titleText;

  /**
   * Every item parameter has the same type, so swapping two arguments compiles silently and
   * crosses the fields. The order here must match the call in bind.
   */
  private SettingsActivityBinding(RelativeLayout rootView, SettingItemView itemFive,
      SettingItemView itemFour, SettingItemView itemOne, SettingItemView itemThree,
      SettingItemView itemTwo, TextView titleText) {
    this.rootView = rootView;
    this.itemFive = itemFive;
    this.itemFour = itemFour;
    this.itemOne = itemOne;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root's own layout_ attributes get no parent to build
   * params from, and the root is left unattached.
   */
  public static SettingsActivityBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsActivityBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.settingsActivity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SettingsActivityBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id still names the view that
    // failed. Without an assignment, the exception would report the previous id instead.
    missingId: {
      id = ViewIds.settingsItemFive;
      SettingItemView itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }

      id = ViewIds.settingsItemFour;
      SettingItemView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = ViewIds.settingsItemOne;
      SettingItemView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = ViewIds.settingsItemThree;
      SettingItemView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = ViewIds.settingsItemTwo;
      SettingItemView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      // The title uses ViewIds.settingsTitle, the same id that GridTextBinding and
      // SettingsDetailBinding look up.
      id = ViewIds.settingsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new SettingsActivityBinding((RelativeLayout) rootView, itemFive, itemFour, itemOne,
          itemThree, itemTwo, titleText);
    }
    // For example, if only settingsItemOne is missing, the block stops there and the message is
    // the fixed prefix followed by that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
