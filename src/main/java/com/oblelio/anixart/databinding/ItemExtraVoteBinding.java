/*
 * Binds the item_extra_vote layout: a LinearLayout root with a count text, a sort icon, a
 * selectedSort text and a spinner block. inflate creates the view tree detached, adds it to parent
 * only on request, and hands it to bind. bind finds count, iconSelectedSort, selectedSort and
 * spinner in that order, stopping with an exception at the first missing one, so a returned
 * binding has all five references set.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ItemExtraVoteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView iconSelectedSort;

  @NonNull
  public final TextView selectedSort;

  @NonNull
  public final LinearLayout spinner;

  public ItemExtraVoteBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull ImageView iconSelectedSort, @NonNull TextView selectedSort,
      @NonNull LinearLayout spinner) {
    this.rootView = rootView;
    this.count = count;
    this.iconSelectedSort = iconSelectedSort;
    this.selectedSort = selectedSort;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraVoteBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is detached and gets no layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_extra_vote, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraVoteBinding bind(@NonNull View rootView) {
    int id;
    // Any break out of this block skips the constructor and lands on the throw, with id naming the
    // view that was not found.
    missingId: {
      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      id = R.id.iconSelectedSort;
      ImageView iconSelectedSort = ViewBindings.findChildViewById(rootView, id);
      if (iconSelectedSort == null) {
        break missingId;
      }

      id = R.id.selectedSort;
      TextView selectedSort = ViewBindings.findChildViewById(rootView, id);
      if (selectedSort == null) {
        break missingId;
      }

      id = R.id.spinner;
      LinearLayout spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // The argument order matches the field order: count, icon, selectedSort, spinner.
      return new ItemExtraVoteBinding((LinearLayout) rootView, count, iconSelectedSort, selectedSort,
          spinner);
    }
    // Example message: "Missing required view with ID: com.oblelio.anixart:id/count".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
