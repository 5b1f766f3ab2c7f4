/*
 * Wraps the input dialog layout, exposing its edit field and three text views as final fields.
 * Both inflate overloads inflate DialogLayoutRes.inputDialog and pass the root to bind. bind looks
 * up the four required children in a fixed order and builds the binding only when all of them are
 * found. If any lookup fails, bind throws a NullPointerException naming that view's resource id,
 * so callers never receive a binding with absent views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

import res.DialogIdRes;
import res.DialogLayoutRes;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding class for the dialog layout with an input field and three text views.
 */
public final class InputFormBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText inputField;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  private InputFormBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText inputField, @NonNull TextView firstText,
      @NonNull TextView secondText, @NonNull TextView thirdText) {
    this.rootView = rootView;
    this.inputField = inputField;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so the returned View is the inflated root itself. A given
    // parent still supplies layout params, and the addView below does the attaching.
    View root = inflater.inflate(DialogLayoutRes.inputDialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputFormBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so breaking out of the block leaves the missing
    // view's id for the error message.
    int id;
    missingId: {
      id = DialogIdRes.editText;
      AppCompatEditText inputField = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (inputField == null) {
        break missingId;
      }

      // This layout has no textView, so the fields map to textView2 through textView4, one id
      // offset from ScrollDialogBinding.
      id = DialogIdRes.textView2;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DialogIdRes.textView3;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DialogIdRes.textView4;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires the root to be a
      // RelativeLayout.
      return new InputFormBinding((RelativeLayout) rootView, inputField, firstText, secondText,
          thirdText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
