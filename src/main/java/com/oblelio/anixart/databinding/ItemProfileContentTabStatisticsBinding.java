/*
 * Holds typed references to the views of the item_profile_content_tab_statistics layout: a pie
 * chart, seven TextViews and two LinearLayout rows. Callers either inflate the layout through one
 * of the two inflate overloads, which both end in bind, or pass an already inflated root straight
 * to bind. bind looks up each required child by ID in a fixed order and throws on the first one
 * that is absent, so an instance built by bind never holds a null field.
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

import lecho.lib.hellocharts.view.PieChartView;

public final class ItemProfileContentTabStatisticsBinding implements ViewBinding {
  /**
   * The layout's top view, which getRoot returns; bind casts the root to LinearLayout, so the
   * layout must keep a LinearLayout at its root.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PieChartView chart;

  @NonNull
  public final TextView completedCount;

  @NonNull
  public final TextView droppedCount;

  @NonNull
  public final TextView holdOnCount;

  @NonNull
  public final TextView planCount;

  @NonNull
  public final TextView watchedEpisodeCount;

  @NonNull
  public final LinearLayout watchedEpisodeCountLayout;

  @NonNull
  public final TextView watchedTime;

  @NonNull
  public final LinearLayout watchedTimeLayout;

  @NonNull
  public final TextView watchingCount;

  /**
   * Stores the given views without any checks; only bind guarantees that every argument was
   * actually found in the layout.
   */
  public ItemProfileContentTabStatisticsBinding(@NonNull LinearLayout rootView,
      @NonNull PieChartView chart, @NonNull TextView completedCount,
      @NonNull TextView droppedCount, @NonNull TextView holdOnCount, @NonNull TextView planCount,
      @NonNull TextView watchedEpisodeCount, @NonNull LinearLayout watchedEpisodeCountLayout,
      @NonNull TextView watchedTime, @NonNull LinearLayout watchedTimeLayout,
      @NonNull TextView watchingCount) {
    this.rootView = rootView;
    this.chart = chart;
    this.completedCount = completedCount;
    this.droppedCount = droppedCount;
    this.holdOnCount = holdOnCount;
    this.planCount = planCount;
    this.watchedEpisodeCount = watchedEpisodeCount;
    this.watchedEpisodeCountLayout = watchedEpisodeCountLayout;
    this.watchedTime = watchedTime;
    this.watchedTimeLayout = watchedTimeLayout;
    this.watchingCount = watchingCount;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProfileContentTabStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container until a caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProfileContentTabStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater returns the
    // parent instead of the layout root when it attaches; adding the view by hand keeps root as
    // the inflated layout, while a non-null parent still supplies its layout params.
    View root = inflater.inflate(R.layout.item_profile_content_tab_statistics, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProfileContentTabStatisticsBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so when a break leaves this block, id
    // names exactly the view that was missing. The search stops at the first absent view: with
    // chart present and completedCount absent, it breaks at the second step and the later IDs are
    // never checked.
    missingId: {
      id = R.id.chart;
      PieChartView chart = ViewBindings.findChildViewById(rootView, id);
      if (chart == null) {
        break missingId;
      }

      id = R.id.completedCount;
      TextView completedCount = ViewBindings.findChildViewById(rootView, id);
      if (completedCount == null) {
        break missingId;
      }

      id = R.id.droppedCount;
      TextView droppedCount = ViewBindings.findChildViewById(rootView, id);
      if (droppedCount == null) {
        break missingId;
      }

      id = R.id.holdOnCount;
      TextView holdOnCount = ViewBindings.findChildViewById(rootView, id);
      if (holdOnCount == null) {
        break missingId;
      }

      id = R.id.planCount;
      TextView planCount = ViewBindings.findChildViewById(rootView, id);
      if (planCount == null) {
        break missingId;
      }

      id = R.id.watchedEpisodeCount;
      TextView watchedEpisodeCount = ViewBindings.findChildViewById(rootView, id);
      if (watchedEpisodeCount == null) {
        break missingId;
      }

      id = R.id.watchedEpisodeCountLayout;
      LinearLayout watchedEpisodeCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchedEpisodeCountLayout == null) {
        break missingId;
      }

      id = R.id.watchedTime;
      TextView watchedTime = ViewBindings.findChildViewById(rootView, id);
      if (watchedTime == null) {
        break missingId;
      }

      id = R.id.watchedTimeLayout;
      LinearLayout watchedTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchedTimeLayout == null) {
        break missingId;
      }

      id = R.id.watchingCount;
      TextView watchingCount = ViewBindings.findChildViewById(rootView, id);
      if (watchingCount == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemProfileContentTabStatisticsBinding((LinearLayout) rootView, chart,
          completedCount, droppedCount, holdOnCount, planCount, watchedEpisodeCount,
          watchedEpisodeCountLayout, watchedTime, watchedTimeLayout, watchingCount);
    }
    // Reachable only through a break. getResourceName turns the numeric ID into a readable name,
    // for example one ending in id/completedCount, and that name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
