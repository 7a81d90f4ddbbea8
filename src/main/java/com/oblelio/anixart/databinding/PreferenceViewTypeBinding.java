/*
 * Wraps the inflated preference_view_type layout, whose FrameLayout root holds a title, a
 * CustomRadioGroup and two CardRadioButton children. Both inflate overloads build the view tree
 * and pass its root to bind, which finds each child by id and calls the constructor. After that,
 * callers read the final fields and getRoot instead of searching the tree again.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.radiobutton.CustomRadioGroup;
import com.oblelio.anixart.ui.view.radiobutton.types.CardRadioButton;

public final class PreferenceViewTypeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final CustomRadioGroup radioGroup;

  @NonNull
  public final CardRadioButton statusCard;

  @NonNull
  public final CardRadioButton statusList;

  @NonNull
  public final TextView title;

  public PreferenceViewTypeBinding(@NonNull FrameLayout rootView,
      @NonNull CustomRadioGroup radioGroup, @NonNull CardRadioButton statusCard,
      @NonNull CardRadioButton statusList, @NonNull TextView title) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.statusCard = statusCard;
    this.statusList = statusList;
    this.title = title;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static PreferenceViewTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreferenceViewTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False goes to the inflater and attaching is done by hand, so parent still supplies layout
    // params while attachToParent alone decides whether the view is added; parent must be non-null
    // when attachToParent is true, as addView is called on it.
    View root = inflater.inflate(R.layout.preference_view_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreferenceViewTypeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.radioGroup;
      CustomRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.statusCard;
      CardRadioButton statusCard = ViewBindings.findChildViewById(rootView, id);
      if (statusCard == null) {
        break missingId;
      }

      id = R.id.statusList;
      CardRadioButton statusList = ViewBindings.findChildViewById(rootView, id);
      if (statusList == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root is cast only after all four children are found; a root that is not a FrameLayout
      // throws ClassCastException here.
      return new PreferenceViewTypeBinding((FrameLayout) rootView, radioGroup, statusCard,
          statusList, title);
    }
    // id still holds the first failed lookup, since the break skips the rest; for example, if
    // statusCard and statusList are both absent, only the statusCard name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
