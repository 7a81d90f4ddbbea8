/*
 * Gives typed access to the views of the fragment_release layout, so callers need no repeated id
 * lookups. Callers get an instance from inflate, which inflates the layout and hands its root to
 * bind, or they call bind directly on a root that is already inflated. bind checks every required
 * id under the root in one fixed order and wraps each included sub-layout in its own binding type.
 * It then builds the instance with a single constructor call, or throws an exception that names
 * the first id it could not find. Every field is final and set once, so an instance holds the
 * views of exactly one inflated tree.
 */
package com.oblelio.anixart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.oblelio.anixart.R;
import com.oblelio.anixart.ui.view.CustomTextView;

public final class FragmentReleaseBinding implements ViewBinding {
  /**
   * Top of the inflated tree. bind casts the root it is given to LinearLayout, so the layout's top
   * element must be a LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RelativeLayout actions;

  @NonNull
  public final FloatingActionButton addToCollection;

  /**
   * This field holds a nested binding built from the view found at R.id.adult_warning, not the
   * view itself. The same holds for collections, comments, error, info, panel, rating,
   * recommended, related, screenshots, stats, unavailable and videoBanners, which makes thirteen
   * nested bindings in all.
   */
  @NonNull
  public final IncludeAdultWaringBinding adultWarning;

  @NonNull
  public final TextView announcementDate;

  @NonNull
  public final RelativeLayout announcementLayout;

  @NonNull
  public final FloatingActionButton back;

  @NonNull
  public final AppCompatImageView backgroundPoster;

  @NonNull
  public final ReleaseCollectionsBinding collections;

  @NonNull
  public final CommentsBinding comments;

  @NonNull
  public final ErrorBinding error;

  @NonNull
  public final ReleaseInfoBinding info;

  @NonNull
  public final RelativeLayout lastEpisodeUpdateInfo;

  @NonNull
  public final TextView lastEpisodeUpdateInfoText;

  @NonNull
  public final AppCompatImageView more;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ReleasePanelBinding panel;

  @NonNull
  public final AppCompatImageView poster;

  @NonNull
  public final ProgressBar progressBarFull;

  @NonNull
  public final FloatingActionButton random;

  @NonNull
  public final ReleaseRatingBinding rating;

  @NonNull
  public final ReleaseRecommendedBinding recommended;

  @NonNull
  public final SwipeRefreshLayout refresh;

  @NonNull
  public final ReleaseRelatedBinding related;

  @NonNull
  public final FloatingActionButton releaseTypeNotificationPreferences;

  @NonNull
  public final ReleaseScreenshotsBinding screenshots;

  @NonNull
  public final ReleaseStatsBinding stats;

