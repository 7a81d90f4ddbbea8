/*
 * Gives typed access to the item_profile_header_middle layout: a ChipGroup with five Chips inside
 * a HorizontalScrollView, a show-all label and a LinearLayout child container. The layout is
 * inflated and bound in one call, or an existing view is bound directly. bind resolves nine
 * children in a fixed order and throws on the first absent one, so any instance it returns has all
 * its fields set.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;
import com.oblelio.anixart.R;

public final class ItemProfileHeaderMiddleBinding implements ViewBinding {
  /**
   * Root LinearLayout of the header section; getRoot returns it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final Chip collections;

  @NonNull
  public final Chip comments;

  /**
   * The field name differs from its layout ID, epoxy_model_group_child_container; bind looks it up
   * under that ID.
   */
  @NonNull
  public final LinearLayout childContainer;

  @NonNull
  public final Chip releaseVotes;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView showAll;

  @NonNull
  public final Chip statistics;

  @NonNull
  public final Chip videos;

  /**
   * Stores the views with no checks; only bind verifies they exist.
   */
  public ItemProfileHeaderMiddleBinding(@NonNull LinearLayout rootView,
      @NonNull ChipGroup chipGroup, @NonNull Chip collections, @NonNull Chip comments,
      @NonNull LinearLayout childContainer, @NonNull Chip releaseVotes,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView showAll, @NonNull Chip statistics,
      @NonNull Chip videos) {
    this.rootView = rootView;
    this.chipGroup = chipGroup;
    this.collections = collections;
    this.comments = comments;
    this.childContainer = childContainer;
    this.releaseVotes = releaseVotes;
    this.scrollView = scrollView;
    this.showAll = showAll;
    this.statistics = statistics;
    this.videos = videos;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileHeaderMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the full overload with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileHeaderMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes the inflater return the header root instead of parent, which is the
    // view bind needs.
    View root = inflater.inflate(R.layout.item_profile_header_middle, parent, false);
    // Attaching uses parent directly, so it must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileHeaderMiddleBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before it searches, so a break leaves id equal to the view that was
    // absent; views after it in the order are not checked.
    missingId: {
      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.collections;
      Chip collections = ViewBindings.findChildViewById(rootView, id);
      if (collections == null) {
        break missingId;
      }

      id = R.id.comments;
      Chip comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      // If this lookup fails, the error names epoxy_model_group_child_container, not
      // childContainer.
      id = R.id.epoxy_model_group_child_container;
      LinearLayout childContainer = ViewBindings.findChildViewById(rootView, id);
      if (childContainer == null) {
        break missingId;
      }

      id = R.id.releaseVotes;
      Chip releaseVotes = ViewBindings.findChildViewById(rootView, id);
      if (releaseVotes == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.showAll;
      TextView showAll = ViewBindings.findChildViewById(rootView, id);
      if (showAll == null) {
        break missingId;
      }

      id = R.id.statistics;
      Chip statistics = ViewBindings.findChildViewById(rootView, id);
      if (statistics == null) {
        break missingId;
      }

      id = R.id.videos;
      Chip videos = ViewBindings.findChildViewById(rootView, id);
      if (videos == null) {
        break missingId;
      }

      // Reached only when all nine views exist; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new ItemProfileHeaderMiddleBinding((LinearLayout) rootView, chipGroup, collections,
          comments, childContainer, releaseVotes, scrollView, showAll, statistics, videos);
    }
    // Reached only by a break; for example, a missing showAll chip gives a message ending in that
    // ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
