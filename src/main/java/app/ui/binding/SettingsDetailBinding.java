/*
 * Binds a RelativeLayout root to ten SettingItemView rows and a title text view, giving each a
 * public final field. The inflate overloads inflate LayoutIds.settingsDetail, optionally add the
 * root to a parent, and pass it to bind. bind checks all eleven children in a fixed order. It
 * builds the binding only after every lookup succeeds, so no field of a returned instance is ever
 * null.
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

public final class SettingsDetailBinding {
  private final RelativeLayout rootView;

  /**
   * The ten item fields follow alphabetical order of their names (eight, five, four, nine, one,
   * seven, six, ten, three, two). Their declaration, the constructor and bind all use that same
   * order.
   */
  public final SettingItemView itemEight;

  public final SettingItemView itemFive;

  public final SettingItemView itemFour;

  public final SettingItemView itemNine;

  public final SettingItemView itemOne;

  public final SettingItemView itemSeven;

  public final SettingItemView itemSix;

  public final SettingItemView itemTen;

  public final SettingItemView itemThree;

  public final SettingItemView itemTwo;

  public final TextView titleText;

  /**
   * Takes the root, ten rows and the title. Because all ten rows share one type, an argument
   * placed in the wrong slot still compiles and binds a row to the wrong field.
   */
  private SettingsDetailBinding(RelativeLayout rootView, SettingItemView itemEight,
      SettingItemView itemFive, SettingItemView itemFour, SettingItemView itemNine,
      SettingItemView itemOne, SettingItemView itemSeven, SettingItemView itemSix,
      SettingItemView itemTen, SettingItemView itemThree, SettingItemView itemTwo,
      TextView titleText) {
    this.rootView = rootView;
    this.itemEight = itemEight;
    this.itemFive = itemFive;
    this.itemFour = itemFour;
    this.itemNine = itemNine;
    this.itemOne = itemOne;
    this.itemSeven = itemSeven;
    this.itemSix = itemSix;
    this.itemTen = itemTen;
    this.itemThree = itemThree;
    this.itemTwo = itemTwo;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return rootView;
  }

  public static SettingsDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static SettingsDetailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the new root rather than the
    // parent. When attachToParent is true, the root is added afterwards.
    View root = inflater.inflate(LayoutIds.settingsDetail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * One lookup per child, in field order. Each result is checked before the next id is set, so the
   * first failure ends the block with id pointing at that child.
   */
  public static SettingsDetailBinding bind(View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = ViewIds.detailItemEight;
      SettingItemView itemEight = ViewBindings.findChildViewById(rootView, id);
      if (itemEight == null) {
        break missingId;
      }

      id = ViewIds.detailItemFive;
      SettingItemView itemFive = ViewBindings.findChildViewById(rootView, id);
      if (itemFive == null) {
        break missingId;
      }

      id = ViewIds.detailItemFour;
      SettingItemView itemFour = ViewBindings.findChildViewById(rootView, id);
      if (itemFour == null) {
        break missingId;
      }

      id = ViewIds.detailItemNine;
      SettingItemView itemNine = ViewBindings.findChildViewById(rootView, id);
      if (itemNine == null) {
        break missingId;
      }

      id = ViewIds.detailItemOne;
      SettingItemView itemOne = ViewBindings.findChildViewById(rootView, id);
      if (itemOne == null) {
        break missingId;
      }

      id = ViewIds.detailItemSeven;
      SettingItemView itemSeven = ViewBindings.findChildViewById(rootView, id);
      if (itemSeven == null) {
        break missingId;
      }

      id = ViewIds.detailItemSix;
      SettingItemView itemSix = ViewBindings.findChildViewById(rootView, id);
      if (itemSix == null) {
        break missingId;
      }

      id = ViewIds.detailItemTen;
      SettingItemView itemTen = ViewBindings.findChildViewById(rootView, id);
      if (itemTen == null) {
        break missingId;
      }

      id = ViewIds.detailItemThree;
      SettingItemView itemThree = ViewBindings.findChildViewById(rootView, id);
      if (itemThree == null) {
        break missingId;
      }

      id = ViewIds.detailItemTwo;
      SettingItemView itemTwo = ViewBindings.findChildViewById(rootView, id);
      if (itemTwo == null) {
        break missingId;
      }

      // The title is looked up last, with ViewIds.settingsTitle, the id shared with
      // SettingsActivityBinding and GridTextBinding.
      id = ViewIds.settingsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the layout's root is of another
      // type, even when all eleven children exist.
      return new SettingsDetailBinding((RelativeLayout) rootView, itemEight, itemFive, itemFour, itemNine, itemOne, itemSeven, itemSix, itemTen, itemThree, itemTwo, titleText);
    }
    // If, for example, both detailItemNine and detailItemTwo are missing, id still holds
    // detailItemNine, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
