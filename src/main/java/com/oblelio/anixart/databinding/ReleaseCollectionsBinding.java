/*
 * Wraps the inflated release_collections layout: a LinearLayout root with two LinearLayout
 * children and a TextView, each found by id in bind. The root is also exposed as rootContainer, so
 * that field and rootView refer to the same view.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblelio.anixart.R;

public final class ReleaseCollectionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectionsAddLayout;

  @NonNull
  public final TextView collectionsCount;

  @NonNull
  public final LinearLayout rootContainer;

  @NonNull
  public final LinearLayout collectionsShowAllLayout;

  public ReleaseCollectionsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectionsAddLayout, @NonNull TextView collectionsCount,
      @NonNull LinearLayout rootContainer, @NonNull LinearLayout collectionsShowAllLayout) {
    this.rootView = rootView;
    this.collectionsAddLayout = collectionsAddLayout;
    this.collectionsCount = collectionsCount;
    this.rootContainer = rootContainer;
    this.collectionsShowAllLayout = collectionsShowAllLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseCollectionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseCollectionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent gives layout params even when the view is not attached; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.release_collections, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseCollectionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.collections_add_layout;
      LinearLayout collectionsAddLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionsAddLayout == null) {
        break missingId;
      }

      id = R.id.collections_count;
      TextView collectionsCount = ViewBindings.findChildViewById(rootView, id);
      if (collectionsCount == null) {
        break missingId;
      }

      // The cast runs before the third lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when collections_show_all_layout is also missing.
      LinearLayout rootContainer = (LinearLayout) rootView;

      id = R.id.collections_show_all_layout;
      LinearLayout collectionsShowAllLayout = ViewBindings.findChildViewById(rootView, id);
      if (collectionsShowAllLayout == null) {
        break missingId;
      }

      return new ReleaseCollectionsBinding((LinearLayout) rootView, collectionsAddLayout,
          collectionsCount, rootContainer, collectionsShowAllLayout);
    }
    // Reports the first missing id: a layout lacking collections_count stops at that lookup, and
    // the message names that entry rather than any later one.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
