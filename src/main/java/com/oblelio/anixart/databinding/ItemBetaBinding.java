/*
 * Binds the beta item layout, a ConstraintLayout root. bind checks for four children, closeButton,
 * descriptionText, detailsButton and titleText, but keeps only closeButton in a field. The other
 * three serve only as checks that the layout has them. A missing one still throws a
 * NullPointerException naming its ID.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemBetaBinding implements ViewBinding {

@NonNull
public final ConstraintLayout root;

@NonNull
public final ImageButton closeButton;

public ItemBetaBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton closeButton) {
    this.root = rootView;
    this.closeButton = closeButton;
}

@Override
@NonNull
public final View getRoot() {
    return root;
}

@NonNull
public static ItemBetaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
}

@NonNull
public static ItemBetaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
    // parent supplies layout params only. The view is added to it when attachToParent is true,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_beta, parent, false);
    if (attachToParent) {
        parent.addView(root);
    }
    return bind(root);
}

@NonNull
public static ItemBetaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      // This lookup and the next two store their result only in locals. Removing any of these
      // views from the layout still makes bind throw, even though no field uses it.
      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.detailsButton;
      Button detailsButton = ViewBindings.findChildViewById(rootView, id);
      if (detailsButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Only closeButton reaches the constructor. The root is cast to ConstraintLayout, so a
      // different root type throws ClassCastException after all four lookups pass.
      return new ItemBetaBinding((ConstraintLayout) rootView, closeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