  /**
   * Typed as the app's CustomTextView. The view at R.id.title must be that class, or the
   * assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final CustomTextView title;

  @NonNull
  public final TextView titleEn;

  @NonNull
  public final LinearLayout titleInfo;

  @NonNull
  public final TextView tvAgeRating;

  @NonNull
  public final IncludeReleaseUnavailableBinding unavailable;

  @NonNull
  public final ReleaseVideoBannersBinding videoBanners;

  @NonNull
  public final RelativeLayout watch;

  @NonNull
  public final RelativeLayout watchBlocked;

  @NonNull
  public final RelativeLayout watchDisabled;

  @NonNull
  public final RelativeLayout watchLayout;

  @NonNull
  public final RelativeLayout watchLoading;

  @NonNull
  public final LinearLayout watchPanel;

  public FragmentReleaseBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout actions,
      @NonNull RelativeLayout actionsLoading, @NonNull LinearLayout actionsPanel,
      @NonNull FloatingActionButton addToCollection, @NonNull IncludeAdultWaringBinding adultWarning,
      @NonNull TextView announcementDate, @NonNull RelativeLayout announcementLayout,
      @NonNull FloatingActionButton back, @NonNull AppCompatImageView backgroundPoster,
      @NonNull ReleaseCollectionsBinding collections, @NonNull CommentsBinding comments,
      @NonNull ErrorBinding error, @NonNull ReleaseInfoBinding info,
      @NonNull RelativeLayout lastEpisodeUpdateInfo, @NonNull TextView lastEpisodeUpdateInfoText,
      @NonNull AppCompatImageView more, @NonNull NestedScrollView nestedScrollView,
      @NonNull ReleasePanelBinding panel, @NonNull AppCompatImageView poster,
      @NonNull ProgressBar progressBarFull, @NonNull FloatingActionButton random,
      @NonNull ReleaseRatingBinding rating, @NonNull ReleaseRecommendedBinding recommended,
      @NonNull SwipeRefreshLayout refresh, @NonNull ReleaseRelatedBinding related,
      @NonNull FloatingActionButton releaseTypeNotificationPreferences,
      @NonNull ReleaseScreenshotsBinding screenshots, @NonNull ReleaseStatsBinding stats,
      @NonNull CustomTextView title, @NonNull TextView titleEn, @NonNull LinearLayout titleInfo,
      @NonNull TextView tvAgeRating, @NonNull IncludeReleaseUnavailableBinding unavailable,
      @NonNull ReleaseVideoBannersBinding videoBanners, @NonNull RelativeLayout watch,
      @NonNull RelativeLayout watchBlocked, @NonNull RelativeLayout watchDisabled,
      @NonNull RelativeLayout watchLayout, @NonNull RelativeLayout watchLoading,
      @NonNull LinearLayout watchPanel) {
    this.rootView = rootView;
    this.actions = actions;
    this.addToCollection = addToCollection;
    this.adultWarning = adultWarning;
    this.announcementDate = announcementDate;
    this.announcementLayout = announcementLayout;
    this.back = back;
    this.backgroundPoster = backgroundPoster;
    this.collections = collections;
    this.comments = comments;
    this.error = error;
    this.info = info;
    this.lastEpisodeUpdateInfo = lastEpisodeUpdateInfo;
    this.lastEpisodeUpdateInfoText = lastEpisodeUpdateInfoText;
    this.more = more;
    this.nestedScrollView = nestedScrollView;
    this.panel = panel;
    this.poster = poster;
    this.progressBarFull = progressBarFull;
    this.random = random;
    this.rating = rating;
    this.recommended = recommended;
    this.refresh = refresh;
    this.related = related;
    this.releaseTypeNotificationPreferences = releaseTypeNotificationPreferences;
    this.screenshots = screenshots;
    this.stats = stats;
    this.title = title;
    this.titleEn = titleEn;
    this.titleInfo = titleInfo;
    this.tvAgeRating = tvAgeRating;
    this.unavailable = unavailable;
    this.videoBanners = videoBanners;
    this.watch = watch;
    this.watchBlocked = watchBlocked;
    this.watchDisabled = watchDisabled;
    this.watchLayout = watchLayout;
    this.watchLoading = watchLoading;
    this.watchPanel = watchPanel;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // root's layout_* attributes are not applied and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. The parent, when given, only supplies layout params for the
    // root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_release, parent, false);
    // Requires a non-null parent when attachToParent is true, because a null parent throws a
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach. If a required view is missing, the exception comes with the root
    // already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the id of the first missing one is reported.
    int id;
    // A "break missingId" jumps past the return statement to the code that throws, with id still
    // holding the id that failed. Control can reach the code after the block only through a break,
    // because the block ends in a return.
    missingId: {
      id = R.id.actions;
      RelativeLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      // The loading and panel views are required too. bind throws if either one is absent.
      id = R.id.actions_loading;
      RelativeLayout actionsLoading = ViewBindings.findChildViewById(rootView, id);
      if (actionsLoading == null) {
        break missingId;
      }

      id = R.id.actions_panel;
      LinearLayout actionsPanel = ViewBindings.findChildViewById(rootView, id);
      if (actionsPanel == null) {
        break missingId;
      }

      id = R.id.addToCollection;
      FloatingActionButton addToCollection = ViewBindings.findChildViewById(rootView, id);
      if (addToCollection == null) {
        break missingId;
      }

      id = R.id.adult_warning;
      // The null check comes before the nested bind, so a missing include is reported under its
      // own id here.
      View adultWarning = ViewBindings.findChildViewById(rootView, id);
      if (adultWarning == null) {
        break missingId;
      }
      IncludeAdultWaringBinding binding_adultWarning = IncludeAdultWaringBinding.bind(adultWarning);

      id = R.id.announcement_date;
      TextView announcementDate = ViewBindings.findChildViewById(rootView, id);
      if (announcementDate == null) {
        break missingId;
      }

      id = R.id.announcement_layout;
      RelativeLayout announcementLayout = ViewBindings.findChildViewById(rootView, id);
      if (announcementLayout == null) {
        break missingId;
      }

      id = R.id.back;
      FloatingActionButton back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.backgroundPoster;
      AppCompatImageView backgroundPoster = ViewBindings.findChildViewById(rootView, id);
      if (backgroundPoster == null) {
        break missingId;
      }

      id = R.id.collections;
      View collections = ViewBindings.findChildViewById(rootView, id);
      if (collections == null) {
        break missingId;
      }
      ReleaseCollectionsBinding binding_collections = ReleaseCollectionsBinding.bind(collections);

      id = R.id.comments;
      View comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }
      CommentsBinding binding_comments = CommentsBinding.bind(comments);

      // bind fails unless the layout has a view at R.id.container, just as for the views exposed
      // as fields.
      id = R.id.container;
      CoordinatorLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.error;
      View error = ViewBindings.findChildViewById(rootView, id);
      if (error == null) {
        break missingId;
      }
      ErrorBinding binding_error = ErrorBinding.bind(error);

      id = R.id.info;
      View info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }
      ReleaseInfoBinding binding_info = ReleaseInfoBinding.bind(info);

      id = R.id.last_episode_update_info;
      RelativeLayout lastEpisodeUpdateInfo = ViewBindings.findChildViewById(rootView, id);
      if (lastEpisodeUpdateInfo == null) {
        break missingId;
      }

      id = R.id.last_episode_update_info_text;
      TextView lastEpisodeUpdateInfoText = ViewBindings.findChildViewById(rootView, id);
      if (lastEpisodeUpdateInfoText == null) {
        break missingId;
      }

      id = R.id.more;
      AppCompatImageView more = ViewBindings.findChildViewById(rootView, id);
      if (more == null) {
        break missingId;
      }

      id = R.id.nested_scroll_view;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      // panel is found as a plain View and turned into a ReleasePanelBinding only after the null
      // check.
      id = R.id.panel;
      View panel = ViewBindings.findChildViewById(rootView, id);
      if (panel == null) {
        break missingId;
      }
      ReleasePanelBinding binding_panel = ReleasePanelBinding.bind(panel);

      id = R.id.poster;
      AppCompatImageView poster = ViewBindings.findChildViewById(rootView, id);
      if (poster == null) {
        break missingId;
      }

      id = R.id.progressBarFull;
      ProgressBar progressBarFull = ViewBindings.findChildViewById(rootView, id);
      if (progressBarFull == null) {
        break missingId;
      }

      id = R.id.random;
      FloatingActionButton random = ViewBindings.findChildViewById(rootView, id);
      if (random == null) {
        break missingId;
      }

      id = R.id.rating;
      View rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }
      ReleaseRatingBinding binding_rating = ReleaseRatingBinding.bind(rating);

      id = R.id.recommended;
      View recommended = ViewBindings.findChildViewById(rootView, id);
      if (recommended == null) {
        break missingId;
      }
      ReleaseRecommendedBinding binding_recommended = ReleaseRecommendedBinding.bind(recommended);

      // The SwipeRefreshLayout must exist under R.id.refresh. A view of another class there fails
      // with a ClassCastException rather than the missing-view message.
      id = R.id.refresh;
      SwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.related;
      View related = ViewBindings.findChildViewById(rootView, id);
      if (related == null) {
        break missingId;
      }
      ReleaseRelatedBinding binding_related = ReleaseRelatedBinding.bind(related);

      id = R.id.release_type_notification_preferences;
      FloatingActionButton releaseTypeNotificationPreferences = ViewBindings.findChildViewById(rootView, id);
      if (releaseTypeNotificationPreferences == null) {
        break missingId;
      }

      id = R.id.screenshots;
      View screenshots = ViewBindings.findChildViewById(rootView, id);
      if (screenshots == null) {
        break missingId;
      }
      ReleaseScreenshotsBinding binding_screenshots = ReleaseScreenshotsBinding.bind(screenshots);

      id = R.id.stats;
      View stats = ViewBindings.findChildViewById(rootView, id);
      if (stats == null) {
        break missingId;
      }
      ReleaseStatsBinding binding_stats = ReleaseStatsBinding.bind(stats);

      id = R.id.title;
      CustomTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_en;
      TextView titleEn = ViewBindings.findChildViewById(rootView, id);
      if (titleEn == null) {
        break missingId;
      }

      id = R.id.title_info;
      LinearLayout titleInfo = ViewBindings.findChildViewById(rootView, id);
      if (titleInfo == null) {
        break missingId;
      }

      id = R.id.tvAgeRating;
      TextView tvAgeRating = ViewBindings.findChildViewById(rootView, id);
      if (tvAgeRating == null) {
        break missingId;
      }

      id = R.id.unavailable;
      View unavailable = ViewBindings.findChildViewById(rootView, id);
      if (unavailable == null) {
        break missingId;
      }
      IncludeReleaseUnavailableBinding binding_unavailable = IncludeReleaseUnavailableBinding.bind(unavailable);

      id = R.id.video_banners;
      View videoBanners = ViewBindings.findChildViewById(rootView, id);
      if (videoBanners == null) {
        break missingId;
      }
      ReleaseVideoBannersBinding binding_videoBanners = ReleaseVideoBannersBinding.bind(videoBanners);

      // The last six lookups cover the watch group. If R.id.watch_panel alone is missing, every
      // earlier lookup succeeds and the message names ...:id/watch_panel.
      id = R.id.watch;
      RelativeLayout watch = ViewBindings.findChildViewById(rootView, id);
      if (watch == null) {
        break missingId;
      }

      id = R.id.watch_blocked;
      RelativeLayout watchBlocked = ViewBindings.findChildViewById(rootView, id);
      if (watchBlocked == null) {
        break missingId;
      }

      id = R.id.watch_disabled;
      RelativeLayout watchDisabled = ViewBindings.findChildViewById(rootView, id);
      if (watchDisabled == null) {
        break missingId;
      }

      id = R.id.watch_layout;
      RelativeLayout watchLayout = ViewBindings.findChildViewById(rootView, id);
      if (watchLayout == null) {
        break missingId;
      }

      id = R.id.watch_loading;
      RelativeLayout watchLoading = ViewBindings.findChildViewById(rootView, id);
      if (watchLoading == null) {
        break missingId;
      }

      id = R.id.watch_panel;
      LinearLayout watchPanel = ViewBindings.findChildViewById(rootView, id);
      if (watchPanel == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only here, after all lookups have passed. A root of
      // another type therefore gets past every id check and then fails with a ClassCastException.
      return new FragmentReleaseBinding((LinearLayout) rootView, actions, actionsLoading,
          actionsPanel, addToCollection, binding_adultWarning, announcementDate,
          announcementLayout, back, backgroundPoster, binding_collections, binding_comments,
          binding_error, binding_info, lastEpisodeUpdateInfo, lastEpisodeUpdateInfoText, more,
          nestedScrollView, binding_panel, poster, progressBarFull, random, binding_rating,
          binding_recommended, refresh, binding_related, releaseTypeNotificationPreferences,
          binding_screenshots, binding_stats, title, titleEn, titleInfo, tvAgeRating,
          binding_unavailable, binding_videoBanners, watch, watchBlocked, watchDisabled,
          watchLayout, watchLoading, watchPanel);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.oblelio.anixart:id/title".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix plus the full resource name. For example, a missing
    // R.id.more gives "Missing required view with ID: com.oblelio.anixart:id/more".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
