/*
 * Wraps the settings screen, whose RelativeLayout root contains thirteen setting item views and a
 * title text. inflate creates the layout and hands its root to bind, and bind may also be called
 * on a view inflated by other code. bind looks up the fourteen children by ID in a fixed order and
 * stops at the first absent one. Otherwise it returns a holder with every field set, so callers
 * can use the fields without null checks.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources.LayoutIds;
import app.resources.ViewIds;
import com.github.jallalia.widget.SettingItemView;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding {
  private final RelativeLayout root;

  public final SettingItemView firstItem;

  public final SettingItemView secondItem;

  public final SettingItemView thirdItem;

  public final SettingItemView fourthItem;

  public final SettingItemView fifthItem;

  public final SettingItemView sixthItem;

  public final SettingItemView seventhItem;

  public final SettingItemView eighthItem;

  public final SettingItemView ninthItem;

  public final SettingItemView tenthItem;

  public final SettingItemView eleventhItem;

  public final SettingItemView twelfthItem;

  public final SettingItemView thirteenthItem;

  public final TextView titleText;

  /**
   * Thirteen parameters share the SettingItemView type, so the compiler cannot catch a swapped
   * argument. The order here must match the argument list in bind and the ID used for each local
   * there.
   */
  private SettingsBinding(RelativeLayout root, SettingItemView firstItem,
      SettingItemView secondItem, SettingItemView thirdItem, SettingItemView fourthItem,
      SettingItemView fifthItem, SettingItemView sixthItem, SettingItemView seventhItem,
      SettingItemView eighthItem, SettingItemView ninthItem, SettingItemView tenthItem,
      SettingItemView eleventhItem, SettingItemView twelfthItem,
      SettingItemView thirteenthItem, TextView titleText) {
    this.root = root;
    this.firstItem = firstItem;
    this.secondItem = secondItem;
    this.thirdItem = thirdItem;
    this.fourthItem = fourthItem;
    this.fifthItem = fifthItem;
    this.sixthItem = sixthItem;
    this.seventhItem = seventhItem;
    this.eighthItem = eighthItem;
    this.ninthItem = ninthItem;
    this.tenthItem = tenthItem;
    this.eleventhItem = eleventhItem;
    this.twelfthItem = twelfthItem;
    this.thirteenthItem = thirteenthItem;
    this.titleText = titleText;
  }

  public RelativeLayout getRoot() {
    return root;
  }

  public static SettingsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false. The view joins parent through addView only when
   * attachToParent is true, and a null parent then throws.
   */
  public static SettingsBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.settingsLayout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups cover the descendants of rootView only. A root that is not a ViewGroup has no children
   * to search, so the first lookup fails and the exception names the first setting item.
   */
  public static SettingsBinding bind(View rootView) {
    // Each required child is looked up in turn; the first one missing ends in an exception naming its ID.
    int id;
    missingId: {
      id = ViewIds.firstSettingItem;
      SettingItemView firstItem = ViewBindings.findChildViewById(rootView,id);
      if (firstItem == null) {
        break missingId;
      }

      id = ViewIds.secondSettingItem;
      SettingItemView secondItem = ViewBindings.findChildViewById(rootView,id);
      if (secondItem == null) {
        break missingId;
      }

      id = ViewIds.thirdSettingItem;
      SettingItemView thirdItem = ViewBindings.findChildViewById(rootView,id);
      if (thirdItem == null) {
        break missingId;
      }

      id = ViewIds.fourthSettingItem;
      SettingItemView fourthItem = ViewBindings.findChildViewById(rootView,id);
      if (fourthItem == null) {
        break missingId;
      }

      id = ViewIds.fifthSettingItem;
      SettingItemView fifthItem = ViewBindings.findChildViewById(rootView,id);
      if (fifthItem == null) {
        break missingId;
      }

      id = ViewIds.sixthSettingItem;
      SettingItemView sixthItem = ViewBindings.findChildViewById(rootView,id);
      if (sixthItem == null) {
        break missingId;
      }

      id = ViewIds.seventhSettingItem;
      SettingItemView seventhItem = ViewBindings.findChildViewById(rootView,id);
      if (seventhItem == null) {
        break missingId;
      }

      id = ViewIds.eighthSettingItem;
      SettingItemView eighthItem = ViewBindings.findChildViewById(rootView,id);
      if (eighthItem == null) {
        break missingId;
      }

      id = ViewIds.ninthSettingItem;
      SettingItemView ninthItem = ViewBindings.findChildViewById(rootView,id);
      if (ninthItem == null) {
        break missingId;
      }

      id = ViewIds.tenthSettingItem;
      SettingItemView tenthItem = ViewBindings.findChildViewById(rootView,id);
      if (tenthItem == null) {
        break missingId;
      }

      id = ViewIds.eleventhSettingItem;
      SettingItemView eleventhItem = ViewBindings.findChildViewById(rootView,id);
      if (eleventhItem == null) {
        break missingId;
      }

      id = ViewIds.twelfthSettingItem;
      SettingItemView twelfthItem = ViewBindings.findChildViewById(rootView,id);
      if (twelfthItem == null) {
        break missingId;
      }

      id = ViewIds.thirteenthSettingItem;
      SettingItemView thirteenthItem = ViewBindings.findChildViewById(rootView,id);
      if (thirteenthItem == null) {
        break missingId;
      }

      id = ViewIds.settingsTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView,id);
      if (titleText == null) {
        break missingId;
      }

      // The holder is built only after all fourteen lookups succeed. The cast then requires the
      // root to be a RelativeLayout, so a wrong root type surfaces as a ClassCastException rather
      // than the missing-view message.
      return new SettingsBinding((RelativeLayout) rootView, firstItem, secondItem, thirdItem,
          fourthItem, fifthItem, sixthItem, seventhItem, eighthItem, ninthItem, tenthItem,
          eleventhItem, twelfthItem, thirteenthItem, titleText);
    }
    // id is left at the last ID tried. So a layout lacking the seventh and tenth items reports
    // only ViewIds.seventhSettingItem, because the tenth lookup is never reached. getResourceName
    // turns that ID into the package:type/entry form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
