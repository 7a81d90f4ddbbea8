/*
 * Binds the item_extra_release_collections layout: a LinearLayout root holding an extra text, a
 * sort icon, a selectedSort text and a spinner block. Views reach bind either from the inflate
 * methods, which inflate detached and optionally add the result to parent, or directly from a
 * caller. bind checks extra, iconselectedSort, selectedSort and spinner in turn and throws on the
 * first that is absent.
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

public final class ItemExtraReleaseCollectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView extra;

  @NonNull
  public final TextView selectedSort;

  @NonNull
  public final LinearLayout spinner;

  public ItemExtraReleaseCollectionsBinding(@NonNull LinearLayout rootView, @NonNull TextView extra,
      @NonNull TextView selectedSort, @NonNull LinearLayout spinner) {
    this.rootView = rootView;
    this.extra = extra;
    this.selectedSort = selectedSort;
    this.spinner = spinner;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtraReleaseCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExtraReleaseCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's layout parameters while
    // keeping the return value the inflated root itself.
    View root = inflater.inflate(R.layout.item_extra_release_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExtraReleaseCollectionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.extra;
      TextView extra = ViewBindings.findChildViewById(rootView, id);
      if (extra == null) {
        break missingId;
      }

      // The lowercase-s ID iconselectedSort must be present in this layout; if it is absent, bind
      // throws with that name.
      id = R.id.iconselectedSort;
      ImageView iconselectedSort = ViewBindings.findChildViewById(rootView, id);
      if (iconselectedSort == null) {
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

      return new ItemExtraReleaseCollectionsBinding((LinearLayout) rootView, extra, selectedSort,
          spinner);
    }
    // For an absent extra view, the message ends in the package's id/extra resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
