/*
 * Binds the scroll dialog layout: its RelativeLayout root, a ScrollView and four text views. Both
 * inflate overloads inflate DialogLayoutRes.scrollDialog and pass the root to bind. bind looks up
 * scrollView, then textView through textView4, and stops at the first absent child. A missing view
 * ends in a NullPointerException carrying that id's resource name, so a returned binding holds
 * five non-null views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import res.DialogIdRes;
import res.DialogLayoutRes;

import androidx.viewbinding.ViewBindings;

/**
 * ViewBinding class for the dialog layout with a scroll view and four text views.
 */
public final class ScrollDialogBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  @NonNull
  public final TextView fourthText;

  private ScrollDialogBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView scrollView,
      @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
      @NonNull TextView fourthText) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
    this.fourthText = fourthText;
  }

  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no container, which means no parent layout params and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(DialogLayoutRes.scrollDialog, parent, false);
    // Attaching here rather than in the inflater keeps bind's argument the layout root instead of
    // the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollDialogBinding bind(@NonNull View rootView) {
    // Each step overwrites id before its lookup, so after a break id still names the view that was
    // not found; for example, it is textView3 if the first three lookups succeeded.
    int id;
    missingId: {
      id = DialogIdRes.scrollView;
      ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = DialogIdRes.textView;
      TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }

      id = DialogIdRes.textView2;
      TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }

      id = DialogIdRes.textView3;
      TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (thirdText == null) {
        break missingId;
      }

      id = DialogIdRes.textView4;
      TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (fourthText == null) {
        break missingId;
      }

      return new ScrollDialogBinding((RelativeLayout) rootView, scrollView, firstText, secondText,
          thirdText, fourthText);
    }
    // getResourceName turns the numeric id into its package:type/name form for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
